/*
 * Runnable carrying a receiver and three arguments that, whatever its kind, calls syncLedGroups on
 * the DeviceManager in argument1 with the cascade device, a String and a DeviceSettings.
 */
package app.ble.cascade;

import com.zennolia.projectx.manager.DeviceManager;
import app.device.DeviceSettings;

public final class DispatchTask implements Runnable {

    public final int kind;

    public final Object receiver;

    public final Object argument1;

    public final Object argument2;

    public final Object argument3;

    public DispatchTask(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        kind = i;
        receiver = obj;
        argument1 = obj2;
        argument2 = obj3;
        argument3 = obj4;
    }

    @Override
    public final void run() {
        // Kind 0, kind 1 and any other value take identical paths; the casts throw
        // ClassCastException at run time if the stored arguments have other types.
        switch (kind) {
            case 0: {
                CascadeBleDevice cascadeDevice = (CascadeBleDevice) receiver;
                CascadeBleDevice.Callback callback = (CascadeBleDevice.Callback) argument1;
                ((DeviceManager) callback).syncLedGroups(cascadeDevice, (String) argument2, (DeviceSettings) argument3);
                return;
            }
            case 1:
            default: {
                CascadeBleDevice cascadeDevice = (CascadeBleDevice) receiver;
                CascadeBleDevice.Callback callback = (CascadeBleDevice.Callback) argument1;
                ((DeviceManager) callback).syncLedGroups(cascadeDevice, (String) argument2, (DeviceSettings) argument3);
                return;
            }
        }
    }
}
