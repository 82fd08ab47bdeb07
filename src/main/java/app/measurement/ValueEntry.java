/*
 * Immutable holder of a timestamp, a name and a flag, set once by the constructor.
 */
package app.measurement;

public final class ValueEntry {
    public final boolean flag;
    public final long timestamp;
    public final String name;
    public ValueEntry(long timestamp, String name, boolean flag) {
        this.name = name;
        this.flag = flag;
        this.timestamp = timestamp;
    }
}
