// Stand-in for remote config's ConfigContainer (Firebase is not served).
package n8;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public final class e_2 {
    /** The fetch time given to default configs. */
    public static final Date g = new Date(0L);

    /** The configs: key to value. */
    public final JSONObject b;
    /** The fetch time. */
    public final Date c;
    /** The A/B testing experiments. */
    public final JSONArray d;
    /** Personalization metadata. */
    public final JSONObject e;
    /** The template version. */
    public final long f;

    public e_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization, long templateVersion) throws JSONException {
        b = configs;
        c = fetchTime;
        d = abtExperiments;
        e = personalization;
        f = templateVersion;
    }
}
