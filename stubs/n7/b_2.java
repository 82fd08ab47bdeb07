// Stand-in for Crashlytics' BreadcrumbSource (Firebase is not served).
package n7;

public interface b_2 {
    /** registerBreadcrumbHandler */
    void a(a_2 handler);
}
