/*
 * Kind 2 rebuilds the view model's two lookup tables from a fresh DeviceListResponse before
 * scanning; any other kind posts the error message. devicesByAddress and nodeStateListeners are
 * both cleared first, so keys that are no longer paired drop out. A key enters only when it is
 * STATE_PAIRED and has a ghostName. Its deviceId then selects a LiveData in nodeStates, which is
 * filed under that address and set to the device manager's current state.
 */
package keypad;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.LightState;
import io.reactivex.rxjava3.functions.Consumer;
import relation.DeviceListResponse;
import types.PairState;

/**
 * Consumers of the virtual keypad (the phone as keypad of a ghost box controller).
 * Kind 2: the stored controller and its keys arrive; the keys paired to a ghost box are indexed by
 * the box's address, each box gets the live states of its keys, and the scan for the boxes starts
 * with the controller's password (a changed password drops the current connection first).
 * Kind 3: a background task failed; its message is shown.
 */
public final class GhostBoxResultConsumer implements Consumer {
    public final GhostBoxViewModel2 viewModel;
    public final int kind;

    public GhostBoxResultConsumer(GhostBoxViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        GhostBoxViewModel2 vm = viewModel;
        if (kind != 2) {
            vm.messageEvent.post(((Throwable) value).getMessage());
            return;
        }
        DeviceListResponse response = (DeviceListResponse) value;
        // keypadInfo is set before the tables are rebuilt, so its observers still see the old
        // tables.
        vm.keypadInfo.setValue(response);
        HashMap<String, LightState> byAddress = vm.devicesByAddress;
        Map<String, List<MutableLiveData<DeviceState>>> listeners = vm.nodeStateListeners;
        byAddress.clear();
        listeners.clear();
        for (LightState key : response.lightStates) {
            if (key.pairState != PairState.STATE_PAIRED || key.ghostName == null) {
                continue;
            }
            byAddress.put(key.ghostName, key);
            // A key whose deviceId is past the end of nodeStates is indexed by address but gets no
            // state listener; with 4 states, deviceId 4 is skipped.
            if (key.deviceId < vm.nodeStates.size()) {
                MutableLiveData<DeviceState> state = vm.nodeStates.get(key.deviceId);
                // Keys paired to the same box collect in one list, while byAddress keeps only the
                // last such key.
                List<MutableLiveData<DeviceState>> list = listeners.get(key.ghostName);
                if (list == null) {
                    list = new ArrayList<>();
                    listeners.put(key.ghostName, list);
                }
                list.add(state);
                DeviceState now = vm.deviceManager.getDeviceState(key.ghostName);
                // The reference comparison skips setValue when the state is unchanged, so
                // observers are not notified again.
                if (state.getValue() != now) {
                    state.setValue(now);
                }
            }
        }
        // Scanning starts only once both tables are complete.
        vm.startScanning(response.data);
    }
}
