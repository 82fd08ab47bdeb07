// Stand-in for Crashlytics' DataCollectionArbiter (Firebase is not served): the collection flag kept in shared preferences.
package o7;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class g0_2 {
    /** The crash preferences. */
    public final SharedPreferences a;
    /** The app. */
    public final x6.e_2 b;
    /** Lock for d and e. */
    public final Object c = new Object();
    /** Completed once collection is enabled. */
    public TaskCompletionSource<Void> d = new TaskCompletionSource<>();
    /** Whether d was completed. */
    public boolean e;
    /** Whether the flag came from the manifest. */
    public boolean f;
    /** The explicit flag, null when unset. */
    public Boolean g;

    public g0_2(x6.e_2 app) {
        b = app;
        a = app.a.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
        if (a.contains("firebase_crashlytics_collection_enabled")) {
            g = a.getBoolean("firebase_crashlytics_collection_enabled", true);
        }
    }

    /** The flag from the app's manifest: none is declared, so automatic collection follows the default. */
    public final Boolean a(Context context) {
        f = false;
        return null;
    }

    /** isAutomaticDataCollectionEnabled */
    public final synchronized boolean b() {
        // With no explicit flag this stub reports true, where Crashlytics falls back to the app's
        // data collection default.
        return g == null || g;
    }
}
