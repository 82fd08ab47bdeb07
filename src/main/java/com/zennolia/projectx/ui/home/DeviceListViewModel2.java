/*
 * Backs the screen that picks a nearby BLE device for the id and device type passed in by the
 * Factory, and stores the choice in the app database. The constructor observes the stored devices
 * for that id and type, and also the device manager's state. startBluetoothScan turns scan results
 * of the matching kind into the devices list, and selectDevice rebuilds that list with one item
 * marked. Both end in splitDevices, which divides devices into pairedDevices and unpairedDevices
 * by whether keyCache holds the item's address bytes under its MAC. sendCommand sets loading and
 * then writes the chosen device off the main thread.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;

import app.action.DeferredActionRunnable;
import app.auth.callback.TaskCallback;
import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.camera.task.CameraTask;
import app.camera.task.DispatchRunnable;
import app.dao.DeviceDao;
import app.device.DeviceAdvertisement;
import model.DeviceKind;
import app.devicesetup.MultiCallback3;
import app.devicesetup.SelectKeypadFragmentArgs;
import handlers.CompletableErrorLogger;
import com.jeremyliao.liveeventbus.core.Observable;
import app.model.DeviceInfo;
import relation.DeviceListResponse;
import relation.KeyRequest;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.sensors.BleScanner;
import app.ui.click2.ChangeObserver;
import app.ui.support.UiFunctionAdapter;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import sorting.SortOrderComparator;

public final class DeviceListViewModel2 extends AppViewModel {

    /**
     * Reads the navigation arguments once, when the factory is built, so createViewModel passes
     * the same id and type every time; requireArguments throws IllegalStateException when the
     * fragment has no arguments.
     */
    public static final class Factory extends FragmentViewModelFactory {

        public final DeviceType deviceType;
        public final int deviceId;

        public Factory(Fragment fragment) {
            super(fragment);
            SelectKeypadFragmentArgs args = SelectKeypadFragmentArgs.fromBundle(fragment.requireArguments());
            deviceType = args.getDeviceType();
            // The vehicle id argument is what the view model uses as its deviceId, both for
            // filtering stored devices and for building new records.
            deviceId = args.getVehicleId();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new DeviceListViewModel2(application, deviceId, deviceType);
        }
    }

    public final AppDatabase database;

    public final BleScanner bluetoothScanner;
    // Under the name the shared lambda groups use.
    public final BleScanner bluetooth;
    /**
     * Assigned only when startBluetoothScan reaches a supported device type; before that, or for
     * other types, it stays null.
     */
    public BleScanner.ScanCallback scanCallback;

    public final int deviceId;
    public final DeviceType deviceType;
    public final DeviceManager deviceManager;
    /**
     * Holds the item last passed to selectDevice, even one that was not in the list; each scan
     * batch compares its MACs against it to keep the mark.
     */
    public final MutableLiveData<BroadcastListAdapter.BroadcastItem> selectedDevice = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<List<BroadcastListAdapter.BroadcastItem>> pairedDevices;
    public final MutableLiveData<List<BroadcastListAdapter.BroadcastItem>> unpairedDevices;

    /**
     * Raw map from a device MAC to its key bytes; isKeyCached casts the values to byte[], so only
     * byte arrays may be stored here.
     */
    public final LinkedHashMap keyCache = new LinkedHashMap();
    /**
     * The full list in display order; it is replaced by a new list rather than edited, since it
     * starts as the immutable Collections.emptyList.
     */
    public List<BroadcastListAdapter.BroadcastItem> devices;

    public final LiveData<Boolean> hasSelection;

    public final Observable<String> messageEvent;
    // The name the shared lambda groups use for it.
    public final Observable<String> errorMessage;
    public final Observable<BroadcastListAdapter.BroadcastItem> shareCodeEvent;
    public final Observable<DeviceType> occupiedEvent;
    public final Observable<Void> bluetoothDisabledEvent;

    public boolean busy = false;

    public DeviceListViewModel2(Application application, int deviceId, DeviceType deviceType) {
        super(application);
        // The cast requires the application to be MainApplication; any other Application subclass
        // fails here with ClassCastException.
        database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);

        this.deviceId = deviceId;
        this.deviceType = deviceType;

        bluetoothScanner = BleScanner.getInstance();
        bluetooth = bluetoothScanner;
        // The lists start empty rather than null, so splitDevices and observers of the two
        // LiveData fields can iterate before the first scan batch arrives.
        devices = Collections.emptyList();
        pairedDevices = new MutableLiveData<>(Collections.emptyList());
        unpairedDevices = new MutableLiveData<>(Collections.emptyList());
        hasSelection = Transformations.map(selectedDevice, new UiFunctionAdapter(this, 3));

        messageEvent = androidx.activity.i_2.e(DeviceListViewModel2.class, "mMessageEvent");
        errorMessage = messageEvent;
        shareCodeEvent = androidx.activity.i_2.e(DeviceListViewModel2.class, "mNeedShareCodeEvent");
        occupiedEvent = androidx.activity.i_2.e(DeviceListViewModel2.class, "mShowOccupiedEvent");
        bluetoothDisabledEvent = androidx.activity.i_2.e(DeviceListViewModel2.class, "mBluetoothDisabledEvent");

        // The view model itself serves as the lifecycle owner for this observation.
        deviceManager.stateLiveData.observe(this, new ChangeObserver(this, 15));

        // Stored devices for this id and type are delivered on the main thread; RequestMax makes
        // the subscriber request every emission without limit.
        Flowable observable = database.deviceDao()
                .observeDevicesByType(deviceId, deviceType)
                .observeOn(AndroidSchedulers.mainThread());

        LambdaSubscriber observer = new LambdaSubscriber<>(new MultiCallback3(this, 1),
                                                           new CompletableErrorLogger(19), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        observable.subscribe(observer);

        addDisposable(observer);
    }

    /**
     * Builds one database record for the item with the given key and inserts it on the computation
     * scheduler; the record's enabled flag is the inverse of item.flagged, so a flagged item is
     * stored disabled.
     */
    public final void sendCommand(BroadcastListAdapter.BroadcastItem item, byte[] key) {
        loading.setValue(true);

        boolean enabled = !item.flagged;
        DeviceAdvertisement adv = item.broadcast;
        DeviceInfo device;

        // The record class depends on the advertised kind's ordinal: 0 gets a DeviceListResponse
        // with its extra flag set to true, 2 gets a KeyRequest, and any other ordinal gets a plain
        // DeviceInfo carrying this view model's deviceType.
        switch (adv.deviceType.ordinal()) {
        case 0: {
            device = new DeviceListResponse(deviceId, adv.deviceMac, true,
                                            item.label, key, enabled);
            break;
        }

        case 2: {
            device = new KeyRequest(deviceId, adv.deviceMac, item.label, key, enabled);
            break;
        }

        default: {
            device = new DeviceInfo(deviceId, adv.deviceMac, deviceType,
                                    item.label, key, enabled);
        }
        }

        DeviceDao dao = database.deviceDao();
        DeviceInfo[] entries = {device};
        CameraTask insertTask = new CameraTask(2, dao, entries);

        // The insert runs off the main thread, while the finally step and both observer callbacks
        // run back on the main thread, where LiveData setValue is allowed.
        Completable completable = Completable.fromAction(insertTask)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new DispatchRunnable(this, 7));

        CallbackCompletableObserver observer = new CallbackCompletableObserver(new TaskCallback(this, 28),
                                                 new DeferredActionRunnable(this, 5));
        completable.subscribe(observer);

        addDisposable(observer);
    }

    /**
     * Marks item as selected and, when an equal item is in devices, rebuilds every entry so that
     * only its position carries the selected flag. Example: for devices A, B, C and item B, the
     * index is 1, so the new items get the flags false, true, false, and splitDevices republishes
     * both lists.
     */
    public final void selectDevice(BroadcastListAdapter.BroadcastItem item) {
        Objects.requireNonNull(item, "item is null");

        List<BroadcastListAdapter.BroadcastItem> broadcasts =
            new ArrayList<>(devices);

        int index = broadcasts.indexOf(item);

        // Set before the index check, so an item absent from devices still becomes the selection
        // and still reaches the key check below.
        selectedDevice.setValue(item);

        if (index != -1) {
            for (int i = 0; i < broadcasts.size(); i++) {
                Application context = getApplication();
                DeviceAdvertisement adv = broadcasts.get(i).broadcast;
                // Each entry is rebuilt from its advertisement with the application context and a
                // flag that is true only at the selected index.
                broadcasts.set(i, new BroadcastListAdapter.BroadcastItem(context, adv, index == i));
            }

            devices = broadcasts;
            splitDevices();
        }

        // A device whose address is set but whose key is not cached posts occupiedEvent with this
        // screen's device type.
        if (!isKeyCached(item) && item.addressSet) {
            occupiedEvent.post(deviceType);
        }
    }

    /**
     * True only when keyCache has a non-null entry under the item's MAC and its bytes equal
     * item.address; with an empty cache every item is uncached, so all items land in
     * unpairedDevices.
     */
    public final boolean isKeyCached(BroadcastListAdapter.BroadcastItem item) {
        Objects.requireNonNull(item, "item is null");
        byte[] key = (byte[]) keyCache.get(item.broadcast.deviceMac);
        return key != null && Arrays.equals((byte[]) keyCache.get(item.broadcast.deviceMac), item.address);
    }

    /**
     * Partitions devices in order into the two LiveData lists using isKeyCached; both lists are
     * published with setValue, so callers must be on the main thread.
     */
    public final void splitDevices() {
        List<BroadcastListAdapter.BroadcastItem> broadcasts = devices;
        ArrayList<BroadcastListAdapter.BroadcastItem> paired = new ArrayList<>();
        ArrayList<BroadcastListAdapter.BroadcastItem> unpaired = new ArrayList<>();

        for (int i = 0; i < broadcasts.size(); i++) {
            if (isKeyCached(broadcasts.get(i))) {
                paired.add(broadcasts.get(i));
            } else {
                unpaired.add(broadcasts.get(i));
            }
        }

        pairedDevices.setValue(paired);
        unpairedDevices.setValue(unpaired);
    }

    /**
     * A scan starts for only two screen device types: ordinal 1 looks for TYPE_ROCK_LIGHT
     * advertisements and ordinal 4 looks for TYPE_KEY_PAD. Any other type returns without scanning
     * and leaves scanCallback unchanged.
     */
    public final void startBluetoothScan() {

        DeviceKind kind;

        switch (deviceType.ordinal()) {
        case 1: {
            kind = DeviceKind.TYPE_ROCK_LIGHT;
            break;
        }

        case 4: {
            kind = DeviceKind.TYPE_KEY_PAD;
            break;
        }

        default: return;
        }

        // A final copy, so the anonymous callback can capture the chosen kind.
        final DeviceKind k2 = kind;

        scanCallback = new BleScanner.ScanCallback() {

            // Each batch replaces the whole list, so devices missing from a batch drop out of it.
            @Override
            public final void onResults(List<ScanResult> results) {
                List<BroadcastListAdapter.BroadcastItem> scanList = new ArrayList<>();

                for (ScanResult result : results) {
                    DeviceAdvertisement adv =
                        DeviceAdvertisement.parse(result.getScanRecord());

                    // A result is skipped when its scan record does not parse, when it advertises
                    // another kind, or when it does not yield a CascadeBleDevice.
                    if (adv == null
                        || adv.deviceType != k2
                        || !(BleDevice.fromScanResult(result)
                             instanceof CascadeBleDevice)) {
                        continue;
                    }

                    // Keep the current selection marked in the refreshed list
                    BroadcastListAdapter.BroadcastItem selected = selectedDevice.getValue();
                    if (selected != null
                        && selected.broadcast.deviceMac.equals(adv.deviceMac)) {
                        scanList.add(new BroadcastListAdapter.BroadcastItem(getApplication(), adv, true));
                    } else {
                        scanList.add(new BroadcastListAdapter.BroadcastItem(getApplication(), adv, false));
                    }
                }

                // Sorted before publishing, so the list order comes from SortOrderComparator and
                // not from the order in which results arrived.
                Collections.sort(scanList, new SortOrderComparator(2));
                devices = scanList;
                splitDevices();
            }
        };

        // When startScan returns false, the open-Bluetooth message is posted and no scan runs.
        if (!bluetoothScanner.startScan(TimeUnit.SECONDS, scanCallback)) {
            String message = getString(R.string.msg_open_bluetooth);
            messageEvent.post(message);
        }
    }

    /**
     * A shared keypad whose share code was typed correctly: it is stored with that code as its
     * password, as sendCommand stores a newly bound one.
     */
    public final void connect(BroadcastListAdapter.BroadcastItem item, byte[] key) {
        sendCommand(item, key);
    }

    /** Back from the system's Bluetooth prompt with Bluetooth on: the keypad scan starts. */
    public final void connect() {
        startBluetoothScan();
    }
}
