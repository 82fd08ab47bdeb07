package app.headlight;

import app.action.DeferredActionRunnable;

import com.zennolia.projectx.camera.CameraDevice;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import io.reactivex.rxjava3.core.Completable;

import java.util.Objects;

import io.reactivex.rxjava3.functions.Supplier;

/**
 * Supplies the work to run. It starts recording, chained with DeferredActionRunnable kind 2, only
 * when shouldStop is set, the view model is connected and the camera is not busy. In every other
 * case it returns g_2.a.
 */
public final class ConditionalRecordingStarter implements Supplier {
    public final HeadLightViewModel viewModel;
    public final boolean shouldStop;
    public final CameraDevice cameraDevice;

    public ConditionalRecordingStarter(HeadLightViewModel headLightViewModel, boolean z, CameraDevice cameraDevice) {
        this.viewModel = headLightViewModel;
        this.shouldStop = z;
        this.cameraDevice = cameraDevice;
    }

    @Override
    public final Object get() {
        boolean z = this.shouldStop;
        HeadLightViewModel headLightViewModel = this.viewModel;
        if (z) {
            Boolean bool = headLightViewModel.isConnected.getValue();
            // isConnected and busy must hold a value. A null value throws NullPointerException
            // here instead of being read as false.
            Objects.requireNonNull(bool);
            if (bool.booleanValue()) {
                CameraDevice cameraDevice = this.cameraDevice;
                Boolean bool2 = cameraDevice.busy.getValue();
                Objects.requireNonNull(bool2);
                if (!bool2.booleanValue()) {
                    return cameraDevice.startRecording().doOnComplete(new DeferredActionRunnable(headLightViewModel, 2));
                }
            }
        } else {
            headLightViewModel.getClass();
        }
        return Completable.complete();
    }
}
