/*
 * Callbacks chosen by kind. subscribe hands a Completable's subscription to a wrapped
 * CompletableOnSubscribe, and apply maps any value to a Completable that notifies a camera's
 * stream listeners on the main thread. onFailure passes an exception on to the target. subscribe
 * and apply throw IllegalStateException for kinds they do not serve.
 */
package f3;

import app.color.TaskRunnable;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

/**
 * Lambda group of the app shrunk into this package: (target, kind).
 * Kind 8 (CameraDevice.completeAsync): the wrapped CompletableOnSubscribe is run with the emitter.
 * Kind 9 (CameraDevice.sendCommand): after the command, the camera's stream listeners (told to
 * stop by requestSettingValue before it) are told again that the camera is there, on the main
 * thread, under the session it holds (TaskRunnable kind 7).
 */
public final class c_2 implements CompletableOnSubscribe, Function<Object, Object>, com.google.android.gms.tasks.OnFailureListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) throws Throwable {
        switch (kind) {
            case 8:
                ((CompletableOnSubscribe) target).subscribe(emitter);
                return;
            default:
                throw new IllegalStateException("unknown f3.c_2 kind " + kind);
        }
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 9:
                // The incoming value is ignored, and sessionId is read here, once the command has
                // finished, not when this function was built.
                return Completable.fromRunnable(new TaskRunnable(7, (CameraDevice) target, ((CameraDevice) target).sessionId))
                        .subscribeOn(AndroidSchedulers.mainThread());
            default:
                throw new IllegalStateException("unknown f3.c_2 kind " + kind);
        }
    }

    /** Kind 4 (FirebaseUI's social response handler, not served): the failure becomes its result. */
    @Override
    public void onFailure(Exception e) {
        ((s3.b_2) target).k(g3.h_2.a(e));
    }
}
