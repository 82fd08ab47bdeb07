// Stand-in for FirebaseUI's Resource (FirebaseUI is not served): a loading, success or failure state.
package g3;

public final class h_2<T> {
    /** 0 loading, 1 success, 2 failure */
    public final int a;
    public final T b;
    public final Exception c;

    private h_2(int state, T value, Exception error) {
        a = state;
        b = value;
        c = error;
    }

    /** forFailure */
    public static <T> h_2<T> a(Exception error) {
        return new h_2<>(2, null, error);
    }

    /** forLoading */
    public static <T> h_2<T> b() {
        return new h_2<>(0, null, null);
    }

    /** forSuccess */
    public static <T> h_2<T> c(T value) {
        return new h_2<>(1, value, null);
    }
}
