/*
 * Converts between channel modes and their protocol codes; fromValue scans values() and throws
 * IllegalArgumentException for any code outside 0 to 4.
 */
package types;

/**
 * Output mode of a switch-box channel. value is the protocol code (the low six bits of a mode
 * byte); it follows declaration order.
 */
public enum LedMode {
    PREVIOUS_ON(0),
    OFF(1),
    DIM(2),
    GLOW(3),
    STROBE(4);

    public final int value;

    LedMode(int value) {
        this.value = value;
    }

    /**
     * Callers must pass the masked code, because a whole mode byte such as 0x43 matches no
     * constant and throws.
     */
    public static LedMode fromValue(int value) {
        for (LedMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("unknown LedMode value: " + value);
    }
}
