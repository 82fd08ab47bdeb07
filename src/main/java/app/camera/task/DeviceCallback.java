/*
 * Supplies the mapping step of a camera's Rx chains and picks its behaviour by the kind fixed at
 * construction. Unknown kinds throw instead of returning a value.
 */
package app.camera.task;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lambda group of CameraDevice's command chains (target = the camera, kind).
 * Kind 0 (sendCommand): a failed command passes its error on.
 * Kind 1 (connectAndSync): the connect result opens the camera's session: on the main thread the
 * session is set and each listener is told the camera was added (app.color.TaskRunnable kind 7),
 * so that the screens' video views load it.
 */
public final class DeviceCallback implements Function<Object, Object> {
    public final CameraDevice camera;
    public final int kind;

    public DeviceCallback(CameraDevice camera, int kind) {
        this.camera = camera;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                // Re-emits the incoming Throwable as a failed Single, so the chain ends with the
                // same error.
                return Single.error((Throwable) value);
            case 1:
                // String.valueOf turns a null result into the text "null". subscribeOn makes the
                // runnable execute on the Android main thread once the Completable is subscribed.
                return Completable.fromRunnable(new app.color.TaskRunnable(7, camera, String.valueOf(value)))
                        .subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
            default:
                throw new IllegalStateException("unknown DeviceCallback kind " + kind);
        }
    }
}
