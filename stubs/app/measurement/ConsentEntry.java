// Stand-in for play-services-measurement's user-attribute row (not served).
package app.measurement;
public final class ConsentEntry {
    public final Object value;

    public ConsentEntry(Object value) {
        this.value = value;
    }
}
