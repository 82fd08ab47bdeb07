// Stand-in for FirebaseApp as the sign-out code reads it (Firebase is not served).
package core;
public final class CoreApp {
    private CoreApp() {
    }

    /** getInstance: the default app. */
    public static x6.e_2 getInstance() {
        return x6.e_2.c();
    }
}
