/*
 * Optional that always holds a value: isPresent is always true and get returns the stored
 * reference unchanged, and equals, hashCode and toString all go through that reference.
 */
package functional;

/**
 * Implementation of an {@link Optional} containing a reference.
 */
public final class Present<T extends java.lang.Object> extends Optional<T> {

    public final T reference;

    public Present(
        T reference) {
        this.reference = reference;
    }

    @Override
    public final T get() {
        return reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(
        final Object object) {
        if (object instanceof Present) {
            Present other = (Present<?>) object;

            // Calls equals on the reference itself, so the reference must be non-null for this and
            // hashCode to return.
            return reference.equals(other.reference);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        return reference.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String valueString = String.valueOf(reference);

        // Renders text like Optional.of(abc); the 13 extra capacity covers the 12-character prefix
        // and the closing parenthesis.
        return new StringBuilder(valueString.length() + 13).append("Optional.of(").append(valueString).append(")").toString();
    }

}
