/*
 * Wraps a camera connect as a Callable so it can run wherever a Callable is accepted, such as a
 * reactive single; only kind 3 has any behaviour.
 */
package actions;

import com.zennolia.projectx.camera.icatch.CameraConnectTask;
import com.zennolia.projectx.camera.icatch.IcatchCamera;

import java.util.concurrent.Callable;

/**
 * Callables (camera, kind). Kind 3 (IcatchCamera.connect): the camera connects and syncs
 * (CameraConnectTask's connect branch); the single's value is TRUE.
 */
public final class OperationTask implements Callable<Object> {
    public final IcatchCamera camera;
    public final int kind;

    public OperationTask(IcatchCamera camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        // A wrong kind fails when call() runs, not at construction, so it surfaces as the
        // callable's error.
        if (kind != 3) throw new IllegalStateException("unknown OperationTask kind " + kind);
        // The connect task runs directly on the thread calling call(), and TRUE is returned only
        // after run() returns.
        new CameraConnectTask(camera, 1).run();
        return Boolean.TRUE;
    }
}
