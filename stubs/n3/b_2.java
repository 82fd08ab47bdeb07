// Stand-in for FirebaseUI's EmailLinkPersistenceManager (FirebaseUI is not served).
package n3;
import android.content.Context;

public final class b_2 {
    /** clearAllData */
    public static void a(Context context) {
        app.persistence.LinkDataStore.clear(context);
    }
}
