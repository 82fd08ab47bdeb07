package app.camera.task;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.camera.CameraDevice;

import streams.Observable;

import java.util.Iterator;

import reactive.ErrorConsumer;

import functions.Consumer;

public final class CameraStateHandler implements Consumer, ErrorConsumer
{
    public final CameraDevice camera;

    public CameraStateHandler(CameraDevice camera)
    {
        this.camera = camera;
    }

    @Override
    public final void emitListeners(Observable.Emitter emitter)
    {
        CameraDevice camera = this.camera;
        // Clears pendingNotify, then hands each listener to the emitter and completes.
        camera.pendingNotify = null;
        Iterator iterator = camera.listeners.iterator();
        while (iterator.hasNext())
        {
            emitter.onNext((CameraListener) iterator.next());
        }
        emitter.onComplete();
    }

    /**
     * On any error, sets the camera to unknown mode, empty status, idle and stopped. It also
     * clears recording, sets the seconds to -1 and clears event recording. postValue lets this run
     * off the main thread.
     */
    @Override
    public final void onError(Object o)
    {
        CameraDevice camera = this.camera;
        camera.mode.postValue(CaptureMode.UNKNOWN);
        camera.statusText.postValue("");
        MutableLiveData<Boolean> idle = camera.idle;
        Boolean value = Boolean.TRUE;
        idle.postValue(value);
        camera.stopped.postValue(value);
        camera.setRecording(false);
        camera.setRecordingSeconds(-1);
        camera.setEventRecording(false);
    }

}
