/*
 * An RxJava Action that marks a device as connected: it re-enables reconnection for the device key
 * in the owning view model's DeviceManager and pushes STATE_CONNECTED into that view model's
 * LiveData. The view model is reached through the listener's outer field instead of being held
 * directly.
 */
package app.action;

import androidx.lifecycle.MutableLiveData;

import connection.ConnectionManager;
import io.reactivex.rxjava3.functions.Action;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import java.util.List;

/**
 * Kind 0 needs a GhostBoxViewModel2.ConnectionCallback handle and a list payload. Every other kind
 * needs a ZalveVioViewModel2.DeviceStateListener and a ConnectionState. Any mismatch throws
 * ClassCastException.
 */
public final class DeviceStateRunnable implements Action {

    public final int kind;

    public final DeviceManager.DeviceStateListener handle;

    public final String key;

    public final Object payload;

    public DeviceStateRunnable(DeviceManager.DeviceStateListener handle, String key, Object payload, int kind) {
        this.kind = kind;
        this.handle = handle;
        this.key = key;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // The state pushed is STATE_CONNECTED whatever the kind.
        DeviceState state = DeviceState.STATE_CONNECTED;
        int kind = this.kind;
        String key = this.key;
        Object payload = this.payload;
        DeviceManager.DeviceStateListener handle = this.handle;
        switch (kind) {
            case 0: {
                GhostBoxViewModel2.ConnectionCallback callback = (GhostBoxViewModel2.ConnectionCallback) handle;
                List<MutableLiveData<DeviceState>> list = (List<MutableLiveData<DeviceState>>) payload;
                GhostBoxViewModel2 outer = callback.outer;
                // Reconnection is allowed before any LiveData changes, so observers that react to
                // STATE_CONNECTED find reconnection already permitted.
                outer.deviceManager.allowReconnect(key);
                for (MutableLiveData<DeviceState> mutableLiveData : list) {
                    // MutableLiveData.setValue must be called on the main thread, so this action
                    // has to be scheduled there. An empty list leaves nothing updated.
                    mutableLiveData.setValue(state);
                }
                break;
            }
            default: {
                ZalveVioViewModel2.DeviceStateListener callback = (ZalveVioViewModel2.DeviceStateListener) handle;
                ConnectionManager.ConnectionState cs = (ConnectionManager.ConnectionState) payload;
                ZalveVioViewModel2 outer = callback.outer;
                outer.deviceManager.allowReconnect(key);
                // The connection state is released before deviceState changes, so deviceState
                // observers are notified only after the release.
                cs.release();
                outer.deviceState.setValue(state);
            }
        }
    }

}
