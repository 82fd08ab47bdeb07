package app.rx2;

import java.util.Set;

import androidx.room.InvalidationTracker;

import io.reactivex.rxjava3.core.FlowableEmitter;

/**
 * Table observer that pushes a signal into the emitter each time the observed tables change.
 */
public final class TableObserver extends InvalidationTracker.Observer {
    public final FlowableEmitter emitter;

    public TableObserver(String[] strArr, FlowableEmitter emitter) {
        super(strArr);
        this.emitter = emitter;
    }

    /**
     * Emits nothing once isCancelled() reports true. Otherwise it pushes the shared RoomRx.lock object as a
     * bare signal, never the changed table names.
     */
    @Override
    public final void onInvalidated(Set<String> set) {
        FlowableEmitter emitterSink = this.emitter;
        if (!emitterSink.isCancelled()) {
            emitterSink.onNext(RoomRx.lock);
        }
    }
}
