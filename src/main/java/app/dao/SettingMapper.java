/*
 * One Kotlin Function1 class acts as several unrelated callbacks, chosen by the variant number
 * fixed at construction; target is the object that each branch casts to and works on. The branches
 * cover a DAO relation load, mapping a channel to its label, turning a nullable camera device into
 * a LiveData for three view model types, and filtering vehicle model names by a search string. The
 * camera branches share one shape: a present device yields a LiveData derived from one of its
 * streams, while a null device yields a fixed MutableLiveData. Variant 3 reuses VehicleFilter with
 * variant 4 to map the device state.
 */
package app.dao;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.camera.task.CaptureMode;
import app.camera.task.SettingKey;
import app.headlight.RecordingDurationFormatter;
import app.zalvevio.ZalveVioCountdownFunction;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingMapper implements Function1 {
    /**
     * Picks the branch in invoke; values 0 to 4 each have their own case, and any other value
     * takes the vehicle model filter.
     */
    public final int variant;
    public final Object target;

    public SettingMapper(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        String str;
        int i;
        int i2 = this.variant;
        Object obj2 = this.target;
        switch (i2) {
            case 0:
                ((DeviceDao2) obj2).__fetchRelationshipZalveVioGroupAsAppWearModelsZalveVio((ArrayMap) obj);
                return Unit.INSTANCE;
            case 1:
                NameStepViewModel nameStepViewModel = (NameStepViewModel) obj2;
                GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) obj;
                nameStepViewModel.getClass();
                int ordinal = ghostBoxChannel.ordinal();
                // Channel ordinals 0, 1 and 2 map to the CH1, CH2 and ALL labels; any later
                // ordinal yields null instead of a label.
                if (ordinal == 0) {
                    i = R.string.label_ch1_upper;
                } else if (ordinal == 1) {
                    i = R.string.label_ch2_upper;
                } else if (ordinal != 2) {
                    str = null;
                    return str;
                } else {
                    i = R.string.label_all_upper;
                }
                str = nameStepViewModel.getString2(i);
                return str;
            case 2:
                HeadLightViewModel headLightViewModel = (HeadLightViewModel) obj2;
                CameraDevice cameraDevice2 = (CameraDevice) obj;
                LiveData liveData;
                if (cameraDevice2 != null) {
                    headLightViewModel.getClass();
                    SettingKey loopRecord = cameraDevice2.getSetting(WCSettingType.VIDEO_LOOP_RECORD);
                    SettingKey recordType = cameraDevice2.getSetting(WCSettingType.VIDEO_RECORD_TYPE);
                    // Each battery level emitted by the device is formatted together with the
                    // record-type and loop-record settings read once here.
                    liveData = Transformations.map(cameraDevice2.batteryLevel, new RecordingDurationFormatter(headLightViewModel, recordType, loopRecord));
                } else {
                    // With no device, connecting is set false and observers get a LiveData holding
                    // null.
                    headLightViewModel.connecting.setValue(Boolean.FALSE);
                    liveData = new MutableLiveData<>(null);
                }
                return liveData;
            case 3:
                CameraViewModel cameraViewModel = (CameraViewModel) obj2;
                CameraDevice cameraDevice3 = (CameraDevice) obj;
                cameraViewModel.getClass();
                // A missing device falls back to a fixed answer of whether the view model's
                // mediaType is VIDEO.
                return cameraDevice3 != null ? Transformations.map(cameraDevice3.state, new VehicleFilter(cameraViewModel, 4))
                        : new MutableLiveData<>(Boolean.valueOf(cameraViewModel.mediaType == CaptureMode.VIDEO));
            case 4:
                ZalveVioViewModel zalveVioViewModel = (ZalveVioViewModel) obj2;
                CameraDevice cameraDevice4 = (CameraDevice) obj;
                LiveData liveData2;
                if (cameraDevice4 != null) {
                    zalveVioViewModel.getClass();
                    SettingKey loopRecord2 = cameraDevice4.getSetting(WCSettingType.VIDEO_LOOP_RECORD);
                    SettingKey recordType2 = cameraDevice4.getSetting(WCSettingType.VIDEO_RECORD_TYPE);
                    liveData2 = Transformations.map(cameraDevice4.batteryLevel, new ZalveVioCountdownFunction(zalveVioViewModel, recordType2, loopRecord2));
                } else {
                    zalveVioViewModel.loading.setValue(Boolean.FALSE);
                    liveData2 = new MutableLiveData<>(null);
                }
                return liveData2;
            default:
                VehicleViewModel vehicleViewModel = (VehicleViewModel) obj2;
                String str2 = (String) obj;
                // Stays an empty immutable list when no maker is chosen, so nothing is offered.
                List emptyList = Collections.emptyList();
                if (vehicleViewModel.selectedMaker != null) {
                    emptyList = new ArrayList();
                    for (String str3 : vehicleViewModel.selectedMaker.model.keySet()) {
                        // An empty query keeps every model name; otherwise the match is a
                        // case-sensitive substring test, so for the names Civic and Accord the
                        // query Ci keeps only Civic.
                        if (str2.isEmpty() || str3.contains(str2)) {
                            emptyList.add(new VehicleAdapter2.OptionItem(str3));
                        }
                    }
                }
                return emptyList;
        }
    }
}
