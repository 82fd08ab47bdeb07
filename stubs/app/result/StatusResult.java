// Stand-in for FirebaseUI's Resource (FirebaseUI is not served): a loading, success or failure state.
package app.result;
public final class StatusResult<T> {
    /** 0 loading, 1 success, 2 failure */
    public final int status;
    public final T value;
    public final Exception error;

    private StatusResult(int status, T value, Exception error) {
        this.status = status;
        this.value = value;
        this.error = error;
    }

    public static <T> StatusResult<T> forLoading() {
        return new StatusResult<>(0, null, null);
    }

    public static <T> StatusResult<T> forSuccess(T value) {
        return new StatusResult<>(1, value, null);
    }

    public static <T> StatusResult<T> forFailure(Exception error) {
        return new StatusResult<>(2, null, error);
    }

    /** forFailure */
    public static <T> StatusResult<T> fromError(Exception error) {
        return forFailure(error);
    }
}
