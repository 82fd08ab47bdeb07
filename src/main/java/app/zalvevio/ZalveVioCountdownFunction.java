/*
 * A Kotlin Function1 that turns a second count into a display label, flipping the view model's
 * loading flag on each non-negative call. When the primary setting's value is non-zero, that
 * setting's label is returned instead of a time. Otherwise the count may be wrapped by the
 * fallback setting's label, whose leading number is read as minutes, and then formatted by
 * ZalveVioPlayViewModel.formatTime. A negative count clears loading and returns null.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

import app.camera.task.SettingKey;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import kotlin.jvm.functions.Function1;

import java.util.Objects;

public final class ZalveVioCountdownFunction implements Function1<Integer, String> {
    public final ZalveVioViewModel viewModel;
    public final SettingKey primaryDuration;
    public final SettingKey fallbackDuration;

    public ZalveVioCountdownFunction(ZalveVioViewModel viewModel, SettingKey primaryDuration, SettingKey fallbackDuration){
        this.viewModel = viewModel;
        this.primaryDuration = primaryDuration;
        this.fallbackDuration = fallbackDuration;
    }

    @Override
    public final String invoke(Integer seconds) {
        if (seconds >= 0) {
            // Inverts the current value, so the flag alternates on successive ticks; loading must
            // already hold a non-null Boolean or unboxing throws.
            viewModel.loading.setValue(!viewModel.loading.getValue());
            SettingKey duration = this.primaryDuration;
            if (duration != null) {
                Integer value = (Integer) duration.getLiveValue().getValue();
                // A null setting value throws NullPointerException here rather than falling
                // through to the fallback.
                Objects.requireNonNull(value);
                if (value.intValue() != 0) {
                    return (String) duration.getLiveLabel(viewModel.getApplication()).getValue();
                }
            }
            SettingKey timelapseDuration = this.fallbackDuration;
            if (timelapseDuration != null) {
                try {
                    String value2 = (String) timelapseDuration.getLiveLabel(viewModel.getApplication()).getValue();
                    Objects.requireNonNull(value2);
                    // Only the text before the first space is parsed. For example, a label "5 min"
                    // gives "5", so 370 seconds becomes 370 % 300 = 70. A label with no space
                    // leaves seconds unchanged.
                    int indexOf = value2.indexOf(" ");
                    if (indexOf != -1) {
                        String substring = value2.substring(0, indexOf);
                        seconds = Integer.valueOf(seconds % (Integer.parseInt(substring) * 60));
                    }
                } catch (NumberFormatException e) {
                }
            }
            return ZalveVioPlayViewModel.formatTime(seconds);
        }
        viewModel.loading.setValue(false);
        return null;
    }
}
