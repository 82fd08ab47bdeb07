/*
 * Enum of four states, each tied to the integer decoded from the status reply and looked up with
 * fromValue.
 */
package types;

/**
 * State of a rock-light controller's camera module (two bits in the status reply).
 */
public enum ControllerState {
    STATE_PREPARING(0),
    STATE_WIFI_ON(1),
    STATE_WIFI_OFF(2),
    STATE_OTA(3);

    public final int value;

    ControllerState(int value) {
        this.value = value;
    }

    public static ControllerState fromValue(int value) {
        for (ControllerState state : values()) {
            if (state.value == value) {
                return state;
            }
        }
        // Values outside 0 to 3 throw instead of falling back to a default state.
        throw new IllegalArgumentException("unknown ControllerState value: " + value);
    }
}
