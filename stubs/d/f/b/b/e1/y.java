// Stand-in for the music player's device info, read for the release log.
package d.f.b.b.e1;

import android.os.Build;

public class y {

    /**
     * The player's string also holds device and manufacturer.
     */
    public static final String e = Build.MODEL + ", " + Build.VERSION.SDK_INT;
}
