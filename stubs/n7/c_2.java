// Stand-in for Crashlytics' DisabledBreadcrumbSource (Firebase is not served): keeps no handler.
package n7;

public final class c_2 implements b_2 {
    @Override
    public void a(a_2 handler) {
    }
}
