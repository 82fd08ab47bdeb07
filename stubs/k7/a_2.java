// Stand-in for Crashlytics' analytics deferred proxy (Firebase is not served): breadcrumbs go to the
// disabled source until analytics is available, which in these runs it never is.
package k7;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    /** The breadcrumb source. */
    public volatile n7.b_2 b = new n7.c_2();
    /** Handlers registered while the source was disabled. */
    public final List<n7.a_2> c = new ArrayList<>();
}
