// Stand-in for Firebase sessions' settings fetch success callback (Firebase is not served): the fetched JSON.
package session.config;
import org.json.JSONObject;

public interface SettingsSource {
    Object onSuccess(JSONObject json);
}
