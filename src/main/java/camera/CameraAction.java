/*
 * An RxJava Action that runs a camera operation chosen by kind. Kind 1 hands off to
 * app.camera.task.DispatchTask, built with the same camera and kind.
 */
package camera;

import com.zennolia.projectx.camera.icatch.IcatchCamera;


import io.reactivex.rxjava3.functions.Action;

/**
 * IcatchCamera's device actions (camera, kind). Kind 1 (takePhoto()): takes a photo through DispatchTask kind 1 (the camera's
 * requestTakePhoto checks and capture).
 */
public final class CameraAction implements Action {
    public final IcatchCamera camera;
    public final int kind;

    public CameraAction(IcatchCamera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final void run() throws Exception {
        switch (kind) {
            case 1:
                // It is called inline rather than scheduled, so it runs on the thread that runs
                // this Action.
                new app.camera.task.DispatchTask(camera, 1).run();
                return;
            // Any other kind makes the Action fail with IllegalStateException, and the subscriber
            // receives it as an error.
            default:
                throw new IllegalStateException("unknown CameraAction kind " + kind);
        }
    }
}
