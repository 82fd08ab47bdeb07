package com.zennolia.projectx.camera.hisilicon;

import model.DownloadJob;

/**
 * Forwards only completion and failure to the emitter. Progress reports are dropped.
 */
public final class CallbackAdapter implements DownloadJob.Listener {
    public final va.b_2 listener;

    public CallbackAdapter(db.c_2.a_2 emitter) {
        this.listener = emitter;
    }

    @Override
    public final void onProgress(long j, long j2) {
    }

    @Override
    public final void onComplete() {
        this.listener.a();
    }

    @Override
    public final void onError(Throwable th) {
        this.listener.b(th);
    }
}
