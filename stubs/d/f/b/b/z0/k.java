// Stand-in for the music player's base media source; nothing loads, so listeners are not kept.
package d.f.b.b.z0;

import android.os.Handler;

import d.f.b.b.s0.a;

public abstract class k implements p {

    public void d(a listener) {
    }

    public void g(Handler handler, a listener) {
    }
}
