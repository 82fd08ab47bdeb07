/*
 * Converts pairing-state protocol bytes to constants; fromValue scans values() and throws
 * IllegalArgumentException for anything but 0, 1 or 2, so an unexpected device byte surfaces as an
 * exception rather than as null.
 */
package types;

/**
 * Pairing state of a key or child box; value is the protocol byte.
 */
public enum PairState {
    STATE_NOT_PAIR(0),
    STATE_PARING(1),
    STATE_PAIRED(2);

    public final int value;

    PairState(int value) {
        this.value = value;
    }

    public static PairState fromValue(int value) {
        for (PairState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        throw new IllegalArgumentException("unknown PairState value: " + value);
    }
}
