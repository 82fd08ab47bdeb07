/*
 * An Rx Action that chooses a task by kind only when it runs. The chosen task's run() is called
 * directly, so it executes synchronously on the thread that runs this Action, and any exception it
 * throws passes straight through to the subscriber.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.MainThreadRunnable;

import io.reactivex.rxjava3.functions.Action;

/**
 * HisiliconCamera's device actions (camera, kind). Kind 0 (takePhoto()): photo.cgi, as SyncStateTask kind 0 sends it. Kind 1 (release): the
 * camera's session and preview are dropped and its stream listeners told (MainThreadRunnable
 * kind 2).
 */
public final class ReleaseAction implements Action {
    public final HisiliconCamera camera;
    /**
     * The constructor accepts any int; the value is checked only when run is called.
     */
    public final int kind;

    public ReleaseAction(HisiliconCamera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 0:
                new SyncStateTask(camera, 0).run();
                return;
            case 1:
                // Kind 1 passes 2 as MainThreadRunnable's own kind, so the two numbering schemes
                // differ.
                new MainThreadRunnable(camera, 2).run();
                return;
            default:
                // An unsupported kind fails at run time, which the Rx chain reports as an error.
                throw new IllegalStateException("unknown ReleaseAction kind " + kind);
        }
    }
}
