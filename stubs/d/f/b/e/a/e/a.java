// Stand-in for the in-app review manager: the service and a main-thread Handler.
package d.f.b.e.a.e;

import android.os.Handler;
import android.os.Looper;

public class a {
    public final e_2 a;
    public final Handler b = new Handler(Looper.getMainLooper());

    public a(e_2 service) {
        a = service;
    }
}
