/*
 * Another variant-dispatched Kotlin Function1, where the constructor's number chooses which
 * callback invoke runs against the target object. Its branches load a DAO relation, flag device
 * list items, label a channel, and build a capture-mode LiveData for a head light view model. They
 * also decide from a CaptureMode whether video applies for two view models, and filter a vehicle
 * model's years by a search string. SettingMapper creates it with variant 4 to map a camera
 * device's state stream, so that stream's values are cast to CaptureMode.
 */
package app.dao;

import androidx.collection.ArrayMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.camera.task.CaptureMode;
import app.headlight.HeadLightFunction;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.add_device.DeviceListAdapter.DeviceItem;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class VehicleFilter implements Function1 {
    /**
     * Values 0 to 5 each have a case; any other value runs the year filter.
     */
    public final int variant;
    public final Object target;

    public VehicleFilter(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((DeviceDao2) obj2).__fetchRelationshipZalveVioInfoAsAppDeviceWrappersdkconnectionZalveVioGroup2((ArrayMap) obj);
                return Unit.INSTANCE;
            case 1:
                DeviceItem deviceItem = (DeviceItem) obj;
                // True when the item's address is already in knownAddresses, and also for any item
                // that has no address at all.
                return Boolean.valueOf(((AddDeviceViewModel) obj2).knownAddresses.contains(deviceItem.address) || !deviceItem.hasAddress);
            case 2:
                IconStepViewModel iconStepViewModel = (IconStepViewModel) obj2;
                GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) obj;
                iconStepViewModel.getClass();
                int ordinal = ghostBoxChannel.ordinal();
                if (ordinal == 0) {
                    return iconStepViewModel.getString2(R.string.label_ch1_upper);
                }
                if (ordinal == 1) {
                    return iconStepViewModel.getString2(R.string.label_ch2_upper);
                }
                // Ordinals past 2 have no label and give null.
                if (ordinal != 2) {
                    return null;
                }
                return iconStepViewModel.getString2(R.string.label_all_upper);
            case 3:
                HeadLightViewModel2 headLightViewModel2 = (HeadLightViewModel2) obj2;
                CameraDevice cameraDevice = (CameraDevice) obj;
                headLightViewModel2.getClass();
                // With a device, its state is mapped by HeadLightFunction variant 1; without one,
                // the result is fixed at whether captureMode is VIDEO.
                return cameraDevice != null ? Transformations.map(cameraDevice.state, new HeadLightFunction(headLightViewModel2, 1)) : new MutableLiveData<>(Boolean.valueOf(headLightViewModel2.captureMode == CaptureMode.VIDEO));
            case 4:
                CameraViewModel cameraViewModel = (CameraViewModel) obj2;
                CaptureMode captureMode = (CaptureMode) obj;
                cameraViewModel.getClass();
                int iOrdinal = captureMode.ordinal();
                // Ordinal 0 gives true, ordinal 1 gives false, and any other ordinal falls back to
                // whether the view model's own mediaType is VIDEO.
                return Boolean.valueOf(iOrdinal != 0 ? iOrdinal != 1 ? cameraViewModel.mediaType == CaptureMode.VIDEO : false : true);
            case 5:
                ZalveVioViewModel zalveVioViewModel = (ZalveVioViewModel) obj2;
                CaptureMode captureMode2 = (CaptureMode) obj;
                zalveVioViewModel.getClass();
                int iOrdinal2 = captureMode2.ordinal();
                // Same rule as the camera case, read against the ZalveVio view model's mediaType.
                return Boolean.valueOf(iOrdinal2 != 0 ? iOrdinal2 != 1 ? zalveVioViewModel.mediaType == CaptureMode.VIDEO : false : true);
            default:
                VehicleViewModel vehicleViewModel = (VehicleViewModel) obj2;
                String str = (String) obj;
                List emptyList = Collections.emptyList();
                if (vehicleViewModel.selectedModel != null) {
                    emptyList = new ArrayList();
                    for (String num : vehicleViewModel.selectedModel.years) {
                        String strValueOf = String.valueOf(num);
                        // Years are matched as text, so the query 19 keeps 2019 but not 2020, and
                        // an empty query keeps every year.
                        if (str.isEmpty() || strValueOf.contains(str)) {
                            emptyList.add(new VehicleAdapter2.OptionItem(strValueOf));
                        }
                    }
                }
                return emptyList;
        }
    }
}
