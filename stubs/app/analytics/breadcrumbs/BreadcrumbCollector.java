// Stand-in for Crashlytics' BreadcrumbAnalyticsEventReceiver (Firebase is not served): each analytics
package app.analytics.breadcrumbs;
// event becomes a breadcrumb line for the registered handlers.
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.analytics.handlers.BreadcrumbHandler;
import app.logging.EventHandler;
import app.sinks.EventSink;

public final class BreadcrumbCollector implements EventHandler, EventSink {
    private final List<BreadcrumbHandler> handlers = new ArrayList<>();

    public synchronized void addHandler(BreadcrumbHandler handler) {
        handlers.add(handler);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
        addHandler(handler);
    }

    @Override
    public void onEvent(Bundle params, String name) {
        // The params bundle is ignored here; Crashlytics' receiver writes the name and parameters
        // as JSON after the prefix.
        String line = "$A$:" + name;
        List<BreadcrumbHandler> copy;
        synchronized (this) {
            copy = new ArrayList<>(handlers);
        }
        for (BreadcrumbHandler handler : copy) {
            handler.handleBreadcrumb(line);
        }
    }
}
