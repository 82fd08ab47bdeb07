// Stand-in for datatransport's LogEventDropped (Firebase is not served).
package c4;
public final class c_2 {
    private c_2() {
    }

    /** Reason */
    public enum a_2 {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
