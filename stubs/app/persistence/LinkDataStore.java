// Stand-in for FirebaseUI's EmailLinkPersistenceManager (FirebaseUI is not served): the saved email-link data.
package app.persistence;
import android.content.Context;

public final class LinkDataStore {
    private LinkDataStore() {
    }

    /** clearAllData */
    public static void clear(Context context) {
        context.getSharedPreferences("com.firebase.ui.auth.util.data.EmailLinkPersistenceManager", 0).edit().clear().apply();
    }
}
