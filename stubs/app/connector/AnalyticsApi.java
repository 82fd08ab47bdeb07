// Stand-in for Firebase's AnalyticsConnector (Firebase is not served).
package app.connector;
import android.os.Bundle;

public interface AnalyticsApi {
    /** registerAnalyticsConnectorListener; null when the origin already has a listener. */
    app.analytics.connector.AnalyticsRegistration registerListener(String origin, AnalyticsListener listener);

    /** logEvent */
    void logEvent(String origin, String name, Bundle params);

    /** AnalyticsConnectorListener */
    interface AnalyticsListener {
        void onMessage(int eventType, Bundle data);
    }
}
