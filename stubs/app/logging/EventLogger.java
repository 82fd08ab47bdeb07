// Stand-in for Crashlytics' AnalyticsEventLogger (Firebase is not served).
package app.logging;
import android.os.Bundle;

public interface EventLogger {
    void logEvent(String name, Bundle params);
}
