/*
 * Acts either as an RxJava function or as a Play services success listener, reading owner, flag
 * and credential as camera and string or as handler and provider. The success path forwards the
 * same five values as ConnectAndSignInHandler, but passes flag as given.
 */
package app.auth.callback;

import app.camera.task.CameraListener;
import app.camera.task.StreamStateTask;

import com.google.android.gms.tasks.OnSuccessListener;
import com.zennolia.projectx.camera.CameraDevice;

import g7.z_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;

public final class CredentialResultHandler implements OnSuccessListener, Function {
    public final Object owner;
    public final boolean flag;
    public final Object credential;

    public CredentialResultHandler(Object obj, boolean z, Object obj2) {
        this.owner = obj;
        this.flag = z;
        this.credential = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        CameraDevice cameraDevice = (CameraDevice) this.owner;
        String str = (String) this.credential;
        CameraListener cameraListener = (CameraListener) obj;
        StreamStateTask task = new StreamStateTask(cameraListener, cameraDevice, str, flag);
        // Nothing runs until the returned completable is subscribed; subscribeOn then starts the
        // task's subscribe on the Android main thread.
        return new CompletableCreate(task).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public final void onSuccess(Object o) {
        m_2 handler = (m_2) this.owner;
        boolean z = this.flag;
        z_2 provider = (z_2) this.credential;
        g7.e_2 result = (g7.e_2) o;
        handler.o(z, provider.m(), result.p(), result.getCredential(), result.A().c);
    }
}
