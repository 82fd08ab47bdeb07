/*
 * Connects a camera over an existing Wi-Fi connection as the source of an RxJava Single. It marks
 * the owning connection as connecting, creates the camera from the connection's request, and
 * publishes the camera in the shared reference. It then hands the emitter to the camera's listener
 * and blocks until the release step and the state handler finish. The camera is stored on the
 * connection and the state moves to connected only if the subscriber has not disposed by then.
 * Failures go to the emitter.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import app.auth.callback.TaskCallback;
import app.camera.task.CameraStateHandler;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectTask implements SingleOnSubscribe {

    public final WifiConnector.WifiConnection owner;
    public final String address;
    public final AtomicReference cameraRef;

    public ConnectTask(WifiConnector.WifiConnection owner, String address, AtomicReference cameraRef) {
        this.owner = owner;
        this.address = address;
        this.cameraRef = cameraRef;
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        String address = this.address;
        AtomicReference cameraRef = this.cameraRef;

        WifiConnector.WifiConnection owner = this.owner;

        try {
            owner.setState(DeviceState.STATE_CONNECTING, null);
            CameraDevice camera = owner.connectionRequest.createCamera(owner.deviceAddress, address);
            // The camera goes into the shared reference before the blocking wait, so anyone
            // holding that reference can reach it while setup is still running.
            cameraRef.getAndSet(camera);

            camera.listener = new TaskCallback(emitter, 13);
            // blockingAwait ties up the subscribing thread. A checked error it meets comes back
            // wrapped in a RuntimeException, which the catch below unwraps.
            camera.release().andThen(new CameraStateHandler(camera)).blockingAwait();

            if (!emitter.isDisposed()) {
                owner.device = camera;

                owner.setState(DeviceState.STATE_CONNECTED, null);
            }
        } catch (Exception e) {
            // Reports the wrapped cause when there is one, so the subscriber sees the original
            // error and not RxJava's wrapper.
            Throwable cause = e.getCause();
            emitter.onError(cause != null ? cause : e);
        }
    }
}
