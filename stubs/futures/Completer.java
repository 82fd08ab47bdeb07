// Stand-in for androidx.concurrent.futures' CallbackToFutureAdapter.Completer (not served): sets the
// outcome of the future it was made for.
package futures;

public final class Completer<T> {
    /** A debug tag. */
    public Object tag;
    /** The future to set, null once set. */
    public SafeFuture<T> future;
    /** Completed when the future is cancelled, null once set. */
    public ResolvableFuture<Void> cancellationFuture = new ResolvableFuture<>();
    /** Whether a set, setException or cancel was tried. */
    public boolean attemptedSetting;
}
