// Stand-in for the music player's internal player: on its own thread it records the prepared source and repeat mode.
package d.f.b.b;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class z {

    public HandlerThread h = new HandlerThread("music") {
        @Override
        public void run() {
            super.run();
            // Released once the looper ends, however it ends, so release waiters always wake.
            synchronized (z.this) {
                w = true;
                z.this.notifyAll();
            }
        }
    };
    public a_2 g;
    public boolean w;
    public volatile Object source;
    public volatile int repeatMode;

    public z() {
        h.setDaemon(true);
        h.start();
        g = new a_2(new Handler(h.getLooper(), this::handle));
    }

    private boolean handle(Message msg) {
        // Only stores the source or repeat mode or quits on 7, and other messages, which the
        // player handles, are dropped.
        if (msg.what == 0) {
            source = msg.obj;
        } else if (msg.what == 12) {
            repeatMode = msg.arg1;
        } else if (msg.what == 7) {
            h.quit();
        }
        return true;
    }

    // Wrapper around the thread's Handler.
    public static class a_2 {
        public Handler a;

        a_2(Handler a) {
            this.a = a;
        }

        public void b(int what) {
            a.sendEmptyMessage(what);
        }
    }
}
