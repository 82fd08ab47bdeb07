/*
 * Implements both the Observable and the Completable source interfaces, and kind decides which one
 * may be used: 8 for the observable form and 9 for the completable form. Calling the other
 * subscribe for a kind throws IllegalStateException, which RxJava delivers as the stream's error.
 */
package tasks;

import app.camera.task.FileSaveTask;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.camera.hisilicon.HisiliconDownloadTask;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * HisiliconCamera's sources (kind, camera, argument). Kind 8 (deleteFiles): the files are deleted
 * one by one, each step emitting the files deleted so far. Kind 9 (createThumbnail): the thumbnail's
 * download job runs to its end (FileSaveTask, not resumed).
 */
public final class CameraSource implements ObservableOnSubscribe, CompletableOnSubscribe {
    public final int kind;
    public final HisiliconCamera camera;
    public final Object argument;

    public CameraSource(int kind, HisiliconCamera camera, Object argument) {
        this.kind = kind;
        this.camera = camera;
        this.argument = argument;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        if (kind != 8) throw new IllegalStateException("unknown CameraSource kind " + kind);
        // argument must be the WCFile array; removeFiles drives the emitter, so it alone decides
        // the emissions and completion.
        HisiliconCamera.removeFiles(camera, (WCFile[]) argument, emitter);
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        if (kind != 9) throw new IllegalStateException("unknown CameraSource kind " + kind);
        // A new FileSaveTask is created for every subscription; argument must be a
        // HisiliconDownloadTask or the cast throws.
        new FileSaveTask((HisiliconDownloadTask) argument, false).subscribe(emitter);
    }
}
