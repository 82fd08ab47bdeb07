package functional;

import java.io.Serializable;
import java.util.Objects;

/**
 * Supplier that calls its delegate once and returns the cached result afterwards.
 */
public final class MemoizingSupplier<T extends Object> implements Supplier<T>, Serializable {

    /**
     * Supplies the value on the first call to {@link #get()}.
     */
    public final Supplier<T> delegate;

    /**
     * Set once {@link #value} holds the delegate's result.
     */
    public transient volatile boolean initialized;

    /**
     * Cached result; read only after {@link #initialized} is set.
     */
    public transient T value;

    /**
     * Only the delegate is serialized; initialized and value are transient, so a deserialized copy
     * calls the delegate again.
     */
    public MemoizingSupplier(
        Supplier<T> delegate) {
        // A null delegate fails here, not on the first get().
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override public final T get() {
        // "DCL(Double-Checked Lock)" 관용구.
        if (!initialized) {
            synchronized (this) {
                // Second check under the lock: another thread may have filled the cache while this
                // one waited.
                if (!initialized) {
                    T result = delegate.get();

                    // Value is written before the volatile flag, so a reader that sees initialized
                    // true also sees value.
                    value = result;

                    initialized = true;

                    return result;
                }
            }
        }

        return value;
    }

    @Override
    public final String toString() {
        Object described;

        if (initialized) {
            String valueString = String.valueOf(value);

            // Capacity 25 is the 24 characters of "<supplier that returned " plus ">".
            described = new StringBuilder(valueString.length() + 25)
                .append("<supplier that returned ")
                .append(valueString)
                .append(">")
                .toString();
        } else {
            described = delegate;
        }

        String text = String.valueOf(described);

        return new StringBuilder(text.length() + 19).append("Suppliers.memoize(").append(text).append(")").toString();
    }

}
