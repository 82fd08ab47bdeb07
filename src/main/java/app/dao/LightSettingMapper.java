/*
 * One Kotlin Function1 class serves several callbacks, and the variant number fixed at
 * construction picks which one invoke runs against the target object. Variant 0 passes a relation
 * key map to the DAO loader, and variant 1 tests a string against a label. Every other variant
 * turns a nullable camera device into a LiveData.
 */
package app.dao;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.camera.task.SettingKey;
import app.zalvevio.RecordingTimeFormatter;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import java.text.SimpleDateFormat;
import java.util.Objects;

public final class LightSettingMapper implements Function1 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 falls to the camera branch.
     */
    public final int variant;
    public final Object target;

    public LightSettingMapper(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        LiveData liveData;
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((DeviceDao2) obj2).__fetchRelationshipLightRecordAsAppDeviceWrappersdkconnectionLightRecord((ArrayMap) obj);
                // The Kotlin caller expects a return value, so the void DAO call answers with
                // Unit.
                return Unit.INSTANCE;
            case 1:
                HeadLightViewModel2 headLightViewModel2 = (HeadLightViewModel2) obj2;
                String str = (String) obj;
                // True for any string that differs from the label_right_upper text.
                return Boolean.valueOf(!Objects.equals(str, headLightViewModel2.getString2(R.string.label_right_upper)));
            default:
                CameraViewModel cameraViewModel = (CameraViewModel) obj2;
                CameraDevice cameraDevice = (CameraDevice) obj;
                if (cameraDevice != null) {
                    cameraViewModel.getClass();
                    SettingKey loopRecord = cameraDevice.getSetting(WCSettingType.VIDEO_LOOP_RECORD);
                    SettingKey recordType = cameraDevice.getSetting(WCSettingType.VIDEO_RECORD_TYPE);
                    // The result follows batteryLevel: each new level is passed through a
                    // formatter that also holds the record-type and loop-record settings read
                    // here.
                    liveData = Transformations.map(cameraDevice.batteryLevel, new RecordingTimeFormatter(cameraViewModel, recordType, loopRecord));
                    return liveData;
                }
                // With no device, loading is cleared and a LiveData holding null is returned, so
                // observers still get a source.
                cameraViewModel.loading.setValue(Boolean.FALSE);
                liveData = new MutableLiveData<>(null);
                return liveData;
        }
    }
}
