/*
 * An RxJava Consumer for GhostBoxViewModel2. Kind 2 applies a DeviceListResponse; every other kind
 * turns an error into a user message. For a response it rebuilds the owner's name-to-LiveData map
 * from the paired lights, resyncs each light's connection state and marks stale LiveData
 * disconnected. It then updates the Bluetooth-enabled and loading flags. Because it edits the
 * owner's maps in place and calls setValue, it must run on the main thread.
 */
package app.action;

import androidx.lifecycle.MutableLiveData;

import relation.DeviceListResponse;
import app.model.LightState;
import types.PairState;
import io.reactivex.rxjava3.functions.Consumer;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class DeviceSyncConsumer implements Consumer {

    public final int kind;

    public final GhostBoxViewModel2 owner;

    public DeviceSyncConsumer(GhostBoxViewModel2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void accept(Object value) {
        // Kind 2 expects a DeviceListResponse and the other kinds expect a Throwable. Any mismatch
        // throws ClassCastException.
        switch (this.kind) {
            case 0: {
                Throwable error = (Throwable) value;
                // getMessage() can return null, and that null is posted as is.
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            case 1: {
                Throwable error = (Throwable) value;
                this.owner.messageEvent.post(error.getMessage());
                break;
            }
            case 2: {
                DeviceListResponse response = (DeviceListResponse) value;
                this.owner.keypadInfo.setValue(response);
                Map<String, List<MutableLiveData<DeviceState>>> _states = this.owner.nodeStateListeners;
                // The copy is shallow and holds the previous lists. Once the live map is cleared,
                // those lists are reachable only through this copy, so trimming them below cannot
                // affect the map being rebuilt.
                Map<String, List<MutableLiveData<DeviceState>>> states = new HashMap<>(_states);
                _states.clear();
                Map<String, LightState> deviceMap = this.owner.devicesByAddress;
                deviceMap.clear();
                List<MutableLiveData<DeviceState>> singletonList = Collections.singletonList(this.owner.connectionState);
                String address = this.owner.keypadAddress;
                // The keypad address maps to the owner's connectionState. Removing that key from
                // the old copy keeps connectionState from being marked disconnected at the end.
                _states.put(address, singletonList);
                states.remove(address);
                List<LightState> lights = response.lightStates;
                int found = 0;
                for (LightState light : lights) {
                    // Only paired lights with a ghost name are recorded. Any other light gets no
                    // entry here, so its LiveData is set disconnected if it was listed before.
                    if (light.pairState == PairState.STATE_PAIRED) {
                        String ghostName = light.ghostName;
                        if (ghostName != null) {
                            deviceMap.put(ghostName, light);
                            MutableLiveData<DeviceState> deviceState = this.owner.nodeStates.get(light.deviceId);
                            String name = light.ghostName;
                            List<MutableLiveData<DeviceState>> deviceStates = _states.get(name);
                            if (deviceStates == null) {
                                deviceStates = new ArrayList<>();
                                _states.put(name, deviceStates);
                            }
                            deviceStates.add(deviceState);
                            // The value is written only when it differs, so observers are not
                            // notified for an unchanged state.
                            DeviceState newState = this.owner.deviceManager.getDeviceState(name);
                            if (!Objects.equals(deviceState.getValue(), newState)) {
                                deviceState.setValue(newState);
                            }
                            List<MutableLiveData<DeviceState>> mutableLiveDataList = states.get(name);
                            if (mutableLiveDataList != null) {
                                // LiveData matched again are taken out of the old copy. For
                                // example, old {A:[x,y]} with x found again leaves {A:[y]}, and y
                                // is then set disconnected below.
                                if (mutableLiveDataList.remove(deviceState)) {
                                    if (mutableLiveDataList.size() == 0) {
                                        states.remove(name);
                                    }
                                }
                            }
                        }
                    }
                }
                for (Iterator it = states.values().iterator(); it.hasNext();) {
                    for (var mutableLiveData : ((List<MutableLiveData<DeviceState>>) it.next())) {
                        mutableLiveData.setValue(DeviceState.STATE_DISCONNECTED);
                    }
                }
                // When no paired, named light was found, the owner disconnects; otherwise scanning
                // starts with the response's data.
                if (deviceMap.size() == 0) {
                    this.owner.disconnect();
                } else {
                    this.owner.startScanning(response.data);
                }
                MutableLiveData<Boolean> isBluetoothEnabled = this.owner.isBluetoothEnabled;
                int lastIndex = response.getLastIndex();
                Boolean inRange = response.isEnabled(0, lastIndex);
                isBluetoothEnabled.setValue(inRange);
                MutableLiveData<Boolean> _isLoading = this.owner.isLoading;
                Boolean old = _isLoading.getValue();
                // getClass() throws NullPointerException if isLoading holds null, so isLoading
                // must already have a value when a response arrives.
                old.getClass();
                if (old) {
                    int last = response.getLastIndex();
                    // Loading is cleared only if every paired light at positions 0 to lastIndex
                    // already has paired set. lastIndex must be below the list size, or get()
                    // throws.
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
                        _isLoading.setValue(false);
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
