/*
 * Byte pass-through for BLE writes and notifications, plus four empty static hooks; encode and
 * decode return copies, so the caller and the link never share an array.
 */
package encoding;

/**
 * Write encoder of a catalog BLE device (one per device instance), and the stripped log hooks the
 * BLE code calls (trace, warn, hide, log): their messages were removed by the shrinker, so they
 * do nothing.
 */
public final class ActionType {

    /** The bytes to put on the air for this payload: the payload itself, copied. */
    public final byte[] encode(byte[] payload) {
        // A null payload throws NullPointerException.
        return payload.clone();
    }

    /** The payload of a received notification: the bytes themselves, copied. */
    public final byte[] decode(byte[] value) {
        return value.clone();
    }

    public static void trace() {
    }

    public static void warn() {
    }

    public static void hide() {
    }

    public static void log() {
    }
}
