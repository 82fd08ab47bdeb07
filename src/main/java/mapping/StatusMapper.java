/*
 * Turns the selected camera into a LiveData of status text. Each camera value produces a new
 * LiveData derived from that camera's tick. No camera produces a LiveData holding null and ends
 * the loading state.
 */
package mapping;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.camera.task.SettingKey;
import app.zalvevio.RecordingTimeFormatter;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Function1 lambda group (target, kind). Kind 2: the rock light camera screen's status text, the
 * same as SettingMapper does for the head light (2) and the full screen (4): a connected camera's
 * record-type and loop-record settings are read once and the camera's tick (batteryLevel) is
 * formatted through them; no camera clears loading and gives a LiveData holding null.
 */
public final class StatusMapper implements Function1 {
    public final Object target;
    public final int kind;

    public StatusMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 2: {
                CameraViewModel viewModel = (CameraViewModel) target;
                CameraDevice camera = (CameraDevice) obj;
                LiveData liveData;
                if (camera != null) {
                    // Both settings are fetched at mapping time and handed to the formatter, so
                    // they come from the camera current at that moment.
                    SettingKey loopRecord = camera.getSetting(WCSettingType.VIDEO_LOOP_RECORD);
                    SettingKey recordType = camera.getSetting(WCSettingType.VIDEO_RECORD_TYPE);
                    // Transformations.map recomputes the text on each batteryLevel emission. The
                    // formatter receives recordType before loopRecord, the reverse of the order in
                    // which they are fetched.
                    liveData = Transformations.map(camera.batteryLevel, new RecordingTimeFormatter(viewModel, recordType, loopRecord));
                } else {
                    // With no camera nothing would ever report progress, so loading is cleared
                    // here; LiveData.setValue must be called on the main thread.
                    viewModel.loading.setValue(Boolean.FALSE);
                    // Returns a LiveData holding null rather than a null reference, so observers
                    // of the mapped result still receive a value.
                    liveData = new MutableLiveData<>(null);
                }
                return liveData;
            }
            default:
                throw new IllegalStateException("unknown StatusMapper kind " + kind);
        }
    }
}
