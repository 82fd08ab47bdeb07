package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.MainThreadRunnable;

import errors.CameraException;

import io.reactivex.rxjava3.functions.Action;

/**
 * HisiliconCamera's device actions (camera, kind). Kind 0 (reboot): reset.cgi must answer
 * "Success". Kind 1 (release): the camera's session and preview are dropped and its stream
 * listeners told (MainThreadRunnable kind 2). Kind 2 (formatStorage): the SD card format command
 * is sent; a command error comes back from the response parser.
 */
public final class ReleaseAction implements Action {
    public final HisiliconCamera camera;
    public final int kind;

    public ReleaseAction(HisiliconCamera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 0:
                if (!HisiliconCamera.blockingGet(camera.api.reset()).equals("Success")) {
                    throw new CameraException(1, "reset not success");
                }
                return;
            case 1:
                new MainThreadRunnable(camera, 2).run();
                return;
            case 2:
                HisiliconCamera.blockingGet(camera.api.formatSdCard());
                return;
            default:
                throw new IllegalStateException("unknown ReleaseAction kind " + kind);
        }
    }
}
