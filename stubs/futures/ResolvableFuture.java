// Stand-in for androidx.concurrent.futures' ResolvableFuture (not served): a future completed by
// set, setException or cancel; each reports whether it completed the future.
package futures;

import java.util.concurrent.CompletableFuture;

public final class ResolvableFuture<V> extends CompletableFuture<V> {
    public boolean set(V value) {
        return complete(value);
    }

    public boolean setException(Throwable throwable) {
        return completeExceptionally(throwable);
    }
}
