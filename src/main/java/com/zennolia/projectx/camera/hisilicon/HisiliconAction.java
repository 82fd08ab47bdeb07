/*
 * Runs the job selected by type, casting target and argument to whatever that case expects. A
 * caller must pair each type with matching objects, or the cast throws ClassCastException. Type 0
 * reads a setting's current value from the camera, 1 stores a login type, and 2 switches the home
 * banner. Type 3 releases a camera and marks a Wi-Fi link disconnected. Types 4, 6 and 7 record a
 * capture mode and show a toast in three view models, 5 clears a device list's loading flag and
 * removes a listener, and 8 samples microphone loudness. Any other type unregisters a broadcast
 * receiver.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioRecord;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;

import errors.CameraException;
import io.reactivex.rxjava3.functions.Action;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.ble.gatt.BleConnection;

import audio.AudioVisualizer;

public final class HisiliconAction implements Action {
    public final int type;
    public final Object target;
    public final Object argument;

    public HisiliconAction(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() throws Exception {
        // Any type outside 0 to 8 falls through to the default case and is treated as a Context
        // with a BroadcastReceiver.
        switch (type) {
            case 0:
                HisiliconCamera hisiliconCamera = (HisiliconCamera) target;
                SettingKey settingKey = (SettingKey) argument;
                // A setting that is not a HisiliconSetting is rejected with code 6 before any
                // request is made.
                if (!(settingKey instanceof HisiliconSetting)) {
                    throw new CameraException(6, "setting must be HisiliconSetting");
                }
                HisiliconSetting setting = (HisiliconSetting) settingKey;
                String str = setting.key;
                // The setting's key and label are sent, and only the value entry of the reply is
                // used; a missing value gives code 1.
                String value = HisiliconCamera.blockingGet(hisiliconCamera.api.getCurParameter(str, setting.label)).get("value");
                if (value == null) {
                    throw new CameraException(1, "getCurParameter value not found");
                }
                setting.setValue(value);
                break;
            case 1:
                AccountManager accountManager = (AccountManager) target;
                AccountManager.LoginType loginType = (AccountManager.LoginType) argument;
                MutableLiveData<AccountManager.LoginType> mutableLiveData = accountManager.loginType;
                // Nothing is written when the type is unchanged. LiveData.setValue must run on the
                // main thread. NONE removes the stored key, and any other type is stored by its
                // ordinal, so reordering the enum changes the meaning of saved values.
                if (!Objects.equals(loginType, mutableLiveData.getValue())) {
                    mutableLiveData.setValue(loginType);
                    SharedPreferences.Editor edit = accountManager.prefs.edit();
                    if (loginType == AccountManager.LoginType.NONE) {
                        edit.remove("LoginType");
                    } else {
                        edit.putInt("LoginType", loginType.ordinal());
                    }
                    edit.apply();
                }
                break;
            case 2:
                BannerManager bannerManager = (BannerManager) target;
                String str2 = (String) argument;
                bannerManager.currentBanners = null;
                bannerManager.homeBanner = str2;
                // apply() writes the preference in the background, while homeBanner already holds
                // the new key when fetchBanners is called.
                bannerManager.preferences.edit().putString("HOME_BANNER", str2).apply();
                bannerManager.fetchBanners();
                break;
            case 3:
                WifiConnector.WifiConnection wifiConnection = (WifiConnector.WifiConnection) target;
                AtomicReference atomicReference = (AtomicReference) argument;
                // getAndSet(null) takes the device out of the shared reference, so running this
                // action twice with the same reference releases the device once.
                CameraDevice cameraDevice = (CameraDevice) atomicReference.getAndSet(null);
                if (cameraDevice != null) {
                    try {
                        // blockingAwait blocks the calling thread until release ends. Any
                        // Exception from it is swallowed, so the link is still marked
                        // disconnected.
                        cameraDevice.release().blockingAwait();
                    } catch (Exception ignored) {

                    }

                }
                wifiConnection.device = null;
                wifiConnection.setState(DeviceState.STATE_DISCONNECTED, null);
                break;
            case 4:
                HeadLightViewModel headLightViewModel = (HeadLightViewModel) target;
                CaptureMode captureMode = (CaptureMode) argument;
                headLightViewModel.mediaType = captureMode;
                // Cases 4, 6 and 7 differ only in the view model type they set the mode on.
                app.util.Toasts.create(headLightViewModel.getApplication(), R.string.msg_start_recording).show();
                break;
            case 5:
                DeviceListViewModel2 deviceDiscover = (DeviceListViewModel2) target;
                DeviceManager.DeviceStateListener[] stateListeners = (DeviceManager.DeviceStateListener[]) argument;
                deviceDiscover.loading.setValue(Boolean.FALSE);
                // Only the first element of the array is removed as a listener.
                deviceDiscover.deviceManager.removeListener(stateListeners[0]);
                break;
            case 6:
                CameraViewModel cameraViewModel = (CameraViewModel) target;
                CaptureMode captureMode2 = (CaptureMode) argument;
                cameraViewModel.mediaType = captureMode2;
                app.util.Toasts.create(cameraViewModel.getApplication(), R.string.msg_start_recording).show();
                break;
            case 7:
                ZalveVioViewModel zalveVioViewModel = (ZalveVioViewModel) target;
                CaptureMode captureMode3 = (CaptureMode) argument;
                zalveVioViewModel.mediaType = captureMode3;
                app.util.Toasts.create(zalveVioViewModel.getApplication(), R.string.msg_start_recording).show();
                break;
            case 8:
                AudioVisualizer audioVisualizer = (AudioVisualizer) target;
                AudioRecord audioRecord = (AudioRecord) argument;
                // Each pass reads up to 256 samples into a reused buffer.
                short[] shorts = new short[256];
                // Sample while this recorder is still the active one
                while (audioRecord == audioVisualizer.audioRecord) {
                    // The loop compares object references and ends once the visualizer's
                    // audioRecord points to any other recorder or to null.
                    int read = audioRecord.read(shorts, 0, shorts.length);
                    long sum = 0;
                    for (short s : shorts) {
                        // The square of a 16-bit sample is at most 1073741824, which fits in an
                        // int; the sum is kept as a long.
                        sum += s * s;
                    }
                    // Mean power in decibels: if all 256 samples equal 100, then sum is 2560000,
                    // sum divided by 256 is 10000, log10 gives 4, and the result is 40.
                    double log10 = Math.log10((double) sum / read) * 10.0d;
                    audioVisualizer.volume = log10;
                    // Values above 43 are mirrored downward: 50 becomes 40 - 7 = 33, while 43
                    // itself is left as it is.
                    if (log10 > 43.0d) {
                        audioVisualizer.volume = 40.0d - (audioVisualizer.volume - 43.0d);
                    }
                    audioVisualizer.update(true);
                    // The 50 ms pause gives at most about twenty updates per second, and it blocks
                    // whichever thread runs this action.
                    Thread.sleep(50L);
                }
                break;
            default:
                Context context = (Context) target;
                BroadcastReceiver broadcastReceiver = (BroadcastReceiver) argument;
                // unregisterReceiver throws IllegalArgumentException if the receiver is not
                // registered with this context.
                context.unregisterReceiver(broadcastReceiver);
                break;
        }
    }
}
