/*
 * Observable source that passes its captured camera, its file array and the emitter to the
 * camera's delete work, which then drives the stream.
 */
package tasks;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.icatch.IcatchCamera;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * ObservableOnSubscribe (kind, camera, files). Kind 3 (IcatchCamera.deleteFiles): the files are
 * deleted one by one (IcatchCamera.deleteFilesWork).
 */
public final class ObservableTask implements ObservableOnSubscribe {
    public final int kind;
    public final IcatchCamera camera;
    public final WCFile[] files;

    public ObservableTask(int kind, IcatchCamera camera, WCFile[] files) {
        this.kind = kind;
        this.camera = camera;
        this.files = files;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        // Only kind 3 is accepted; other kinds throw, and RxJava delivers that as the stream's
        // error.
        if (kind != 3) throw new IllegalStateException("unknown ObservableTask kind " + kind);
        // files is the array given to the constructor, stored without a copy, so any change made
        // to it before subscription is seen here.
        IcatchCamera.deleteFilesWork(camera, files, emitter);
    }
}
