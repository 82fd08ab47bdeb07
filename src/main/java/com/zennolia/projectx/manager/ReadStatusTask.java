/*
 * Refreshes one device's stored state from the device and writes derived settings back. run reads
 * the prepare, camera and low-voltage state, merges the LED groups into the slot's KeyRequest and
 * saves it. It then queries a status value with a raw command and saves that, and finally writes
 * settings built from the merged request to the device. Each step throws on failure, so later
 * saves and the final write happen only after earlier steps succeed.
 */
package com.zennolia.projectx.manager;

import com.zennolia.projectx.db.AppDatabase;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceSettings;
import app.device.ProtocolException;
import relation.KeyRequest;
import result.Result;
import io.reactivex.rxjava3.functions.Action;

public final class ReadStatusTask implements Action {
    public final DeviceManager manager;
    public final String address;
    public final int slot;

    public ReadStatusTask(int slot, DeviceManager manager, String address) {
        this.manager = manager;
        this.address = address;
        this.slot = slot;
    }

    @Override
    public final void run() {
        try {
            final DeviceManager manager = this.manager;
            final String address = this.address;
            final int slot = this.slot;

            final CascadeBleDevice device = manager.requireDevice(address, address);

            final DeviceSettings data = new DeviceSettings();
            data.prepareStateRefresh = true;
            data.cameraStateRefresh = true;
            data.lowVStateRefresh = true;
            final Result moduleResult = device.readFullStatus(data, address);
            final Exception moduleError = (Exception) moduleResult.error; if (moduleError != null) throw moduleError;
            final DeviceSettings moduleData = (DeviceSettings) moduleResult.value;

            final AppDatabase database = manager.database;

            final KeyRequest request = database.deviceDao().getKeyRequest(slot, address).blockingGet();
            DeviceManager.applyLedGroups(request, moduleData);

            // Opslaan met nieuwe ledStates
            database.deviceDao().updateKeyRequest(request).blockingAwait();

            // The settings are built after applyLedGroups, so the final write carries the groups
            // just read from the device.
            final DeviceSettings settings = DeviceManager.toDeviceSettings(request);

            Result cameraResult;
            try {
                // The command is sent as 2 with (byte) -1 and an empty payload. The second reply
                // byte is read unsigned, so a reply of 0x00, 0xC8 yields status 200. A success
                // reply shorter than two bytes throws and is caught below.
                final byte[] result = device.sendCommand(address, 2, (byte) -1, new byte[] {});
                // Eerste byte is de foutcode, 0 betekent succes
                final int errorCode = result[0] & 0xFF;
                if (errorCode == 0) {
                    cameraResult = Result.success(result[1] & 0xFF);
                } else {
                    cameraResult = Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
            } catch (Exception error) {
                cameraResult = Result.failure(error);
            }
            final Exception cameraError = (Exception) cameraResult.error; if (cameraError != null) throw cameraError;
            request.status = (Integer) cameraResult.value;
            database.deviceDao().updateInfo(request).blockingAwait();

            final Exception writeError = (Exception) device.writeFullStatus(address, true, settings).error;
            if (writeError != null) throw writeError;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Gecontroleerde excepties ongewijzigd doorgeven
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows checked throwables from run without wrapping them.
        throw (T) thrown;
    }
}
