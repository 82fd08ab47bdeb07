/*
 * Gives each keypad key the bit it adds to a key set, so a set of keys is built with bitwise OR
 * and tested with AND.
 */
package lighting;

/**
 * Keypad key. KEY_1..KEY_8 are single bits (value and code are the same bit), so a set of keys
 * is their OR; KEY_MASTER has no bit.
 */
public enum Key {
    KEY_1(0x01),
    KEY_2(0x02),
    KEY_3(0x04),
    KEY_4(0x08),
    KEY_5(0x10),
    KEY_6(0x20),
    KEY_7(0x40),
    KEY_8(0x80),
    KEY_MASTER(0x00);

    public final int value;
    public final int code;

    /**
     * Both fields get the same number, so code and value can be used in place of each other for
     * every key.
     */
    Key(int value) {
        this.value = value;
        this.code = value;
    }
}
