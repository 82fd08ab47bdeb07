/*
 * Maps the numeric device type to an enum kind.
 */
package model;

/**
 * Kind of a Cascade accessory, from the type nibble of its advertisement or status.
 */
public enum DeviceKind {
    TYPE_KEY_PAD(0),
    TYPE_GHOST_BOX(1),
    TYPE_ROCK_LIGHT(2);

    public final int value;

    DeviceKind(int value) {
        this.value = value;
    }

    public static DeviceKind fromValue(int value) {
        for (DeviceKind kind : values()) {
            if (kind.value == value) {
                return kind;
            }
        }
        // Values outside 0..2 throw rather than returning null, so callers must catch the
        // exception or check the value first.
        throw new IllegalArgumentException("unknown DeviceKind value: " + value);
    }
}
