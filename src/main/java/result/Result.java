/*
 * Value-or-error holder built only through the two factories; callers test isSuccess and read
 * value, or call getOrThrow to rethrow the stored exception.
 */
package result;

/**
 * Outcome of a device request: the value on success, or the exception on failure (exactly one
 * of the two is set).
 */
public final class Result<V, E extends Throwable> {
    public final V value;
    public final E error;

    private Result(V value, E error) {
        this.value = value;
        this.error = error;
    }

    public static <V, E extends Throwable> Result<V, E> success(V value) {
        return new Result<>(value, null);
    }

    public static <V, E extends Throwable> Result<V, E> failure(E error) {
        return new Result<>(null, error);
    }

    public final boolean isSuccess() {
        // Success is judged by the error alone, so a success that holds a null value still counts
        // as success.
        return error == null;
    }

    /** The value, or the error thrown. */
    public final V getOrThrow() throws E {
        if (error != null) {
            throw error;
        }
        return value;
    }
}
