// Stand-in for play-services-measurement's consent store (not served): no package is enabled.
package app.measurement;
public final class ConsentStore {
    public boolean isEnabledFor(String packageName) {
        return false;
    }
}
