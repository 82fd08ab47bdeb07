// Stand-in for play-services-measurement's database (not served) under the name the caller uses: no rows.
package app.measurement;
public final class VerifyCodeFragment {
    public ConsentEntry getEntry(String packageName, String name) {
        return null;
    }
}
