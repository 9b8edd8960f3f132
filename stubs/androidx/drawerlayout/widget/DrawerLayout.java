// Stand-in for the support library's drawer layout: a FrameLayout whose start-gravity child is the drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0, LOCK_MODE_LOCKED_CLOSED = 1;

    public List<DrawerListener> t;

    public interface DrawerListener {
        void a(View drawerView);

        void b(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Drawers start closed.
    @Override
    public void onViewAdded(View child) {
        if (hasGravity(child, Gravity.START)) {
            child.setVisibility(GONE);
        }
    }

    private static boolean hasGravity(View child, int gravity) {
        return (((LayoutParams) child.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK)
                == (gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    public View d(int gravity) {
        for (int i = 0; i < getChildCount(); i++) {
            if (hasGravity(getChildAt(i), gravity)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public boolean m(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public void q(int gravity) {
        set(d(gravity), true);
    }

    public void c(boolean animate) {
        set(d(Gravity.START), false);
    }

    // Only the app opens a locked drawer, so locking closed just closes it.
    public void setDrawerLockMode(int lockMode) {
        if (lockMode == LOCK_MODE_LOCKED_CLOSED) {
            c(false);
        }
    }

    private void set(View drawer, boolean open) {
        if (m(drawer) == open) {
            return;
        }
        // Here opening and closing only switch visibility between VISIBLE and GONE and call the
        // listeners at once; the library's DrawerLayout slides the drawer with an animation.
        drawer.setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : t) {
            if (open) {
                listener.a(drawer);
            } else {
                listener.b(drawer);
            }
        }
    }
}
