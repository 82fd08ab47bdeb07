/*
 * Runs one of three blocking jobs as an RxJava Action; the constructor used decides which one, and
 * it is recorded in kind. Kind 0 copies point coordinates from a PointMap into stored ZalveVio
 * states. Kind 1 takes point group ids from a queue and, for each one, rebuilds a full settings
 * packet from the database and writes it to the device. Kind 2 reads engine config, key states and
 * device info from the device, merges them into the stored device list and saves it. Any
 * throwable, checked or not, leaves run unchanged through sneakyThrow.
 */
package com.zennolia.projectx.manager;

import android.graphics.PointF;

import app.ble.cascade.CascadeBleDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.GhostBoxIcon;
import lighting.Key;
import types.PairState;
import app.model.LightState;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Action;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import app.device.EngineConfig;
import relation.DeviceListResponse;
import relation.KeyRequest;
import result.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;

public final class DeviceSyncTask implements Action {

    /**
     * Selects the job in run: 0 from the PointMap constructor, 1 from the queue constructor, 2
     * from the two-address constructor.
     */
    public final int kind;

    public final DeviceManager owner;
    public final int deviceId;
    public final String address;
    /**
     * Holds the PointMap, the LinkedBlockingQueue or the master address string, depending on kind;
     * run casts it to match.
     */
    public final Object payload;

    public DeviceSyncTask(DeviceManager owner, int deviceId, String address, PointMap pointMap) {
        this.kind = 0;
        this.owner = owner;
        this.deviceId = deviceId;
        this.address = address;
        this.payload = pointMap;
    }

    /**
     * For kind 2, address is the device address passed to requireDevice, and payload carries the
     * master address used for every read and the database lookup.
     */
    public DeviceSyncTask(DeviceManager owner, String address, String masterAddress, int deviceId) {
        this.kind = 2;
        this.owner = owner;
        this.address = address;

        this.payload = masterAddress;
        this.deviceId = deviceId;
    }

    /**
     * For kind 1 the master address is kept in address, because payload is taken by the queue.
     */
    public DeviceSyncTask(DeviceManager owner, LinkedBlockingQueue queue, String masterAddress, int deviceId) {
        this.kind = 1;
        this.owner = owner;
        this.payload = queue;

        this.address = masterAddress;
        this.deviceId = deviceId;
    }

    @Override
    public void run() {
        try {
            switch (kind) {
                case 0: {
                    DeviceManager owner = this.owner;
                    AppDatabase database = owner.database;

                    int deviceId = this.deviceId;
                    String address = this.address;

                    // blockingGet holds the calling thread until the database returns the stored
                    // key request.
                    KeyRequest deviceList = database.deviceDao().getKeyRequest(deviceId, address).blockingGet();

                    List<ZalveVioState> lightStates = new ArrayList<>();

                    PointMap pointMap = (PointMap)payload;
                    // Iterates over a copy of the points map. Every point id must have a state in
                    // deviceList.zalveVioStates, or the task fails.
                    for (Map.Entry pointEntry : new HashMap<>(pointMap.points).entrySet()) {
                        int pointId = (Integer)pointEntry.getKey();

                        PointF pointF = (PointF)pointEntry.getValue();

                        ZalveVioState zalveVioState = deviceList.zalveVioStates.get(pointId);
                        // The point's x becomes rateA and its y becomes rateB. The state object is
                        // changed in place and also collected for the batch update.
                        zalveVioState.rateA = pointF.x;
                        zalveVioState.rateB = pointF.y;
                        lightStates.add(zalveVioState);
                    }

                    // An empty point map causes no database write at all.
                    if (lightStates.size() > 0)
                        database.deviceDao().updateZalveVioStates(lightStates.toArray(new ZalveVioState[0])).blockingAwait();

                    break;
                }
                case 1: {
                    DeviceManager owner = this.owner;

                    for (; ;) {
                        // take blocks until an id is queued. If the thread is interrupted while
                        // waiting, the InterruptedException leaves run through the catch below.
                        Integer pointGroupId = ((LinkedBlockingQueue<Integer>)payload).take();
                        if (pointGroupId == null)
                            break;

                        // The device is looked up again for each id. When none is found, the
                        // packet is still built but nothing is written.
                        CascadeBleDevice device = owner.findDevice(address, this.address);

                        AppDatabase database = owner.database;

                        int deviceId = this.deviceId;
                        String masterAddress = this.address;

                        // The key request is reloaded for each id, so every packet starts from the
                        // current database contents.
                        KeyRequest deviceList = database.deviceDao().getKeyRequest(deviceId, masterAddress).blockingGet();

                        LedStateManager pdCommander = new LedStateManager(deviceList);
                        // The LevelFilter for this group is applied to every item before the full
                        // packet is built from the result.
                        pdCommander.applyAll(new LevelFilter(pointGroupId));
                        DeviceSettings deviceSettings = pdCommander.buildFullPacket();

                        if (device != null) {
                            // The write reports failure in its result instead of throwing, so the
                            // error is rethrown here. That ends the loop and fails the task.
                            Exception writeError = (Exception)device.writeFullStatus(masterAddress, false, deviceSettings).error;
                            if (writeError != null)
                                throw writeError;
                        }
                    }

                    break;
                }
                case 2: {
                    DeviceManager owner = this.owner;
                    CascadeBleDevice device = owner.requireDevice(address, (String)payload);

                    EngineConfig engineConfig = new EngineConfig();
                    engineConfig.engineOffRefresh = true;
                    engineConfig.lowVProtectionRefresh = true;
                    engineConfig.lowVStateRefresh = true;
                    engineConfig.backlightRefresh = true;

                    // readConfig takes the flagged config as its request and returns the config it
                    // read as the result's value.
                    Result engineConfigResult = device.readConfig((String)payload, engineConfig);

                    Exception engineConfigError = (Exception)engineConfigResult.error;
                    if (engineConfigError != null)
                        throw engineConfigError;

                    engineConfig = (EngineConfig)engineConfigResult.value;

                    DeviceStatus[] deviceStates = new DeviceStatus[8];

                    // One DeviceStatus is built for each of the first eight Key constants, with
                    // all its refresh flags set. If Key had fewer than eight constants,
                    // values()[i] would throw.
                    for (int i = 0; i <= 7; ++i) {
                        Key key = Key.values()[i];
                        Objects.requireNonNull(key, "key is null");
                        DeviceStatus deviceStatus = new DeviceStatus(key);
                        deviceStatus.pairStateRefresh = true;
                        deviceStatus.lowVProtectionRefresh = true;
                        deviceStatus.lowVStateRefresh = true;
                        deviceStatus.overCProtectionRefresh = true;
                        deviceStatus.backlightRefresh = true;
                        deviceStatus.currentStateRefresh = true;
                        deviceStatus.defaultModeRefresh = true;

                        deviceStates[i] = deviceStatus;
                    }

                    Result deviceStatesResult = device.readKeyStates((String)payload, deviceStates);

                    Exception deviceStatesError = (Exception)deviceStatesResult.error;
                    if (deviceStatesError != null)
                        throw deviceStatesError;

                    deviceStates = (DeviceStatus[])deviceStatesResult.value;

                    Result deviceInfoResult = device.readDeviceInfo((String)payload);

                    Exception deviceInfoError = (Exception)deviceInfoResult.error;
                    if (deviceInfoError != null)
                        throw deviceInfoError;

                    byte[] deviceInfo = (byte[])deviceInfoResult.value;

                    AppDatabase database = owner.database;

                    int deviceId = this.deviceId;
                    String masterAddress = (String)payload;

                    DeviceListResponse deviceList = database.deviceDao().getDeviceList(deviceId, masterAddress).blockingGet();

                    // Engine config and key states are merged into the stored list before the info
                    // records, so the brightness checks below compare against the updated light
                    // states.
                    DeviceManager.applyNodeInfo(deviceList, engineConfig, false);
                    DeviceManager.applyStatusUpdates(deviceList, deviceStates, false);

                    int infoCursor = 0;

                    // Version byte 2, then 8 records of 19 bytes: brightness, icon id, name length, 16-byte name
                    if (deviceInfo.length >= 19 * 8 + 1 && deviceInfo[infoCursor++] == 2) {
                        for (int deviceIndex = 0; deviceIndex <= 7; ++deviceIndex) {
                            int brightness = deviceInfo[infoCursor++] & 255;
                            LightState _item = deviceList.lightStates.get(deviceIndex);

                            // Records for unpaired lights, or whose brightness differs from the
                            // stored value, are skipped by moving past the icon id, name length
                            // and 16-byte name. Record k then starts at byte 1 + 19k either way;
                            // for example, record 2 starts at byte 39.
                            if (_item.pairState != PairState.STATE_PAIRED || _item.brightness != brightness) {
                                infoCursor += 2 + 16;

                                continue;
                            }

                            int iconId = deviceInfo[infoCursor++] & 255;
                            int ghostAddressLength = deviceInfo[infoCursor++] & 255;

                            // A length of zero gives null. Otherwise the bytes are decoded with
                            // the platform default charset, and the cursor always moves the fixed
                            // 16 bytes whatever the length was.
                            String ghostAddress = ghostAddressLength == 0 ? null : new String(deviceInfo, infoCursor, ghostAddressLength);
                            infoCursor += 16;

                            GhostBoxIcon[] icons = GhostBoxIcon.values();

                            // An icon id past the last GhostBoxIcon constant leaves the light's
                            // current icon unchanged.
                            if (iconId < icons.length)
                                _item.icon = icons[iconId];

                            _item.ghostAddress = ghostAddress;
                        }
                    }

                    database.deviceDao().updateKeyPad(deviceList.keyPad).blockingAwait();

                    // lightStates must hold at least 9 entries, or subList throws.
                    List<LightState> lightList = deviceList.lightStates.subList(0, 9);

                    database.deviceDao().updateLightStates(lightList.toArray(new LightState[0])).blockingAwait();

                    break;
                }
            }
        } catch (Throwable throwable) {
            // The unchecked cast in sneakyThrow is erased, so the original throwable leaves as it
            // is. The RuntimeException return type only lets this line be written as a throw.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
