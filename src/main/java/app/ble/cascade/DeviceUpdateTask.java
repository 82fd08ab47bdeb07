/*
 * Runnable for one address and EngineConfig. Unless the address is in the manager's blocked set,
 * it takes the first value the device DAO emits for that address on the io scheduler and applies
 * an ImeCallbackAdapter built from the config. It then passes the result to a TaskCallback over
 * the same DAO as a Completable. run subscribes without waiting, so the work finishes after it
 * returns.
 */
package app.ble.cascade;

import app.auth.callback.TaskCallback;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import app.dao.DeviceDao;
import app.device.EngineConfig;
import encoding.ActionType;
import app.ime.ImeCallbackAdapter;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashSet;
import java.util.Objects;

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
        DeviceManager manager = (DeviceManager) callback;
        manager.getClass();
        bleDevice.getAddress2();
        EngineConfig config = engineConfig;
        Objects.toString(config);
        ActionType.trace();
        HashSet blocked = manager.blockedAddresses;
        String deviceAddress = this.address;
        // A blocked address ends the task before any database access.
        if (blocked.contains(deviceAddress)) {
            return;
        }
        AppDatabase database = manager.database;
        Flowable zalveVio = database.deviceDao().observeZalveVio(deviceAddress).subscribeOn(Schedulers.io());
        Maybe first = zalveVio.firstElement();
        ImeCallbackAdapter adapter = new ImeCallbackAdapter(config, 17);
        Maybe mapped = first.map(adapter);
        DeviceDao dao = database.deviceDao();
        TaskCallback save = new TaskCallback(dao, 12);
        // Calling subscribe() without handlers sends any error to the RxJavaPlugins global error
        // handler.
        mapped.flatMapCompletable(save).subscribe();
    }
}
