package functional;

import java.io.Serializable;

/**
 * Serializable, so a subclass such as Present can be serialized together with its value.
 */
public abstract class Optional<T extends Object> implements Serializable {

    /**
     * Returns the value held by this {@code Optional}.
     */
    public abstract T get();

    /**
     * Returns {@code true} if this {@code Optional} holds a value, {@code false} if
     * it does not.
     */
    public abstract boolean isPresent();

}
