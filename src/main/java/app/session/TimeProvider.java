/*
 * Supplies two time readings as longs: a wall time and a monotonic time.
 */
package app.session;

public interface TimeProvider {
    long getWallTimeUs();

    long getMonotonicTimeUs();
}
