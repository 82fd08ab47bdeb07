/*
 * Parks a Completable's emitter with the camera so that a later camera event can finish it.
 * Subscribing stores the emitter in the camera's pendingRequests under listenerId and returns
 * without emitting anything.
 */
package camera;

import com.zennolia.projectx.camera.icatch.IcatchCamera;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * IcatchCamera.executeWithTimeout's wait: the emitter is kept under the camera event id until the
 * camera's event listener (ImeCallbackAdapter kind 13) completes it; ListenerRemover drops it.
 */
public final class CommandTask implements CompletableOnSubscribe {
    public final IcatchCamera camera;
    public final int listenerId;

    public CommandTask(IcatchCamera camera, int listenerId) {
        this.camera = camera;
        this.listenerId = listenerId;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // The id is boxed as an Integer key. Nothing is emitted here, so the Completable stays
        // pending until something else completes the stored emitter.
        camera.pendingRequests.put(Integer.valueOf(listenerId), emitter);
    }
}
