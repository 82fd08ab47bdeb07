/*
 * Adapts recording job events to a RecordingListener as an RxJava Consumer. Kind 0 treats each
 * value as a progress tick and reports the job's current size against its start size. Any other
 * kind treats the value as a Throwable and forwards it as an error.
 */
package app.camera.task;

import com.zennolia.projectx.camera.WCFile;

import io.reactivex.rxjava3.functions.Consumer;

public final class CallbackDispatcher implements Consumer {
    public final int kind;
    public final RecordingJob owner;
    public final RecordingJob.RecordingListener callback;

    public CallbackDispatcher(RecordingJob owner, RecordingJob.RecordingListener callback, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void accept(Object argument) {
        switch (this.kind) {
            case 0:
                Long value = (Long)argument;
                RecordingJob.RecordingListener listener = this.callback;
                WCFile file = this.owner.file;
                listener.onProgress(this.owner.getSize(), this.owner.startSize);
                return;
            default:
                Throwable error = (Throwable)argument;
                RecordingJob.RecordingListener listener2 = this.callback;
                // Only the error branch accepts a null listener; kind 0 must be built with one.
                if (listener2 != null) {
                    WCFile file2 = this.owner.file;
                    this.owner.getSize();
                    listener2.onError(error);
                }
        }
    }
}
