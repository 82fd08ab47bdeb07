// Stand-in for Crashlytics' BreadcrumbHandler (Firebase is not served).
package app.analytics.handlers;
public interface BreadcrumbHandler {
    void handleBreadcrumb(String breadcrumb);
}
