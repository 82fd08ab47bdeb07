// Stand-in for Crashlytics' BlockingAnalyticsEventLogger (Firebase is not served): logs through the
package app.analytics.breadcrumbs;
// given logger without waiting for the echo.
import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import app.analytics.logging.ConnectorEventLogger;
import app.logging.EventHandler;
import app.logging.EventLogger;

public final class TimedEventLogger implements EventLogger, EventHandler {
    public final ConnectorEventLogger logger;
    public final TimeUnit unit;

    public TimedEventLogger(ConnectorEventLogger logger, TimeUnit unit) {
        this.logger = logger;
        this.unit = unit;
    }

    @Override
    public void logEvent(String name, Bundle params) {
        // Unlike Crashlytics' blocking logger, this does not wait for the event's echo.
        logger.logEvent(name, params);
    }

    @Override
    public void onEvent(Bundle params, String name) {
    }
}
