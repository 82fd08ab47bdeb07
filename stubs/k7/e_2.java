// Stand-in for FirebaseCrashlytics (Firebase is not served): holds the core and its data collection switch; sends nothing.
package k7;

public final class e_2 {
    /** The crash reporting core. */
    public final o7.b0_2 a;

    public e_2(x6.e_2 app) {
        a = new o7.b0_2(app);
    }
}
