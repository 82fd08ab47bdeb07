/*
 * Reads the Wi-Fi details stored for one camera slot from a device's MCU and returns them as a map
 * with mac, ssid and password keys. call() sends a one-byte request holding the camera index,
 * checks the status byte of the reply and parses fields at fixed offsets. Every failure inside the
 * request step becomes a Result failure, including a failed range check, a send error, a non-zero
 * status or a short reply. That failure is then rethrown from call().
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.device.ProtocolException;
import result.Result;
import app.ble.devices.ByteUtils;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class WifiInfoReader implements Callable {
    public final DeviceManager deviceManager;
    public final String address;
    public final int cameraIndex;

    public WifiInfoReader(int cameraIndex, DeviceManager deviceManager, String address) {
        this.deviceManager = deviceManager;
        this.address = address;
        this.cameraIndex = cameraIndex;
    }

    @Override
    public final Object call() {
        try {
            int cameraIndex = this.cameraIndex;
            DeviceManager deviceManager = this.deviceManager;
            String address = this.address;
            // The device address serves as both the gateway and the child address.
            CascadeBleDevice device = deviceManager.requireDevice(address, address);
            Result result;
            try {
                byte[] request = new byte[1];
                // cameraIndex is checked by ByteUtils.checkRange against 1 and 6 before it is
                // narrowed to a byte and sent.
                ByteUtils.checkRange(1, 6, "cameraIndex", cameraIndex);
                request[0] = (byte) cameraIndex;
                byte[] response = device.sendMcuRequest(address, (byte) 5, request);
                // Response: status byte, 6-byte MAC, 32-byte SSID, 64-byte password
                int errorCode = response[0] & 0xff;
                // A non-zero status becomes a ProtocolException carrying that code, e.g.
                // "errorCode: 3".
                if (errorCode == 0) {
                    // LinkedHashMap keeps the keys in mac, ssid, password order for callers that
                    // iterate over them.
                    AbstractMap map = new LinkedHashMap<>();
                    // %02X prints each byte as two uppercase hex digits, and a negative byte as
                    // its unsigned value, e.g. -1 as FF, giving six pairs joined by colons.
                    map.put("mac",
                            String.format("%02X:%02X:%02X:%02X:%02X:%02X", Byte.valueOf(response[1]),
                            Byte.valueOf(response[2]), Byte.valueOf(response[3]), Byte.valueOf(response[4]),
                            Byte.valueOf(response[5]), Byte.valueOf(response[6])));
                    // Offset 7 comes after the status byte and the six MAC bytes, and 39 is 7 plus
                    // the 32 SSID bytes.
                    map.put("ssid", ByteUtils.readString(7, 32, response));
                    map.put("password", ByteUtils.readString(39, 64, response));
                    result = Result.success(map);
                } else {
                    result = Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
            } catch (Exception e) {
                result = Result.failure(e);
            }
            Exception error = (Exception) result.error;
            if (error != null) {
                throw error;
            }
            return (Map) result.value;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
