/*
 * Lists the rock-light effects and sorts them into families, either by identity or by name prefix,
 * so the family tests cover every numbered variant without listing each one.
 */
package lighting;

/**
 * Rock-light effect. The families (GLOW ... SCAN) are what a key or group stores; the numbered
 * PRISM, CYCLE and SCAN_* constants are the effects a light runs. Stored by name.
 */
public enum LightMode {
    CLOSE,
    GLOW,
    BLINK,
    STROBE,
    FADE,
    MUSIC,
    PRISM,
    CYCLE,
    RANDOM,
    SPOT,
    COLOR,
    SPOT_COLOR,
    SCAN,
    PRISM_1,
    PRISM_2,
    PRISM_3,
    PRISM_4,
    PRISM_5,
    PRISM_6,
    PRISM_7,
    PRISM_8,
    PRISM_9,
    PRISM_10,
    CYCLE_1,
    CYCLE_2,
    CYCLE_3,
    CYCLE_4,
    CYCLE_5,
    CYCLE_6,
    CYCLE_7,
    CYCLE_8,
    CYCLE_9,
    CYCLE_10,
    SCAN_SCAN,
    SCAN_SHOOT1,
    SCAN_SHOOT2,
    SCAN_BOUNCE,
    SCAN_BOUNCE_STROBE,
    SCAN_SHIFT,
    SCAN_FLASH,
    SCAN_TRAIL,
    SCAN_WAVE,
    SCAN_SHOCK_WAVE,
    SCAN_RIPPLE,
    SCAN_RIDER,
    SCAN_BLOCK,
    SCAN_SPARK,
    SCAN_RAINBOW,
    SCAN_WAVE_PRISM,
    SCAN_BLOCK_PRISM,
    SCAN_SPARK_PRISM;

    /** GLOW. */
    public final boolean isGlow() {
        return this == GLOW;
    }

    /** Glow family: one colour, steady or blinking (GLOW, BLINK, STROBE, FADE). */
    public final boolean isGlowVariant() {
        // CLOSE, MUSIC, COLOR, SPOT and the other modes fall outside this family.
        return this == GLOW || this == BLINK || this == STROBE || this == FADE;
    }

    /**
     * PRISM family, the modes whose settings are the prism / cycle screen's (the rock light page
     * opens that screen for it and sends only when the family changes).
     */
    public final boolean isSolidMode() {
        // Delegates to isPrism, so the two always agree and CYCLE modes are never solid.
        return isPrism();
    }

    /** PRISM family (several colours at once). */
    public final boolean isPrism() {
        // The prefix test matches every PRISM_n, so a new numbered constant joins the family with
        // no change here; PRISM itself lacks the underscore and needs the separate identity check.
        return this == PRISM || name().startsWith("PRISM_");
    }

    /** CYCLE family (colours in turn). */
    public final boolean isCycle() {
        return this == CYCLE || name().startsWith("CYCLE_");
    }

    /** Prism and cycle modes: the mode draws its own colours. */
    public final boolean isCycleMode() {
        // True for PRISM, CYCLE and every numbered variant of either one; scan modes and the glow
        // family give false.
        return isPrism() || isCycle();
    }

    /** Scan effects (SCAN and SCAN_*): they run on top of a group, in its alternate pattern. */
    public final boolean isEffectMode() {
        // The SCAN_ prefix also covers SCAN_WAVE_PRISM and the other names that contain PRISM;
        // isPrism leaves those out because their names begin with SCAN_.
        return this == SCAN || name().startsWith("SCAN_");
    }
}
