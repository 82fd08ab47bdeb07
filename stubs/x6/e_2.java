// Stand-in for FirebaseApp (Firebase is not served): one default app holding the application context and its components.
package x6;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class e_2 {
    private static e_2 instance;

    /** The application context. */
    public final Context a;
    /** The app's components (crash reporting, remote config). */
    public final Components d;

    private e_2(Context context) {
        a = context;
        d = new Components(this);
    }

    /** initializeApp: done once per process by the init provider. */
    public static synchronized e_2 f(Context context) {
        if (instance == null) {
            instance = new e_2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /**
     * getInstance. The init provider makes the app on a device; where providers are not run before
     * Application.onCreate (Robolectric), it is made here from the running application.
     */
    public static synchronized e_2 c() {
        if (instance == null) {
            Context application;
            try {
                application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                application = null;
            }
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return f(application);
        }
        return instance;
    }

    /** checkNotDeleted: the stand-in app is never deleted. */
    public final void a() {
    }

    /** The component container: get(Class) gives the one instance of each component. */
    public static final class Components {
        private final e_2 app;
        private final Map<Class<?>, Object> components = new HashMap<>();

        Components(e_2 app) {
            this.app = app;
        }

        @SuppressWarnings("unchecked")
        public synchronized <T> T a(Class<T> type) {
            Object component = components.get(type);
            if (component == null) {
                if (type == k7.e_2.class) {
                    component = new k7.e_2(app);
                } else if (type == m8.d_2.class) {
                    component = new m8.d_2(app.a);
                } else {
                    return null;
                }
                components.put(type, component);
            }
            return (T) component;
        }
    }
}
