/*
 * Packs several unrelated deferred actions into one RxJava Action, picked by the kind code given
 * at construction, with arg1 as the object acted on and arg2 as its input. run casts both
 * arguments to the types its kind expects, so each code must be paired with matching arguments or
 * run fails with a ClassCastException. Kind 0 completes a pending emitter of a HisiliconCamera,
 * kinds 1 and 2 work on an IcatchCamera, 3 persists a LocalSetting option, 4 sends a command to a
 * BLE device, 5 restarts a reconnect for a view model, and any other code unregisters a broadcast
 * receiver.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.icatch.IcatchCamera;
import com.zennolia.projectx.camera.icatch.IcatchSetting;
import com.zennolia.projectx.camera.local.SettingOption;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.evsalor.control.customer.ICatchCameraSession;

import app.ble.cascade.BleDevice;
import connection.ConnectionManager;
import errors.CameraException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.CompletableEmitter;
import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import java.util.HashMap;

public final class ActionRunnable implements Action {

    /**
     * Selects the branch of run; codes 0 to 5 have their own cases and every other value falls to
     * the default branch.
     */
    public final int kind;
    /**
     * The object acted on, such as a camera, setting, device manager, view model or Context,
     * depending on kind.
     */
    public final Object arg1;
    /**
     * The input to that action, such as a tag, mode, setting, option, connection state or
     * receiver.
     */
    public final Object arg2;

    public ActionRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() throws Throwable {
        int i = this.kind;
        Object obj = this.arg2;
        Object obj2 = this.arg1;
        switch (i) {
            case 0:
                HisiliconCamera camera = (HisiliconCamera) obj2;
                String tag = (String) obj;
                // Removing the emitter means a second run for the same tag finds nothing and
                // returns, so it is completed at most once here. runAfterEvent uses this as the
                // doFinally step of its event wait, so it runs whether the wait ends by event,
                // timeout or dispose.
                CompletableEmitter remove = (CompletableEmitter) camera.pendingCancels.remove(tag);
                if (remove == null) {
                    return;
                }
                remove.onComplete();
                return;
            case 1:
                IcatchCamera camera2 = (IcatchCamera) obj2;
                CaptureMode mode = (CaptureMode) obj;
                // The connection is ensured first so the mode change is applied to a connected
                // camera.
                camera2.ensureConnected();
                camera2.applyPreviewMode(mode);
                return;
            case 2:
                IcatchCamera camera4 = (IcatchCamera) obj2;
                SettingKey setting = (SettingKey) obj;
                camera4.ensureConnected();
                // Only IcatchSetting carries the accessor and type code needed below; any other
                // SettingKey fails with code 6.
                if (!(setting instanceof IcatchSetting)) {
                    throw new CameraException(6, "setting must be IcatchSetting");
                }
                IcatchSetting icatchSetting = (IcatchSetting) setting;
                ICatchCameraSession session = camera4.session;
                // Reads the live value from the camera session with the setting's own accessor and
                // type code, and stores it in the setting.
                Object read = icatchSetting.accessor.getValue(session, icatchSetting.typeCode);
                icatchSetting.setValue(read);
                // Two setting types have a linked setting that gets the same value: ordinal 1
                // copies into CAMERA_FLIP and ordinal 7 into VIDEO_FLIP; every other type stops
                // after the read.
                int ordinal = setting.settingType.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 7) {
                        return;
                    }
                    SettingKey iSetting = camera4.getSetting(WCSettingType.VIDEO_FLIP);
                    // Skipped when the camera has no VIDEO_FLIP setting or it is not an
                    // IcatchSetting.
                    if (!(iSetting instanceof IcatchSetting)) {
                        return;
                    }
                    ((IcatchSetting) iSetting).setValue(read);
                    return;
                } else {
                    SettingKey iSetting2 = camera4.getSetting(WCSettingType.CAMERA_FLIP);
                    if (!(iSetting2 instanceof IcatchSetting)) {
                        return;
                    }
                    ((IcatchSetting) iSetting2).setValue(read);
                    return;
                }
            case 3:
                LocalSetting localSetting = (LocalSetting) obj2;
                Object option = obj;
                // Reading the static field initializes the LocalSetting class before the option is
                // stored.
                HashMap cache = LocalSetting.cache;
                // Dereferencing localSetting makes a null arg1 fail here with a
                // NullPointerException.
                localSetting.getClass();
                // Normalizes the option to a string: a ValueKey must be a SettingOption and gives
                // its value, null becomes an empty string, and anything else goes through
                // toString.
                if (option instanceof ValueKey) {
                    if (!(option instanceof SettingOption)) {
                        throw new CameraException(6, "option must be LocalCamSettingOption");
                    }
                    option = ((SettingOption) option).value;
                } else if (option == null) {
                    option = "";
                } else {
                    option = option.toString();
                }
                LocalSetting.PreferenceSource source = (LocalSetting.PreferenceSource) localSetting.source;
                // The source must be a PreferenceSource; the value is written with apply, which
                // saves asynchronously, and then the in-memory selection is updated to the same
                // string.
                source.prefs.edit().putString(source.key, (String) option).apply();
                localSetting.setSelectedValue((String) option);
                return;
            case 4:
                DeviceManager deviceManager = (DeviceManager) obj2;
                String tag2 = (String) obj;
                // The tag is passed as both arguments of requireDevice.
                BleDevice requireDevice = deviceManager.requireDevice(tag2, tag2);
                Exception result;
                // Any exception from the command is captured and rethrown after the try, so it
                // leaves run as thrown.
                try {
                    ((app.ble.cascade.CascadeBleDevice) requireDevice).sendMcuCommand("FF:FF:FF:FF:FF:FF", (byte) 25, new byte[1], false);
                    result = null;
                } catch (Exception e) {
                    result = e;
                }
                Exception error = result;
                if (error != null) {
                    throw error;
                }
                return;
            case 5:
                GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) obj2;
                ConnectionManager.ConnectionState reason = (ConnectionManager.ConnectionState) obj;
                // Reconnection is allowed for the view model's device address and marked pending
                // before reconnectNode0 starts, and the connection state from arg2 is released
                // last.
                ghostBoxViewModel.deviceManager.allowReconnect(ghostBoxViewModel.deviceAddress);
                ghostBoxViewModel.reconnectPending = true;
                ghostBoxViewModel.reconnectNode0();
                reason.release();
                return;
            // The default treats arg1 as a Context and arg2 as the BroadcastReceiver to
            // unregister.
            default:
                ((Context) obj2).unregisterReceiver((BroadcastReceiver) obj);
                return;
        }
    }
}
