// Stand-in for FirebaseRemoteConfig (Firebase is not served): nothing is fetched; values come from the activated configs, else the defaults set from XML.
package m8;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public final class d_2 {
    /** The application context. */
    public final Context a;
    /** A/B testing. */
    public final y6.c_2 b = new y6.c_2();
    /** The executor for config work. */
    public final Executor c = j7.m_2.INSTANCE;
    /** Fetched configs. */
    public final n8.d_2 d = new n8.d_2();
    /** Activated configs. */
    public final n8.d_2 e = new n8.d_2();
    /** Default configs. */
    public final n8.d_2 f = new n8.d_2();

    public d_2(Context context) {
        a = context;
    }

    /** getInstance */
    public static d_2 b() {
        return x6.e_2.c().d.a(d_2.class);
    }

    /** getString: the activated value, else the default, else the empty string. */
    public final String c(String key) {
        String value = valueOf(e, key);
        if (value != null) {
            return value;
        }
        value = valueOf(f, key);
        return value != null ? value : "";
    }

    private static String valueOf(n8.d_2 client, String key) {
        n8.e_2 container = client.a();
        if (container == null) {
            return null;
        }
        return container.b.has(key) ? container.b.optString(key) : null;
    }

    /** toExperimentInfoMaps */
    public static List<Map<String, String>> e(JSONArray experiments) throws JSONException {
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < experiments.length(); i++) {
            HashMap<String, String> map = new HashMap<>();
            JSONObject experiment = experiments.getJSONObject(i);
            Iterator<String> keys = experiment.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, experiment.getString(key));
            }
            list.add(map);
        }
        return list;
    }

    /** fetchAndActivate: nothing is fetched here, so no new values are activated (false). */
    public final com.google.android.gms.tasks.Task<Boolean> fetchAndActivate() {
        return com.google.android.gms.tasks.Tasks.forResult(false);
    }
}
