/*
 * Maps a recording time to its display label and flips the view model's loading flag on each
 * non-negative value. A negative time clears loading and yields null; otherwise a non-zero primary
 * timer supplies its own label, and failing that the time is wrapped by the fallback timer's
 * leading number and formatted.
 */
package app.zalvevio;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.SettingKey;
import kotlin.jvm.functions.Function1;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import com.zennolia.projectx.ui.rock_light.CameraViewModel;

public final class RecordingTimeFormatter implements Function1 {
  public final SettingKey fallbackTimer;

  public final SettingKey primaryTimer;

  public final CameraViewModel viewModel;

  public RecordingTimeFormatter(CameraViewModel viewModel, SettingKey primaryTimer,
      SettingKey fallbackTimer) {
    this.viewModel = viewModel;
    this.primaryTimer = primaryTimer;
    this.fallbackTimer = fallbackTimer;
  }

  @Override
  public Object invoke(Object arg) {
    final CameraViewModel viewModel = this.viewModel;
    final SettingKey primaryTimer = this.primaryTimer;
    final SettingKey fallbackTimer = this.fallbackTimer;
    Integer time = (Integer) arg;
    String result = null;
    if (time < 0) {
      viewModel.loading.setValue(false);
    } else {
      final MutableLiveData<Boolean> loading = viewModel.loading;
      loading.setValue(!loading.getValue());
      // The primary timer wins only when present and its live value is non-zero; a zero value
      // falls through to the formatted time.
      if (primaryTimer != null && ((Integer) primaryTimer.getLiveValue().getValue()) != 0) {
        result = (String) primaryTimer.getLiveLabel(viewModel.getApplication()).getValue();
      } else {
        if (fallbackTimer != null) {
          try {
            String timer = (String) fallbackTimer.getLiveLabel(viewModel.getApplication()).getValue();
            int tmp = timer.indexOf(" ");
            // A label whose text before the first space is "5" gives min 5, so time 430 becomes
            // 430 % 300 = 130; no space, or a non-numeric prefix caught below, leaves time
            // unchanged.
            if (tmp != -1) {
              int min = Integer.parseInt(timer.substring(0, tmp));
              time %= 60 * min;
            }
          } catch (NumberFormatException e) {}
        }
        result = ZalveVioPlayViewModel.formatTime(time);
      }
    }
    return result;
  }
}
