package app.ble.cascade;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.ResultMapper;
import app.dao.DeviceDao;
import app.device.DeviceStatus;
import encoding.ActionType;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Same flow as DeviceUpdateTask, but the record mapping receives the device, the address and the
 * status array.
 */
public final class ArrayUpdateTask implements Runnable {

    public final CascadeBleDevice device;

    public final CascadeBleDevice.Callback callback;

    public final String address;

    public final DeviceStatus[] statuses;

    public ArrayUpdateTask(CascadeBleDevice bleDevice, CascadeBleDevice.Callback callback, String str, DeviceStatus[] statusArray) {
        device = bleDevice;
        this.callback = callback;
        address = str;
        statuses = statusArray;
    }

    @Override
    public final void run() {
        BleDevice bleDevice = device;
        bleDevice.getClass();
        // The callback must be a DeviceManager; other Callback implementations throw
        // ClassCastException.
        DeviceManager manager = (DeviceManager) callback;
        manager.getClass();
        bleDevice.getAddress2();
        DeviceStatus[] statusArray = statuses;
        Arrays.toString(statusArray);
        ActionType.trace();
        HashSet blocked = manager.blockedAddresses;
        String deviceAddress = this.address;
        // A blocked address returns before any database work, so its stored record stays
        // unchanged.
        if (blocked.contains(deviceAddress)) {
            return;
        }
        AppDatabase database = manager.database;
        eb.z_2 zalveVio = database.deviceDao().observeZalveVio(deviceAddress).n(sb.a_2.c);
        eb.h_2 first = new eb.h_2<>(zalveVio);
        g4.p_2 update = new g4.p_2(3, bleDevice, deviceAddress, statusArray);
        fb.f_2 mapped = new fb.f_2<>(first, update);
        DeviceDao dao = database.deviceDao();
        ResultMapper mapper = new ResultMapper(dao, 0);
        new fb.c_2<>(mapped, mapper).q();
    }
}
