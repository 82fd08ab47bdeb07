package app.ble.cascade;

import com.zennolia.projectx.manager.ChildAddressSource;
import com.zennolia.projectx.manager.DeviceManager;
import encoding.ActionType;
import types.DeviceGroup;
import app.zalvevio.SwitchingCallback;
import app.state.TaskHandler;

import java.util.Arrays;
import java.util.Objects;

/**
 * Runs a child-address write for this device through its device group, looked up by Bluetooth
 * address. When no group is registered for the address, nothing happens and no callback runs.
 */
public final class ChildWriteTask implements Runnable {

    public final CascadeBleDevice device;

    public final CascadeBleDevice.Callback callback;

    public final String fromAddress;

    public final String[] childAddresses;

    public ChildWriteTask(CascadeBleDevice bleDevice, CascadeBleDevice.Callback callback, String str, String[] strArr) {
        device = bleDevice;
        this.callback = callback;
        fromAddress = str;
        childAddresses = strArr;
    }

    @Override
    public final void run() {
        BleDevice bleDevice = device;
        bleDevice.getClass();
        // The callback must be a DeviceManager. Any other Callback implementation throws
        // ClassCastException here.
        DeviceManager manager = (DeviceManager) callback;
        manager.getClass();
        bleDevice.getAddress2();
        String[] addresses = childAddresses;
        Arrays.toString(addresses);
        ActionType.trace();
        DeviceGroup group = manager.groupsByAddress.get(bleDevice.getAddress2());
        if (group == null) return;
        String from = this.fromAddress;
        // These null checks run only after a group is found, so a null fromAddress or array is
        // ignored for devices without a group.
        Objects.requireNonNull(from, "fromAddress is null");
        Objects.requireNonNull(addresses, "childAddressArr is null");
        ChildAddressSource source = new ChildAddressSource(group, from, addresses);
        ib.o_2 subscribed = new ib.a_2<>(source).f(group.executor);
        va.r_2 mainThread = ua.c_2.a();
        ib.l_2 observed = new ib.l_2<>(subscribed, mainThread);
        SwitchingCallback switching = new SwitchingCallback(group, 20);
        ib.d_2 switched = new ib.d_2<>(observed, switching);
        TaskHandler handler = new TaskHandler(21);
        va.s_2 single = new ib.c_2<>(switched, handler);
        ab.a_2.b_2 onSuccess = ab.a_2.c;
        ab.a_2.f_2 onError = ab.a_2.d;
        single.b(new cb.e_2<>(onSuccess, onError));
    }
}
