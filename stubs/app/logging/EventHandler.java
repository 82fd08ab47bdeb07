// Stand-in for Crashlytics' AnalyticsEventReceiver (Firebase is not served).
package app.logging;
import android.os.Bundle;

public interface EventHandler {
    void onEvent(Bundle params, String name);
}
