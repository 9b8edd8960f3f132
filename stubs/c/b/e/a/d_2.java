// Stand-in for the support library's drawer arrow drawable: a plain white placeholder.
package c.b.e.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class d_2 extends ColorDrawable {
    public d_2() {
        super(Color.WHITE);
    }
}
