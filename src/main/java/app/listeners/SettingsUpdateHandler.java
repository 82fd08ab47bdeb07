package app.listeners;

import app.callback.ValueHandler;
import app.model.DeviceInfo;
import app.protocol.DeviceInfoPacket;

import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;

/**
 * Case 0 keeps the device type from a received info packet on the view model. Any other caseId
 * treats the value as a Throwable and posts its message, which may be null.
 */
public final class SettingsUpdateHandler implements ValueHandler {
    public final int caseId;
    public final ZalveVioSelectIconViewModel owner;

    public SettingsUpdateHandler(ZalveVioSelectIconViewModel zalveVioSelectIconViewModel, int caseId) {
        this.caseId = caseId;
        this.owner = zalveVioSelectIconViewModel;
    }

    @Override // app.callback.ValueHandler
    public final void handle(Object obj) {
        int caseId = this.caseId;
        ZalveVioSelectIconViewModel zalveVioSelectIconViewModel = this.owner;
        switch (caseId) {
            case 0:
                DeviceInfo deviceInfo = (DeviceInfoPacket) obj;
                zalveVioSelectIconViewModel.getClass();
                zalveVioSelectIconViewModel.deviceType = deviceInfo.type;
                return;
            default:
                zalveVioSelectIconViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
