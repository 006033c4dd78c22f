/*
 * Lets page script in a WebView send Firebase Analytics events and user properties through this
 * object. Event parameters arrive as JSON text, which jsonToBundle turns recursively into a
 * Bundle; each call fetches FirebaseAnalytics from the stored application context and forwards to
 * it.
 */
package analytics;

import android.content.Context;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import checks.Preconditions;

public final class FirebaseAnalyticsBridge {
    public final Context appContext;

    public FirebaseAnalyticsBridge(Context context) {
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkValueNotNull("getApplicationContext(...)", applicationContext);
        this.appContext = applicationContext;
    }

    /**
     * Maps each key by the value's runtime type: objects become nested Bundles, arrays become
     * lists of Bundles, and booleans, strings, ints, longs and doubles use the matching put; other
     * types are dropped. Example: {"a":1,"b":{"c":true}} gives int a=1 and a Bundle b holding
     * boolean c=true.
     */
    public static Bundle jsonToBundle(JSONObject jSONObject) {
        Bundle bundle = new Bundle();
        Iterator<String> keys = jSONObject.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            // JSON null is kept as a null string so the key still appears in the bundle.
            if (jSONObject.isNull(next)) {
                bundle.putString(next, null);
            } else {
                Object opt = jSONObject.opt(next);
                if (opt instanceof JSONObject) {
                    bundle.putBundle(next, jsonToBundle((JSONObject) opt));
                } else if (opt instanceof JSONArray) {
                    JSONArray jSONArray = (JSONArray) opt;
                    ArrayList arrayList = new ArrayList();
                    int length = jSONArray.length();
                    for (int i = 0; i < length; i++) {
                        // optJSONObject yields null for an element that is not an object, as in
                        // [1,2], and that null reaches the check below.
                        JSONObject optJSONObject = jSONArray.optJSONObject(i);
                        Preconditions.checkValueNotNull("optJSONObject(...)", optJSONObject);
                        arrayList.add(jsonToBundle(optJSONObject));
                    }
                    bundle.putParcelableArrayList(next, arrayList);
                } else if (opt instanceof Boolean) {
                    bundle.putBoolean(next, ((Boolean) opt).booleanValue());
                } else if (opt instanceof String) {
                    bundle.putString(next, (String) opt);
                } else if (opt instanceof Integer) {
                    bundle.putInt(next, ((Number) opt).intValue());
                } else if (opt instanceof Long) {
                    bundle.putLong(next, ((Number) opt).longValue());
                } else if (opt instanceof Double) {
                    bundle.putDouble(next, ((Number) opt).doubleValue());
                }
            }
        }
        return bundle;
    }

    @JavascriptInterface
    public final void logEvent(String str, String str2) {
        Preconditions.checkParameterNotNull("name", str);
        Preconditions.checkParameterNotNull("jsonParams", str2);
        Bundle bundle = null;
        // Malformed JSON leaves bundle null, and the event is still logged, just without
        // parameters.
        try {
            bundle = jsonToBundle(new JSONObject(str2));
        } catch (JSONException unused) {
        }
        Context context = this.appContext;
        Preconditions.checkParameterNotNull("context", context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Preconditions.checkValueNotNull("getInstance(...)", instance);
        instance.logEvent(str, bundle);
    }

    @JavascriptInterface
    public final void setUserProperty(String str, String str2) {
        // Only the name is checked; the value goes to Firebase as given, null included.
        Preconditions.checkParameterNotNull("name", str);
        Context context = this.appContext;
        Preconditions.checkParameterNotNull("context", context);
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
        Preconditions.checkValueNotNull("getInstance(...)", instance);
        instance.setUserProperty(str, str2);
    }
}
