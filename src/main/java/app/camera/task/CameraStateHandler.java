/*
 * Wraps one CameraDevice and acts on it in three RxJava roles. As an ObservableOnSubscribe it
 * clears the session and emits the camera's registered listeners. As a Consumer it resets the
 * camera's observable state to disconnected defaults, whatever value it is given. As a
 * CompletableSource it delegates to connectAndSync.
 */
package app.camera.task;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Iterator;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Also the connect step of manager.ConnectTask (`camera.release().andThen(handler)`): as a
 * CompletableSource it connects the released camera and syncs it (connectAndSync).
 */
public final class CameraStateHandler implements Consumer, ObservableOnSubscribe, io.reactivex.rxjava3.core.CompletableSource
{
    public final CameraDevice camera;

    public CameraStateHandler(CameraDevice camera)
    {
        this.camera = camera;
    }

    /**
     * Clears sessionId first, so each listener emitted afterwards sees a camera with no session.
     * The stream completes once after the last listener; with no listeners it completes at once.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter)
    {
        CameraDevice camera = this.camera;
        camera.sessionId = null;
        Iterator iterator = camera.listeners.iterator();
        while (iterator.hasNext())
        {
            emitter.onNext((CameraListener) iterator.next());
        }
        emitter.onComplete();
    }

    /**
     * Ignores its argument and always applies the same reset: mode UNKNOWN, empty message,
     * recording and streaming enabled, not busy, battery -1 and disconnected.
     */
    @Override
    public final void accept(Object o)
    {
        CameraDevice camera = this.camera;
        // postValue hands each value to the main thread, so this reset may be called from a
        // background scheduler.
        camera.state.postValue(CaptureMode.UNKNOWN);
        camera.message.postValue("");
        // The same TRUE value is posted to both recordEnabled and streamEnabled.
        MutableLiveData<Boolean> idle = camera.recordEnabled;
        Boolean value = Boolean.TRUE;
        idle.postValue(value);
        camera.streamEnabled.postValue(value);
        camera.setBusy(false);
        camera.setBatteryLevel(-1);
        camera.setConnected(false);
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableObserver observer)
    {
        // Each subscription starts a new connectAndSync on the wrapped camera, and the observer
        // receives its completion or error.
        camera.connectAndSync().subscribe(observer);
    }

}
