/*
 * RxJava Action that applies one camera command when run, using the camera and argument captured
 * at construction.
 */
package tasks;

import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;

import io.reactivex.rxjava3.functions.Action;

/**
 * HisiliconCamera's command actions (kind, camera, argument). Kind 2 (ModeChangeFunction): the
 * camera's work mode is set to the mode value (HisiliconCamera.setWorkMode).
 */
public final class CameraCall implements Action {
    public final int kind;
    public final HisiliconCamera camera;
    public final Object argument;

    public CameraCall(int kind, HisiliconCamera camera, Object argument) {
        this.kind = kind;
        this.camera = camera;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Other kinds throw, which surfaces as an error in the stream that runs this action.
        if (kind != 2) throw new IllegalStateException("unknown CameraCall kind " + kind);
        // argument must be a String; any other type throws ClassCastException here.
        HisiliconCamera.setWorkMode(camera, (String) argument);
    }
}
