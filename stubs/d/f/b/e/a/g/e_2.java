// Stand-in for the review library's executors: a posts to the main thread.
package d.f.b.e.a.g;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class e_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
