/*
 * Runs when a command's wait ends. It takes the emitter stored under listenerId out of the
 * camera's pendingRequests and completes it, so the entry does not linger.
 */
package com.zennolia.projectx.camera.icatch;

public final class ListenerRemover implements io.reactivex.rxjava3.functions.Action {
    public final IcatchCamera camera;
    public final int listenerId;

    public ListenerRemover(IcatchCamera camera, int listenerId) {
        this.camera = camera;
        this.listenerId = listenerId;
    }

    @Override
    public final void run() {
        IcatchCamera camera = this.camera;
        int listenerId = this.listenerId;
        io.reactivex.rxjava3.core.CompletableEmitter subscription = (io.reactivex.rxjava3.core.CompletableEmitter) camera.pendingRequests.remove(Integer.valueOf(listenerId));
        // With no entry there is nothing to complete.
        if (subscription != null) {
            subscription.onComplete();
        }
    }
}
