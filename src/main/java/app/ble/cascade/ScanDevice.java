/*
 * BLE device type driven through the catalog's switch service. Setup looks up its write and notify
 * characteristics and returns only the notify one, and each notification on it completes the
 * waiting write whose request id equals the notification's second byte. Payloads pass through a
 * fresh ActionType encoder. Its mode table repeats BasicDevice's basic, PRISM and CYCLE codes and
 * adds the SCAN modes.
 */
package app.ble.cascade;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import encoding.ActionType;
import errors.ResponseException;
import app.ble.gatt.BleConnection;
import model.DeviceKind2;
import lighting.LightMode;
import app.ble.devices.ServiceCatalog;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class ScanDevice extends BleDevice {

    static {
        // Mode code table; it is built but not kept.
        Map<LightMode, Integer> modeCodes = new LinkedHashMap<>();
        // Up to CYCLE_10 the codes equal BasicDevice's: multiples of 16 up to 80, then 96 + n for
        // PRISM_n and 112 + n for CYCLE_n.
        modeCodes.put(LightMode.CLOSE, 0);
        modeCodes.put(LightMode.GLOW, 16);
        modeCodes.put(LightMode.BLINK, 32);
        modeCodes.put(LightMode.STROBE, 48);
        modeCodes.put(LightMode.FADE, 64);
        modeCodes.put(LightMode.MUSIC, 80);
        modeCodes.put(LightMode.PRISM_1, 97);
        modeCodes.put(LightMode.PRISM_2, 98);
        modeCodes.put(LightMode.PRISM_3, 99);
        modeCodes.put(LightMode.PRISM_4, 100);
        modeCodes.put(LightMode.PRISM_5, 101);
        modeCodes.put(LightMode.PRISM_6, 102);
        modeCodes.put(LightMode.PRISM_7, 103);
        modeCodes.put(LightMode.PRISM_8, 104);
        modeCodes.put(LightMode.PRISM_9, 105);
        modeCodes.put(LightMode.PRISM_10, 106);
        modeCodes.put(LightMode.CYCLE_1, 113);
        modeCodes.put(LightMode.CYCLE_2, 114);
        modeCodes.put(LightMode.CYCLE_3, 115);
        modeCodes.put(LightMode.CYCLE_4, 116);
        modeCodes.put(LightMode.CYCLE_5, 117);
        modeCodes.put(LightMode.CYCLE_6, 118);
        modeCodes.put(LightMode.CYCLE_7, 119);
        modeCodes.put(LightMode.CYCLE_8, 120);
        modeCodes.put(LightMode.CYCLE_9, 121);
        modeCodes.put(LightMode.CYCLE_10, 122);
        // The 18 SCAN modes take consecutive codes from 129 to 146 in list order, so SCAN_RAINBOW,
        // the fifteenth, is 143.
        modeCodes.put(LightMode.SCAN_SCAN, 129);
        modeCodes.put(LightMode.SCAN_SHOOT1, 130);
        modeCodes.put(LightMode.SCAN_SHOOT2, 131);
        modeCodes.put(LightMode.SCAN_BOUNCE, 132);
        modeCodes.put(LightMode.SCAN_BOUNCE_STROBE, 133);
        modeCodes.put(LightMode.SCAN_SHIFT, 134);
        modeCodes.put(LightMode.SCAN_FLASH, 135);
        modeCodes.put(LightMode.SCAN_TRAIL, 136);
        modeCodes.put(LightMode.SCAN_WAVE, 137);
        modeCodes.put(LightMode.SCAN_SHOCK_WAVE, 138);
        modeCodes.put(LightMode.SCAN_RIPPLE, 139);
        modeCodes.put(LightMode.SCAN_RIDER, 140);
        modeCodes.put(LightMode.SCAN_BLOCK, 141);
        modeCodes.put(LightMode.SCAN_SPARK, 142);
        modeCodes.put(LightMode.SCAN_RAINBOW, 143);
        modeCodes.put(LightMode.SCAN_WAVE_PRISM, 144);
        modeCodes.put(LightMode.SCAN_BLOCK_PRISM, 145);
        modeCodes.put(LightMode.SCAN_SPARK_PRISM, 146);
    }

    /**
     * The kind argument only fits the (BluetoothDevice, DeviceKind2) constructor that
     * fromScanResult looks up, and it is not stored.
     */
    public ScanDevice(BluetoothDevice bluetoothDevice, DeviceKind2 deviceType) {
        super(bluetoothDevice, new ActionType());
    }

    @Override
    public final Map<BluetoothGattCharacteristic, Boolean> initCharacteristics(BleConnection bleConnection) throws ResponseException {
        AbstractMap<BluetoothGattCharacteristic, Boolean> map = new LinkedHashMap<>();
        BluetoothGattService service = bleConnection.findService(ServiceCatalog.switchServiceUuid);
        // The write characteristic goes through requireProperty with 8 and is then dropped; the
        // notify one, checked with 16, is the only map entry, mapped to FALSE.
        bleConnection.requireProperty(bleConnection.findCharacteristic(service, ServiceCatalog.switchWriteUuid), 8);
        BluetoothGattCharacteristic characteristic = bleConnection.findCharacteristic(service, ServiceCatalog.switchNotifyUuid);
        bleConnection.requireProperty(characteristic, 16);
        map.put(characteristic, Boolean.FALSE);
        return map;
    }

    @Override
    public final void onNotify(UUID uuid, byte[] data) {
        // Notifications on other characteristics are ignored. data[1] is widened as a signed byte,
        // so 0x90 becomes request id -112, and data must hold at least two bytes or the index
        // throws.
        if (uuid.equals(ServiceCatalog.switchNotifyUuid)) {
            completePending(data[1], data);
        }
    }
}
