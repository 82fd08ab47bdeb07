package app.nav.args;

import app.model.DeviceInfo;

import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

/**
 * kind 0 expects the camera's device row (a DeviceInfo, data = its Wi-Fi password) and records that
 * password. Any other kind expects a Throwable and emits
 * its message.
 */
public final class WCSettingErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final WCSettingViewModel viewModel;

    public WCSettingErrorHandler(WCSettingViewModel viewModel, int i) {
        this.kind = i;
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object object) {
        switch (this.kind) {
            case 0:
                DeviceInfo info = (DeviceInfo) object;
                // pendingValue is what the click handler compares a new Wi-Fi password against
                // before sending it.
                this.viewModel.pendingValue = new String(info.data);
                return;
            default:
                // getMessage may be null, and that null is emitted as is.
                this.viewModel.messageEvent.post(((Throwable) object).getMessage());
                return;
        }
    }
}
