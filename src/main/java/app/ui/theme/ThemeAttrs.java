package app.ui.theme;

public final class ThemeAttrs {
    /**
     * Attribute ids, kept in ascending numeric order.
     */
    public static final int[] attrIds = {
            16842766, 16843062, 16843063, 16844089, 2130903435, 2130903532, 2130903533,
            2130903647, 2130903987, 2130903988, 2130903992, 2130903993, 2130904038
    };
}
