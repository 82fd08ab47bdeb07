/*
 * Builds the 49 wheel colours from their ordinals while the enum is constructed, turning each
 * index into an opaque ARGB value. The lookups convert between forms: fromValue and fromMode go
 * from a wire index to a constant, and fromColorInt goes from RGB to a constant with alpha masked
 * off.
 */
package lighting;

/**
 * Colour of a rock-light LED. The ordinal is the wire value (low six bits of a colour byte):
 * index 0..47 is twelve hues 30 degrees apart (index >> 2) at four levels (index & 3, 0 = pure
 * hue, higher = lighter); index 48 is white, the centre of the colour wheel.
 */
public enum RgbColor {
    COLOR_0,
    COLOR_1,
    COLOR_2,
    COLOR_3,
    COLOR_4,
    COLOR_5,
    COLOR_6,
    COLOR_7,
    COLOR_8,
    COLOR_9,
    COLOR_10,
    COLOR_11,
    COLOR_12,
    COLOR_13,
    COLOR_14,
    COLOR_15,
    COLOR_16,
    COLOR_17,
    COLOR_18,
    COLOR_19,
    COLOR_20,
    COLOR_21,
    COLOR_22,
    COLOR_23,
    COLOR_24,
    COLOR_25,
    COLOR_26,
    COLOR_27,
    COLOR_28,
    COLOR_29,
    COLOR_30,
    COLOR_31,
    COLOR_32,
    COLOR_33,
    COLOR_34,
    COLOR_35,
    COLOR_36,
    COLOR_37,
    COLOR_38,
    COLOR_39,
    COLOR_40,
    COLOR_41,
    COLOR_42,
    COLOR_43,
    COLOR_44,
    COLOR_45,
    COLOR_46,
    COLOR_47,
    COLOR_48;

    /** The twelve hues (held apart: enum constants are built before the enum's own static fields). */
    private static final class Hues {
        static final int[] VALUES = {
            0xff0000, 0xff8000, 0xffff00, 0x80ff00, 0x00ff00, 0x00ff80,
            0x00ffff, 0x0080ff, 0x0000ff, 0x8000ff, 0xff00ff, 0xff0080
        };
    }

    /** Opaque ARGB colour shown for this value. */
    public final int color;

    RgbColor() {
        // Computed once per constant; this relies on Hues loading on first use, from inside the
        // constructor.
        this.color = colorOf(ordinal());
    }

    private static int colorOf(int index) {
        // White lies outside the hue table, since 48 >> 2 would be 12, one past its last entry.
        if (index == 48) {
            return 0xffffffff;
        }
        int hue = Hues.VALUES[index >> 2];
        int level = index & 3;
        int result = 0xff000000;
        // Walks the red, green and blue bytes from high to low. A full channel stays 0xff, a half
        // channel (0x80) rises by 32 per level and an empty channel by 64. For index 5 (hue
        // 0xff8000, level 1) this gives 0xff, 0xa0 and 0x40, so the result is 0xffffa040.
        for (int shift = 16; shift >= 0; shift -= 8) {
            int component = (hue >> shift) & 0xff;
            if (component == 0x80) {
                component = 0x80 + (level << 5);
            } else if (component == 0) {
                component = level << 6;
            }
            result |= component << shift;
        }
        return result;
    }

    public final int toColorInt() {
        return color;
    }

    /** The colour at this wheel index, or null when there is none. */
    public static RgbColor fromValue(Integer value) {
        // Null, negative and out-of-range values (49 and up) give null instead of throwing.
        if (value == null || value < 0 || value >= values().length) {
            return null;
        }
        return values()[value];
    }

    /** The colour a colour-wheel selection (its index) stands for. */
    public static RgbColor fromMode(int mode) {
        return fromValue(mode);
    }

    /** The colour with this ARGB value (alpha ignored), or null. */
    public static RgbColor fromColorInt(int colorInt) {
        // Scans in ordinal order and returns the first match; a colour not on the wheel gives
        // null.
        for (RgbColor rgbColor : values()) {
            if ((rgbColor.color & 0xffffff) == (colorInt & 0xffffff)) {
                return rgbColor;
            }
        }
        return null;
    }
}
