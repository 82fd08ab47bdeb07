// Stand-in for Crashlytics' BreadcrumbSource (Firebase is not served).
package app.sinks;
import app.analytics.handlers.BreadcrumbHandler;

public interface EventSink {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
