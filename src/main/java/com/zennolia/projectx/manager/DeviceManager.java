/*
 * Keeps the app's Bluetooth links to cascade hubs and their member nodes, and converts between
 * stored light models and the settings records the devices exchange. Callers register a
 * DeviceStateListener per address through connectWithListener. When an address has no link, group
 * membership or running scan, startScan stores a ScanResultHandler in pendingScans, and that
 * handler later puts the connecting device into devices. groupsByAddress maps a hub to the
 * DeviceGroup whose nodes count as connected through it. Command methods check arguments at once
 * and hand device work to execute. The static apply and to methods copy fields between LightState,
 * ZalveVioState, DeviceStatus and DeviceSettings.
 */
package com.zennolia.projectx.manager;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.IntentFilter;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.camera.hisilicon.RunnableSubscriber;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxIcon;

import relation.DeviceListResponse;
import relation.KeyRequest;
import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import callback.SettingsMapper;
import app.rx2.TaggedCallback;
import app.model.LedChannel;
import app.model.LightState;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Action;
import app.ime.ImeCallbackAdapter;
import encoding.ActionType;
import app.device.DeviceConfig;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import app.device.EngineConfig;
import app.sensors.BleScanner;
import task.BindDeviceTask;
import types.ControllerState;
import types.DeviceGroup;
import lighting.Key;
import types.LedMode;
import lighting.LightMode;
import types.PairState;
import lighting.RgbColor;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapSingle;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

public final class DeviceManager implements CascadeBleDevice.Callback, BleDevice.Callback {

    public static DeviceManager instance;

    /**
     * Creates the single manager lazily under the class lock. Only the Application given on the
     * first call is used; the arguments of later calls are ignored.
     */
    public static DeviceManager getInstance(Application context) {
        synchronized (DeviceManager.class) {
            if (instance == null) {
                instance = new DeviceManager(context);
            }
            return instance;
        }
    }

    /**
     * Called with the address whose state changed. A listener registered for a hub can also hear
     * about its member addresses through notifyListeners.
     */
    public interface DeviceStateListener {
        void onDeviceStateChanged(String address, DeviceState state);
    }

    /** Hears which members left the cascade of hubAddress and reports them disconnected. */
    public static final class ConnectionListener implements DeviceGroup.AddressListener {
        public final DeviceManager outer;
        public final String hubAddress;

        public ConnectionListener(DeviceManager outer, String hubAddress) {
            this.outer = outer;
            this.hubAddress = hubAddress;
        }

        /**
         * Each member is reported through notifyListeners keyed by the hub. This way the hub's
         * listeners and any listener registered on the member's own address both receive
         * STATE_DISCONNECTED.
         */
        @Override
        public final void onAddresses(List<String> addresses) {
            Objects.toString(addresses);
            ActionType.trace();
            for (String memberAddress : addresses) {
                DeviceState disconnected = DeviceState.STATE_DISCONNECTED;
                notifyListeners(outer, hubAddress, memberAddress, disconnected);
            }
        }
    }

    public final AppDatabase database;
    public final MutableLiveData<Boolean> stateLiveData;
    public final BleScanner scanner;
    /**
     * Maps an address to its CascadeBleDevice. ScanResultHandler adds entries and removeListener
     * removes them. Lookups read connectionState, where 1 means disconnected and 3 connected.
     */
    public final HashMap devices;
    /**
     * Maps an address to its List of DeviceStateListener. A list is dropped only when its last
     * listener is removed, and that also tears down the address's scan, group and device.
     */
    public final HashMap listenersByAddress;
    /**
     * Maps an address to the ScanResultHandler of its running scan. The handler removes its own
     * entry on the first usable result, so an entry marks a scan still in progress.
     */
    public final HashMap pendingScans;
    /**
     * Addresses for which syncLedGroups skips its database update. In the shown code, entries are
     * only ever removed, by allowReconnect.
     */
    public final HashSet blockedAddresses;
    /**
     * Maps a hub address to its DeviceGroup. Any address found in a group's nodes counts as
     * connected through that hub.
     */
    public final HashMap<String, DeviceGroup> groupsByAddress;
    public final HashMap<String, RgbColor> colorsByAddress;

    public DeviceManager(final Application context) {
        super();
        this.devices = new HashMap<>();
        this.listenersByAddress = new HashMap<>();
        this.pendingScans = new HashMap<>();
        this.blockedAddresses = new HashSet<>();
        this.groupsByAddress = new HashMap<>();
        this.colorsByAddress = new HashMap<>();
        this.scanner = BleScanner.getInstance();
        // The Application must be a MainApplication, otherwise this cast throws
        // ClassCastException.
        this.database = ((MainApplication) context).getDatabase();
        // Starts from the scanner's current enabled state. The receiver registered below is
        // subscribed to BluetoothAdapter state changes.
        this.stateLiveData = new MutableLiveData<>(scanner.isEnabled());
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        context.registerReceiver(new BluetoothStateReceiver(this), filter);
    }

    /**
     * The null checks run when this method is called, so a missing address or icon throws at once
     * instead of failing the Completable. The KeyDetailsUpdater itself runs only when the result
     * is subscribed, through execute.
     */
    public final Completable sendIconCommand(final int deviceId, final int keyPadType,
                                        final GhostBoxIcon icon, final String node0Address,
                                        final String keyPadAddress, final String ghostName,
                                        final boolean refresh) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        Objects.requireNonNull(icon, "icon is null");
        return execute(new KeyDetailsUpdater(this, refresh, deviceId, keyPadAddress, keyPadType, icon, ghostName, node0Address));
    }

    /**
     * Follows the same pattern: all three addresses are checked now, and ChildSyncAction runs on
     * subscribe.
     */
    public final Completable sendChildCommand(final int deviceId, final String node0Address,
                                         final String keyPadAddress, final String childAddress) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        Objects.requireNonNull(childAddress, "childAddress is null");
        return execute(new ChildSyncAction(this, node0Address, childAddress, deviceId, keyPadAddress));
    }

    public final Completable sendZalveVioCommand(final int deviceId, final String zalveVioAddress, final boolean flag, final boolean refresh) {
        Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");
        return execute(new ErrorRunnable(this, zalveVioAddress, deviceId, flag, refresh));
    }

    public final Completable sendModeCommand(final int deviceId, final LightMode mode,
                                        final String zalveVioAddress, final boolean propagate) {
        Objects.requireNonNull(zalveVioAddress, "zalveVioAddress is null");
        Objects.requireNonNull(mode, "mode is null");
        return execute(new DeviceSyncTask2(this, zalveVioAddress, deviceId, mode, propagate));
    }

    /**
     * Only the two addresses are checked. Every numeric and boolean argument goes unchanged into
     * KeyEffectTask.
     */
    public final Completable sendCustomCommand(final int deviceId, final int deviceType, final int power, final int speed,
                                          final int interval, final String node0Address, final String keyPadAddress,
                                          final boolean buffer, final boolean flag, final boolean enabled,
                                          final boolean globalEnabled, final boolean immediate, final boolean secondaryEnabled) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        return execute(new KeyEffectTask(this, buffer, deviceId, keyPadAddress, deviceType, node0Address, flag, enabled, globalEnabled, immediate, power, speed, secondaryEnabled, interval));
    }

    /**
     * Builds a DeviceSettings from a KeyRequest, holding the LED grouping, per-group light info,
     * master enables and four config values. The request may hold at most six states, because
     * masterEnableArr has six slots. Every LED channel must be between 1 and 24, because channel
     * minus one indexes the 24-entry arrays.
     */
    public static DeviceSettings toDeviceSettings(KeyRequest request) {
        // Holds one GroupChild per LED, four per state, in state order. Six states fill all 24
        // slots; fewer states leave trailing nulls.
        DeviceSettings.GroupChild[] deviceActions = new DeviceSettings.GroupChild[24];
        List<DeviceSettings.GroupInfo> ledGroupInfoList = new ArrayList<>();

        // groupAdded marks groups that already have a GroupInfo. intIndices counts the LEDs seen
        // so far in each group, which gives each GroupChild its position within its group.
        boolean[] groupAdded = new boolean[24];
        int[] intIndices = new int[24];
        boolean[] masterEnableArr = new boolean[6];

        int actionIndex = 0;
        for (int deviceIndex = 0; deviceIndex < request.zalveVioStates.size(); deviceIndex++) {
            ZalveVioState zalveVioState = request.zalveVioStates.get(deviceIndex);
            masterEnableArr[deviceIndex] = zalveVioState.masterEnable;
            for (int childIndex = 0; childIndex < 4; childIndex++) {
                LedChannel childLed = zalveVioState.getLed(childIndex);
                int groupId = childLed.channel;
                int groupIndex = groupId - 1;
                LightMode zalveVioMode;
                int speed;
                int interval;
                boolean rgbLedOn;
                boolean whiteLedOn;
                RgbColor rgbColor;
                // An alternate pattern takes priority over the normal one. It always uses the
                // state's shared color and turns the white LED off.
                if (zalveVioState.altPattern != null) {
                    zalveVioMode = zalveVioState.altPattern;
                    speed = zalveVioState.altSpeed;
                    interval = zalveVioState.altDuration;
                    rgbLedOn = childLed.enabled;
                    rgbColor = zalveVioState.color;
                    whiteLedOn = false;
                } else {
                    zalveVioMode = zalveVioState.pattern;
                    speed = zalveVioState.speed;
                    interval = zalveVioState.duration;
                    // reverse selects the white LED with COLOR_48, and loop selects COLOR_4;
                    // otherwise the LED's own color is used. applyLedGroups reads these choices
                    // back from whiteLedOn and COLOR_4.
                    if (zalveVioState.reverse) {
                        whiteLedOn = childLed.enabled;
                        rgbColor = RgbColor.COLOR_48;
                        rgbLedOn = whiteLedOn;
                    } else {
                        if (zalveVioState.loop) {
                            rgbLedOn = childLed.enabled;
                            rgbColor = RgbColor.COLOR_4;
                        } else {
                            rgbLedOn = childLed.enabled;
                            rgbColor = childLed.color;
                        }
                        whiteLedOn = false;
                    }
                }
                // For example, LEDs on channels 1, 1 and 2 produce GroupChild(1,0),
                // GroupChild(1,1) and GroupChild(2,0).
                deviceActions[actionIndex] = new DeviceSettings.GroupChild(groupId, intIndices[groupIndex]++);
                // Only the first LED seen in a group decides that group's GroupInfo. Later LEDs in
                // the same group add only a GroupChild.
                if (!groupAdded[groupIndex]) {
                    if (whiteLedOn) {
                        // For example, an interval of 10 becomes round(6.0) = 6. An interval of 1
                        // becomes round(0.6) = 1, and an interval of 0 is raised to 1 by the max.
                        interval = Math.max(1, Math.round((float) interval * 0.6F));
                    }

                    // MUSIC is never sent. This group's entry carries FADE at speed 15 instead,
                    // and the state itself is not changed.
                    if (zalveVioMode == LightMode.MUSIC) {
                        zalveVioMode = LightMode.FADE;
                        speed = 15;
                    }

                    ledGroupInfoList.add(new DeviceSettings.GroupInfo(groupId, zalveVioMode, speed, interval,
                            whiteLedOn, rgbLedOn, rgbColor));
                    groupAdded[groupIndex] = true;
                }
                actionIndex++;
            }
        }

        DeviceSettings settings = new DeviceSettings();
        // Each section stores its data, clears valuesAbsent and raises its own Refresh flag.
        // applyLedGroups acts only on sections whose flag is set.
        settings.ledMasterEnableArr = masterEnableArr;
        settings.ledStateRefresh = true;
        settings.ledGroups = deviceActions;
        settings.valuesAbsent = false;
        settings.ledGroupRefresh = true;
        ZalveVioConfig config = request.zalveVioConfig;
        int colorA = config.colorA;
        int colorB = config.colorB;
        int colorC = config.colorC;
        int colorD = config.colorD;
        // The config's colorA to colorD travel in the four lowV fields, and applyLedGroups copies
        // them back in the same order.
        settings.lowVRecovery = colorA;
        settings.lowVLLevel = colorB;
        settings.lowVLTime = colorC;
        settings.lowVLlLevel = colorD;
        settings.valuesAbsent = false;
        settings.lowVProtectionRefresh = true;
        DeviceSettings.GroupInfo[] ledGroupInfoArr = ledGroupInfoList.toArray(new DeviceSettings.GroupInfo[0]);
        Objects.requireNonNull(ledGroupInfoArr, "ledGroupInfoArr is null");
        settings.ledGroupInfos = ledGroupInfoArr;
        settings.valuesAbsent = false;
        settings.ledGroupInfoRefresh = true;
        return settings;
    }

    /**
     * Formats each byte as two uppercase hex digits inside Arrays.toString brackets. For example,
     * {0x0A, (byte) 0xFF} gives "[0A, FF]"; negative bytes print as their unsigned value.
     */
    public static String toHexString(final byte[] bytes) {
        int length = bytes.length;
        final String[] hexValues = new String[length];

        for (int index = 0; index < length; index++) {
            hexValues[index] = String.format("%02X", bytes[index]);
        }
        return Arrays.toString(hexValues);
    }

    /**
     * Wraps an Action in a Completable that does nothing until it is subscribed. It then runs the
     * action on the io scheduler and delivers completion, or the thrown error, on the main thread.
     */
    public static Completable execute(Action action) {
        RunnableSubscriber subscriber = new RunnableSubscriber(action, 2);
        return Completable.create(subscriber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Connection states are 1-based: 1 disconnected, 2 connecting, 3 connected, 4 disconnecting.
    public static DeviceState toDeviceState(int connectionState) {
        if (connectionState == 0) {
            throw null;
        }
        switch (connectionState) {
            case 1:
                return DeviceState.STATE_DISCONNECTED;
            case 2:
                return DeviceState.STATE_CONNECTING;
            case 3:
                return DeviceState.STATE_CONNECTED;
            case 4:
                return DeviceState.STATE_DISCONNECTING;
            // Any value other than 1 to 4 throws IllegalStateException, with the state included in
            // the message.
            default:
                throw new IllegalStateException("unknown state: ".concat(androidx.activity.b0_2.q(connectionState)));
        }
    }

    /**
     * Does the same lookup as findDevice, but throws IllegalStateException "<address> not
     * connected" when nothing is found. Inside execute, this makes the Completable fail with that
     * error.
     */
    public final CascadeBleDevice requireDevice(String nodeAddress, String targetAddress) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        CascadeBleDevice foundDevice = findDevice(nodeAddress, targetAddress);
        if (foundDevice == null) {
            throw new IllegalStateException(targetAddress.concat(" not connected"));
        }
        return foundDevice;
    }

    /**
     * The handler goes into pendingScans before scanning starts. This lets connectWithListener
     * report SCANNING instead of starting a second scan, and lets removeListener stop the scan.
     * The filter matches only this exact device address.
     */
    public final void startScan(Context context, String address, byte[] data, boolean refresh) {
        // Every listener already registered on the address hears SCANNING here.
        // connectWithListener relies on this to inform the caller that started the scan.
        notifyDeviceState(address, DeviceState.STATE_SCANNING);
        ScanResultHandler scanResultHandler = new ScanResultHandler(context, this, address, refresh, data);
        pendingScans.put(address, scanResultHandler);
        List<ScanFilter> scanFilters = Collections.singletonList(new ScanFilter.Builder()
                .setDeviceAddress(address)
                .build());
        ScanSettings scanSettings = new ScanSettings.Builder().build();
        TimeUnit unit = TimeUnit.SECONDS;
        scanner.startScan(scanFilters, scanSettings, unit, scanResultHandler);
    }

    /**
     * A device record counts only when its state is not 1 (disconnected). Otherwise, membership in
     * any hub's group means connected. Unlike connectWithListener, this method never reports a
     * running scan as SCANNING.
     */
    public final DeviceState getDeviceState(String address) {
        Objects.requireNonNull(address, "address is null");
        CascadeBleDevice bleDevice = (CascadeBleDevice) devices.get(address);
        if (bleDevice != null) {
            int state = bleDevice.connectionState;
            if (state != 1) {
                return toDeviceState(state);
            }
        }
        for (DeviceGroup group : groupsByAddress.values()) {
            if (group.nodes.containsKey(address)) {
                return DeviceState.STATE_CONNECTED;
            }
        }
        return DeviceState.STATE_DISCONNECTED;
    }

    /**
     * Behaves like connectWithListener with refresh false, so no DeviceGroup is ever created for
     * the address.
     */
    public final void connect(Context context, String address,
                              DeviceStateListener listener, byte[] data) {
        connectWithListener(context, address, listener, data, false);
    }

    /**
     * Registers the listener on the address once, even if called again with the same listener, and
     * then tells it the current state. When the address has no live device, belongs to no group
     * and has no running scan, a scan is started instead.
     */
    public final void connectWithListener(Context context, String address,
                                          DeviceStateListener listener, byte[] data, boolean refresh) {
        Objects.requireNonNull(address, "address is null");
        Objects.requireNonNull(listener, "listener is null");
        List<DeviceStateListener> listeners = (List<DeviceStateListener>) listenersByAddress.get(address);

        if (listeners == null) {
            listeners = new ArrayList();
            listenersByAddress.put(address, listeners);
            listeners.add(listener);
        } else if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
        CascadeBleDevice bleDevice = (CascadeBleDevice) devices.get(address);
        int state;
        DeviceState deviceState;
        // State 1 (disconnected) falls through to the group and scan checks, so an address whose
        // link dropped can be scanned again.
        if (bleDevice != null && (state = bleDevice.connectionState) != 1) {
            deviceState = toDeviceState(state);
        } else {
            Iterator<DeviceGroup> groupIterator = groupsByAddress.values().iterator();
            while (true) {
                if (!groupIterator.hasNext()) {
                    if (pendingScans.containsKey(address)) {
                        deviceState = DeviceState.STATE_SCANNING;
                        break;
                    }
                    // With refresh, the address gets an empty group whose ConnectionListener later
                    // reports departing members as disconnected. An existing group is kept as it
                    // is.
                    if (refresh && !groupsByAddress.containsKey(address)) {
                        DeviceGroup deviceGroup = new DeviceGroup();
                        deviceGroup.listener = new ConnectionListener(this, address);

                        groupsByAddress.put(address, deviceGroup);
                    }
                    startScan(context, address, data, refresh);
                    // Returns without calling the listener directly, because startScan has already
                    // notified every registered listener, including this one.
                    return;
                }

                DeviceGroup group = groupIterator.next();
                if (group.nodes.containsKey(address)) {
                    deviceState = DeviceState.STATE_CONNECTED;
                    break;
                }
            }
        }
        listener.onDeviceStateChanged(address, deviceState);
    }

    /**
     * Removes the listener from every address list. Only an address whose list becomes empty is
     * torn down: its group and pending scan are removed, the scan is stopped and the device is
     * dropped. Lists that never held the listener, or that still hold others, are left alone.
     */
    public final void removeListener(DeviceStateListener listener) {
        Objects.requireNonNull(listener, "listener is null");
        Iterator<String> addressIterator = listenersByAddress.keySet().iterator();
        while (true) {
            String address;
            List listeners;
            do {
                do {
                    do {
                        if (!addressIterator.hasNext())
                            return;
                        address = addressIterator.next();
                        listeners = (List) listenersByAddress.get(address);
                    } while (listeners == null);
                } while (!listeners.remove(listener));
            } while (!listeners.isEmpty());
            // Removing through the iterator keeps the keySet loop valid while the map changes.
            addressIterator.remove();

            DeviceGroup deviceGroup = groupsByAddress.remove(address);
            BleScanner.ScanCallback callback = (BleScanner.ScanCallback) pendingScans.remove(address);

            if (callback != null) {
                scanner.stopScan(callback);
            }
            CascadeBleDevice cascadeBleDevice = (CascadeBleDevice) devices.remove(address);

            if (cascadeBleDevice != null) {
                // The work built from the removed group, device and address runs on the io
                // scheduler. Its completion is not observed, and the subscription is not kept, so
                // nothing can cancel it.
                Completable.fromAction(new androidx.emoji2.text.h_2(4, deviceGroup, cascadeBleDevice, address))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
        }
    }

    /**
     * Calls each listener registered on the address, in registration order. An address with no
     * list is ignored.
     */
    public final void notifyDeviceState(String address, DeviceState state) {
        List<DeviceStateListener> listeners = (List) this.listenersByAddress.get(address);
        if (listeners == null) {
            return;
        }

        // Iterate over a copy so listeners may unregister while being notified.
        List<DeviceStateListener> copy = new ArrayList(listeners);
        Iterator iterator = copy.iterator();
        while (iterator.hasNext()) {
            DeviceStateListener listener = (DeviceStateListener) iterator.next();
            listener.onDeviceStateChanged(address, state);
        }
    }

    /**
     * Tells oldAddress's listeners that newAddress changed state and, when the two differ, tells
     * newAddress's own listeners too. For example, hub H reporting member M disconnected reaches
     * the listeners of both H and M; when H equals M, each listener hears once. Both loops copy
     * their list first, so listeners may unregister meanwhile.
     */
    public static void notifyListeners(DeviceManager manager, String oldAddress,
                                       String newAddress, DeviceState state) {
        List listeners = (List) manager.listenersByAddress.get(oldAddress);
        if (listeners == null) {
            return;
        }
        for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();) {
            DeviceStateListener listener = (DeviceStateListener) iterator.next();
            listener.onDeviceStateChanged(newAddress, state);
        }

        if (!Objects.equals(oldAddress, newAddress)) {
            List filteredListeners = (List) manager.listenersByAddress.get(newAddress);
            if (filteredListeners == null) {
                return;
            }
            for (Iterator iterator = new ArrayList(filteredListeners).iterator(); iterator.hasNext();) {
                DeviceStateListener listener = (DeviceStateListener) iterator.next();
                listener.onDeviceStateChanged(newAddress, state);
            }
        }
    }

    /**
     * With nodeAddress, only that node's device counts, and it must be in state 3 (connected). It
     * is returned for itself or for a target in its group's nodes. Without nodeAddress, the
     * target's own device is returned in any state; otherwise the device of the first hub whose
     * group holds the target is returned, which may be null.
     */
    public final CascadeBleDevice findDevice(String nodeAddress, String targetAddress) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");

        HashMap<String, DeviceGroup> groupsMap = groupsByAddress;
        if (nodeAddress != null) {
            CascadeBleDevice cascadeBleDevice = (CascadeBleDevice) devices.get(nodeAddress);
            if (cascadeBleDevice != null && cascadeBleDevice.connectionState == 3) {
                if (nodeAddress.equals(targetAddress)) {
                    return cascadeBleDevice;
                }
                DeviceGroup deviceGroup = groupsMap.get(nodeAddress);
                if (deviceGroup != null) {
                    return (deviceGroup.nodes.containsKey(targetAddress)) ? cascadeBleDevice : null;
                }
                return null;
            }
            return null;
        } else {
            CascadeBleDevice cascadeBleDevice = (CascadeBleDevice) devices.get(targetAddress);
            if (cascadeBleDevice != null) {
                return cascadeBleDevice;
            }
            for (Map.Entry<String, DeviceGroup> next : groupsMap.entrySet()) {
                if (next.getValue().nodes.containsKey(targetAddress)) {
                    return (CascadeBleDevice) devices.get(next.getKey());
                }
            }
            return null;
        }
    }

    /**
     * Passes settings reported by the device into the record stored for the address, unless the
     * address is in blockedAddresses.
     */
    public final void syncLedGroups(CascadeBleDevice device, String address, DeviceSettings settings) {
        device.getAddress2();
        Objects.toString(settings);
        ActionType.trace();

        if (blockedAddresses.contains(address))
            return;

        // Only the first record the DAO emits for the address is used. It is mapped with
        // SettingsMapper and passed to ImeCallbackAdapter along with the device DAO. The
        // subscription is not kept, so it cannot be cancelled.
        Flowable subscribeOn = database.deviceDao()
                .observeByAddress(address)
                .subscribeOn(Schedulers.io());

        new MaybeFlatMapCompletable<>(
                new MaybeMap<>(new FlowableElementAtMaybe<>(subscribeOn, 0),
                        new SettingsMapper(settings, 14)),
                new ImeCallbackAdapter(database.deviceDao(), 16))
                .subscribe();
    }

    /**
     * The BindDeviceTask runs when the Observable is subscribed, and subscribeOn makes it start on
     * the main thread, whatever thread subscribes. Only context and address are checked; listeners
     * and data are passed on as given.
     */
    public final Observable bindDevice(Application context,
                                   String address,
                                   DeviceStateListener[] listeners,
                                   byte[] data) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(address, "address is null");
        BindDeviceTask bindDeviceTask = new BindDeviceTask(this, context,
                address, listeners, data);
        return new ObservableCreate<>(bindDeviceTask).subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Removes the address from blockedAddresses so that syncLedGroups stores its settings again.
     * If the address was not blocked, nothing happens.
     */
    public final void allowReconnect(String address) {
        Objects.requireNonNull(address, "address is null");
        blockedAddresses.remove(address);
    }

    public final Completable sendNodeCommand(String node0Address, String targetAddress, byte[] data) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        return execute(new FileWriteTask(this, node0Address, targetAddress, data));
    }

    public final Completable removeFromGroup(String node0Address, String targetAddress) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        return execute(new SendPresetTask(this, node0Address, targetAddress));
    }

    /**
     * Each of the three modes gets a resolved color: the white flag wins first, then the color-4
     * flag, then the caller's color. For example, white1 false and color4Mode1 true send COLOR_4,
     * whatever color1 is. The raw flags and colors are also passed, after the resolved values.
     */
    public final Completable sendLedCommand(int deviceId, String node0Address, String keyPadAddress,
                                       boolean enabled, int rgbIndex, boolean mode1Disabled,
                                       LightMode mode1, int speed1, int brightness1,
                                       boolean white1, boolean color4Mode1, RgbColor color1,
                                       boolean mode2Disabled, LightMode mode2,
                                       int speed2, int brightness2,
                                       boolean white2, boolean color4Mode2, RgbColor color2,
                                       boolean mode3Disabled, LightMode mode3,
                                       int speed3, int brightness3,
                                       boolean white3, boolean color4Mode3, RgbColor color3) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        Objects.requireNonNull(mode1, "mode1 is null");
        Objects.requireNonNull(color1, "color1 is null");
        Objects.requireNonNull(mode2, "mode2 is null");
        Objects.requireNonNull(color2, "color2 is null");
        Objects.requireNonNull(mode3, "mode3 is null");
        Objects.requireNonNull(color3, "color3 is null");
        RgbColor rgbColor = white1 ? RgbColor.COLOR_48 : color4Mode1 ? RgbColor.COLOR_4 : color1;
        RgbColor rgbColor2 = white2 ? RgbColor.COLOR_48 : color4Mode2 ? RgbColor.COLOR_4 : color2;
        RgbColor rgbColor3 = white3 ? RgbColor.COLOR_48 : color4Mode3 ? RgbColor.COLOR_4 : color3;
        return execute(new KeyPadStateUpdater(this, enabled, deviceId, keyPadAddress, rgbIndex, node0Address,
                mode1Disabled, mode1, speed1, brightness1, white1, rgbColor, mode2Disabled,
                mode2, speed2, brightness2, white2, rgbColor2, mode3Disabled,
                mode3, speed3, brightness3, white3, rgbColor3, white1, color4Mode1, color1,
                white2, color4Mode2, color2, white3, color4Mode3, color3));
    }

    /**
     * Runs the callable on the io scheduler when subscribed and delivers its value or error on the
     * main thread.
     */
    public static Single runInBackground(Callable callable) {

        TaggedCallback taskCallback = new TaggedCallback(callable, 11);
        Single subscribeOn = new SingleCreate<>(taskCallback)
                .subscribeOn(Schedulers.io());

        final Scheduler scheduler = AndroidSchedulers.mainThread();
        return new SingleObserveOn<>(subscribeOn, scheduler);
    }

    /**
     * Reads the first keypad channel row for deviceId and keyPadAddress. KeyPadTaskBuilder turns
     * that row into a Single, and PostSaveFunction turns the Single's result into a Completable,
     * which finishes on the main thread. If the flow completes without a row, the Completable
     * completes without running either step.
     */
    public final Completable fetchDeviceInfo(final int deviceId, final String node0Address,
                                        final String keyPadAddress,
                                        final boolean refresh) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(keyPadAddress, "keyPadAddress is null");
        Flowable keypadChannel = database.deviceDao()
                .observeKeypadChannel(deviceId, keyPadAddress);
        Scheduler scheduler = Schedulers.io();
        Flowable subscribeOn = keypadChannel.subscribeOn(scheduler);

        Maybe flatMapped = new MaybeFlatMapSingle<>(
                new FlowableElementAtMaybe<>(subscribeOn, 0),
                new KeyPadTaskBuilder(this, node0Address, keyPadAddress, refresh)
        ).observeOn(scheduler);

        return new MaybeFlatMapCompletable<>(
                flatMapped,
                new PostSaveFunction(this, deviceId, keyPadAddress, refresh)
        ).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Copies each section of deviceSettings whose Refresh flag is set into keyRequest, which
     * reverses toDeviceSettings. Array entries are matched to states by position.
     */
    public static void applyLedGroups(KeyRequest keyRequest, DeviceSettings deviceSettings) {
        if (deviceSettings.prepareStateRefresh) {
            boolean[] preparedSupported = deviceSettings.modulePreparedArr;
            boolean[] cameraSupported = deviceSettings.cameraPreparedArr;

            // preparedIndex holds the first state whose autoOn is set, or -1 when there is none.
            int preparedIndex = -1;
            for (int position = 0; position < preparedSupported.length; position++) {
                ZalveVioState zalveVioState = keyRequest.zalveVioStates.get(position);
                zalveVioState.autoOn = preparedSupported[position];
                zalveVioState.autoOff = cameraSupported[position];
                if (preparedIndex == -1 && zalveVioState.autoOn) {
                    preparedIndex = position;
                }
            }
            // For example, autoOn flags of false, true, true, with a current state that is not
            // auto-on, switch to position 1. If the current state is already auto-on, nothing
            // switches.
            if (!keyRequest.getCurrentState().autoOn && preparedIndex != -1) {
                new LedStateManager(keyRequest).switchTo(preparedIndex, null);
            }
        }
        if (deviceSettings.cameraStateRefresh) {
            ControllerState[] rockLightsState = deviceSettings.cameraStates;
            for (int position = 0; position < rockLightsState.length; position++) {
                keyRequest.zalveVioStates.get(position).state = rockLightsState[position];
            }
        }
        if (deviceSettings.ledStateRefresh) {
            boolean[] ledMasterEnableArr = deviceSettings.ledMasterEnableArr;
            for (int position = 0; position < keyRequest.zalveVioStates.size(); position++) {
                keyRequest.zalveVioStates.get(position).masterEnable = ledMasterEnableArr[position];
            }
        }
        if (deviceSettings.lowVProtectionRefresh) {
            // The four lowV values go back into colorA to colorD, in the same order
            // toDeviceSettings sent them.
            keyRequest.zalveVioConfig.colorA = deviceSettings.lowVRecovery;
            keyRequest.zalveVioConfig.colorB = deviceSettings.lowVLLevel;
            keyRequest.zalveVioConfig.colorC = deviceSettings.lowVLTime;
            keyRequest.zalveVioConfig.colorD = deviceSettings.lowVLlLevel;
        }
        if (deviceSettings.lowVStateRefresh) {
            boolean flag = deviceSettings.lowVLacking;
            keyRequest.zalveVioConfig.flag = flag;
        }

        if (deviceSettings.ledGroupRefresh) {
            // All LEDs in group 1 means the default grouping applies.
            boolean directMode = true;
            // ledGroups is read as four entries per state, in state order, which is the layout
            // toDeviceSettings builds. It must therefore hold at least four entries for every
            // state.
            for (DeviceSettings.GroupChild groupChild : deviceSettings.ledGroups) {
                if (groupChild.groupId != 1) {
                    directMode = false;
                    break;
                }
            }
            if (directMode) {
                LedStateManager ledManager = new LedStateManager(keyRequest);

                // Instead of copying channel numbers, this switches to the current state's own
                // deviceId through a SelectionUpdateTask.
                ledManager.switchTo(ledManager.current.deviceId, new SelectionUpdateTask(ledManager, true));
            } else {
                int actionIndex = 0;
                for (ZalveVioState zalveVioState : keyRequest.zalveVioStates) {
                    for (int ledIndex = 0; ledIndex < 4; ledIndex++) {
                        zalveVioState.getLed(ledIndex).channel = deviceSettings.ledGroups[actionIndex].groupId;
                        actionIndex++;
                    }
                }
            }
        }

        if (deviceSettings.ledGroupInfoRefresh) {
            DeviceSettings.GroupInfo[] groupInfoArr = deviceSettings.ledGroupInfos;

            // Flattens all LEDs into one list so that each can be matched to a group and removed
            // once it has been handled.
            ArrayList<LedChannel> combinedLedList = new ArrayList<>(24);
            for (ZalveVioState zalveVioState : keyRequest.zalveVioStates) {
                for (int ledIndex = 0; ledIndex < 4; ledIndex++) {
                    combinedLedList.add(zalveVioState.getLed(ledIndex));
                }
            }

            // Each LED is claimed by the first GroupInfo with its channel and then removed, so a
            // later GroupInfo with the same groupId changes nothing. State-level fields are
            // written once per matching LED, so the last matching LED of a state decides them.
            for (DeviceSettings.GroupInfo groupInfo : groupInfoArr) {
                Iterator<LedChannel> iterator = combinedLedList.iterator();
                while (iterator.hasNext()) {
                    LedChannel ledChannel = iterator.next();
                    if (ledChannel.channel == groupInfo.groupId) {
                        // The owning state is found by using the LED's deviceId as a position in
                        // zalveVioStates.
                        ZalveVioState ledDevice = keyRequest.zalveVioStates.get(ledChannel.deviceId);
                        LightMode ledMode = groupInfo.mode;
                        // Effect modes go into the alt fields and clear reverse and loop. Other
                        // modes clear altPattern, set reverse from whiteLedOn and set loop from
                        // COLOR_4, matching the encoding in toDeviceSettings. The LED's own color
                        // is set only when neither of those applies.
                        if (ledMode.isEffectMode()) {
                            ledDevice.altPattern = ledMode;
                            ledDevice.altSpeed = groupInfo.speed;
                            ledDevice.altDuration = groupInfo.brightness;
                            ledDevice.color = groupInfo.rgbColor;
                            ledDevice.reverse = false;
                            ledDevice.loop = false;
                        } else {
                            ledDevice.altPattern = null;
                            ledDevice.pattern = ledMode;
                            ledDevice.speed = groupInfo.speed;
                            ledDevice.duration = groupInfo.brightness;
                            if (groupInfo.whiteLedOn) {
                                ledDevice.reverse = true;
                                ledDevice.loop = false;
                            } else {
                                ledDevice.reverse = false;
                                if (groupInfo.rgbColor == RgbColor.COLOR_4) {
                                    ledDevice.loop = true;
                                } else {
                                    ledDevice.loop = false;
                                    ledChannel.color = groupInfo.rgbColor;
                                }
                            }
                        }
                        // rgbLedOn always becomes the LED's enabled flag, whichever branch ran.
                        ledChannel.enabled = groupInfo.rgbLedOn;
                        iterator.remove();
                    }
                }
            }

        }
    }

    /**
     * Applies one DeviceConfig to every LightState in the array. When zalveVioRefreshed is true,
     * only the lowV state flag is copied.
     */
    public static void applyDeviceUpdates(LightState[] lightStateArr, DeviceConfig deviceConfig, boolean zalveVioRefreshed) {
        for (LightState lightState : lightStateArr) {
            if (!zalveVioRefreshed && deviceConfig.pairStateRefresh) {
                PairState pairState = deviceConfig.pairState;
                // An unpaired state resets the light and skips the rest of it, including the lowV
                // state copy. A paired state makes the light a GHOST_BOX and replaces the
                // ICON_ADD_DEVICE icon with ICON_IGNITION.
                if (pairState != PairState.STATE_PAIRED) {
                    lightState.reset();
                    continue;
                }

                lightState.ghostType = DeviceType.GHOST_BOX;

                lightState.pairState = pairState;

                lightState.brightness = deviceConfig.childId;

                lightState.speed = deviceConfig.childSystemId;

                if (lightState.icon == GhostBoxIcon.ICON_ADD_DEVICE) {
                    lightState.icon = GhostBoxIcon.ICON_IGNITION;
                }
            }

            if (!zalveVioRefreshed && deviceConfig.overCProtectionRefresh) {
                lightState.pulseTime = deviceConfig.longTimeSleep;
                lightState.fadeTime = deviceConfig.overCChannel1;
                lightState.holdTime = deviceConfig.overCChannel2;
            }
            LedMode mode = LedMode.OFF;
            // A channel's mode is applied when its master enable is on, when its mode is OFF, or
            // when the light is already paired on a non-zero ledIndex. The ordinal then picks
            // ledIndex 0 to 3, but only if the light's trigger flag for that mode and channel is
            // set.
            if (!zalveVioRefreshed && deviceConfig.channel1Refresh &&
                    (deviceConfig.channel1MasterEnable || deviceConfig.channel1Mode == mode ||
                            lightState.ledIndex != 0 && lightState.paired)) {
                switch (deviceConfig.channel1Mode.ordinal()) {
                    case 0:
                        if (lightState.modeOffChannel1Trigger) {
                            lightState.paired = deviceConfig.channel1MasterEnable;
                            lightState.ledIndex = 0;
                        }
                        break;
                    case 1:
                        if (lightState.mode1Channel1Trigger) {
                            lightState.paired = deviceConfig.channel1MasterEnable;
                            lightState.ledIndex = 1;
                            lightState.speed1 = deviceConfig.channel1Speed;
                            lightState.brightness1 = deviceConfig.channel1Brightness;
                        }
                        break;
                    case 2:
                        if (lightState.mode2Channel1Trigger) {
                            lightState.paired = deviceConfig.channel1MasterEnable;
                            lightState.ledIndex = 2;
                            lightState.speed2 = deviceConfig.channel1Speed;
                            lightState.brightness2 = deviceConfig.channel1Brightness;
                        }
                        break;
                    case 3:
                        if (lightState.mode3Channel1Trigger) {
                            lightState.paired = deviceConfig.channel1MasterEnable;
                            lightState.ledIndex = 3;
                            lightState.speed3 = deviceConfig.channel1Speed;
                            lightState.brightness3 = deviceConfig.channel1Brightness;
                        }
                        break;
                }
            }

            // Channel 2 runs after channel 1, so when both apply, channel 2's values win. Its
            // condition reads ledIndex and paired, which channel 1 may have just changed.
            if (!zalveVioRefreshed && deviceConfig.channel2Refresh &&
                    (deviceConfig.channel2MasterEnable || deviceConfig.channel2Mode == mode ||
                            lightState.ledIndex != 0 && lightState.paired)) {
                switch (deviceConfig.channel2Mode.ordinal()) {
                    case 0:
                        if (lightState.modeOffChannel2Trigger) {
                            lightState.paired = deviceConfig.channel2MasterEnable;
                            lightState.ledIndex = 0;
                        }
                        break;
                    case 1:
                        if (lightState.mode1Channel2Trigger) {
                            lightState.paired = deviceConfig.channel2MasterEnable;
                            lightState.ledIndex = 1;
                            lightState.speed1 = deviceConfig.channel2Speed;
                            lightState.brightness1 = deviceConfig.channel2Brightness;
                        }
                        break;
                    case 2:
                        if (lightState.mode2Channel2Trigger) {
                            lightState.paired = deviceConfig.channel2MasterEnable;
                            lightState.ledIndex = 2;
                            lightState.speed2 = deviceConfig.channel2Speed;
                            lightState.brightness2 = deviceConfig.channel2Brightness;
                        }
                        break;
                    case 3:
                        if (lightState.mode3Channel2Trigger) {
                            lightState.paired = deviceConfig.channel2MasterEnable;
                            lightState.ledIndex = 3;
                            lightState.speed3 = deviceConfig.channel2Speed;
                            lightState.brightness3 = deviceConfig.channel2Brightness;
                        }
                        break;
                }
            }

            if (!zalveVioRefreshed && deviceConfig.lowVProtectionRefresh) {
                lightState.red = deviceConfig.lowVRecovery;
                lightState.green = deviceConfig.lowVLLevel;
                lightState.blue = deviceConfig.lowVLTime;
                lightState.white = deviceConfig.lowVLlLevel;
            }

            // lowVLacking is copied even when zalveVioRefreshed is true.
            if (deviceConfig.lowVStateRefresh) {
                lightState.strobe = deviceConfig.lowVLacking;
            }

        }
    }

    /**
     * Applies each DeviceStatus to the LightState at its key's ordinal in deviceListResponse. When
     * zalveVioRefreshed is true, only the lowV state flag is copied.
     */
    public static void applyStatusUpdates(DeviceListResponse deviceListResponse, DeviceStatus[] deviceStatusArr, boolean zalveVioRefreshed) {
        for (DeviceStatus deviceStatus : deviceStatusArr) {
            LightState lightState = deviceListResponse.lightStates.get(deviceStatus.key.ordinal());
            if (!zalveVioRefreshed && deviceStatus.pairStateRefresh) {
                PairState pairState = deviceStatus.pairState;
                int childId = deviceStatus.childId;

                // NOT_PAIR with a non-zero childId is still recorded as PAIRED, without the reset
                // or the type check of the paired branch.
                if (pairState == PairState.STATE_NOT_PAIR && childId != 0) {
                    lightState.pairState = PairState.STATE_PAIRED;
                } else {
                    if (pairState == PairState.STATE_PAIRED) {
                        PairState oldPairState = lightState.pairState;
                        // A light that has just become paired is reset first, so its previous
                        // settings do not carry over.
                        if (oldPairState != PairState.STATE_PAIRED) {
                            lightState.reset();
                        }
                        // The type must be known before the icon can be chosen. It is taken from
                        // this status when its default mode section is present; otherwise
                        // IllegalStateException is thrown.
                        if (lightState.ghostType == null && deviceStatus.defaultModeRefresh) {
                            lightState.ghostType = DeviceType.forDeviceType(deviceStatus.deviceType);
                        }
                        DeviceType ghostType = lightState.ghostType;
                        if (ghostType == null) {
                            throw new IllegalStateException("need call ensureKeyPadKeyPairedWithDeviceType first");
                        }
                        if (lightState.icon == GhostBoxIcon.ICON_ADD_DEVICE) {
                            // Replaces the placeholder icon: ROCK_LIGHT gets ICON_ROCK_LIGHTS, and
                            // any other type gets ICON_IGNITION.
                            lightState.icon = (ghostType == DeviceType.ROCK_LIGHT) ? GhostBoxIcon.ICON_ROCK_LIGHTS : GhostBoxIcon.ICON_IGNITION;
                        }
                    }
                    lightState.pairState = pairState;
                }
                lightState.brightness = childId;

                lightState.speed = deviceStatus.childSystemId;

                // The zero MAC string is stored as null, and toStatusArray writes it back whenever
                // ghostName is null.
                lightState.ghostName = deviceStatus.pairedMac.equals("00:00:00:00:00:00") ? null : deviceStatus.pairedMac;
            }

            if (!zalveVioRefreshed && deviceStatus.overCProtectionRefresh) {
                lightState.pulseTime = deviceStatus.longTimeSleep;
                lightState.fadeTime = deviceStatus.overCChannel1;
                lightState.holdTime = deviceStatus.overCChannel2;
            }
            if (!zalveVioRefreshed && deviceStatus.backlightRefresh) {
                lightState.maxRed = deviceStatus.backlightRed;
                lightState.maxGreen = deviceStatus.backlightGreen;
                lightState.maxBlue = deviceStatus.backlightBlue;
            }

            // Sets ghostType again, even if the pair section has just filled it, and copies every
            // flag, effect, speed and brightness of the three modes.
            if (!zalveVioRefreshed && deviceStatus.defaultModeRefresh) {
                lightState.ghostType = DeviceType.forDeviceType(deviceStatus.deviceType);
                lightState.modeOffChannel1Trigger = deviceStatus.isModeOffChannel1Trigger;
                lightState.modeOffChannel2Trigger = deviceStatus.isModeOffChannel2Trigger;
                lightState.mode1Disabled = deviceStatus.isMode1Disable;
                lightState.mode1Channel1Trigger = deviceStatus.isMode1Channel1Trigger;
                lightState.mode1Channel2Trigger = deviceStatus.isMode1Channel2Trigger;
                lightState.effect = deviceStatus.mode1;
                lightState.speed1 = deviceStatus.speed1;
                lightState.brightness1 = deviceStatus.brightness1;
                lightState.mode2Disabled = deviceStatus.isMode2Disable;
                lightState.mode2Channel1Trigger = deviceStatus.isMode2Channel1Trigger;
                lightState.mode2Channel2Trigger = deviceStatus.isMode2Channel2Trigger;
                lightState.effect2 = deviceStatus.mode2;
                lightState.speed2 = deviceStatus.speed2;
                lightState.brightness2 = deviceStatus.brightness2;
                lightState.mode3Disabled = deviceStatus.isMode3Disable;
                lightState.mode3Channel1Trigger = deviceStatus.isMode3Channel1Trigger;
                lightState.mode3Channel2Trigger = deviceStatus.isMode3Channel2Trigger;
                lightState.effect3 = deviceStatus.mode3;
                lightState.speed3 = deviceStatus.speed3;
                lightState.brightness3 = deviceStatus.brightness3;
            }
            // Sets visible, paired and ledIndex, which are the fields the channel rules in
            // applyDeviceUpdates read.
            if (!zalveVioRefreshed && deviceStatus.currentStateRefresh) {
                lightState.visible = deviceStatus.isMasterEnable;
                lightState.paired = deviceStatus.isMasterSwitch;
                lightState.ledIndex = deviceStatus.modeIndex;
            }
            if (!zalveVioRefreshed && deviceStatus.lowVProtectionRefresh) {
                lightState.red = deviceStatus.lowVRecovery;
                lightState.green = deviceStatus.lowVLLevel;
                lightState.blue = deviceStatus.lowVLTime;
                lightState.white = deviceStatus.lowVLlLevel;
            }
            if (deviceStatus.lowVStateRefresh) {
                lightState.strobe = deviceStatus.lowVLacking;
            }
        }
    }

    /**
     * Copies the engine settings into the keypad record. When zalveVioRefreshed is true, only
     * lowVLacking is copied.
     */
    public static void applyNodeInfo(DeviceListResponse deviceListResponse, EngineConfig engineConfig, boolean zalveVioRefreshed) {
        if (!zalveVioRefreshed && engineConfig.engineOffRefresh) {
            deviceListResponse.keyPad.backlightOn = engineConfig.engineOffEnable;
            deviceListResponse.keyPad.colorR = engineConfig.engineOffTimeout;
        }
        if (!zalveVioRefreshed && engineConfig.lowVProtectionRefresh) {
            deviceListResponse.keyPad.colorG = engineConfig.lowVRecovery;
            deviceListResponse.keyPad.colorB = engineConfig.lowVLLevel;
            deviceListResponse.keyPad.colorW = engineConfig.lowVLTime;
            deviceListResponse.keyPad.brightness = engineConfig.lowVLlLevel;
        }
        if (engineConfig.lowVStateRefresh) {
            deviceListResponse.keyPad.hidden = engineConfig.lowVLacking;
        }
        if (!zalveVioRefreshed && engineConfig.backlightRefresh) {
            deviceListResponse.keyPad.maxBrightness = engineConfig.backlightBrightness;
        }
    }

    // Layout: type byte 2, then 8 slots of 19 bytes (child id, icon, name length, 16 name bytes).
    public static byte[] encodeNodeStates(DeviceListResponse deviceListResponse) {
        // One type byte plus 8 slots of 19 bytes gives 153. Unpaired slots keep their zero bytes.
        byte[] stateData = new byte[153];
        int statePointer = 0 + 1;
        stateData[0] = 2;

        // Requires at least eight lightStates, and the slots follow list order.
        for (int deviceIndex = 0; deviceIndex <= 7; deviceIndex++) {
            LightState lightState = deviceListResponse.lightStates.get(deviceIndex);
            if (lightState.pairState != PairState.STATE_PAIRED) {
                statePointer += 19;
            } else {

                // Only the low 8 bits of brightness are kept, and the icon is stored by its
                // ordinal.
                stateData[statePointer++] = (byte) lightState.brightness;
                stateData[statePointer++] = (byte) lightState.icon.ordinal();
                byte[] nameBytes = (lightState.ghostAddress == null) ? new byte[0] : lightState.ghostAddress.getBytes(StandardCharsets.UTF_8);
                // For example, a 20-byte UTF-8 name stores length 16 and its first 16 bytes, while
                // a 2-byte name stores 2, its bytes and 14 zero bytes. The pointer always advances
                // a full 16, so the next slot starts at a fixed offset.
                int copyLength = Math.min(16, nameBytes.length);
                stateData[statePointer++] = (byte) copyLength;
                System.arraycopy(nameBytes, 0, stateData, statePointer, copyLength);
                statePointer += 16;
            }
        }
        return stateData;
    }

    /**
     * Builds one DeviceStatus for each light in lightStateList whose deviceId is 0 to 7. All of
     * them share one system id and have every common section marked present.
     */
    public static DeviceStatus[] toStatusArray(DeviceListResponse deviceListResponse, List<LightState> lightStateList) {
        int speed = 0;
        // The system id is the speed of the first paired light among the first eight in
        // deviceListResponse.
        for (int i = 0; i <= 7; i++) {
            LightState lightState = deviceListResponse.lightStates.get(i);
            if (lightState.pairState == PairState.STATE_PAIRED) {
                speed = lightState.speed;
                break;
            }
        }
        if (speed == 0) {
            // No system id yet: pick one in 1..65534.
            speed = (int) (Math.random() * 65534.0D) + 1;
        }
        ArrayList<DeviceStatus> deviceStatusList = new ArrayList<>();
        for (LightState lightState : lightStateList) {
            if (lightState.deviceId > 7)
                continue;
            // deviceId indexes Key.values(), so it also picks the key this status is built for.
            DeviceStatus.Builder builder = new DeviceStatus.Builder(Key.values()[lightState.deviceId]);
            PairState pairState = lightState.pairState;
            int brightness = lightState.brightness;
            String ghostName = lightState.ghostName;
            if (ghostName == null) ghostName = "00:00:00:00:00:00";
            Objects.requireNonNull(pairState, "pairState is null");
            DeviceStatus deviceStatus = builder.status;
            deviceStatus.pairState = pairState;
            deviceStatus.childId = brightness;
            deviceStatus.childSystemId = speed;
            deviceStatus.pairedMac = ghostName;
            deviceStatus.isEmpty = false;
            deviceStatus.pairStateRefresh = true;
            int pulseTime = lightState.pulseTime;
            int fadeTime = lightState.fadeTime;
            int holdTime = lightState.holdTime;
            deviceStatus.longTimeSleep = pulseTime;
            deviceStatus.overCChannel1 = fadeTime;
            deviceStatus.overCChannel2 = holdTime;
            deviceStatus.isEmpty = false;
            deviceStatus.overCProtectionRefresh = true;
            int maxRed = lightState.maxRed;
            int maxGreen = lightState.maxGreen;
            int maxBlue = lightState.maxBlue;
            deviceStatus.backlightRed = maxRed;
            deviceStatus.backlightGreen = maxGreen;
            deviceStatus.backlightBlue = maxBlue;
            deviceStatus.isEmpty = false;
            deviceStatus.backlightRefresh = true;
            boolean visible = lightState.visible;
            boolean paired = lightState.paired;
            int ledIndex = lightState.ledIndex;
            deviceStatus.isMasterEnable = visible;
            deviceStatus.isMasterSwitch = paired;
            deviceStatus.modeIndex = ledIndex;
            deviceStatus.isEmpty = false;
            deviceStatus.currentStateRefresh = true;
            int red = lightState.red;
            int green = lightState.green;
            int blue = lightState.blue;
            int white = lightState.white;
            deviceStatus.lowVRecovery = red;
            deviceStatus.lowVLLevel = green;
            deviceStatus.lowVLTime = blue;
            deviceStatus.lowVLlLevel = white;
            deviceStatus.isEmpty = false;
            deviceStatus.lowVProtectionRefresh = true;
            DeviceType deviceType = lightState.ghostType;
            // Only GHOST_BOX and ROCK_LIGHT add mode data through the builder. Other types send
            // the common sections only.
            if (deviceType == DeviceType.GHOST_BOX) {
                builder.setGhostBox(lightState.modeOffChannel1Trigger, lightState.modeOffChannel2Trigger,
                        lightState.mode1Disabled, lightState.mode1Channel1Trigger, lightState.mode1Channel2Trigger,
                        lightState.effect, lightState.speed1, lightState.brightness1,
                        lightState.mode2Disabled, lightState.mode2Channel1Trigger, lightState.mode2Channel2Trigger,
                        lightState.effect2, lightState.speed2, lightState.brightness2,
                        lightState.mode3Disabled, lightState.mode3Channel1Trigger, lightState.mode3Channel2Trigger,
                        lightState.effect3, lightState.speed3, lightState.brightness3);
            } else if (deviceType == DeviceType.ROCK_LIGHT) {
                // Colors resolve as in sendLedCommand: the white flag gives COLOR_48, then the
                // amber flag gives COLOR_4, and otherwise the stored color is used. The sixth
                // argument of each mode is always true.
                RgbColor c1 = lightState.whiteMode1 ? RgbColor.COLOR_48 : lightState.amberMode1 ? RgbColor.COLOR_4 : lightState.color;
                RgbColor c2 = lightState.whiteMode2 ? RgbColor.COLOR_48 : lightState.amberMode2 ? RgbColor.COLOR_4 : lightState.color2;
                RgbColor c3 = lightState.whiteMode3 ? RgbColor.COLOR_48 : lightState.amberMode3 ? RgbColor.COLOR_4 : lightState.color3;
                builder.setZalveVio(lightState.mode1Disabled, lightState.pattern, lightState.speed1, lightState.brightness1,
                        lightState.whiteMode1, true, c1,
                        lightState.mode2Disabled, lightState.pattern2, lightState.speed2, lightState.brightness2,
                        lightState.whiteMode2, true, c2,
                        lightState.mode3Disabled, lightState.pattern3, lightState.speed3, lightState.brightness3,
                        lightState.whiteMode3, true, c3);
            }
            deviceStatusList.add(deviceStatus);
        }
        return deviceStatusList.toArray(new DeviceStatus[0]);
    }

    /**
     * Switches one node of the cascade on node0Address on or off (MCU switch command, AB on / CD
     * off), on the device's own scheduler thread.
     */
    public final Completable setGhostBoxSwitch(final int deviceId, final String node0Address,
                                               final String targetAddress, final boolean on) {
        Objects.requireNonNull(node0Address, "node0Address is null");
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        // requireDevice runs inside the action, so a node that is not connected fails the
        // Completable instead of throwing to the caller. An error returned by setSwitch is
        // rethrown and fails the Completable the same way.
        return execute(() -> {
            Exception error = (Exception) requireDevice(node0Address, targetAddress).setSwitch(targetAddress, on).error;
            if (error != null) {
                throw error;
            }
        });
    }

    /** Drops the link to the device at address (pending requests fail first); no-op when not connected. */
    public final void disconnect(String address) {
        Objects.requireNonNull(address, "address is null");
        CascadeBleDevice device = (CascadeBleDevice) devices.get(address);
        if (device != null) {
            device.disconnect2();
        }
    }
}
