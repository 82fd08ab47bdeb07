// Stand-in for CrashlyticsCore (Firebase is not served): only the data collection arbiter.
package o7;

public final class b0_2 {
    /** The data collection arbiter. */
    public final g0_2 b;

    public b0_2(x6.e_2 app) {
        b = new g0_2(app);
    }
}
