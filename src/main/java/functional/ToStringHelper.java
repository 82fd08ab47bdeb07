package functional;

import java.util.Arrays;

/**
 * Builds a string of the form {@code name{value, value}} from a linked list of values.
 */
public final class ToStringHelper {

    /**
     * Sentinel head of the value list; the first value is in {@code head.next}.
     */
    public final ValueNode head = new ValueNode();

    /**
     * Last node of the value list.
     */
    public ValueNode tail;

    /**
     * 객체의 간결한 이름입니다.
     */
    public final String name;

    /**
     * Constructs a new instance for the given name. Specification by example:
     *
     * <pre>{@code
     *     // Returns "ToStringHelper{}"
     *     new ToStringHelper("ToStringHelper").toString();
     * }</pre>
     *
     * @param name
     *     the name printed before the braces
     */
    public ToStringHelper(
        String name) {
        this.name = name;

        // With tail on the sentinel the list is empty, and toString prints only the name and
        // braces, e.g. "ToStringHelper{}".
        tail = head;
    }

    @Override public final String toString() {
        StringBuilder builder = new StringBuilder(32).append(name).append('{');
        String separator = "";
        for (ValueNode node = head.next; node != null; node = node.next) {
            Object value = node.value;

            builder.append(separator);

            // A null value is not an array; append writes it as "null".
            if (null != value && value.getClass().isArray()) {
                // deepToString handles arrays of any component type; strip the outer brackets it adds

                String arrayString =
                    Arrays.deepToString(new Object[] { value });

                // Example: an int array {1, 2} becomes "[[1, 2]]" from deepToString, and this
                // slice keeps "[1, 2]".
                builder.append(arrayString, 1, arrayString.length() - 1);
            } else {
                builder.append(value);
            }

            // The separator is empty before the first value, so the output never starts with a
            // comma.
            separator = ", ";
        }

        return builder.append('}').toString();
    }

    public static class ValueNode {
        public Object value;

        public ValueNode next;
    }

}
