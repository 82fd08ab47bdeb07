/*
 * Routes analytics messages to one of two handlers. onMessage logs the raw message at verbose
 * level and reads the event name and its params bundle. Events whose "_o" origin is "clx" go to
 * appListener, and events with any other origin go to analyticsListener.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import app.connector.AnalyticsApi;

import app.logging.EventHandler;

import java.util.Locale;

public final class AnalyticsEventListener implements AnalyticsApi.AnalyticsListener {

    public EventHandler appListener;
    public EventHandler analyticsListener;

    public final void onMessage(int eventType, Bundle data) {
        String msg = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", eventType, data);
        // Level 2 is Log.VERBOSE, so formatting the message costs work even when this check fails.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", msg, null);
        }

        // A message with no "name" string is ignored, and neither handler is called.
        String eventName = data.getString("name");
        if (eventName != null) {
            Bundle params = data.getBundle("params");
            // A missing params bundle becomes an empty one, so its "_o" reads as null and the
            // event routes to analyticsListener.
            if (params == null) {
                params = new Bundle();
            }

            // The event's origin decides which handler receives it
            EventHandler target;
            if ("clx".equals(params.getString("_o"))) {
                target = this.appListener;
            } else {
                target = this.analyticsListener;
            }
            if (target != null) {
                target.onEvent(params, eventName);
            }
        }
    }
}
