// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.SafeFuture (not served): the
// future handed out, backed by a resolvable delegate.
package futures;

public final class SafeFuture<T> {
    public final ResolvableFuture<T> delegate = new ResolvableFuture<>();
}
