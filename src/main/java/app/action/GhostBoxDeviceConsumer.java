/*
 * An RxJava Consumer for GhostBoxViewModel. Kind 0 applies a DeviceListResponse; any other kind
 * posts an error message. For a response it rebuilds the owner's name-to-LiveData map from the
 * paired lights and marks LiveData that are no longer matched as disconnected. It then refreshes
 * the sync data and the auto-reconnect, auto-connect and busy flags. Because it edits the owner's
 * maps in place and calls setValue, it must run on the main thread.
 */
package app.action;

import androidx.lifecycle.MutableLiveData;

import relation.DeviceListResponse;
import app.model.LightState;
import types.PairState;
import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class GhostBoxDeviceConsumer implements Consumer {

    public final int kind;

    public final GhostBoxViewModel owner;

    public GhostBoxDeviceConsumer(GhostBoxViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                DeviceListResponse response = (DeviceListResponse) value;
                this.owner.deviceInfo.setValue(response);
                Map<String, List<MutableLiveData<DeviceState>>> _nodes = this.owner.childStates;
                Map<String, List<MutableLiveData<DeviceState>>> nodes = new HashMap<>(_nodes);
                // The copy is shallow. After the clear, the old lists are reachable only through
                // this copy, so removing items from them below cannot touch the rebuilt map.
                _nodes.clear();
                Map<String, LightState> deviceMap = this.owner.devicesByAddress;
                deviceMap.clear();
                List<MutableLiveData<DeviceState>> singletonList = Collections.singletonList(this.owner.deviceState);
                String address = this.owner.deviceAddress;
                // The device's own address maps to the owner's deviceState. Dropping that key from
                // the old copy keeps deviceState from being set disconnected at the end.
                _nodes.put(address, singletonList);
                nodes.remove(address);
                List<LightState> lights = response.lightStates;
                int found = 0;
                for (LightState light : lights) {
                    if (light.pairState == PairState.STATE_PAIRED) {
                        String ghostName = light.ghostName;
                        if (ghostName != null) {
                            deviceMap.put(ghostName, light);
                            int deviceId = light.deviceId;
                            // Only device ids of 8 and above have a channel LiveData; for example,
                            // id 9 maps to channelStates index 1. Ids 0 to 7 are still stored in
                            // devicesByAddress but get no state entry.
                            if (deviceId > 7) {
                                MutableLiveData<DeviceState> nodeState = this.owner.channelStates.get(deviceId - 8);
                                String name = light.ghostName;
                                List<MutableLiveData<DeviceState>> nodeList = _nodes.get(name);
                                if (nodeList == null) {
                                    nodeList = new ArrayList<>();
                                    _nodes.put(name, nodeList);
                                }
                                nodeList.add(nodeState);
                                DeviceState newState = this.owner.deviceManager.getDeviceState(name);
                                // The value is written only when it differs, so observers are not
                                // notified for an unchanged state.
                                if (!Objects.equals(nodeState.getValue(), newState)) {
                                    nodeState.setValue(newState);
                                }
                                List<MutableLiveData<DeviceState>> mutableLiveDataList = nodes.get(name);
                                if (mutableLiveDataList != null) {
                                    // LiveData matched again are taken out of the old copy. For
                                    // example, old {A:[x,y]} with x found again leaves {A:[y]}, so
                                    // only y is disconnected below.
                                    if (mutableLiveDataList.remove(nodeState)) {
                                        if (mutableLiveDataList.size() == 0) {
                                            nodes.remove(name);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Lists still in the old copy belong to names no longer matched, so each of their
                // LiveData is set to STATE_DISCONNECTED.
                for (Iterator it = nodes.values().iterator(); it.hasNext();) {
                    for (var mutableLiveData : ((List<MutableLiveData<DeviceState>>) it.next())) {
                        mutableLiveData.setValue(DeviceState.STATE_DISCONNECTED);
                    }
                }
                this.owner.updateSyncData(response.data);
                this.owner.autoReconnect.setValue(response.enabled);
                MutableLiveData<Boolean> _autoConnect = this.owner.autoConnect;
                int lastIndex = response.getLastIndex();
                Boolean inRange = response.isEnabled(0, lastIndex);
                _autoConnect.setValue(inRange);
                MutableLiveData<Boolean> _busy = this.owner.busy;
                Boolean old = _busy.getValue();
                // getClass() throws NullPointerException if busy holds null, so busy must already
                // have a value when a response arrives.
                old.getClass();
                if (old) {
                    int last = response.getLastIndex();
                    // busy is cleared only when every paired light at positions 0 to lastIndex has
                    // paired set. lastIndex must be below the list size, or get() throws.
                    for (int i = 0; i <= last; i++) {
                        LightState light = lights.get(i);
                        if (light.pairState == PairState.STATE_PAIRED) {
                            if (!light.paired) {
                                found = 1;
                                break;
                            }
                        }
                    }
                    if (found == 0) {
                        _busy.setValue(false);
                    }
                }
                break;
            }
            default: {
                Throwable error = (Throwable) value;
                this.owner.messageEvent.post(error.getMessage());
            }
        }
    }

}
