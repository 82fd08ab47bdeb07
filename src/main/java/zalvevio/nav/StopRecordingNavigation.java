package zalvevio.nav;

import androidx.activity.b0_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryViewModel;

import toast.ToastUtils;

import io.reactivex.rxjava3.functions.Action;

/**
 * Task that optionally shows a stop-recording toast and then navigates to the Wc setting category
 * list. It uses the view model's vehicleId, cameraAddress and cameraSsid.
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
        // The toast is shown before the directions are built. If viewModel.cameraAddress is null,
        // the constructor throws after the toast has already appeared.
        if (this.showStopMessage) {
            ToastUtils.makeLongToast(this.viewModel.getApplication(), R.string.msg_stop_recording).show();
        }
        // Navigates with the given directions
        b0_2.a(this.viewModel, new ActionZalveVioToWcSettingCategoryList(this.viewModel.vehicleId, this.viewModel.cameraAddress, this.viewModel.cameraSsid));
    }
}
