/*
 * Runs the virtual keypad screen's link to one keypad, identified by keypadId and keypadAddress.
 * The constructor subscribes to the keypad's device rows in the database, to DeviceManager state,
 * to the Bluetooth-enabled flag and to a background bus event, and runs a one-off status update
 * task built from the stored keypad. startScanning looks for BLE advertisements that carry
 * deviceKey and connects to a match through DeviceManager. State reports come back through
 * ConnectionCallback into per-address LiveData lists and the CONNECT_STATE_ACTION bus event.
 * deviceKey, connectedAddress, scanCallback and scanDisposable are shared by these paths, and
 * disconnect and onCleared tear down the scan and clear connectedAddress.
 */
package com.zennolia.projectx.ui.ghost_box;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.DeviceTask;
import com.zennolia.projectx.manager.DispatchRunnable;
import com.zennolia.projectx.manager.KeyConfigTask2;
import com.zennolia.projectx.manager.StatusUpdateTask;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;

import app.device.DeviceAdvertisement;

import app.sensors.BleScanner;

import callback.TaskErrorCallback;


import connection.ConnectionManager;


import app.model.KeyPad;
import app.model.LightState;

import com.jeremyliao.liveeventbus.core.Observable;

import handler.ActionCallback;
import app.state.ResultHandler;

import app.action.ActionIndexRunnable;
import app.action.DeviceStateRunnable;
import app.action.FormatInitRunnable;
import app.action.GhostBoxErrorConsumer;
import keypad.GhostBoxResultConsumer;
import keypad.IgnoreResult;
import keypad.ResultMapper;
import app.action.VirtualKeypadFragmentArgs;



import relation.DeviceListResponse;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;


import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;


import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class GhostBoxViewModel2 extends AppViewModel {
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isConnecting;
    public final MutableLiveData<DeviceListResponse> keypadInfo;
    public final MutableLiveData<DeviceState> connectionState;
    /**
     * Twelve per-node states that all start disconnected. Arrays.asList gives a fixed-size list,
     * so entries can be replaced but not added or removed, and disconnect resets every one.
     */
    public final List<MutableLiveData<DeviceState>> nodeStates;
    public final MutableLiveData<Boolean> isBluetoothEnabled;
    public final Observable<String> messageEvent;
    public final Observable<Boolean> showSyncDialogEvent;
    public final Observable<LightState> deleteCheckEvent;
    public final Observable<String> notConnectDialogEvent;
    public final Observable<Void> bluetoothDisabledEvent;
    public final BleScanner bleScanner;
    public final int keypadId;
    public final String keypadAddress;
    /**
     * Keyed by address. startScanning will not scan while this map is empty, and
     * ConnectionCallback looks up a connected address here to decide whether it is a ghost box.
     */
    public final HashMap<String, LightState> devicesByAddress;
    public final DeviceManager deviceManager;
    public final ConnectionManager sessionController;
    public final MutableLiveData sessionState;
    /**
     * Per-address lists of LiveData that ConnectionCallback writes states into. An address with no
     * entry is skipped.
     */
    public final HashMap<String, List<MutableLiveData<DeviceState>>> nodeStateListeners;
    public final ConnectionCallback connectionCallback;
    /**
     * The password each advertisement is compared against, also handed to connectWithListener.
     * Calling startScanning with a different value disconnects first.
     */
    public byte[] deviceKey;
    /**
     * Checked before a scan starts and again inside every scan result. While it is false,
     * startScanning only records the key.
     */
    public boolean isStarted;
    /**
     * Address of the device being connected to. It is set as soon as connectWithListener is
     * called, so it is non-null before the connection is confirmed.
     */
    public String connectedAddress;
    public BleScanner.ScanCallback scanCallback;
    public boolean isPaired;
    /**
     * Observer of the two-second scan timer. It stays non-null from the start of a scan until
     * stopScanning disposes it.
     */
    public CallbackCompletableObserver scanDisposable;

    public GhostBoxViewModel2(Application application, int keypadId, String keypadAddress) {
        super(application);
        this.isLoading = new MutableLiveData<>(false);
        this.isConnecting = new MutableLiveData<>(false);
        this.keypadInfo = new MutableLiveData<>();
        this.connectionState = new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
        this.nodeStates = Arrays.asList(
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED),
                new MutableLiveData<>(DeviceState.STATE_DISCONNECTED)
        );
        this.isBluetoothEnabled = new MutableLiveData<>(true);
        this.devicesByAddress = new HashMap<>();
        this.sessionController = new ConnectionManager();
        this.nodeStateListeners = new HashMap<>();
        this.connectionCallback = new ConnectionCallback();
        this.deviceKey = null;
        this.isStarted = false;
        this.connectedAddress = null;
        this.isPaired = false;
        // The cast requires the application to be MainApplication; any other Application subclass
        // fails here with ClassCastException.
        AppDatabase database = ((MainApplication) application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        bleScanner = BleScanner.getInstance();
        this.keypadId = keypadId;
        this.keypadAddress = keypadAddress;
        this.sessionState = sessionController.liveState;
        // Each event channel is obtained from i_2.e with this class and a distinct key string.
        messageEvent = i_2.e(GhostBoxViewModel2.class, "mMessageEvent");
        showSyncDialogEvent = i_2.e(GhostBoxViewModel2.class, "mShowSyncDialogEvent");
        deleteCheckEvent = i_2.e(GhostBoxViewModel2.class, "mDeleteCheckEvent");
        notConnectDialogEvent = i_2.e(GhostBoxViewModel2.class, "mNotConnectDialogEvent");
        bluetoothDisabledEvent = i_2.e(GhostBoxViewModel2.class, "mBluetoothDisabledEvent");
        // These observers use the view model itself as lifecycle owner, so they follow its
        // lifecycle rather than a fragment view's.
        deviceManager.stateLiveData.observe(this, new app.ui.observers.ChangeObserver(this, 5));
        // Device rows arrive on the main thread. The subscriber requests without limit and is
        // passed to addDisposable along with the other subscriptions.
        Flowable devices = database.deviceDao().getDevices(keypadId, keypadAddress).observeOn(AndroidSchedulers.mainThread());
        GhostBoxResultConsumer onDevices = new GhostBoxResultConsumer(this, 2);
        ActionCallback onDevicesError = new ActionCallback(this, 18);
        LambdaSubscriber devicesSubscriber = new LambdaSubscriber<>(onDevices, onDevicesError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        devices.subscribe(devicesSubscriber);
        addDisposable(devicesSubscriber);
        isBluetoothEnabled.observe(this, new app.ui.click2.ChangeObserver(this, 2));
        LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new app.action.ObserverDispatcher(this, 3));
        // Throws NullPointerException for a null keypadAddress. By this point the device query
        // above has already been subscribed.
        Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
        // Reads the keypad on the io scheduler, then on the main thread runs a StatusUpdateTask
        // with a value one above the stored minBrightness, e.g. 4 for a minBrightness of 3.
        Completable task = database.deviceDao().getKeyPad(keypadId, keypadAddress)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapCompletable(keyPad -> DeviceManager.execute(new StatusUpdateTask(deviceManager, keypadId, keypadAddress, keyPad.minBrightness + 1)));
        // Errors go to GhostBoxResultConsumer and completion goes to IgnoreResult.
        CallbackCompletableObserver statusObserver = new CallbackCompletableObserver(new GhostBoxResultConsumer(this, 3), new IgnoreResult(3));
        task.subscribe(statusObserver);
        addDisposable(statusObserver);
    }

    /**
     * Order matters here: a key change disconnects before any other check. Passing null while a
     * key is set therefore disconnects but keeps the old deviceKey, because the null return comes
     * before the assignment.
     */
    public final void startScanning(byte[] scanPassword) {
        if (!Arrays.equals(this.deviceKey, scanPassword)) {
            disconnect();
        }
        if (scanPassword == null) {
            return;
        }
        this.deviceKey = scanPassword;
        if (!isStarted) {
            return;
        }
        // A non-null scanCallback means a scan is already running, so repeated calls do not start
        // a second one.
        if (scanCallback != null) {
            return;
        }
        // A connection that DeviceManager still reports under connectedAddress suppresses a new
        // scan. A stale address that findDevice no longer finds does not.
        if (connectedAddress != null) {
            if (deviceManager.findDevice(connectedAddress, connectedAddress) != null) {
                return;
            }
        }
        if (devicesByAddress.size() == 0) {
            return;
        }
        BleScanner scanner = this.bleScanner;
        // With Bluetooth off this returns without a message; only a failed startScan below posts
        // one.
        if (!scanner.isEnabled()) {
            return;
        }
        // macs keeps the latest RSSI for each matching address. The one-element array lets the
        // anonymous callback flip the connecting flag. Both are shared with the DispatchRunnable
        // that the timer runs.
        HashMap<String, Integer> macs = new HashMap<>();
        boolean[] connecting = {false};
        scanCallback = new BleScanner.ScanCallback() {
            @Override
            public final void onScanResult(ScanResult result) {
                DeviceAdvertisement advertisement = DeviceAdvertisement.parse(result.getScanRecord());
                if (advertisement != null) {
                    // deviceKey is read on every result, so advertisements are checked against the
                    // current key, not the one the scan started with.
                    if (!Arrays.equals(advertisement.devicePassword, deviceKey)) {
                        return;
                    }
                    String address = advertisement.deviceMac;
                    Integer rssi = result.getRssi();

                    macs.put(address, rssi);
                    // Connect right away only while no scan timer is pending
                    if (isStarted && scanDisposable == null &&
                            !connecting[0]) {
                        // The flag is set before stopScanning and the connect, so results
                        // delivered before the scan stops cannot start a second connection.
                        connecting[0] = true;
                        stopScanning();
                        deviceManager.connectWithListener(
                                getApplication(),
                                address,
                                connectionCallback,
                                deviceKey,
                                true
                        );
                        // ConnectionCallback ignores a connected report that arrives while this is
                        // still null.
                        connectedAddress = address;
                    }
                }
            }
        };
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(unit, "unit is null");
        // A two-second timer on the main thread. On completion, DispatchRunnable gets this view
        // model, the collected macs and the connecting flag; errors go to CompletableErrorLogger.
        Completable timer = Completable.timer(2L, unit, scheduler);
        CallbackCompletableObserver timerObserver = new CallbackCompletableObserver(new handlers.CompletableErrorLogger(14), new DispatchRunnable(2, this, macs, connecting));
        timer.subscribe(timerObserver);
        // Assigned before startScan, so the stopScanning below also disposes the timer.
        scanDisposable = timerObserver;
        // If the scanner refuses to start, the timer and callback set up above are torn down and
        // the msg_open_bluetooth text is posted to messageEvent.
        if (!scanner.startScan(unit, scanCallback)) {
            stopScanning();
            String text = getString(R.string.msg_open_bluetooth);
            messageEvent.post(text);
        }
    }

    /**
     * Each part is torn down only if present, and its field is then nulled. Repeated calls do
     * nothing, and startScanning's scanCallback check passes afterwards.
     */
    public final void stopScanning() {
        if (scanCallback != null) {
            bleScanner.stopScan(scanCallback);
            scanCallback = null;
        }
        if (scanDisposable != null) {
            scanDisposable.dispose();
            scanDisposable = null;
        }
    }

    /**
     * Returns without effect for a null device or when sessionController.acquire yields null.
     * Otherwise it runs a KeyConfigTask2 for the device against connectedAddress, which may itself
     * be null here.
     */
    public final void sendDeviceCommand(LightState device) {
        if (device == null) return;
        ConnectionManager.ConnectionState conn = sessionController.acquire();
        if (conn == null) return;
        String node0Address = connectedAddress;
        int deviceId = device.deviceId;
        Objects.requireNonNull(keypadAddress, "keyPadAddress is null");
        // doFinally runs ActionIndexRunnable with the acquired state on completion, error or
        // disposal, so it runs on every exit path of the task.
        Completable task = DeviceManager
                .execute(
                        new KeyConfigTask2(
                                this.deviceManager,
                                keypadId,
                                keypadAddress,
                                deviceId,
                                node0Address,
                                1))
                .doFinally(new ActionIndexRunnable(conn, 1));
        CallbackCompletableObserver commandObserver = new CallbackCompletableObserver(new GhostBoxErrorConsumer(this, 0), new ResultMapper(2));
        task.subscribe(commandObserver);
        addDisposable(commandObserver);
    }

    /**
     * Scanning stops first. The bus event is posted only when an address was set, so repeated
     * calls post once, while the listener removal and LiveData resets happen every time.
     */
    public final void disconnect() {
        stopScanning();
        String address = connectedAddress;
        DeviceState state = DeviceState.STATE_DISCONNECTED;
        if (address != null) {
            connectedAddress = null;
            LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).post(state);
        }
        deviceManager.removeListener(connectionCallback);
        // LiveData.setValue must run on the main thread, so disconnect, and startScanning, which
        // can call it, must be called there.
        connectionState.setValue(state);
        for (MutableLiveData<DeviceState> states : nodeStates) {
            states.setValue(state);
        }
    }

    @Override
    public final void onCleared() {
        // Tears down the scan, the timer and the DeviceManager listener before the base class
        // clears.
        disconnect();
        super.onCleared();
    }

    /**
     * Builds the view model from navigation arguments read when the factory is created.
     * requireArguments throws IllegalStateException if the fragment has none.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int keypadId;
        public final String keypadAddress;

        public Factory(Fragment fragment) {
            super(fragment);
            VirtualKeypadFragmentArgs args = VirtualKeypadFragmentArgs.fromBundle(fragment.requireArguments());
            // The vehicle id argument is used as keypadId.
            this.keypadId = args.getVehicleId();
            this.keypadAddress = args.getKeypadAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new GhostBoxViewModel2(application, keypadId, keypadAddress);
        }
    }

    /**
     * Registered with DeviceManager through connectWithListener when a scan finds a match, and
     * removed again in disconnect.
     */
    public final class ConnectionCallback implements DeviceManager.DeviceStateListener {
        // The outer view model, as the shared lambda groups read it.
        public final GhostBoxViewModel2 outer = GhostBoxViewModel2.this;

        @Override
        public final void onDeviceStateChanged(String address, DeviceState state) {
            Objects.toString(state);
            e5.a_2.W();
            // Both the match flag and the listener list are read on entry, before the connected
            // branch can return.
            boolean equals = Objects.equals(address, connectedAddress);
            List<MutableLiveData<DeviceState>> listeners = nodeStateListeners.get(address);
            Completable task;
            // A connected report adds the address to blockedAddresses even when connectedAddress
            // is null. This branch then returns, so it never reaches the forwarding code below and
            // does not post to the bus.
            if (state == DeviceState.STATE_CONNECTED) {
                DeviceManager manager = deviceManager;
                Objects.requireNonNull(address, "address is null");
                manager.blockedAddresses.add(address);
                if (connectedAddress == null) {
                    return;
                }
                String gatewayAddress = keypadAddress;
                // Listeners first show connecting. A GHOST_BOX device then gets a child command
                // whose DeviceStateRunnable runs on every exit path; any other device is allowed
                // to reconnect and is marked connected at once.
                if (listeners != null) {
                    for (MutableLiveData<DeviceState> listener : listeners) {
                        listener.setValue(DeviceState.STATE_CONNECTING);
                    }
                    LightState device = devicesByAddress.get(address);
                    if (device != null && device.ghostType == DeviceType.GHOST_BOX) {
                        task = manager
                                .sendChildCommand(keypadId, connectedAddress, gatewayAddress, address)
                                .doFinally(
                                        new DeviceStateRunnable(
                                                this,
                                                address,
                                                listeners,
                                                0));
                        CallbackCompletableObserver childObserver = new CallbackCompletableObserver(new ActionCallback(this, 19), new FormatInitRunnable(3));
                        task.subscribe(childObserver);
                        addDisposable(childObserver);
                    } else {
                        manager.allowReconnect(address);
                        for (MutableLiveData<DeviceState> listener : listeners) {
                            listener.setValue(DeviceState.STATE_CONNECTED);
                        }
                    }
                }
                String node0Address = connectedAddress;
                Objects.requireNonNull(node0Address, "node0Address is null");
                Objects.requireNonNull(gatewayAddress, "keyPadAddress is null");
                // Runs whether or not the address had listeners: a DeviceTask for this keypad with
                // 0, the keypad address and the connected node. Errors go to TaskErrorCallback.
                task = DeviceManager
                        .execute(new DeviceTask(keypadId, 0, manager, gatewayAddress,
                                node0Address));
                CallbackCompletableObserver taskObserver = new CallbackCompletableObserver(new TaskErrorCallback(this, 19), new ResultMapper(4));
                task.subscribe(taskObserver);
                addDisposable(taskObserver);
                return;
            }
            // Every non-connected state is copied to the address's listeners. Only the address
            // held in connectedAddress also reaches the bus.
            if (listeners != null) {
                for (MutableLiveData<DeviceState> listener : listeners) {
                    listener.setValue(state);
                }
            }
            if (equals) {
                LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION).post(state);
                // When the connected device drops, a new scan starts with the same key. Because
                // the key is unchanged, startScanning does not disconnect, and isStarted and the
                // findDevice check decide whether it scans.
                if (state == DeviceState.STATE_DISCONNECTED) {
                    startScanning(deviceKey);
                }
            }
        }
    }
}
