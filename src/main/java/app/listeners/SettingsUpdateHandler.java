/*
 * Serves as the RxJava success or error callback for the icon selection view model, picked by
 * caseId: case 0 records the device type from a response, and any other case posts the error's
 * message.
 */
package app.listeners;

import io.reactivex.rxjava3.functions.Consumer;
import app.model.DeviceInfo;
import relation.DeviceListResponse;

import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;

public final class SettingsUpdateHandler implements Consumer {
    public final int caseId;
    public final ZalveVioSelectIconViewModel owner;

    public SettingsUpdateHandler(ZalveVioSelectIconViewModel zalveVioSelectIconViewModel, int caseId) {
        this.caseId = caseId;
        this.owner = zalveVioSelectIconViewModel;
    }

    @Override // io.reactivex.rxjava3.functions.Consumer
    public final void accept(Object obj) {
        int caseId = this.caseId;
        ZalveVioSelectIconViewModel zalveVioSelectIconViewModel = this.owner;
        switch (caseId) {
            case 0:
                // The response is used through its DeviceInfo type, so DeviceListResponse must be
                // a DeviceInfo; only its type is kept.
                DeviceInfo deviceInfo = (DeviceListResponse) obj;
                zalveVioSelectIconViewModel.getClass();
                zalveVioSelectIconViewModel.deviceType = deviceInfo.type;
                return;
            default:
                // Throwable.getMessage can be null, and such a null is posted as it is.
                zalveVioSelectIconViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
