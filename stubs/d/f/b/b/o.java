// Stand-in for the music player's "audio becoming noisy" receiver holder; c is whether it is registered.
package d.f.b.b;

import android.content.BroadcastReceiver;
import android.content.Context;

public class o {

    public Context a;
    public BroadcastReceiver b;
    public boolean c;

    public o(Context a) {
        this.a = a;
    }
}
