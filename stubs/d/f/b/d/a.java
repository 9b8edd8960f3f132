// Stand-in for the review library's package helper: sets a component's enabled state.
package d.f.b.d;

import android.content.ComponentName;
import android.content.pm.PackageManager;

public class a {
    public static void H0(PackageManager packageManager, ComponentName component, int state) {
        packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
}
