// Stand-in for the support library's resources helper: loads a drawable with a theme.
package c.h.c.b;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public class h_2 {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
