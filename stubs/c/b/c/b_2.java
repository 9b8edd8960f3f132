// Stand-in for the support library's action-bar drawer toggle: drives the start drawer and the home indicator.
package c.b.c;

import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import c.b.e.a.d_2;

public abstract class b_2 implements DrawerLayout.DrawerListener {
    public final v a_4;
    public final DrawerLayout b;
    public final d_2 c = new d_2();
    public boolean e = true, h;
    public final int f, g;

    public b_2(Activity activity, DrawerLayout drawerLayout, int openDescRes, int closeDescRes) {
        a_4 = ((i_2) activity).w();
        b = drawerLayout;
        f = openDescRes;
        g = closeDescRes;
    }

    // 0 closed, 1 open.
    public void e(float position) {
        c.setLevel(Math.round(position * 10000));
    }

    public void f() {
        if (b.m(b.d(Gravity.START))) {
            b.c(false);
        } else {
            b.q(Gravity.START);
        }
    }
}
