// Stand-in for the in-app billing library's processor: binds the store's billing service and answers unpaid.
package d.c.a.a.a;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.anjlab.android.iab.v3.SkuDetails;

import java.util.UUID;

public class c_2 {

    // The app's purchase handler; nothing is called on it.
    public interface c_3 {
    }

    public Context a_4;
    public IBinder b;
    public String d_5;
    public b_2 e, f;
    public c_3 g;
    public ServiceConnection i = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            b = service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            b = null;
        }
    };

    public c_2(Context context, String licenceKey, String merchantId, c_3 handler) {
        a_4 = context;
        d_5 = licenceKey;
        g = handler;
        // The library's four-argument constructor also binds the service, but here e must be
        // called.
        e = new b_2(p(), b() + ".products.cache.v2_6");
        f = new b_2(p(), b() + ".subscriptions.cache.v2_6");
    }

    SharedPreferences p() {
        return a_4.getSharedPreferences(b(), Context.MODE_PRIVATE);
    }

    public String b() {
        return a_4.getPackageName() + "_preferences";
    }

    public String c(String key, String defaultValue) {
        return p().getString(key, defaultValue);
    }

    public void e() {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        a_4.bindService(intent, i, Context.BIND_AUTO_CREATE);
    }

    // No store here, so no product details ever arrive.
    public SkuDetails g(String productId) {
        return null;
    }

    public boolean i() {
        return b != null;
    }

    /**
     * Only reloads the caches and says whether either holds a purchase, while the library asks the
     * service and reports success.
     */
    public boolean j() {
        e.a();
        f.a();
        return !e.b.isEmpty() || !f.b.isEmpty();
    }

    public void l(Activity activity, String productId) {
        n("inapp:" + productId + ":" + UUID.randomUUID());
        Intent intent = new Intent().setPackage("com.android.vending").putExtra("productId", productId);
        activity.startActivityForResult(intent, 32459);
    }

    public void m(int code, Throwable error) {
        // Only logs, while the library passes errors to the handler.
        Log.e("iabv3", "Billing error " + code, error);
    }

    public void n(String payload) {
        p().edit().putString(b() + ".purchase.last.v2_6", payload).apply();
    }
}
