// Stand-in for the music player's media source: g adds a listener on a Handler, d removes it.
package d.f.b.b.z0;

import android.os.Handler;

import d.f.b.b.s0.a;

public interface p {

    void d(a listener);

    void g(Handler handler, a listener);
}
