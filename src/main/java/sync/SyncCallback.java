/*
 * Delegating source: subscribing hands the emitter straight to the wrapped source, so every item,
 * error and completion comes from that source.
 */
package sync;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Kind 10: the gallery's local scan source; subscribing runs the wrapped scan (an
 * ObservableOnSubscribe, the local file loader) on the subscribing thread.
 */
public final class SyncCallback implements ObservableOnSubscribe {
    public final Object target;
    public final int kind;

    public SyncCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * target must be an ObservableOnSubscribe or the cast throws ClassCastException; RxJava's
     * create routes anything thrown here to the emitter as an error.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) throws Throwable {
        ((ObservableOnSubscribe) target).subscribe(emitter);
    }
}
