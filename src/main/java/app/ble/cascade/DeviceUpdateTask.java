package app.ble.cascade;

import app.auth.callback.TaskCallback;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import app.dao.DeviceDao;
import app.device.EngineConfig;
import encoding.ActionType;
import app.ime.ImeCallbackAdapter;

import java.util.HashSet;
import java.util.Objects;

/**
 * Applies an EngineConfig to the stored rock-light record for one address, then passes the mapped
 * result to a callback built on the device DAO. Blocked addresses are left alone.
 */
public final class DeviceUpdateTask implements Runnable {

    public final CascadeBleDevice device;

    public final CascadeBleDevice.Callback callback;

    public final String address;

    public final EngineConfig engineConfig;

    public DeviceUpdateTask(CascadeBleDevice bleDevice, CascadeBleDevice.Callback callback, String str, EngineConfig config) {
        device = bleDevice;
        this.callback = callback;
        address = str;
        engineConfig = config;
    }

    @Override
    public final void run() {
        BleDevice bleDevice = device;
        bleDevice.getClass();
        // The callback must be a DeviceManager, because the blocked set and the database are read
        // from it.
        DeviceManager manager = (DeviceManager) callback;
        manager.getClass();
        bleDevice.getAddress2();
        EngineConfig config = engineConfig;
        Objects.toString(config);
        ActionType.trace();
        HashSet blocked = manager.blockedAddresses;
        String deviceAddress = this.address;
        // A blocked address returns before any database query is built, so nothing is read or
        // written for it.
        if (blocked.contains(deviceAddress)) {
            return;
        }
        AppDatabase database = manager.database;
        eb.z_2 zalveVio = database.deviceDao().observeZalveVio(deviceAddress).n(sb.a_2.c);
        eb.h_2 first = new eb.h_2<>(zalveVio);
        ImeCallbackAdapter adapter = new ImeCallbackAdapter(config, 17);
        fb.f_2 mapped = new fb.f_2<>(first, adapter);
        DeviceDao dao = database.deviceDao();
        TaskCallback save = new TaskCallback(dao, 12);
        new fb.c_2<>(mapped, save).q();
    }
}
