// Stand-in for the music player's bandwidth meter; it keeps no listeners.
package d.f.b.b.d1;

import d.f.b.b.s0.a;

public class f_2 {

    // Removes a listener.
    public void d(a listener) {
    }
}
