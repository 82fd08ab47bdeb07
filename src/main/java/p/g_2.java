/*
 * Static helpers for building query text and for enums stored as 1-based ints, where 0 stands for
 * no value.
 */
package p;

/**
 * String builder and enum-ordinal helpers used by the DAOs and the camera error handling.
 */
public final class g_2 {

    /**
     * A new builder that starts with the given text (the head of a query whose IN list is
     * appended by the caller).
     */
    public static StringBuilder c(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }

    /**
     * Ordinal of an enum kept as its 1-based int; 0 stands for null and throws, as ordinal() on a
     * null reference would.
     */
    public static int d(int value) {
        if (value == 0) {
            throw null;
        }
        // For example, a stored 3 gives ordinal 2.
        return value - 1;
    }

    /**
     * The values of an enum kept as 1-based ints: 1..count in declared order.
     */
    public static int[] e(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            // A count of 3 gives {1, 2, 3}, a count of 0 gives an empty array, and a negative
            // count throws NegativeArraySizeException.
            values[i] = i + 1;
        }
        return values;
    }
}
