// Stand-in for the billing library's owned-products cache: purchases by product id, saved as JSON in SharedPreferences.
package d.c.a.a.a;

import android.content.SharedPreferences;

import com.anjlab.android.iab.v3.PurchaseInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    public Map<String, PurchaseInfo> b = new HashMap<>();
    private final SharedPreferences prefs;
    private final String key;

    b_2(SharedPreferences prefs, String key) {
        this.prefs = prefs;
        this.key = key;
        a();
    }

    // Reloads b from what is saved.
    void a() {
        b.clear();
        try {
            // Reads JSON mapping each id to [purchase data, signature], not the library's own
            // delimited format.
            JSONObject saved = new JSONObject(prefs.getString(key, "{}"));
            for (Iterator<String> ids = saved.keys(); ids.hasNext(); ) {
                String id = ids.next();
                JSONArray item = saved.getJSONArray(id);
                b.put(id, new PurchaseInfo(item.getString(0), item.getString(1)));
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Replaces any entry for the id, while the library's cache only adds an id it lacks.
     */
    public void i(String productId, String purchaseData, String signature) {
        b.put(productId, new PurchaseInfo(purchaseData, signature));
        JSONObject saved = new JSONObject();
        try {
            for (Map.Entry<String, PurchaseInfo> entry : b.entrySet()) {
                saved.put(entry.getKey(), new JSONArray().put(entry.getValue().responseData)
                        .put(entry.getValue().signature));
            }
        } catch (JSONException e) {
        }
        prefs.edit().putString(key, saved.toString()).apply();
    }
}
