// Stand-in for FirebaseUI's anonymous sign-in handler (FirebaseUI is not served).
package h3;

import android.app.Application;

public final class b_2 extends q3.b_2<f3.j_2> {
    public b_2(Application application) {
        super(application);
    }
}
