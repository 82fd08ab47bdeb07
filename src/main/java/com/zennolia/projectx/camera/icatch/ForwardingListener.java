/*
 * Adapts a RecordingJob listener onto an RxJava CompletableEmitter, forwarding completion and
 * errors unchanged.
 */
package com.zennolia.projectx.camera.icatch;

import app.camera.task.RecordingJob;

public final class ForwardingListener implements RecordingJob.RecordingListener {
    public final io.reactivex.rxjava3.core.CompletableEmitter listener;

    public ForwardingListener(io.reactivex.rxjava3.core.CompletableEmitter listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        listener.onError(error);
    }

    @Override
    public final void onComplete() {
        listener.onComplete();
    }

    /**
     * Progress values are discarded, so only terminal events reach the emitter.
     */
    @Override
    public final void onProgress(long arg1, long arg3) {
    }
}
