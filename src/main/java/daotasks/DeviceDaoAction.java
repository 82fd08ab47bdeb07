/*
 * Inserts all devices in one call, then walks them again. For each one that is a
 * DeviceListResponse, it replaces that device's keypad rows and, when there are any, its
 * light-state channel rows.
 */
package daotasks;

import app.dao.DeviceDao;
import app.model.DeviceInfo;
import app.model.LightState;
import io.reactivex.rxjava3.functions.Action;
import relation.DeviceListResponse;

/**
 * Action lambda group over the DeviceDao (kind, dao, devices). Kind 2 (MultiCallback2 case 0: the
 * app-only ghost box controller created when the vehicle has none) inserts the devices with their
 * keypad rows.
 */
public final class DeviceDaoAction implements Action {
    public final int kind;
    public final DeviceDao dao;
    public final DeviceInfo[] devices;

    public DeviceDaoAction(int kind, DeviceDao dao, DeviceInfo[] devices) {
        this.kind = kind;
        this.dao = dao;
        this.devices = devices;
    }

    @Override
    public void run() {
        // Only the default branch exists, so every kind runs this insert.
        switch (kind) {
            default:
                // Device rows are written before any keypad or channel rows.
                dao.insertDevices(devices);
                for (DeviceInfo device : devices) {
                    if (device instanceof DeviceListResponse) {
                        DeviceListResponse response = (DeviceListResponse) device;
                        dao.replaceKeypads(response.keyPad);
                        // An empty lightStates list skips the channel replace instead of passing
                        // an empty array.
                        if (response.lightStates.size() > 0) {
                            dao.replaceKeypadChannels(response.lightStates.toArray(new LightState[0]));
                        }
                    }
                }
        }
    }
}
