/*
 * Turns a recording second count into display text and toggles the view model's connecting flag on
 * each non-negative count. If elapsedProvider holds a non-zero value, its label is returned
 * directly. Otherwise the count is wrapped by the length taken from totalProvider's label and
 * passed to ActionType.formatDuration. A negative count sets connecting to false and returns null.
 */
package app.headlight;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.SettingKey;

import app.util.ActionType;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class RecordingDurationFormatter implements Function1 {
    public final SettingKey elapsedProvider;
    public final SettingKey totalProvider;
    public final HeadLightViewModel viewModel;

    public RecordingDurationFormatter(HeadLightViewModel headLightViewModel, SettingKey settingKey, SettingKey settingKey2) {
        this.viewModel = headLightViewModel;
        this.elapsedProvider = settingKey;
        this.totalProvider = settingKey2;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer seconds = (Integer) obj;
        HeadLightViewModel headLightViewModel = this.viewModel;
        headLightViewModel.getClass();
        int intValue = seconds;
        MutableLiveData<Boolean> connecting = headLightViewModel.connecting;
        String text;
        if (intValue >= 0) {
            Boolean value = connecting.getValue();
            Objects.requireNonNull(value);
            // The flag flips on every call, so successive counts alternate true and false. A null
            // current value throws NullPointerException from requireNonNull.
            connecting.setValue(!value);
            SettingKey elapsedProvider = this.elapsedProvider;
            if (elapsedProvider != null) {
                Integer current = (Integer) elapsedProvider.getLiveValue().getValue();
                Objects.requireNonNull(current);
                // An elapsed value of zero, or a null provider, falls through to the total-length
                // path.
                if (current.intValue() != 0) {
                    return (String) elapsedProvider.getLiveLabel(headLightViewModel.getApplication()).getValue();
                }
            }
            SettingKey totalProvider = this.totalProvider;
            if (totalProvider != null) {
                try {
                    String label = (String) totalProvider.getLiveLabel(headLightViewModel.getApplication()).getValue();
                    Objects.requireNonNull(label);
                    int indexOf = label.indexOf(" ");
                    // Example: for the label "3 min", indexOf gives 1 and minutes is 3, so a count
                    // of 200 becomes 200 % 180 = 20. A label with no space leaves the count
                    // unchanged.
                    if (indexOf != -1) {
                        // the label starts with a length in minutes; wrap the count at that length
                        int minutes = Integer.parseInt(label.substring(0, indexOf));
                        seconds = seconds.intValue() % (minutes * 60);
                    }
                } catch (NumberFormatException e) {
                    // label without a leading number: keep the count as it is
                }
            }
            text = ActionType.formatDuration(seconds);
        } else {
            // A negative count clears the flag instead of toggling it, and formatDuration is not
            // called.
            connecting.setValue(Boolean.FALSE);
            text = null;
        }
        return text;
    }
}
