/*
 * Supplies Kotlin Function1 mappings for HeadLightViewModel2, chosen by type. Type 0 turns a
 * CameraDevice into LiveData. With a device, it maps the device's batteryLevel through
 * RecordStateMapper, built from the record-type and loop-record settings in that order. Without a
 * device, it clears the loading flag and returns LiveData holding null. Any other type turns a
 * CaptureMode into a Boolean.
 */
package app.headlight;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

public final class HeadLightFunction implements Function1 {
    // Selects which of the bundled mappings runs.
    public final int type;
    public final HeadLightViewModel2 viewModel;

    public HeadLightFunction(HeadLightViewModel2 headLightViewModel2, int i2) {
        this.type = i2;
        this.viewModel = headLightViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        HeadLightViewModel2 headLightViewModel2 = this.viewModel;
        switch (this.type) {
            case 0:
                {
                    CameraDevice cameraDevice = (CameraDevice) obj;
                    LiveData data;
                    if (cameraDevice != null) {
                        headLightViewModel2.getClass();
                        SettingKey setting = cameraDevice.getSetting(WCSettingType.VIDEO_LOOP_RECORD);
                        SettingKey setting2 = cameraDevice.getSetting(WCSettingType.VIDEO_RECORD_TYPE);
                        // Transformations.map re-runs the mapper on each batteryLevel change, so
                        // the result follows that LiveData instead of being computed once.
                        data = Transformations.map(cameraDevice.batteryLevel, new RecordStateMapper(headLightViewModel2, setting2, setting));
                    } else {
                        headLightViewModel2.loading.setValue(Boolean.FALSE);
                        // A LiveData holding null is returned rather than null itself, so the
                        // caller always receives something it can observe.
                        data = new MutableLiveData((Object) null);
                    }
                    return data;
                }
            default:
                {
                    CaptureMode captureMode = (CaptureMode) obj;
                    headLightViewModel2.getClass();
                    // Ordinal 0 gives true and ordinal 1 false; any later constant falls back to
                    // whether the view model's current captureMode is VIDEO, so reordering the
                    // enum changes these results.
                    int ordinal = captureMode.ordinal();
                    if (ordinal == 0) {
                        return Boolean.TRUE;
                    }
                    if (ordinal == 1) {
                        return Boolean.FALSE;
                    }
                    return Boolean.valueOf(headLightViewModel2.captureMode == CaptureMode.VIDEO);
                }
        }
    }
}
