package zalvevio.nav;

import androidx.activity.b0_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryViewModel;

import android.widget.Toast;

import io.reactivex.rxjava3.functions.Action;

/**
 * Task that optionally shows a stop-recording toast and then navigates to the Wc setting category
 * list. It uses the view model's vehicle id, camera address and camera SSID (settingId,
 * settingType and settingValue).
 */
public final class StopRecordingNavigation implements Action {
    public final boolean showStopMessage;
    public final ZalveVioSettingCategoryViewModel viewModel;

    public StopRecordingNavigation(ZalveVioSettingCategoryViewModel zalveVioSettingCategoryViewModel, boolean showStopMessage) {
        this.viewModel = zalveVioSettingCategoryViewModel;
        this.showStopMessage = showStopMessage;
    }

    @Override
    public final void run() {
        // The toast is shown before the directions are built. If the camera address is null,
        // the constructor throws after the toast has already appeared.
        if (this.showStopMessage) {
            Toast.makeText(this.viewModel.getApplication(), R.string.msg_stop_recording, Toast.LENGTH_LONG).show();
        }
        // Navigates with the given directions
        b0_2.a(this.viewModel, new ActionZalveVioToWcSettingCategoryList(this.viewModel.settingId, this.viewModel.settingType, this.viewModel.settingValue));
    }
}
