/*
 * Serves two roles picked by the constructor: a camera stream subscription and a BLE device state
 * handler. In the camera role, subscribe starts or stops a listener's stream by putting or
 * removing its emitter in the device's subscriptions map, and fails whichever emitter was
 * displaced. In the BLE role, onStateChanged reports the state to the DeviceManager. For state 1
 * it also clears the device's links and runs the device group's follow-up chain. Calling a method
 * of the other role fails with ClassCastException.
 */
package app.camera.task;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.ScanResultHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import types.DeviceGroup;
import app.devicesetup.MultiCallback3;
import app.devicesetup.MultiCallback2;
import errors.CameraException;
import app.functional.EmptyFunctions;
import lambdas.SwitchLambda;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess;
import io.reactivex.rxjava3.internal.operators.single.SingleMap;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

public final class StreamStateTask implements CompletableOnSubscribe {
    /**
     * Holds a CameraDevice or a ScanResultHandler depending on the constructor; listener likewise
     * holds a CameraListener or a CascadeBleDevice.
     */
    public final Object config;
    public final boolean skipUpdate;
    public final Object listener;
    public final String address;

    public StreamStateTask(CameraListener cameraListener, CameraDevice cameraDevice, String address, boolean skipUpdate) {
        this.config = cameraDevice;
        this.skipUpdate = skipUpdate;
        this.listener = cameraListener;
        this.address = address;
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        CameraDevice cameraDevice = (CameraDevice) this.config;
        CameraListener cameraListener = (CameraListener) this.listener;
        // skipUpdate true registers this emitter for the listener and false unregisters it. In
        // both cases any emitter stored before is failed with CameraException code 6, so a stop
        // also ends the running stream's Completable with that error.
        CompletableEmitter remove = (this.skipUpdate ? cameraDevice.subscriptions.put(cameraListener, emitter) : cameraDevice.subscriptions.remove(cameraListener));
        if (remove != null) {
            remove.onError(new CameraException(6, "streaming stop by others"));
        }
        // If the listener is still on the device, it is told of the removal. A start then leaves
        // its emitter open until a later put or remove replaces it, while a stop completes at
        // once. If the listener is not on the device, both modes complete at once.
        if (cameraDevice.listeners.contains(cameraListener)) {
            cameraListener.onRemoved(cameraDevice);
            if (this.skipUpdate) {
                return;
            }
        }
        emitter.onComplete();
    }

    public final void onStateChanged(int controlState) {
        ScanResultHandler handler = (ScanResultHandler) this.config;
        CascadeBleDevice deviceConfig = (CascadeBleDevice) this.listener;
        DeviceManager deviceController = handler.manager;
        // Here skipUpdate suppresses only the state notification; the cleanup for state 1 still
        // runs.
        if (!this.skipUpdate) {
            deviceController.notifyDeviceState(this.address, DeviceManager.toDeviceState(controlState));
        }
        if (controlState == 1) {
            deviceConfig.handle = null;
            deviceConfig.config = null;
            deviceConfig.listener = null;
            DeviceGroup group = deviceController.groupsByAddress.get(this.address);
            // Only a group registered for this address gets the chain. The chain runs on the
            // group's scheduler, handles success on the main thread, then maps the result. Results
            // and errors go to the shared consumers from EmptyFunctions, so nothing waits on the
            // outcome.
            if (group != null) {
                MultiCallback3 source = new MultiCallback3(group, 15);
                Single subscribeOn = new SingleCreate<>(source).subscribeOn(group.scheduler);
                Scheduler mainThread = AndroidSchedulers.mainThread();
                SingleObserveOn observeOn = new SingleObserveOn<>(subscribeOn, mainThread);
                MultiCallback2 onSuccess = new MultiCallback2(group, 18);
                SingleDoOnSuccess doOnSuccess = new SingleDoOnSuccess<>(observeOn, onSuccess);
                SwitchLambda mapper = new SwitchLambda(20);
                Single mapped = new SingleMap<>(doOnSuccess, mapper);
                EmptyFunctions.EmptyConsumer successConsumer = EmptyFunctions.EMPTY_CONSUMER;
                EmptyFunctions.ErrorConsumer errorConsumer = EmptyFunctions.ERROR_CONSUMER;
                mapped.subscribe(new ConsumerSingleObserver<>(successConsumer, errorConsumer));
            }
        }
    }

    public StreamStateTask(ScanResultHandler handler, boolean skipUpdate, String address, CascadeBleDevice device) {
        this.config = handler;
        this.skipUpdate = skipUpdate;
        this.address = address;
        this.listener = device;
    }
}
