/*
 * Called once per recording tick with the camera's elapsed seconds. It updates the view model's
 * loading flag as a side effect and returns the text to show, or null. The record-type setting
 * takes priority over the loop-record length. Either setting may be null, and a null setting is
 * skipped.
 */
package app.headlight;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.SettingKey;
import app.util.ActionType;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * The headlight screen's recording-time text (HeadLightViewModel2's counterpart of
 * RecordingDurationFormatter): maps the camera's recording seconds to text. A negative value means
 * no recording: loading is cleared and null returned. Otherwise loading blinks (toggles on each
 * tick) and the text is the record type's label when that setting is non-zero, else the time,
 * wrapped at the loop-record length ("N min") when that label starts with a number.
 */
public final class RecordStateMapper implements Function1 {
    public final HeadLightViewModel2 viewModel;
    public final SettingKey recordType;
    public final SettingKey loopRecord;

    public RecordStateMapper(HeadLightViewModel2 viewModel, SettingKey recordType, SettingKey loopRecord) {
        this.viewModel = viewModel;
        this.recordType = recordType;
        this.loopRecord = loopRecord;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer seconds = (Integer) obj;
        MutableLiveData<Boolean> loading = viewModel.loading;
        if (seconds < 0) {
            loading.setValue(Boolean.FALSE);
            return null;
        }
        Boolean value = loading.getValue();
        Objects.requireNonNull(value);
        // Flipping the current value makes loading alternate on each non-negative tick. loading
        // must already hold a value, or requireNonNull throws.
        loading.setValue(!value);
        if (recordType != null) {
            Integer current = (Integer) recordType.getLiveValue().getValue();
            Objects.requireNonNull(current);
            // Any non-zero record type replaces the time with that setting's label, and the
            // seconds are not formatted at all.
            if (current != 0) {
                return recordType.getLiveLabel(viewModel.getApplication()).getValue();
            }
        }
        if (loopRecord != null) {
            try {
                String label = (String) loopRecord.getLiveLabel(viewModel.getApplication()).getValue();
                Objects.requireNonNull(label);
                // Only the text before the first space is parsed, as minutes. A label of "5 min"
                // gives 300, so 367 seconds show as 67. A label without a space leaves the seconds
                // untouched.
                int space = label.indexOf(" ");
                if (space != -1) {
                    seconds = seconds % (Integer.parseInt(label.substring(0, space)) * 60);
                }
            } catch (NumberFormatException e) {
                // A label without a leading number leaves the time unwrapped.
            }
        }
        // formatDuration receives the seconds after any wrapping.
        return ActionType.formatDuration(seconds);
    }
}
