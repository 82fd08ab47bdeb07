package com.zennolia.projectx.camera.icatch;

import app.camera.task.RecordingJob;

/**
 * Relays completion and errors of a RecordingJob to the wrapped emitter. Progress callbacks are
 * dropped.
 */
public final class ForwardingListener implements RecordingJob.RecordingListener {
    public final va.b_2 listener;

    public ForwardingListener(db.c_2.a_2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onError(Throwable error) {
        listener.b(error);
    }

    @Override
    public final void onComplete() {
        listener.a();
    }

    @Override
    public final void onProgress(long arg1, long arg3) {
    }
}
