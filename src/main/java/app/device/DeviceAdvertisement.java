/*
 * Builds a fixed-layout device record from BLE scan data. parse() checks the scan record and two
 * marker bytes, then packs up to seven bytes of the advertised name and seventeen raw record bytes
 * into one 24-byte buffer. The constructor slices that buffer into the name, a two-byte company
 * id, MAC text, a two-byte cascade message, a type and a six-byte password. toString prints the
 * fields in declaration order, with byte arrays as hex.
 */
package app.device;

import android.bluetooth.le.ScanRecord;

import model.DeviceKind;
import app.ble.devices.ByteUtils;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

/**
 * This class represents the BLE device advertised device name, company identifier, device mac address,
 * cascade msg, device type, additional data (device password).
 */
public final class DeviceAdvertisement {

    /**
     * Device name, 7 bytes
     */
    public final String deviceName;

    /**
     * Company identifier, 2 bytes
     */
    public final byte[] companyId;

    /**
     * Device mac address
     */
    public final String deviceMac;

    /**
     * Cascade message
     */
    public final byte[] cascadeMsg;

    /**
     * Device type
     */
    public final DeviceKind deviceType;

    /**
     * Six bytes copied from buffer offsets 18 to 23.
     */
    public final byte[] devicePassword;

    /**
     * Expects at least 24 bytes; a shorter array throws ArrayIndexOutOfBoundsException, which
     * parse catches and turns into null.
     */
    public DeviceAdvertisement(byte[] advertisedData) {
        this.deviceName = ByteUtils.readString(0, 7, advertisedData);
        this.companyId = new byte[2];
        System.arraycopy(advertisedData, 7, companyId, 0, companyId.length);
        // Bytes 9 to 14 print as uppercase two-digit hex joined by colons; negative bytes format
        // unsigned, so (byte) 0xA1 prints "A1".
        this.deviceMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                advertisedData[9], advertisedData[10], advertisedData[11],
                advertisedData[12], advertisedData[13], advertisedData[14]);
        this.cascadeMsg = new byte[2];
        System.arraycopy(advertisedData, 15, cascadeMsg, 0, cascadeMsg.length);
        // The name "X_00000" forces the rock light type whatever byte 17 holds; otherwise byte 17
        // is read unsigned, so 0x90 gives 144 rather than -112.
        this.deviceType = deviceName.equals("X_00000") ? DeviceKind.TYPE_ROCK_LIGHT : DeviceKind.fromValue(advertisedData[17] & 0xff);
        this.devicePassword = new byte[6];
        System.arraycopy(advertisedData, 18, devicePassword, 0, devicePassword.length);
    }

    /**
     * Returns null for a null record, a missing name, missing bytes, a marker mismatch or any
     * exception during copying.
     */
    public static DeviceAdvertisement parse(ScanRecord scanRecord) {
        if (scanRecord == null) {
            return null;
        }

        String sdn = scanRecord.getDeviceName();
        if (sdn == null) {
            return null;
        }

        byte[] sr = scanRecord.getBytes();
        if (sr == null || sr[5] != (byte) 0x90 || sr[6] != (byte) 0x80) {
            return null;
        }

        try {
            // Uses the platform default charset; names longer than seven bytes are cut, and
            // shorter ones leave the rest of the name slot as zero bytes.
            byte[] deviceNameBytes = sdn.getBytes();
            byte[] advertisedData = new byte[24];
            System.arraycopy(deviceNameBytes, 0, advertisedData, 0, Math.min(deviceNameBytes.length, 7));
            // Record bytes 5 to 21 land at buffer offsets 7 to 23, so companyId is the two checked
            // marker bytes, the MAC is record bytes 7 to 12, the type is record byte 15 and the
            // password is record bytes 16 to 21.
            System.arraycopy(sr, 5, advertisedData, 7, 17);
            return new DeviceAdvertisement(advertisedData);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // LinkedHashMap keeps insertion order, so the output lists fields in the order they are
        // put.
        AbstractMap<String, Object> map = new LinkedHashMap<>();
        map.put("deviceName", deviceName);
        map.put("companyId", ByteUtils.toHexString(companyId));
        map.put("deviceMac", deviceMac);
        map.put("cascadeMsg", ByteUtils.toHexString(cascadeMsg));
        map.put("deviceType", deviceType);
        map.put("devicePassword", ByteUtils.toHexString(devicePassword));
        return map.toString();
    }
}
