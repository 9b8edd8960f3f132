// Stand-in for the music player: keeps play-when-ready and its parts' state, plays no sound.
package d.f.b.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import d.f.b.b.b1.h_2;
import d.f.b.b.d1.f_2;
import d.f.b.b.e1.e_2;
import d.f.b.b.s0.a;

import java.util.ArrayList;
import java.util.List;

public class p0 {

    public y c_4;
    public Handler d_5;
    public f_2 l;
    public a m;
    public o n;
    public p o_2 = new p();
    public a_2 p = new a_2();
    public Surface q;
    public boolean r;
    public d.f.b.b.z0.p w;
    public List<Object> x = new ArrayList<>();
    public boolean z;
    private boolean playWhenReady;

    /**
     * Ignores the renderers factory, track selector, load control and clock, unlike the player.
     */
    public p0(Context context, v renderersFactory, h_2 trackSelector, t loadControl,
              f_2 bandwidthMeter, a analyticsCollector, e_2 clock, Looper looper) {
        c_4 = new y(looper);
        d_5 = new Handler(looper);
        l = bandwidthMeter;
        m = analyticsCollector;
        n = new o(context);
    }

    // Thread check: the callers here are always on the app looper.
    public void l() {
    }

    public boolean g() {
        return playWhenReady;
    }

    public boolean K() {
        return playWhenReady;
    }

    public void j(boolean playWhenReady) {
        // Always passes command 1, play when ready, while the player first asks the audio focus
        // manager for the command.
        k(playWhenReady, 1);
    }

    // Command -1 means don't play.
    public void k(boolean playWhenReady, int command) {
        this.playWhenReady = playWhenReady && command != -1;
    }

    // Builder with working defaults.
    public static class b_2 {
        public Context a;
        public v b = new v();
        public e_2 c = new e_2();
        public h_2 d_5 = new h_2();
        public t e = new t();
        public f_2 f = new f_2();
        public a g = new a();
        public Looper h = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        public boolean i;

        public b_2(Context context) {
            a = context;
        }
    }

    // Wake-lock holder.
    public static class a_2 {
        public boolean a;
    }
}
