// Stand-in for Crashlytics' DisabledBreadcrumbSource (Firebase is not served).
package app.sinks;
import app.analytics.handlers.BreadcrumbHandler;

public final class NoOpEventSink implements EventSink {
    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler handler) {
    }
}
