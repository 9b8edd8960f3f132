// Stand-in for the support library's activity base: a framework Activity that wraps its action bar.
package c.b.c;

import android.app.Activity;

public class i_2 extends Activity {
    private v actionBar;

    public v w() {
        if (actionBar == null && getActionBar() != null) {
            actionBar = new v(getActionBar());
        }
        return actionBar;
    }
}
