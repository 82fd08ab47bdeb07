package functional;

import java.util.Objects;

/**
 * Supplier that calls its delegate once, caches the result and then drops the delegate.
 */
public final class DelegateClearingSupplier<T extends Object> implements Supplier<T> {

    /**
     * Supplies the value on the first call to {@link #get()}; cleared afterwards.
     */
    public volatile Supplier<T> delegate;

    /**
     * Cached result; read only after {@link #initialized} is set.
     */
    public T value;

    public DelegateClearingSupplier(
        Supplier<T> delegate) {
        this.delegate = Objects.requireNonNull(delegate);
    }

    @Override public final T get() {
        // "DCL(Double-Checked Lock)" 관용구.
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    Supplier<T> currentDelegate = delegate;

                    // The delegate is cleared only after initialized is set, so under the lock it
                    // is still non-null here.
                    Objects.requireNonNull(currentDelegate);

                    T result = currentDelegate.get();

                    value = result;

                    // The flag is set before the delegate is dropped; toString reads a null
                    // delegate as "value is cached".
                    initialized = true;

                    // Dropping the delegate lets anything it references be collected once the
                    // value is cached.
                    delegate = null;

                    return result;
                }
            }
        }

        return value;
    }

    @Override
    public final String toString() {
        Object described = delegate;

        // A null delegate means get() has completed, so value holds the result.
        if (described == null) {
            String valueString = String.valueOf(value);

            described = new StringBuilder(valueString.length() + 25)
                .append("<supplier that returned ")
                .append(valueString)
                .append(">")
                .toString();
        }

        String text = String.valueOf(described);

        // Capacity 19 is the 18 characters of "Suppliers.memoize(" plus ")".
        return new StringBuilder(text.length() + 19).append("Suppliers.memoize(").append(text).append(")").toString();
    }

    /**
     * Set once {@link #value} holds the delegate's result.
     */
    public volatile boolean initialized;

}
