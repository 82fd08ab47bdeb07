// Stand-in for remote config's FirebaseRemoteConfigFetchThrottledException (Firebase is not served).
package configerrors;
public class ErrorRunnable extends Exception {
    public final long throttleEndTimeMillis;

    public ErrorRunnable(long throttleEndTimeMillis) {
        super("Fetch was throttled.");
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }
}
