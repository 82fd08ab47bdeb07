// Stand-in for Crashlytics' BreadcrumbHandler (Firebase is not served).
package n7;

public interface a_2 {
    /** handleBreadcrumb */
    void a(String breadcrumb);
}
