/*
 * Runs one device read chosen by mode and returns its value. Mode 0 reads channels 1 and 2 of a
 * DeviceConfig, mode 1 reads LED state, groups and group info into a DeviceSettings, and any other
 * mode sends MCU command 0x11 and returns one byte as an Integer. In every mode, an error carried
 * in the Result is rethrown from call.
 */
package com.zennolia.projectx.manager;

import result.Result;
import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceConfig;
import app.device.DeviceSettings;
import app.device.ProtocolException;

import java.util.concurrent.Callable;

public final class RemoteCallable implements Callable {

    public final int mode;
    public final DeviceManager manager;
    public final String key;

    public RemoteCallable(int mode, DeviceManager manager, String key) {
        this.mode = mode;
        this.manager = manager;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        String address;
        int mode = this.mode;
        address = this.key;

        switch (mode) {
            case 0: {
                DeviceManager avRfCam = manager;
                // Modes 0 and 1 pass null as the first lookup key, while the default mode passes
                // the address for both keys.
                CascadeBleDevice localSerialPort = avRfCam.requireDevice(null, address);

                DeviceConfig packet = new DeviceConfig();
                packet.channel1Refresh = true;
                packet.channel2Refresh = true;

                Result result = localSerialPort.readStatus(packet, address);
                Exception exception = (Exception) result.error;
                if (exception == null) {
                    return (DeviceConfig) result.value;
                } else {
                    throw exception;
                }
            }
            case 1: {
                DeviceManager avRfCam = manager;

                CascadeBleDevice localSerialPort = avRfCam.requireDevice(null, address);

                DeviceSettings packet = new DeviceSettings();
                packet.ledStateRefresh = true;
                packet.ledGroupRefresh = true;
                packet.ledGroupInfoRefresh = true;

                Result result = localSerialPort.readFullStatus(packet, address);
                Exception exception = (Exception) result.error;

                if (exception == null) {
                    return (DeviceSettings) result.value;
                } else {
                    throw exception;
                }
            }
            default: {
                DeviceManager avRfCam = manager;
                CascadeBleDevice localSerialPort = avRfCam.requireDevice(address, address);

                Result result;
                try {
                    byte cmd = (byte) 0x11;
                    // The payload is a single zero byte.
                    byte[] payload = new byte[1];

                    // first byte: error code, second byte: value
                    byte[] response = localSerialPort.sendMcuCommand(address, cmd, payload, true);

                    // Masking reads the byte as unsigned, so 0xFE gives 254 rather than -2.
                    int error = response[0] & 0xFF;
                    if (error == 0) {
                        // A response of {0, 0xC8} returns 200. A response shorter than two bytes
                        // throws ArrayIndexOutOfBoundsException, which the catch below turns into
                        // a failure.
                        result = Result.success(response[1] & 0xFF);
                    } else {
                        // A first byte of 3, for example, fails with "errorCode: 3".
                        result = Result.failure(new ProtocolException("errorCode: " + error));
                    }
                } catch (Exception e) {
                    // Exceptions from sendMcuCommand also become a failure, so every error leaves
                    // through the single throw below.
                    result = Result.failure(e);
                }

                Exception error = (Exception) result.error;
                if (error == null) {
                    return (Integer) result.value;
                } else {
                    throw error;
                }
            }
        }
    }
}
