/*
 * Forwards the end of a recording job to a CompletableEmitter: completion and errors pass straight
 * through, while progress reports are ignored.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.RecordingJob;
import io.reactivex.rxjava3.core.CompletableEmitter;

public final class CallbackAdapter implements RecordingJob.RecordingListener {
    public final CompletableEmitter listener;

    public CallbackAdapter(CompletableEmitter emitter) {
        this.listener = emitter;
    }

    /**
     * Progress is dropped because a Completable cannot carry intermediate values.
     */
    @Override
    public final void onProgress(long j, long j2) {
    }

    @Override
    public final void onComplete() {
        this.listener.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.listener.onError(th);
    }
}
