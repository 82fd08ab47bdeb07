/*
 * Unless its address is in the manager's blocked set, this Runnable reads the first value the
 * device DAO emits for that address on the io scheduler. It transforms that value with a
 * MultiTaskHandler built from the device, the address and the reported statuses, then hands the
 * result to a ResultMapper over the same DAO as a Completable. run subscribes without waiting, so
 * the database work finishes after it returns.
 */
package app.ble.cascade;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.ResultMapper;
import app.dao.DeviceDao;
import app.device.DeviceStatus;
import encoding.ActionType;

import app.horizon.async.MultiTaskHandler;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashSet;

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
        // callback must be a DeviceManager; any other Callback implementation fails here with
        // ClassCastException.
        DeviceManager manager = (DeviceManager) callback;
        manager.getClass();
        bleDevice.getAddress2();
        DeviceStatus[] statusArray = statuses;
        Arrays.toString(statusArray);
        ActionType.trace();
        HashSet blocked = manager.blockedAddresses;
        String deviceAddress = this.address;
        if (blocked.contains(deviceAddress)) {
            return;
        }
        AppDatabase database = manager.database;
        Flowable zalveVio = database.deviceDao().observeZalveVio(deviceAddress).subscribeOn(Schedulers.io());
        // firstElement takes one emission and cancels the query; if the query completes without
        // emitting, the map and save steps never run.
        Maybe first = zalveVio.firstElement();
        MultiTaskHandler update = new MultiTaskHandler(3, bleDevice, deviceAddress, statusArray);
        Maybe mapped = first.map(update);
        DeviceDao dao = database.deviceDao();
        ResultMapper mapper = new ResultMapper(dao, 0);
        mapped.flatMapCompletable(mapper).subscribe();
    }
}
