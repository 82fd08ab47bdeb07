/*
 * Declares the device, keypad, channel and preset database operations as an abstract class, with
 * only executeAsync and runInTransaction given bodies. Methods fall into four kinds by return
 * type: void writes with no result to wait on, Completable writes, Single one-shot reads and
 * Flowable streams. executeAsync ties the two layers together by passing this DAO and its devices
 * to an ActionTask, so the deferred action runs against whichever subclass is in use.
 */
package app.dao;

import com.zennolia.projectx.model.DeviceType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import app.model.DeviceInfo;
import app.model.HeadLight;
import app.model.KeyPad;
import app.model.LightRecord;
import app.model.LightState;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;
import app.model.VehicleProfile;
import app.camera.task.ActionTask;
import relation.DeviceListResponse;
import relation.KeyRequest;

/**
 * Flowable results are declared as raw types, so subscribers receive Object items and must cast
 * them to the row type they expect.
 */
public abstract class DeviceDao {

    /**
     * Completable.fromAction runs the task only when the returned Completable is subscribed, and
     * again on each new subscription, on the subscribing thread unless a scheduler is applied.
     */
    public final Completable executeAsync(DeviceInfo... devices) {
        // Code 2 selects the ActionTask's behaviour; the varargs array is passed as is, so a call
        // with no devices passes an empty array rather than null.
        ActionTask task = new ActionTask(2, this, devices);
        return Completable.fromAction(task);
    }

    /**
     * 执行runnable
     */
    public void runInTransaction(Runnable runnable) {
        // The base version adds no transaction of its own: it runs the runnable directly on the
        // calling thread, and any exception it throws reaches the caller. A subclass can override
        // it, since the method is not final.
        runnable.run();
    }

    /**
     * The replace methods return void and take no scheduler, so they run on whatever thread calls
     * them; the matching update methods below return Completable instead.
     */
    public abstract void replaceKeypads(KeyPad... keypads);

    public abstract void replaceKeypadChannels(LightState... channels);

    public abstract void replaceKeypadSettings(ZalveVioState... states);

    public abstract void replaceRockLights(ZalveVioConfig... lights);

    public abstract void replaceZalveVioGroups(LightRecord... groups);

    /**
     * Filters by an int id plus any number of DeviceType values; passing no types hands an empty
     * array to the implementation.
     */
    public abstract Flowable observeDevicesByType(int deviceType, DeviceType... types);

    public abstract Flowable observeNameById(int deviceId, String keypadAddress);

    /**
     * A call with no arguments resolves to this fixed-arity observeDevices and never to the
     * DeviceType varargs overload, because Java tries non-varargs candidates first.
     */
    public abstract Flowable observeDevices();

    public abstract Completable updateKeypads(KeyPad... keypads);

    public abstract Completable updateKeypadChannels(LightState... channels);

    public abstract Completable updateKeypadSettings(ZalveVioState... states);

    public abstract Completable updateRockLights(ZalveVioConfig... lights);

    public abstract Completable updateZalveVioGroups(LightRecord... groups);

    public abstract Completable updateZalveVioChildren(VehicleProfile... configs);

    /**
     * deleteDevices returns a Completable while removeDevices below returns void for the same
     * DeviceInfo varargs, so callers choose by whether they need a deferred write.
     */
    public abstract Completable deleteDevices(DeviceInfo... devices);

    public abstract Completable deleteZalveVioGroups(LightRecord... groups);

    public abstract Completable deleteZalveVioChildren(VehicleProfile... configs);

    public abstract Flowable observeKeypad(int deviceId, String keypadId);

    public abstract Flowable observeZalveVioPresets(int deviceId, String keypadAddress);

    /**
     * Takes only an address; the overload with a leading int id further down is a separate
     * abstract method that a subclass implements on its own.
     */
    public abstract Flowable observeByAddress(String address);

    public abstract Flowable observeKeypadChannel(int deviceId, String keypadId);

    public abstract Flowable observeChannelState(int deviceId, int keypadId, String id);

    public abstract Flowable observeDevice(int deviceId, String zalveVioId);

    public abstract Flowable observeZalveVio(String address);

    public abstract Flowable observeZalveVioGroup(int deviceId, String zalveVioAddress);

    public abstract Flowable observeById(int deviceId);

    public abstract Flowable observeCount(int deviceId);

    /**
     * The upsert methods return Completable, while the insert methods below return void.
     */
    public abstract Completable upsertZalveVioGroups(LightRecord... groups);

    public abstract Completable upsertZalveVioChildren(VehicleProfile... configs);

    public abstract void insertDevices(DeviceInfo... devices);

    public abstract void insertChannels(HeadLight... channels);

    public abstract void insertKeypads(KeyPad... keypads);

    public abstract void insertKeypadChannels(LightState... channels);

    public abstract void insertKeypadSettings(ZalveVioState... states);

    public abstract void insertRockLights(ZalveVioConfig... lights);

    public abstract void insertZalveVioGroups(LightRecord... groups);

    public abstract Flowable observeDevices(DeviceType... types);

    public abstract void removeDevices(DeviceInfo... devices);

    public abstract void replaceChannels(HeadLight... channels);

    // Queries and writes the screens and tasks call, under the names they call them by. Flowable
    // results follow the tables they read; Single results read once; Completable results write.

    public abstract Flowable getDevice(int vehicleId, String address);

    public abstract Flowable findHeadLight(int vehicleId, String address);

    public abstract Flowable observeSettings(int vehicleId, String address);

    public abstract Flowable getDevices(int vehicleId, String address);

    public abstract Flowable getByAddress(int vehicleId, String address);

    public abstract Flowable observeByAddress(int vehicleId, String address);

    public abstract Flowable loadKeypad(int vehicleId, String address);

    public abstract Flowable getDevicesByType(int vehicleId, DeviceType... types);

    public abstract Flowable findDevice(int vehicleId, DeviceType... types);

    public abstract Flowable getAll();

    public abstract Flowable getAllVehicles();

    public abstract Flowable findById(int id);

    public abstract Flowable findByKeypad(int vehicleId, String address);

    public abstract Flowable findByZalveVio(int vehicleId, String address);

    public abstract Flowable findPreset(int vehicleId, String address);

    public abstract Flowable observeVehicle(int vehicleId, String address);

    public abstract Flowable getZalveVio(int vehicleId, String address);

    public abstract Flowable loadZalveVio(int vehicleId, String address);

    public abstract Flowable getPresets(int vehicleId, String address);

    public abstract Flowable getPreset(int id);

    /**
     * keyIndex sits between vehicleId and address, so swapping the two int arguments still
     * compiles but asks for a different row.
     */
    public abstract Flowable getByKeyIndex(int vehicleId, int keyIndex, String address);

    public abstract Flowable loadKeyFunction(int vehicleId, int keyIndex, String address);

    /**
     * Several of these reads share the same parameter list and return type; each is still a
     * separate abstract method, so a subclass can give them different queries.
     */
    public abstract Single<KeyPad> getKeyPad(int vehicleId, String address);

    public abstract Single<KeyPad> findByAddress(int vehicleId, String address);

    public abstract Single<DeviceListResponse> getDeviceList(int vehicleId, String address);

    public abstract Single<DeviceListResponse> getKeypad(int vehicleId, String address);

    public abstract Single<DeviceListResponse> loadDeviceDetails(int vehicleId, String address);

    public abstract Single<DeviceListResponse> findDeviceList(int vehicleId, String address);

    public abstract Single<DeviceListResponse> getKeyPadWithKeys(int vehicleId, String address);

    public abstract Single<LightState> getLightState(int vehicleId, int keyIndex, String address);

    public abstract Single<LightState> loadKeyState(int vehicleId, int keyIndex, String address);

    public abstract Single<LightState> getKey(int vehicleId, int keyIndex, String address);

    public abstract Single<KeyRequest> getKeyRequest(int vehicleId, String address);

    public abstract Single<KeyRequest> loadKeyRequest(int vehicleId, String address);

    public abstract Single<KeyRequest> findKeyRequest(int vehicleId, String address);

    public abstract Single<KeyRequest> getKeyPadWithRockLights(int vehicleId, String address);

    public abstract Single<ZalveVioConfig> findZalveVioConfig(int vehicleId, String address);

    /**
     * save and delete are overloaded on DeviceInfo, VehicleProfile and LightRecord, and the static
     * type of the argument picks which method runs.
     */
    public abstract Completable save(DeviceInfo device);

    public abstract Completable save(VehicleProfile vehicle);

    public abstract Completable update(DeviceInfo device);

    public abstract Completable updateDevice(DeviceInfo device);

    public abstract Completable updateInfo(DeviceInfo device);

    public abstract Completable delete(DeviceInfo device);

    public abstract Completable delete(VehicleProfile vehicle);

    public abstract Completable delete(LightRecord preset);

    public abstract Completable updateVehicles(VehicleProfile... vehicles);

    public abstract Completable updateKeyPad(KeyPad keypad);

    public abstract Completable updateLightStates(LightState... keys);

    public abstract Completable updateKeyState(LightState key);

    public abstract Completable updateKeys(LightState... keys);

    /**
     * Overloads updateRockLights(ZalveVioConfig...) by element type; the declared type of the
     * arguments decides which one a call reaches.
     */
    public abstract Completable updateRockLights(ZalveVioState... groups);

    public abstract Completable updateLedStates(ZalveVioState... groups);

    public abstract Completable updateZalveVioStates(ZalveVioState... groups);

    public abstract Completable saveZalveVioStates(ZalveVioState... groups);

    public abstract Completable updateZalveVioConfig(ZalveVioConfig config);

    public abstract Completable updateKeyRequest(KeyRequest request);

    /**
     * upsert and insertLightRecord each take a single LightRecord, unlike the varargs
     * upsertZalveVioGroups and insertZalveVioGroups above.
     */
    public abstract Completable upsert(LightRecord preset);

    public abstract Completable insertLightRecord(LightRecord preset);
}
