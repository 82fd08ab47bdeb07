/*
 * Maps each CameraListener of a camera to a Completable that runs a StreamStateTask built from the
 * listener, the camera, the description and the allAddresses flag.
 */
package h3;

import app.camera.task.CameraListener;
import app.camera.task.StreamStateTask;

import com.zennolia.projectx.camera.CameraDevice;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

/**
 * CameraDevice.requestSettingValue's mapper: each stream listener of the camera gets a
 * StreamStateTask (register it when allAddresses, drop it otherwise) under the description.
 */
public final class j_2 implements Function<CameraListener, Completable> {
    public final CameraDevice camera;
    public final boolean allAddresses;
    public final String desc;

    public j_2(CameraDevice camera, boolean allAddresses, String desc) {
        this.camera = camera;
        this.allAddresses = allAddresses;
        this.desc = desc;
    }

    @Override
    public final Completable apply(CameraListener listener) {
        // The task becomes the Completable's subscribe callback, so it runs once per subscription,
        // not when apply is called.
        return Completable.create(new StreamStateTask(listener, camera, desc, allAddresses));
    }
}
