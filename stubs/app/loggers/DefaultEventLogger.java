// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (Firebase is not served): events are dropped.
package app.loggers;
import android.os.Bundle;

import app.logging.EventLogger;

public final class DefaultEventLogger implements EventLogger {
    @Override
    public void logEvent(String name, Bundle params) {
    }
}
