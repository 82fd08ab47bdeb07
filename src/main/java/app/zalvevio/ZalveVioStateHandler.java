/*
 * An RxJava consumer that, for variant 0, spreads a KeyRequest snapshot across ZalveVioViewModel2.
 * It sets the request itself, a connected flag that is true when any state has autoOn, a
 * connecting flag from the current state's locked field, the payload, the bound flag, per-group
 * autoOff and state arrays, and the active group id. It may then read the active group. Any other
 * variant posts a Throwable's message to messageEvent.
 */
package app.zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import app.model.ZalveVioState;

import relation.KeyRequest;

import io.reactivex.rxjava3.functions.Consumer;

public final class ZalveVioStateHandler implements Consumer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel2 viewModel;

    public ZalveVioStateHandler(ZalveVioViewModel2 viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (variant) {
            case 0:
                {
                    KeyRequest r = (KeyRequest) o;
                    viewModel.deviceInfo.setValue(r);
                    // Becomes true at the first state with autoOn; an empty list gives false.
                    boolean anyConnected = false;
                    for (Object state : r.zalveVioStates) {
                        if (((ZalveVioState) state).autoOn) {
                            anyConnected = true;
                            break;
                        }
                    }
                    viewModel.connected.setValue(Boolean.valueOf(anyConnected));
                    viewModel.connecting.setValue(Boolean.valueOf(r.getCurrentState().locked));
                    viewModel.setPayload(r.data);
                    viewModel.bound.setValue(r.enabled);
                    // Reads exactly six states. A list with fewer than six throws
                    // IndexOutOfBoundsException, states past the sixth are ignored, and both
                    // arrays need room for six.
                    for (int i = 0; i < 6; i++) {
                        viewModel.groupEnabled[i] = r.zalveVioStates.get(i).autoOff;
                        viewModel.groupStatus[i] = r.zalveVioStates.get(i).state;
                    }
                    // Set before the pendingSelect check so that readGroup receives the group from
                    // this snapshot.
                    viewModel.activeGroup = r.getCurrentState().deviceId;
                    // A group picked in camera-select mode (pendingSelect, set by the group
                    // button click) is now the current one: its camera's Wi-Fi info is read.
                    if (Boolean.TRUE.equals(viewModel.pendingSelect.getValue())) {
                        // Cleared before the read so that a later snapshot does not read the group
                        // again.
                        viewModel.pendingSelect.setValue(Boolean.FALSE);
                        viewModel.readGroup(viewModel.activeGroup);
                    }
                    return;
                }
            default:
                {
                    Throwable e = (Throwable) o;
                    viewModel.messageEvent.post(e.getMessage());
                    return;
                }
        }
    }
}
