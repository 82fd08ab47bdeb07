/*
 * One class that serves as both a Runnable and an RxJava Action; run dispatches on kind, and each
 * case casts target and arg to different types.
 */
package s1;

import app.camera.task.CameraListener;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;

/**
 * Runnable / Action lambda group (kind, target, arg). Kind 2: a listener added to a camera that
 * already has a session is told at once (CameraDevice.addListener). Kind 6: after
 * ZalveVioCamFragment released its preview of a removed camera, the camera is told the fragment no
 * longer takes its stream.
 */
public final class e_2 implements Runnable, io.reactivex.rxjava3.functions.Action {
    public final int kind;
    public final Object target;
    public final Object arg;

    public e_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((CameraListener) arg).onAdded((CameraDevice) target);
                return;
            case 6:
                ((CameraDevice) arg).unsubscribe((ZalveVioCamFragment) target);
                return;
            default:
                // Other kinds throw IllegalStateException when run, whether called as a Runnable
                // or as an Action.
                throw new IllegalStateException("unknown s1.e_2 kind " + kind);
        }
    }
}
