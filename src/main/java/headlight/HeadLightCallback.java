/*
 * Routes a HeadLightViewModel2 result by kind. Kind 1 treats the value as an error for
 * handleError; any other kind treats it as a device row and passes its label and data to
 * onDeviceInfo.
 */
package headlight;

import app.model.DeviceInfo;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * HeadLightViewModel2's consumers. Kind 1 hands an error to handleError. Kind 2 receives the
 * headlight's device row and reconnects with its network name (its HeadLightInfo SSID) and password
 * (data).
 */
public final class HeadLightCallback implements Consumer {
    public final HeadLightViewModel2 viewModel;
    public final int kind;

    public HeadLightCallback(HeadLightViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 1:
                viewModel.handleError((Throwable) obj);
                return;
            default:
                DeviceInfo device = (DeviceInfo) obj;
                // The device is also cast to SceneMarker to reach channels.label, so every
                // DeviceInfo arriving here must be one.
                viewModel.onDeviceInfo(((app.model.SceneMarker) device).channels.label, device.data);
        }
    }
}
