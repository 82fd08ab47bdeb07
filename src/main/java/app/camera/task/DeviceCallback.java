package app.camera.task;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lambda group of CameraDevice's command chains (target = the camera, kind).
 * Kind 0 (sendCommand): a failed command passes its error on.
 * Kind 1 (connectAndSync): the connect result ends the chain.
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
                return Single.error((Throwable) value);
            case 1:
                return Completable.complete();
            default:
                throw new IllegalStateException("unknown DeviceCallback kind " + kind);
        }
    }
}
