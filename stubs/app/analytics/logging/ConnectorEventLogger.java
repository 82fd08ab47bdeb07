// Stand-in for Crashlytics' CrashlyticsOriginAnalyticsEventLogger (Firebase is not served).
package app.analytics.logging;
import android.os.Bundle;

import app.connector.AnalyticsApi;
import app.logging.EventLogger;

public final class ConnectorEventLogger implements EventLogger {
    public final AnalyticsApi api;

    public ConnectorEventLogger(AnalyticsApi api) {
        this.api = api;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        api.logEvent("clx", name, params);
    }
}
