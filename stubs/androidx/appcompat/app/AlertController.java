// Stand-in for the support library's alert controller: only the builder's parameters.
package androidx.appcompat.app;

import android.view.View;

public class AlertController {
    public static class AlertParams {
        public int c;
        public CharSequence e, g;
        public View n;
    }
}
