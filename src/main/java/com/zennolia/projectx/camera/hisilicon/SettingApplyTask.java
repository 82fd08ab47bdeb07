/*
 * Rx action that applies one setting, chosen by kind. Kind 0 writes an option to a
 * HisiliconSetting on the camera, using dedicated commands for three setting types and
 * setCurParameter for the rest. Any other kind looks up a BLE device through DeviceManager and
 * writes the refreshed LED channels of a DeviceConfig to it. Failures surface as thrown
 * exceptions, which Rx delivers as an error.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;
import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.manager.DeviceManager;
import app.device.DeviceConfig;
import errors.CameraException;
import types.LedMode;
import app.state.ResultHandler;
import io.reactivex.rxjava3.functions.Action;

import java.net.SocketException;

public final class SettingApplyTask implements Action {
    public final int kind;
    public final Object target;
    public final Object value;
    public final Object option;

    public SettingApplyTask(int kind, Object target, Object value, Object option) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.option = option;
    }

    @Override
    public void run() throws Exception {
        int kind = this.kind;
        Object option = this.option;
        Object value = this.value;
        Object target = this.target;
        if (kind == 0) {
            HisiliconCamera hisiliconCamera = (HisiliconCamera) target;
            SettingKey settingKey = (SettingKey) value;
            hisiliconCamera.getClass();

            if (!(settingKey instanceof HisiliconSetting)) {
                throw new CameraException(6, "setting must be HisiliconSetting");
            }
            HisiliconSetting setting = (HisiliconSetting) settingKey;

            String optionValue;
            // A ValueKey option must be a WifiPasswordOption and sends its value string. Any other
            // option is sent via toString, with null becoming an empty string, so an Integer
            // option 3 sends "3".
            if (option instanceof ValueKey) {
                if (!(option instanceof WifiPasswordOption)) {
                    throw new CameraException(6, "option must be HisiliconSettingOption");
                }
                optionValue = (String) ((WifiPasswordOption) option).value;
            } else {
                Object raw = option == null ? "" : option;
                ResultHandler resultHandler = (ResultHandler) setting.extra;
                resultHandler.getClass();
                optionValue = raw.toString();
            }

            int ordinal = setting.settingType.ordinal();
            HisiliconApi api = hisiliconCamera.api;
            // these setting type ordinals use their own command instead of setCurParameter
            boolean handled = true;
            // Ordinal 11 calls formatSdCard and needs an sdstatus key in the reply. Ordinal 12
            // calls reset and needs an empty reply. Ordinal 13 passes the option as setWifi's
            // third argument. None of these three update the setting's stored value.
            switch (ordinal) {
                case 11:
                    if (!HisiliconCamera.blockingGet(api.formatSdCard()).containsKey("sdstatus")) {
                        throw new CameraException(1, "sdCommand not success");
                    }
                    break;
                case 12:
                    if (!HisiliconCamera.blockingGet(api.reset()).equals("")) {
                        throw new CameraException(1, "reset not success");
                    }
                    break;
                case 13:
                    try {
                        String response = HisiliconCamera.blockingGet(api.setWifi(null, null, optionValue, null));
                        if (!response.equals("Success")) {
                            throw new CameraException(1, "setWifi not success");
                        }
                    } catch (SocketException e) {
                        // a dropped connection counts as done
                    }
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // All other settings are addressed by their key and label. setValue runs only
                // after a Success reply, so a failed write leaves the stored value as it was.
                if (!HisiliconCamera.blockingGet(api.setCurParameter(setting.key, setting.label, optionValue)).equals("Success")) {
                    throw new CameraException(1, "setCurParameter not success");
                }

                setting.setValue(optionValue);
            }
            return;
        }
        // For other kinds, target is the DeviceManager, value is the device address and option is
        // the DeviceConfig to send.
        DeviceManager deviceManager = (DeviceManager) target;
        String address = (String) value;
        DeviceConfig config = (DeviceConfig) option;
        CascadeBleDevice device = deviceManager.requireDevice(null, address);
        DeviceConfig.Builder builder = new DeviceConfig.Builder();
        // Only channels flagged for refresh are written. A channel whose master switch is off gets
        // LedMode.OFF but keeps its configured speed and brightness.
        if (config.channel1Refresh) {
            builder.setChannel1Mode(config.channel1MasterEnable ? config.channel1Mode : LedMode.OFF, config.channel1Speed, config.channel1Brightness);
        }

        if (config.channel2Refresh) {
            builder.setChannel2Mode(config.channel2MasterEnable ? config.channel2Mode : LedMode.OFF, config.channel2Speed, config.channel2Brightness);
        }

        // A non-null error from writeStatus is rethrown here, so the action fails instead of
        // completing.
        Exception err = (Exception) device.writeStatus(builder.config, address).error;
        if (err != null) {
            throw err;
        }
    }
}
