/*
 * Applies one of five mappings, fixed by the kind code given at construction, to each value passed
 * to invoke; the target's type must match the kind, or the cast throws ClassCastException. Kinds 0
 * to 2 produce Unit or label strings, while kind 3 and the default turn a camera into LiveData.
 */
package app.dao;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.GhostBoxChannel;

import java.text.SimpleDateFormat;

import app.camera.task.CaptureMode;
import app.ui.support.UiFunctionAdapter;
import app.viewmodel.AppViewModel;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.collection.ArrayMap;

public final class LiveDataMapper implements Function1 {
    public final int kind;
    public final Object target;

    public LiveDataMapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
         // Both camera branches fall back to a LiveData holding whether the view model's mediaType
         // equals VIDEO.
         CaptureMode captureMode = CaptureMode.VIDEO;
        switch (kind) {
            case 0:
                ((DeviceDao2)target).__fetchRelationshipHeadLightInfoAsHeadLight((ArrayMap)obj);
                return  Unit.INSTANCE;
            case 1:
                AppViewModel childDeviceViewModel = (ChildDeviceViewModel)target;
                DeviceState deviceState = (DeviceState)obj;
                // Only STATE_CONNECTED gives the connected label; every other state, and null,
                // gives the connecting label.
                return childDeviceViewModel.getString2(deviceState == DeviceState.STATE_CONNECTED ? R.string.label_connected : R.string.label_connecting);
            case 2:
                AppViewModel iconPickerViewModel = (IconPickerViewModel)target;
                GhostBoxChannel ghostBoxChannel = (GhostBoxChannel)obj;
                int ordinal = ghostBoxChannel.ordinal();
                // Ordinals 0, 1 and 2 map to the CH1, CH2 and ALL labels; any later constant
                // yields null, and a null channel throws at ordinal().
                switch (ordinal) {
                    case 0:
                        return iconPickerViewModel.getString2(R.string.label_ch1_upper);
                    case 1:
                        return iconPickerViewModel.getString2(R.string.label_ch2_upper);
                    case 2:
                        return iconPickerViewModel.getString2(R.string.label_all_upper);
                    default:
                        return null;
                }
            case 3:
                HeadLightViewModel headLightViewModel = (HeadLightViewModel)target;
                CameraDevice headLightCamera = (CameraDevice)obj;
                // With a camera, the result follows its state LiveData through a
                // UiFunctionAdapter; without one, it starts from the mediaType check and is linked
                // to no camera.
                if (headLightCamera != null) {
                    return Transformations.map(headLightCamera.state, new UiFunctionAdapter(headLightViewModel, 2));
                }
                return new MutableLiveData<>(headLightViewModel.mediaType == captureMode);
            default:
                // Any kind other than 0 to 3 lands here and expects a ZalveVioViewModel target.
                ZalveVioViewModel zalveVioViewModel = (ZalveVioViewModel)target;
                CameraDevice zalveVioCamera = (CameraDevice)obj;
                if (zalveVioCamera != null) {
                    return Transformations.map(zalveVioCamera.state, new VehicleFilter(zalveVioViewModel, 5));
                }
                return new MutableLiveData<>(zalveVioViewModel.mediaType == captureMode);
        }
    }
}
