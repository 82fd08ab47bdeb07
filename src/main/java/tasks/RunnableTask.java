/*
 * Completable source that runs a recording job's download through a new FileSaveTask on each
 * subscription.
 */
package tasks;

import app.camera.task.FileSaveTask;
import app.camera.task.RecordingJob;

import com.zennolia.projectx.camera.icatch.IcatchCamera;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;

/**
 * CompletableOnSubscribe (kind, camera, job). Kind 10 (IcatchCamera.createThumbnail): the
 * thumbnail's download job runs to its end (FileSaveTask, not resumed).
 */
public final class RunnableTask implements CompletableOnSubscribe {
    public final int kind;
    public final IcatchCamera camera;
    public final RecordingJob job;

    public RunnableTask(int kind, IcatchCamera camera, RecordingJob job) {
        this.kind = kind;
        this.camera = camera;
        this.job = job;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        // Other kinds throw, which ends the completable with that error.
        if (kind != 10) throw new IllegalStateException("unknown RunnableTask kind " + kind);
        // The emitter is passed straight through, so FileSaveTask alone decides when the
        // completable completes or fails.
        new FileSaveTask(job, false).subscribe(emitter);
    }
}
