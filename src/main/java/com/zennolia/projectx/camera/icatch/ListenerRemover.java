package com.zennolia.projectx.camera.icatch;

/**
 * Cancels the pending request stored under listenerId. An unknown or already removed id does
 * nothing, so running this twice is harmless.
 */
public final class ListenerRemover implements ya.a_2 {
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
        va.b_2 subscription = (va.b_2) camera.pendingRequests.remove(Integer.valueOf(listenerId));
        if (subscription != null) {
            subscription.a();
        }
    }
}
