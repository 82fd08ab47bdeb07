package app.ble.cascade;

import com.zennolia.projectx.manager.DeviceManager;
import app.device.DeviceSettings;

import java.util.logging.Logger;

/**
 * One Runnable for several jobs, selected by kind. The receiver and argument fields are cast
 * differently per kind, so arguments that do not match the kind throw ClassCastException in run().
 */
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
        switch (kind) {
            // Kinds 0 and 1 behave identically: both sync LED groups on the DeviceManager with the
            // same argument layout.
            case 0: {
                CascadeBleDevice cascadeDevice = (CascadeBleDevice) receiver;
                CascadeBleDevice.Callback callback = (CascadeBleDevice.Callback) argument1;
                ((DeviceManager) callback).syncLedGroups(cascadeDevice, (String) argument2, (DeviceSettings) argument3);
                return;
            }
            case 1: {
                CascadeBleDevice cascadeDevice = (CascadeBleDevice) receiver;
                CascadeBleDevice.Callback callback = (CascadeBleDevice.Callback) argument1;
                ((DeviceManager) callback).syncLedGroups(cascadeDevice, (String) argument2, (DeviceSettings) argument3);
                return;
            }
            // Any other kind value, including negatives, takes this scheduling path.
            default: {
                e4.a_2 scheduler = (e4.a_2) receiver;
                z3.s_2 transportContext = (z3.s_2) argument1;
                w3.h_2 scheduleCallback = (w3.h_2) argument2;
                z3.n_2 event = (z3.n_2) argument3;
                Logger logger = e4.a_2.f;
                scheduler.getClass();
                logger = e4.a_2.f;
                try {
                    a4.l_2 backend = scheduler.c.a(transportContext.b());
                    // A backend that is not registered is reported to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        String message = String.format("Transport backend '%s' is not registered", transportContext.b());
                        logger.warning(message);
                        scheduleCallback.d(new IllegalArgumentException(message));
                        return;
                    }
                    z3.h_2 decorated = backend.a(event);
                    scheduler.e.k(new g4.p_2(1, scheduler, transportContext, decorated));
                    // The callback gets null only on this path. Every failure path passes it the
                    // exception instead.
                    scheduleCallback.d(null);
                    return;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    scheduleCallback.d(e);
                    return;
                }
            }
        }
    }
}
