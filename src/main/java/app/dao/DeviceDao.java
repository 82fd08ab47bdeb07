package app.dao;

import com.zennolia.projectx.model.DeviceType;

import db.i_2;
import db.j_2;
import eb.l_2;
import app.model.DeviceInfo;
import app.model.HeadLight;
import app.model.KeyPad;
import app.model.LightRecord;
import app.model.LightState;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;
import app.model.VehicleProfile;
import app.camera.task.ActionTask;

public abstract class DeviceDao {

    /**
     * Wraps an ActionTask with action code 2 over the given devices. The varargs parameter allows
     * an empty call.
     */
    public final i_2 executeAsync(DeviceInfo... devices) {
        ActionTask task = new ActionTask(2, this, devices);
        return new i_2(task);
    }

    /**
     * 执行runnable
     */
    public void runInTransaction(Runnable runnable) {
        // This base version opens no transaction. The runnable runs directly on the calling
        // thread, and a throw propagates unchanged.
        runnable.run();
    }

    /**
     * Every entity parameter below is varargs, so a call with no arguments compiles for each of
     * them.
     */
    public abstract void replaceKeypads(KeyPad... keypads);

    public abstract void replaceKeypadChannels(LightState... channels);

    public abstract void replaceKeypadSettings(ZalveVioState... states);

    public abstract void replaceRockLights(ZalveVioConfig... lights);

    public abstract void replaceZalveVioGroups(LightRecord... groups);

    /**
     * The int and the DeviceType list are separate parameters. Callers supply both.
     */
    public abstract l_2 observeDevicesByType(int deviceType, DeviceType... types);

    public abstract l_2 observeNameById(int deviceId, String keypadAddress);

    public abstract l_2 observeDevices();

    public abstract j_2 updateKeypads(KeyPad... keypads);

    public abstract j_2 updateKeypadChannels(LightState... channels);

    public abstract j_2 updateKeypadSettings(ZalveVioState... states);

    public abstract j_2 updateRockLights(ZalveVioConfig... lights);

    public abstract j_2 updateZalveVioGroups(LightRecord... groups);

    public abstract j_2 updateZalveVioChildren(VehicleProfile... configs);

    public abstract j_2 deleteDevices(DeviceInfo... devices);

    public abstract j_2 deleteZalveVioGroups(LightRecord... groups);

    public abstract j_2 deleteZalveVioChildren(VehicleProfile... configs);

    public abstract l_2 observeKeypad(int deviceId, String keypadId);

    public abstract l_2 observeKeypadByAddress(int deviceId, String keypadAddress);

    public abstract l_2 observeByAddress(String address);

    public abstract l_2 observeKeypadChannel(int deviceId, String keypadId);

    public abstract l_2 observeChannelState(int deviceId, int keypadId, String id);

    public abstract l_2 observeZalveVio(int deviceId, String zalveVioId);

    public abstract l_2 observeDeviceByAddress(String address);

    public abstract l_2 observeZalveVioGroup(int deviceId, String zalveVioAddress);

    public abstract l_2 observeById(int deviceId);

    public abstract l_2 observeCount(int deviceId);

    /**
     * The upsert variants exist only for rock light groups and children. Other entities have
     * separate insert and update calls.
     */
    public abstract j_2 upsertZalveVioGroups(LightRecord... groups);

    public abstract j_2 upsertZalveVioChildren(VehicleProfile... configs);

    public abstract void insertDevices(DeviceInfo... devices);

    public abstract void insertChannels(HeadLight... channels);

    public abstract void insertKeypads(KeyPad... keypads);

    public abstract void insertKeypadChannels(LightState... channels);

    public abstract void insertKeypadSettings(ZalveVioState... states);

    public abstract void insertRockLights(ZalveVioConfig... lights);

    public abstract void insertZalveVioGroups(LightRecord... groups);

    public abstract l_2 observeDevicesOfTypes(DeviceType... types);

    public abstract void removeDevices(DeviceInfo... devices);

    public abstract void removeChannels(HeadLight... channels);
}
