// Stand-in for kotlin.time.Duration as a boxed value (the Kotlin value class cannot be constructed
package time;
// from Java): the raw duration value that kotlin.time.DurationKt.toDuration returns.
public final class Duration {
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Duration && ((Duration) o).rawValue == rawValue;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(rawValue);
    }
}
