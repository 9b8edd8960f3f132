// Stand-in for the music player's data source factory.
package d.f.b.b.d1;

import android.content.Context;

public class q {

    /**
     * Ignores both arguments, unlike the player's factory.
     */
    public q(Context context, String userAgent) {
    }
}
