/*
 * Serializable supplier whose equality, hash and text all come from the one wrapped instance,
 * which may be null.
 */
package functional;

import java.io.Serializable;
import java.util.Arrays;

import java.util.Objects;

/**
 * Supplier that always returns the same instance.
 */
public final class InstanceSupplier<T extends java.lang.Object> implements Supplier<T>, Serializable {

    public final T instance;

    public InstanceSupplier(
        T instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(
        final Object object) {
        // Any object that is not an InstanceSupplier, including null, is unequal; the check
        // accepts any type argument.
        if (object instanceof InstanceSupplier) {
            InstanceSupplier<?> other = (InstanceSupplier<?>) object;

            // Two suppliers are equal exactly when Objects.equals holds for their instances.
            return Objects.equals(instance, other.instance);
        }

        return false;
    }

    @Override public final T get() {
        return instance;
    }

    @Override
    public final int hashCode() {
        // Hashing a one-element array gives 31 plus the instance's hash, or 31 for null, so equal
        // suppliers always hash equally.
        return Arrays.hashCode(new Object[] { instance });
    }

    @Override
    public final String toString() {
        String valueString = String.valueOf(instance);

        // The extra capacity of 22 covers the 21-character prefix and the closing parenthesis,
        // giving text like Suppliers.ofInstance(5).
        return new StringBuilder(valueString.length() + 22)
            .append("Suppliers.ofInstance(")
            .append(valueString)
            .append(")")
            .toString();
    }

}
