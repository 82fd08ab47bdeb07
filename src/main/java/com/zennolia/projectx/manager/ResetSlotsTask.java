/*
 * Resets a device's slots to defaults. It first sends setSwitch to the device, then loads the
 * device's KeyRequest and overwrites the ZalveVio config and every ZalveVio state with fixed
 * values. The first state is marked flashing with led0 selected, and the whole KeyRequest is saved
 * in one write. Every step blocks the caller. A device error stops the task before the database is
 * touched, and any throwable is rethrown unchanged.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;
import types.ControllerState;
import lighting.LightMode;
import lighting.RgbColor;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;
import io.reactivex.rxjava3.functions.Action;
import relation.KeyRequest;

import java.util.ArrayList;

public final class ResetSlotsTask implements Action {

    /**
     * Always true; it is passed as setSwitch's second argument.
     */
    public final boolean reconnect;

    public final DeviceManager owner;
    public final int deviceId;
    public final String address;

    public ResetSlotsTask(DeviceManager owner, int deviceId, String address) {
        this.reconnect = true;

        this.owner = owner;
        this.deviceId = deviceId;
        this.address = address;
    }

    @Override
    public void run() {
        try {
            DeviceManager owner = this.owner;
            String address = this.address;

            // The switch result carries its error rather than throwing. It is rethrown here, so a
            // failed switch leaves the stored slots unchanged.
            Exception switchError = (Exception)owner.requireDevice(null, address).setSwitch(address, reconnect).error;
            if (switchError != null)
                throw switchError;

            AppDatabase database = owner.database;

            // blockingGet holds the caller until the stored config and states are loaded. The
            // objects changed below are saved back together at the end.
            KeyRequest keyRequest = database.deviceDao().getKeyRequest(deviceId, address).blockingGet();
            ZalveVioConfig zalveVioConfig = keyRequest.zalveVioConfig;
            zalveVioConfig.colorA = 130;
            zalveVioConfig.colorB = 122;
            zalveVioConfig.colorC = 180;
            zalveVioConfig.colorD = 116;
            zalveVioConfig.flag = false;
            zalveVioConfig.mode = 1;

            // The cast requires the stored list to be an ArrayList; any other list type throws
            // ClassCastException before anything is saved.
            for (ZalveVioState zalveVioState : (ArrayList<ZalveVioState>)keyRequest.zalveVioStates) {
                zalveVioState.autoOn = true;
                zalveVioState.autoOff = false;
                zalveVioState.state = ControllerState.STATE_PREPARING;
                zalveVioState.name = null;
                zalveVioState.rateA = 0.0f;
                zalveVioState.rateB = 0.0f;
                zalveVioState.mode = 0;
                zalveVioState.flashing = false;
                zalveVioState.timeout = 0;
                zalveVioState.locked = false;
                zalveVioState.masterEnable = true;
                zalveVioState.pattern = LightMode.GLOW;
                zalveVioState.speed = 1;
                zalveVioState.duration = 10;
                zalveVioState.altPattern = null;
                zalveVioState.altSpeed = 1;
                zalveVioState.altDuration = 10;
                zalveVioState.color = RgbColor.COLOR_32;
                zalveVioState.reverse = false;
                zalveVioState.loop = false;
                zalveVioState.sync = false;
                // Each of the four LED channels is reset through its own reset call rather than
                // field by field.
                zalveVioState.led0.reset();
                zalveVioState.led1.reset();
                zalveVioState.led2.reset();
                zalveVioState.led3.reset();
            }

            // After the loop the first slot is singled out. An empty state list makes get(0)
            // throw, and then nothing is saved.
            ZalveVioState zalveVioState = keyRequest.zalveVioStates.get(0);
            zalveVioState.flashing = true;
            zalveVioState.led0.selected = true;

            // A single update writes both the config and all the reset states.
            database.deviceDao().updateKeyRequest(keyRequest).blockingAwait();
        } catch (Throwable throwable) {
            // The unchecked cast in sneakyThrow is erased, so checked exceptions from the device
            // call or the database leave run unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
