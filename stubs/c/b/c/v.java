// Stand-in for the support library's action bar over the framework ActionBar; also the drawer toggle's bar side.
package c.b.c;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

public class v {
    public final CustomView e = new CustomView();
    public boolean q;
    final ActionBar bar;

    v(ActionBar bar) {
        this.bar = bar;
    }

    public void f(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    public void c(boolean homeAsUp) {
        bar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    // Hidden while q is set, shown when not.
    public void h(boolean animate) {
        if (q) {
            bar.hide();
        } else {
            bar.show();
        }
    }

    public boolean a() {
        return (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    public void c(Drawable indicator, int descRes) {
        bar.setHomeAsUpIndicator(indicator);
        e(descRes);
    }

    public void e(int descRes) {
        bar.setHomeActionContentDescription(descRes);
    }

    public class CustomView {
        public void t(View view) {
            bar.setCustomView(view);
        }
    }
}
