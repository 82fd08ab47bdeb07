/*
 * Observable source that hands its emitter to the camera's file-listing work, so that work decides
 * what is emitted and when the stream ends.
 */
package tasks;

import com.zennolia.projectx.camera.icatch.IcatchCamera;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * ObservableOnSubscribe (camera, kind). Kind 12 (IcatchCamera.observeDeviceStatus): the camera's
 * files are listed (IcatchCamera.listFilesWork).
 */
public final class EmitterTask implements ObservableOnSubscribe {
    public final IcatchCamera camera;
    public final int kind;

    public EmitterTask(IcatchCamera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Other kinds throw, and RxJava's create turns that into an error for the subscriber.
        if (kind != 12) throw new IllegalStateException("unknown EmitterTask kind " + kind);
        IcatchCamera.listFilesWork(camera, emitter);
    }
}
