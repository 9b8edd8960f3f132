// Stand-in for the in-app review service: with no store to bind, requests run at once.
package d.f.b.e.a.e;

import android.content.Context;
import android.util.Log;

public class e_2 {
    public static final Logger c = new Logger();
    public final Requests a = new Requests();
    public final String b;
    final Context context;

    public e_2(Context context) {
        this.context = context;
        b = context.getPackageName();
    }

    public static class Logger {
        public void b(int priority, String format, Object[] args) {
            Log.println(priority, "ReviewService", String.format(format, args));
        }
    }

    public static class Requests {
        public void a(Runnable request) {
            // Runs on the caller's thread, not after the library's service binds.
            request.run();
        }
    }
}
