/*
 * Runs one of two actions chosen by mode. Mode 0 writes a full LED status built from fixed values
 * to a device. Any other mode stores a capture mode on a HeadLightViewModel2 and may show a
 * stop-recording toast.
 */
package com.zennolia.projectx.manager;

import result.Result;
import io.reactivex.rxjava3.functions.Action;
import app.ble.cascade.CascadeBleDevice;
import app.camera.task.CaptureMode;
import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import lighting.LightMode;
import lighting.RgbColor;
import app.device.DeviceSettings;
import app.util.Toasts;

import java.util.Arrays;

public final class ModeTask implements Action {
    public final int mode;
    /**
     * In mode 0, value and value2 are a DeviceManager and a device address, and flag is the on or
     * off value for all master enables. In other modes they are a view model and a CaptureMode,
     * and flag decides whether the toast shows.
     */
    public final Object value;
    public final Object value2;
    public final boolean flag;

    public ModeTask(Object value, Object value2, boolean flag, int mode) {
        this.mode = mode;
        this.value = value;
        this.value2 = value2;
        this.flag = flag;
    }

    @Override
    public void run() throws Exception {
        int mode = this.mode;
        boolean flag = this.flag;
        Object value2 = this.value2;
        Object value = this.value;
        switch (mode) {
            case 0: {
                DeviceManager controller = (DeviceManager) value;
                String address = (String) value2;
                CascadeBleDevice device = controller.requireDevice(null, address);
                boolean[] masterEnable = new boolean[6];
                // All six master enables take the same flag, so the six entries switch together.
                Arrays.fill(masterEnable, flag);
                DeviceSettings.GroupChild[] groups = new DeviceSettings.GroupChild[24];
                // Builds 24 entries for indices 0 to 23, each with 1 as its first argument, the
                // same value the single GroupInfo below gets first.
                for (int i = 0; i < 24; ++i) {
                    groups[i] = new DeviceSettings.GroupChild(1, i);
                }

                DeviceSettings settings = new DeviceSettings();
                settings.ledMasterEnableArr = masterEnable;
                // Each section set on settings is paired with its refresh flag set to true.
                settings.ledStateRefresh = true;
                settings.ledGroups = groups;
                settings.ledGroupRefresh = true;
                settings.ledGroupInfos = new DeviceSettings.GroupInfo[]{new DeviceSettings.GroupInfo(1, LightMode.GLOW, 1, 5, true, true, RgbColor.COLOR_48)};
                settings.valuesAbsent = false;
                settings.ledGroupInfoRefresh = true;
                // A failed write is rethrown so the Action signals an error.
                Result result = device.writeFullStatus(address, false, settings);
                Exception error = (Exception) result.error;
                if (error == null) {
                    return;
                }

                throw error;
            }
            default: {
                HeadLightViewModel2 viewModel = (HeadLightViewModel2) value;
                viewModel.captureMode = (CaptureMode) value2;
                if (flag) {
                    Toasts.make(viewModel.getApplication(), R.string.msg_stop_recording).show();
                }
            }
        }
    }
}
