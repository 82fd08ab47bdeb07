/*
 * Creates an analytics hub that starts with a no-op event sink and a default logger, then
 * registers an ImeCallbackAdapter built on this hub with the provider registry.
 */
package app.analytics;

import app.bridge.AnalyticsBridge;

import app.connector.AnalyticsApi;

import app.ime.ImeCallbackAdapter;

import app.logging.EventLogger;

import app.loggers.DefaultEventLogger;

import app.providers.ProviderRegistry;

import app.sinks.EventSink;
import app.sinks.NoOpEventSink;

import java.util.ArrayList;

public final class AnalyticsHub {

    /**
     * Volatile, so a replacement sink written by one thread is seen by others without locking.
     */
    public volatile EventSink eventSink;
    public final ArrayList pendingListeners;
    public volatile EventLogger logger;

    public AnalyticsHub(ProviderRegistry<AnalyticsApi> providerRegistry) {
        NoOpEventSink eventSink = new NoOpEventSink();
        DefaultEventLogger logger = new DefaultEventLogger();
        this.pendingListeners = new ArrayList<>();
        this.eventSink = eventSink;
        this.logger = logger;

        // All three fields are assigned before this hub is handed to the adapter. The registry
        // argument must really be an AnalyticsBridge, or the cast on the next line throws
        // ClassCastException.
        ImeCallbackAdapter listener = new ImeCallbackAdapter(this, 8);
        ((AnalyticsBridge) providerRegistry).addHandler(listener);
    }
}
