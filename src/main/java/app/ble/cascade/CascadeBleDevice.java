/*
 * Drives a device over a BLE serial service: it wraps requests in checksummed frames, writes them
 * to one characteristic, checks the replies, and turns device-initiated frames into tasks for a
 * listener. Each public operation builds an argument array and passes it to sendCommand,
 * sendMcuCommand or sendMcuRequest. Those add a small header and call transceive, which takes the
 * next sequence number, builds a Packet and parses the frame returned by write. Operations treat
 * the first returned byte as an error code and wrap any thrown exception in Result.failure, so
 * callers get a Result and not an exception. initCharacteristics must run before any send, and
 * notifications reach onNotify, which splits replies from unsolicited frames.
 */
package app.ble.cascade;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import androidx.annotation.NonNull;

import app.device.DeviceConfig;
import app.device.DeviceSettings;
import app.device.DeviceStatus;
import app.device.EngineConfig;
import app.device.ProtocolException;
import app.ble.devices.ByteUtils;
import app.ble.devices.ServiceCatalog;

import com.zennolia.projectx.manager.DeferredActionRunnable;

import encoding.ActionType;

import errors.ResponseException;

import app.ble.gatt.BleConnection;

import model.DeviceKind2;
import lighting.Key;
import types.PairState;

import result.Result;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

/**
 * The sequence counter mode and the pendingRequests map are inherited. sendFrame and transceive
 * read and advance mode, and handleFrame drains pendingRequests.
 */
public final class CascadeBleDevice extends BleDevice {

    /**
     * Declares no methods here. handleFrame passes the registered instance to each task it
     * schedules.
     */
    public interface Callback {
    }

    /**
     * Source address written into every outgoing Packet by sendFrame and transceive. It is parsed
     * once, when the class is loaded.
     */
    public static final byte[] DEFAULT_ADDRESS = ByteUtils.parseMac("address", "000000000000");

    /**
     * The keys pairKey accepts. checkSupported rejects any other Key before a frame is built,
     * while deleteKey does not consult this list.
     */
    public static final List<Key> allKeys = Arrays.asList(Key.KEY_1,
            Key.KEY_2,
            Key.KEY_3,
            Key.KEY_4,
            Key.KEY_5,
            Key.KEY_6,
            Key.KEY_7,
            Key.KEY_8
    );

    /**
     * Set by initCharacteristics. sendFrame and transceive write every frame to it, so
     * initCharacteristics has to run before either is used.
     */
    public BluetoothGattCharacteristic commandCharacteristic;

    /**
     * May be null. handleFrame still parses incoming reports but schedules a task only when this
     * is set.
     */
    public Callback listener;

    public CascadeBleDevice(BluetoothDevice device, DeviceKind2 kind) {
        super(device, null);
    }

    public final @NonNull Result readDeviceInfo(@NonNull String targetAddress) {
        try {
            // Command 0x0B under result type 0 with no arguments. The reply's first byte is the
            // error code, and the rest, possibly empty, is returned as raw bytes.
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x0B, new byte[0]);
            // Masking with 0xFF gives the error code as 0 to 255 for the message. An empty reply
            // throws here and comes back as a failure through the catch.
            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            byte[] payloadBytes = new byte[resultBytes.length - 1];
            System.arraycopy(resultBytes, 1, payloadBytes, 0, payloadBytes.length);
            return Result.success(payloadBytes);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads up to three sections, each only when the settings object asks for it, and hands what
     * arrived to StateParser with null for the rest. Example: with only lowVProtectionRefresh set,
     * both mask bytes are 0x00, the first two exchanges are skipped and the parser gets (null,
     * null, lowVPayload). A failing section ends the call before later sections are read.
     */
    public final @NonNull Result readFullStatus(@NonNull DeviceSettings status,
                                                @NonNull String targetAddress) {
        try {
            status.validate();

            byte[] hostPayload = null;
            // The first byte of encodeSettings(true) is a mask; zero means no host field was
            // requested. Otherwise that single byte is the argument of MCU request 0x03.
            byte hostContainAble = status.encodeSettings(true)[0];
            if (hostContainAble != 0x00) {
                byte[] resultBytes = this.sendMcuRequest(targetAddress, (byte) 0x03, new byte[]{hostContainAble});
                int errorCode = resultBytes[0] & 0xFF;
                if (errorCode != 0x00) {
                    return Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
                hostPayload = new byte[resultBytes.length - 1];
                System.arraycopy(resultBytes, 1, hostPayload, 0, hostPayload.length);
            }


            byte[] deviceStatePayload = null;
            // Device states go through sendCommand instead, as command 0x01 under result type 2,
            // again with the mask byte as the only argument. handleFrame decodes unsolicited
            // frames of this same type and id into the same parser slot.
            byte deviceStateAble = status.encodeDeviceStates(true)[0];
            if (deviceStateAble != 0x00) {
                byte[] resultBytes = this.sendCommand(targetAddress, 0x02, (byte) 0x01, new byte[]{deviceStateAble});
                int errorCode = resultBytes[0] & 0xFF;
                if (errorCode != 0x00) {
                    return Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
                deviceStatePayload = new byte[resultBytes.length - 1];
                System.arraycopy(resultBytes, 1, deviceStatePayload, 0, deviceStatePayload.length);
            }

            byte[] lowVPayload = null;
            if (status.lowVProtectionRefresh) {
                // A single zero argument byte. The reply to MCU command 0x11, minus its error
                // byte, becomes the third parser input.
                byte[] argsPayload = new byte[1];
                byte[] resultBytes = this.sendMcuCommand(targetAddress, (byte) 0x11, argsPayload, true);
                int errorCode = resultBytes[0] & 0xFF;
                if (errorCode != 0x00) {
                    return Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
                lowVPayload = new byte[resultBytes.length - 1];
                System.arraycopy(resultBytes, 1, lowVPayload, 0, lowVPayload.length);
            }

            DeviceSettings.StateParser parser = new DeviceSettings.StateParser(
                    hostPayload,
                    deviceStatePayload,
                    lowVPayload);
            DeviceSettings result = parser.state;
            // The parsed state is validated before it is returned, so a reply that decodes but
            // fails validation ends up as a failure through the catch.
            result.validate();
            return Result.success(result);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result setSwitch(@NonNull String targetAddress,
                                           boolean on) {
        try {
            // On maps to 0xAB and off to 0xCD as the single argument of MCU command 0x05. Only the
            // error byte of the reply is examined.
            byte value = (byte) (on ? 0xAB : 0xCD);
            byte[] argsPayload = new byte[]{value};
            byte[] resultBytes = this.sendMcuCommand(targetAddress, (byte) 0x05, argsPayload, true);

            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }
            return Result.success(true);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result setPassword(@NonNull String targetAddress,
                                             boolean enable,
                                             byte[] passwordArr) {
        try {
            // The check on a 6-byte length guards the copy below, which writes passwordArr.length
            // bytes from index 1 of a 7-byte array. The layout is the enable flag followed by the
            // password.
            ByteUtils.checkArrayLength("password", 6, passwordArr);
            byte[] argsPayload = new byte[7];
            argsPayload[0] = (byte) (enable ? 0x01 : 0x00);
            System.arraycopy(passwordArr, 0, argsPayload, 1, passwordArr.length);

            byte[] resultBytes = this.sendMcuCommand(targetAddress, (byte) 0x04, argsPayload, true);

            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }
            return Result.success(true);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result writeData(@NonNull String targetAddress, byte[] bytes) {
        try {
            // With this cap the largest frame is 160 data bytes plus 3 command-header bytes plus
            // 19 frame bytes, 182 in all, inside what the one-byte length at frame byte 2 can
            // hold.
            if (bytes.length > 160) {
                throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                        "%s bytes.length cannot over %d, current is %d",
                        "data",
                        160,
                        bytes.length)
                );
            }

            // Command 0x0C under result type 0. Only the error byte of the reply is used.
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x0C, bytes);
            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            return Result.success(true);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * Mirrors readFullStatus with the same three gates but sends the full encodings, in the order
     * host settings, device states, low voltage. It stops at the first failure, and steps already
     * acknowledged are not undone. Because the method is synchronized, other threads block at the
     * sequence-number step of sendFrame and transceive, which lock the same monitor, until it
     * returns.
     */
    public final synchronized @NonNull Result writeFullStatus(@NonNull String targetAddress,
                                                              boolean powerOn,
                                                              @NonNull DeviceSettings status) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        Objects.requireNonNull(status, "status is null");
        try {
            status.validate();

            byte hostContainAble = status.encodeSettings(true)[0];
            if (hostContainAble != 0x00) {
                // encodeSettings(false) is the full encoding, sent as MCU request 0x04. Only the
                // reply's error byte is checked.
                byte[] payload = status.encodeSettings(false);
                byte[] resultBytes = this.sendMcuRequest(targetAddress, (byte) 0x04, payload);
                int errorCode = resultBytes[0] & 0xFF;
                if (errorCode != 0x00) {
                    return Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
            }

            byte deviceStateAble = status.encodeDeviceStates(true)[0];
            if (deviceStateAble != 0x00) {
                byte[] payload = status.encodeDeviceStates(false);

                byte[] argsPayload = new byte[1 + payload.length];
                // The power flag is placed in front of the encoded device states. Example: powerOn
                // with a 5-byte encoding gives a 6-byte argument array starting with 0x01, sent as
                // command 0x02 under result type 2.
                argsPayload[0] = (byte) (powerOn ? 0x01 : 0x00);
                System.arraycopy(payload, 0, argsPayload, 1, payload.length);

                byte[] resultBytes = this.sendCommand(targetAddress, 0x02, (byte) 0x02, argsPayload);
                int errorCode = resultBytes[0] & 0xFF;
                if (errorCode != 0x00) {
                    return Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
            }

            if (status.lowVProtectionRefresh) {
                byte[] payload = status.encodeLowVoltage();
                // The read side uses MCU command 0x11, while this write sends encodeLowVoltage()
                // under MCU command 0x01.
                byte[] resultBytes = this.sendMcuCommand(targetAddress, (byte) 0x01, payload, true);
                int errorCode = resultBytes[0] & 0xFF;
                if (errorCode != 0x00) {
                    return Result.failure(new ProtocolException("errorCode: " + errorCode));
                }
            }


            return Result.success(true);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result readStatus(@NonNull DeviceConfig status,
                                            @NonNull String targetAddress) {
        try {
            status.apply();

            // toBytes(true)[0] is the mask byte, sent alone as command 0x03 under result type 1.
            byte[] argsBytes = new byte[]{status.toBytes(true)[0]};
            byte[] resultBytes = this.sendCommand(targetAddress, 0x01, (byte) 0x03, argsBytes);
            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            byte[] payloadBytes = new byte[resultBytes.length - 1];
            System.arraycopy(resultBytes, 1, payloadBytes, 0, payloadBytes.length);

            // The reply, minus its error byte, is built into a fresh DeviceConfig, so the argument
            // only supplies the mask and is not filled in.
            DeviceConfig result = new DeviceConfig.Builder(payloadBytes).config;
            result.apply();
            return Result.success(result);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result readConfig(@NonNull String targetAddress,
                                            @NonNull EngineConfig status) {
        try {
            status.apply();

            byte[] argsBytes = new byte[]{status.toBytes(true)[0]};
            // Command 0x05 under result type 0 with the mask byte of status. The reply is decoded
            // into a new EngineConfig, not into status.
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x05, argsBytes);

            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            byte[] payloadBytes = new byte[resultBytes.length - 1];
            System.arraycopy(resultBytes, 1, payloadBytes, 0, payloadBytes.length);
            // The first payload byte is a presence mask, and the fields follow in fixed bit order,
            // each present only if its bit is set. 0x01 gives two bytes (enable, timeout), 0x02
            // four low-voltage bytes, 0x04 one state byte and 0x08 one backlight byte. Example:
            // [0x05, 0x01, 0x1E, 0x00] gives engineOffEnable true, timeout 30 and lowVLacking
            // false.
            byte containsAttr = payloadBytes[0];
            int offset = 1;

            EngineConfig result = new EngineConfig();
            if ((containsAttr & (byte) 0x01) != 0) {
                // Only exactly 0x01 counts as enabled; any other byte reads as false.
                boolean engineOffEnable = payloadBytes[offset++] == 0x01;
                // Masked with 0xFF so that bytes 128 to 255 come out positive.
                int engineOffTimeout = payloadBytes[offset++] & 0xFF;

                result.engineOffEnable = engineOffEnable;
                result.engineOffTimeout = engineOffTimeout;
                result.unset = false;
                result.engineOffRefresh = true;
            }
            if ((containsAttr & (byte) 0x02) != 0) {
                int lowVRecovery = payloadBytes[offset++] & 0xFF;
                int lowVLLevel = payloadBytes[offset++] & 0xFF;
                int lowVLTime = payloadBytes[offset++] & 0xFF;
                int lowVLlLevel = payloadBytes[offset++] & 0xFF;

                result.lowVRecovery = lowVRecovery;
                result.lowVLLevel = lowVLLevel;
                result.lowVLTime = lowVLTime;
                result.lowVLlLevel = lowVLlLevel;
                result.unset = false;
                result.lowVProtectionRefresh = true;
            }
            if ((containsAttr & (byte) 0x04) != 0) {
                boolean isLowVoltage = payloadBytes[offset++] == 0x01;

                result.lowVLacking = isLowVoltage;
                result.unset = false;
                result.lowVStateRefresh = true;
            }
            if ((containsAttr & (byte) 0x08) != 0) {
                // Backlight is the last field, so offset is not advanced after it. A payload
                // shorter than the mask promises throws ArrayIndexOutOfBoundsException, which the
                // catch turns into a failure.
                result.backlightBrightness = payloadBytes[offset] & 0xFF;
                result.unset = false;
                result.backlightRefresh = true;
            }
            result.apply();


            return Result.success(result);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * Reads the status of the given keys in one command 0x07 exchange. When the frame would be too
     * long, it splits the array in half recursively and joins the two results in order.
     */
    public final @NonNull Result readKeyStates(@NonNull String targetAddress,
                                               @NonNull DeviceStatus... statusArr) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        Objects.requireNonNull(statusArr, "statusArr is null");
        try {
            // a frame holds at most 255 bytes, larger requests are split in two
            int requiredLength = DeviceStatus.totalEncodedLength(statusArr) + 4 + 19;
            // The 19 bytes are the frame's fixed part: 17 before the payload and 2 of CRC. The
            // frame length is a single byte at index 2, hence the 255 limit. Example: 7 statuses
            // split into halves of 3 and 4, and each half is checked again on recursion.
            if (requiredLength > 255) {
                int c1 = statusArr.length / 2;
                int c2 = statusArr.length - c1;
                DeviceStatus[] a1 = new DeviceStatus[c1];
                DeviceStatus[] a2 = new DeviceStatus[c2];
                System.arraycopy(statusArr, 0, a1, 0, c1);
                System.arraycopy(statusArr, c1, a2, 0, c2);

                // If the first half fails, the second half is never requested.
                Result r1 = this.readKeyStates(targetAddress, a1);
                Exception error1 = (Exception) r1.error;
                DeviceStatus[] result1 = (DeviceStatus[]) r1.value;
                if (error1 != null) {
                    return Result.failure(error1);
                }

                Result r2 = this.readKeyStates(targetAddress, a2);
                Exception error2 = (Exception) r2.error;
                DeviceStatus[] result2 = (DeviceStatus[]) r2.value;
                if (error2 != null) {
                    return Result.failure(error2);
                }

                DeviceStatus[] result = new DeviceStatus[result1.length + result2.length];
                System.arraycopy(result1, 0, result, 0, result1.length);
                System.arraycopy(result2, 0, result, result1.length, result2.length);
                return Result.success(result);
            }

            byte[] argsBytes = new byte[2];
            // Each status adds itself by OR-ing its key code into byte 0 and byte 1 of its own
            // encode(true) into byte 1. The request is therefore a pair of masks, not a list, and
            // keys whose codes share bits cannot be told apart. encodedLength(false) is called for
            // each status before encode.
            for (DeviceStatus status : statusArr) {
                status.encodedLength(false);
                argsBytes[0] |= status.key.code;
                argsBytes[1] |= status.encode(true)[0x01];
            }
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x07, argsBytes);

            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            byte[] payloadBytes = new byte[resultBytes.length - 1];
            System.arraycopy(resultBytes, 1, payloadBytes, 0, payloadBytes.length);
            // decodeAll turns the remaining bytes into statuses; their count and order come from
            // the reply, not from statusArr.
            DeviceStatus[] decodeStatusArr = DeviceStatus.decodeAll(payloadBytes);
            return Result.success(decodeStatusArr);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * Pairs key with the address given in media. The arguments are the key code followed by the 6
     * address bytes, sent as command 0x03 under result type 0.
     */
    public final @NonNull Result pairKey(@NonNull String targetAddress,
                                         @NonNull Key key,
                                         String media) {
        Objects.requireNonNull(key, "key is null");
        try {
            byte[] argsBytes = new byte[7];

            ByteUtils.checkSupported("key", allKeys, key);
            argsBytes[0x00] = (byte) key.code;

            byte[] macArr = ByteUtils.parseMac("pairedMac", media);
            System.arraycopy(macArr, 0, argsBytes, 0x01, 6);

            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x03, argsBytes);

            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            // The reply echoes a key code at byte 1, matched against every Key value and not just
            // allKeys. A code with no match becomes an IllegalArgumentException, returned as a
            // failure.
            int keyCode = resultBytes[1] & 0xFF;
            for (Key k : Key.values()) {
                if (k.code == keyCode) {
                    int childSystemId = ByteUtils.readInt(0x02, 0x01, resultBytes);
                    int fatherSystemId = ByteUtils.readInt(0x03, 0x02, resultBytes);

                    // The returned status is built locally from the reply and the media string,
                    // marked paired and non-empty with pairStateRefresh set.
                    DeviceStatus result = new DeviceStatus(k);
                    result.pairState = PairState.STATE_PAIRED;
                    result.childId = childSystemId;
                    result.childSystemId = fatherSystemId;
                    result.pairedMac = media;
                    result.isEmpty = false;

                    result.pairStateRefresh = true;
                    result.encodedLength(false);
                    return Result.success(result);
                }
            }
            throw new IllegalArgumentException("invalid KeyPad key: " + keyCode);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * Splits the same way as readKeyStates, but with a 3-byte header allowance. The halves are
     * written one after the other, so if the second fails the first has already been sent and
     * acknowledged. On success the value is just true.
     */
    public final @NonNull Result writeKeyStates(@NonNull String targetAddress,
                                                @NonNull DeviceStatus... statusArr) {
        Objects.requireNonNull(targetAddress, "targetAddress is null");
        Objects.requireNonNull(statusArr, "statusArr is null");

        try {
            // a frame holds at most 255 bytes, larger requests are split in two
            int requiredLength = DeviceStatus.totalEncodedLength(statusArr) + 3 + 19;
            if (requiredLength > 255) {
                int c1 = statusArr.length / 2;
                int c2 = statusArr.length - c1;
                DeviceStatus[] a1 = new DeviceStatus[c1];
                DeviceStatus[] a2 = new DeviceStatus[c2];
                System.arraycopy(statusArr, 0, a1, 0, c1);
                System.arraycopy(statusArr, c1, a2, 0, c2);

                Result r1 = this.writeKeyStates(targetAddress, a1);
                Exception error1 = (Exception) r1.error;
                if (error1 != null) {
                    return Result.failure(error1);
                }

                Result r2 = this.writeKeyStates(targetAddress, a2);
                Exception error2 = (Exception) r2.error;
                if (error2 != null) {
                    return Result.failure(error2);
                }

                return Result.success(true);
            }

            // encodeAll serialises every status in array order as the argument of command 0x08.
            byte[] argsBytes = DeviceStatus.encodeAll(statusArr);
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x08, argsBytes);
            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            return Result.success(true);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result deleteKey(@NonNull String targetAddress,
                                           @NonNull Key key) {
        Objects.requireNonNull(key, "key is null");

        try {
            // Only the key code is sent, as command 0x09.
            byte[] argsBytes = new byte[]{(byte) key.code};
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x09, argsBytes);
            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            return Result.success(true);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result writeStatus(@NonNull DeviceConfig status,
                                             @NonNull String targetAddress) {
        Objects.requireNonNull(status, "status is null");
        try {
            status.apply();

            // toBytes(false) is the full encoding, whereas readStatus sends only toBytes(true)[0].
            // It goes out as command 0x04 under result type 1, the same type readStatus uses.
            byte[] argsBytes = status.toBytes(false);
            byte[] resultBytes = this.sendCommand(targetAddress, 0x01, (byte) 0x04, argsBytes);

            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }

            return Result.success(true);

        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    public final @NonNull Result writeConfig(@NonNull String targetAddress,
                                             @NonNull EngineConfig status) {
        try {
            status.apply();
            // Full EngineConfig encoding as command 0x06 under result type 0, the write
            // counterpart of readConfig's command 0x05.
            byte[] argsBytes = status.toBytes(false);
            byte[] resultBytes = this.sendCommand(targetAddress, 0x00, (byte) 0x06, argsBytes);
            int errorCode = resultBytes[0] & 0xFF;
            if (errorCode != 0x00) {
                return Result.failure(new ProtocolException("errorCode: " + errorCode));
            }
            return Result.success(true);
        } catch (Exception e) {
            return Result.failure(e);
        }
    }

    /**
     * Wraps a command in a 0xB2 frame and checks the 0xB4 reply. It returns the reply payload
     * without its 3 header bytes, so the caller's first byte is the device error code.
     */
    public final byte[] sendCommand(@NonNull String targetAddress,
                                    int resultType,
                                    byte cmdId,
                                    byte[] argsBytes) throws Exception {
        //protocol length: cmdId(1byte) + resultType(4 bits) + reserve(4 bits)
        byte[] payload = new byte[3 + argsBytes.length];
        // Byte 0 counts the bytes after itself: the type byte, cmdId and the arguments. Example:
        // one argument gives the payload [3, type<<4, cmdId, arg].
        payload[0x00] = (byte) (2 + argsBytes.length);
        // Only the low 4 bits of resultType are kept, placed in the high nibble, and the low
        // nibble is left 0. The reply must carry 1 there; unsolicited reports handled in
        // handleFrame carry 2.
        payload[0x01] = (byte) ((resultType & 0x0F) << 4);
        payload[0x02] = cmdId;
        System.arraycopy(argsBytes, 0, payload, 3, argsBytes.length);

        Packet callbackPacket = this.transceive(targetAddress, (byte) 0xB2, payload);

        /* check cmdType */
        if (callbackPacket.cmdType != (byte) 0xB4) {
            // A reply of another frame kind is rejected; sendMcuCommand and sendMcuRequest expect
            // 0xB0 instead.
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) cmdType invalid, callback cmdType is 0x%02X",
                    this.getAddress2(),
                    callbackPacket.cmdType));
        }

        /* check resultType */
        int callbackResultType = callbackPacket.payload[0x01] & 0x0F;
        if (callbackResultType != 0x01) {
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) resultType invalid, callback resultType is %d",
                    this.getAddress2(),
                    callbackResultType));
        }

        /* check cmdId */
        if (callbackPacket.payload[0x02] != cmdId) {
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) cmdId invalid, callback cmdId is 0x%02X",
                    this.getAddress2(),
                    callbackPacket.payload[0x02]));
        }

        // A reply with fewer than 3 payload bytes has already thrown in the index lookups above.
        // An empty remainder makes the caller's read of the error byte throw, which its catch
        // turns into a failure.
        int resultLength = callbackPacket.payload.length - 3;
        byte[] result = new byte[resultLength];
        System.arraycopy(callbackPacket.payload, 3, result, 0x00, resultLength);
        return result;
    }

    /**
     * Sends a frame without using a reply. sendMcuCommand calls it when no callback is requested.
     */
    public final void sendFrame(@NonNull String targetAddress,
                                byte cmdType,
                                byte[] payload) throws Exception {
        byte packetSeq;
        // Takes the current sequence number and advances it under the instance lock, so concurrent
        // callers get different values. When the byte wraps to 0x00 it is bumped to 0x01, keeping
        // 0 out of the cycle, because the sequence travels as the frame type and onNotify reads
        // type 0 as an unsolicited frame.
        synchronized (this) {
            packetSeq = this.mode;
            if (++this.mode == 0x00) {
                this.mode += 1;
            }
        }

        // The target string is parsed as an address for frame bytes 10 to 15; the source is always
        // DEFAULT_ADDRESS.
        byte[] targetAddressBytes = ByteUtils.parseMac("targetAddress", targetAddress);
        byte[] frameBytes = new Packet(packetSeq,
                DEFAULT_ADDRESS,
                targetAddressBytes,
                cmdType,
                payload
        ).frameBytes;

        this.write(this.commandCharacteristic, packetSeq, frameBytes, false);
    }

    /**
     * Handles the sequence number the same way as sendFrame, but passes true to write and parses
     * the bytes it returns as the reply Packet.
     */
    public final Packet transceive(@NonNull String targetAddress,
                                   byte cmdType,
                                   byte[] payload) throws Exception {
        byte packetSeq;
        // Example: after 0xFF the increment gives 0x00, which is skipped, so the frame after one
        // numbered 0xFF uses 0x01.
        synchronized (this) {
            packetSeq = this.mode;
            if (++this.mode == 0x00) {
                this.mode += 1;
            }
        }

        byte[] targetAddressBytes = ByteUtils.parseMac("targetAddress", targetAddress);
        Packet packet = new Packet(packetSeq,
                DEFAULT_ADDRESS,
                targetAddressBytes,
                cmdType,
                payload);
        byte[] frameBytes = this.write(this.commandCharacteristic, packetSeq, packet.frameBytes, true);
        // Parsing checks magic, length and CRC before any header check in the callers, so a
        // malformed reply throws ProtocolException to the caller.
        return new Packet(frameBytes);
    }

    /**
     * Wraps an MCU command in a 0xB0 frame: byte 0 counts the bytes after it, then come cmdId and
     * 0xFF, then the arguments. Example: setPassword's 7-byte argument gives a 10-byte payload
     * starting [9, 0x04, 0xFF].
     */
    public final byte[] sendMcuCommand(@NonNull String targetAddress, byte cmdId, byte[] argsBytes, boolean requestCallback) throws Exception {
        byte[] payload = new byte[2 + argsBytes.length + 1];
        payload[0x00] = (byte) (payload.length - 1);
        payload[0x01] = cmdId;
        payload[0x02] = (byte) 0xFF;
        System.arraycopy(argsBytes, 0, payload, 3, argsBytes.length);


        if (requestCallback) {
            Packet callbackPacket = this.transceive(targetAddress, (byte) 0xB0, payload);

            if (callbackPacket.cmdType != (byte) 0xB0) {
                throw new ResponseException(String.format(Locale.ENGLISH,
                        "BluetoothDevice(%s) cmdType invalid, callback cmdType is 0x%02X",
                        this.getAddress2(),
                        callbackPacket.cmdType));
            }

            if (callbackPacket.payload[0x01] != cmdId) {
                throw new ResponseException(String.format(Locale.ENGLISH,
                        "BluetoothDevice(%s) cmdId invalid, callback cmdId is 0x%02X",
                        this.getAddress2(),
                        callbackPacket.payload[0x01]));
            }

            // Byte 2 of the reply, where the request carried 0xFF, becomes the first returned
            // byte, and callers read it as the error code.
            int resultLength = callbackPacket.payload.length - 2;
            byte[] result = new byte[resultLength];
            System.arraycopy(callbackPacket.payload, 2, result, 0x00, resultLength);
            return result;
        } else {
            // Without a callback, an empty array comes back, so there is no error byte to inspect.
            this.sendFrame(targetAddress, (byte) 0xB0, payload);

            return new byte[0];
        }


    }

    /**
     * Puts the MCU command id behind a fixed 0xF0, 0x20 prefix, where 0x20 has 2 in the high
     * nibble and 0 in the low one. The reply must echo 0xF0, carry 1 in the low nibble of byte 2
     * and echo mcuCmdId at byte 3, and bytes from index 4 on are returned, error code first.
     * Example: one argument yields [4, 0xF0, 0x20, id, arg].
     */
    public final byte[] sendMcuRequest(@NonNull String targetAddress, byte mcuCmdId, byte[] argsBytes) throws Exception {
        byte[] payload = new byte[3 + 1 + argsBytes.length];
        payload[0] = (byte) (payload.length - 1);
        payload[1] = (byte) 0xF0;
        payload[2] = (byte) 0x20;
        payload[3] = mcuCmdId;
        System.arraycopy(argsBytes, 0, payload, 4, argsBytes.length);

        Packet callbackPacket = this.transceive(targetAddress, (byte) 0xB0, payload);
        /* check cmdType */
        if (callbackPacket.cmdType != (byte) 0xB0) {
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) cmdType invalid, callback cmdType is 0x%02X",
                    this.getAddress2(),
                    callbackPacket.cmdType));
        }
        /* check command */
        if (callbackPacket.payload[1] != (byte) 0xF0) {
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) bleCmdId invalid, callback bleCmdId is 0x%02X",
                    this.getAddress2(),
                    callbackPacket.payload[1]));
        }

        // Only the low nibble is compared here. handleFrame accepts the same prefix with 2 in both
        // nibbles as an unsolicited report.
        int callbackResultType = callbackPacket.payload[2] & 0x0F;
        if (callbackResultType != 0x01) {
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) resultType invalid, callback resultType is %d",
                    this.getAddress2(),
                    callbackResultType));
        }
        if (callbackPacket.payload[3] != mcuCmdId) {
            throw new ResponseException(String.format(Locale.ENGLISH,
                    "BluetoothDevice(%s) mcuCmdId invalid, callback mcuCmdId is 0x%02X",
                    this.getAddress2(),
                    callbackPacket.payload[3]));
        }

        int resultLength = callbackPacket.payload.length - 4;
        byte[] result = new byte[resultLength];
        System.arraycopy(callbackPacket.payload, 4, result, 0x00, resultLength);
        return result;
    }

    /**
     * Looks up the serial service and requires PROPERTY_WRITE on the write characteristic before
     * storing it. It requires PROPERTY_NOTIFY on the notify characteristic, which becomes the only
     * map entry, with value false.
     */
    @Override
    public final @NonNull Map<BluetoothGattCharacteristic, Boolean> initCharacteristics(@NonNull BleConnection gattAttrProtocol) throws ResponseException {
        Map<BluetoothGattCharacteristic, Boolean> result = new LinkedHashMap<>();
        BluetoothGattService service = gattAttrProtocol.findService(ServiceCatalog.serialServiceUuid);
        //write
        this.commandCharacteristic = gattAttrProtocol.findCharacteristic(service, ServiceCatalog.serialWriteUuid);
        gattAttrProtocol.requireProperty(this.commandCharacteristic, BluetoothGattCharacteristic.PROPERTY_WRITE);

        BluetoothGattCharacteristic cmdCallbackCharacteristic = gattAttrProtocol.findCharacteristic(service, ServiceCatalog.serialNotifyUuid);
        gattAttrProtocol.requireProperty(cmdCallbackCharacteristic, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        result.put(cmdCallbackCharacteristic, false);
        return result;
    }

    @Override
    public final void onNotify(@NonNull UUID characteristicUuid, byte[] valueArr) {
        // Notifications on any other characteristic are ignored.
        if (characteristicUuid.equals(ServiceCatalog.serialNotifyUuid)) {
            try {
                Packet packet = new Packet(valueArr);

                // Frame type 0 marks a device-initiated frame. Any other value is the sequence
                // number of an outstanding request, handed with the raw bytes to completePending.
                // Parse errors and exceptions from either handler are swallowed, so a bad frame is
                // dropped silently.
                if (packet.frameType == 0x00) {
                    this.handleFrame(packet);

                } else {
                    //is callback
                    this.completePending(packet.frameType, valueArr);
                }
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Routes a device-initiated frame by cmdType: 0xA1 is an address list, 0xB0 an MCU report and
     * 0xB4 a command report keyed by result type and cmdId. Each branch parses first and returns
     * before scheduling if listener is null. Tasks run on the Android main thread through
     * Completable subscribed on AndroidSchedulers.mainThread(). For unrecognised frames the
     * payload goes through toHexString and ActionType.warn() is called.
     */
    public final void handleFrame(@NonNull Packet packet) {
        // The source address from frame bytes 4 to 9 is formatted as colon-separated uppercase hex
        // and passed to every scheduled task.
        String srcAddress = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                packet.address[0],
                packet.address[1],
                packet.address[2],
                packet.address[3],
                packet.address[4],
                packet.address[5]);
        // Payload byte 13 holds the count, and the addresses follow from byte 14, six bytes each.
        // Example: a count of 2 reads bytes 14 to 19 and 20 to 25. A count larger than the payload
        // holds throws, and onNotify's catch drops the frame.
        if (packet.cmdType == (byte) 0xA1 && packet.payload.length >= 14) {
            /* addresses of child devices, their count is at payload[13] */

            int macCount = packet.payload[13] & 0xFF;
            String[] macArr = new String[macCount];
            for (int i = 0; i < macCount; i++) {
                int startIndex = 14 + i * 6;
                macArr[i] = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                        packet.payload[startIndex],
                        packet.payload[startIndex + 1],
                        packet.payload[startIndex + 2],
                        packet.payload[startIndex + 3],
                        packet.payload[startIndex + 4],
                        packet.payload[startIndex + 5]
                );
            }

            if (this.listener == null) {
                return;
            }

            Completable.fromRunnable(new ChildWriteTask(this, this.listener, srcAddress, macArr))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
            return;
        }

        if (packet.cmdType == (byte) 0xB0 && packet.payload.length >= 4) {
            // MCU report frame

            byte mcuCmd = packet.payload[1];
            // The header is compared against the prefix that sendMcuRequest uses for MCU request
            // 0x03, but with 2 in both nibbles of the type byte.
            byte bleCmd = packet.payload[2];
            byte mcuFixedCode = packet.payload[3];

            if (mcuCmd != (byte) 0xF0
                    || (bleCmd & 0x0F) != 0x02
                    || ((bleCmd & 0xF0) >> 4) != 0x02
                    || mcuFixedCode != 0x03) {
                ByteUtils.toHexString(packet.payload);
                ActionType.warn();
                return;
            }

            try {
                int fieldOffset = 0;
                // Bytes from index 5 are parsed into the first StateParser slot, the one
                // readFullStatus fills from MCU request 0x03, with the other two left null.
                byte[] lowVState = new byte[packet.payload.length - 5];
                System.arraycopy(packet.payload, 5, lowVState, 0, lowVState.length);

                DeviceSettings.StateParser parser = new DeviceSettings.StateParser(lowVState, null, null);
                DeviceSettings state = parser.state;
                state.validate();
                if (this.listener == null) {
                    return;
                }

                // The task receives fieldOffset 0 from this branch and 1 from the device-state
                // branch at the end of handleFrame.
                Completable.fromRunnable(new DispatchTask(this, this.listener, srcAddress, state, fieldOffset))
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            } catch (Exception ignore) {
            }
            return;
        }


        // Past this point only 0xB4 frames with at least 4 payload bytes remain, the layout of
        // sendCommand's replies.
        if (packet.cmdType != (byte) 0xB4 || packet.payload.length < 4) {
            ByteUtils.toHexString(packet.payload);
            ActionType.warn();
            return;
        }

        int resultType = (packet.payload[1] & 0xF0) >> 4;
        byte cmdId = packet.payload[2];
        // Replies to sendCommand carry 1 in this nibble; only 2 is handled here.
        if ((packet.payload[1] & 0x0F) != 0x02) {
            ByteUtils.toHexString(packet.payload);
            ActionType.warn();
            return;
        }

        if (resultType == 0x00) {
            switch (cmdId) {
                // The data starts at index 4, the same offset readKeyStates reaches after
                // sendCommand strips 3 header bytes and it strips the error byte.
                case 0x07: {
                    // read status of acquired child devices
                    DeviceStatus[] statusArr;
                    try {
                        byte[] argsBytes = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, argsBytes, 0x00, argsBytes.length);
                        statusArr = DeviceStatus.decodeAll(argsBytes);

                    } catch (Exception e) {
                        return;
                    }

                    if (this.listener == null) {
                        return;
                    }

                    try {
                        Completable.fromRunnable(new ArrayUpdateTask(this, this.listener, srcAddress, statusArr))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    } catch (Exception ignore) {
                    }
                    break;
                }
                // Decoded with the same mask-driven layout as readConfig, including the final
                // backlight read that does not advance offset.
                case 0x05: {
                    // read engine config info
                    EngineConfig status;
                    try {
                        byte[] payloadBytes = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, payloadBytes, 0, payloadBytes.length);

                        byte containsAttr = payloadBytes[0];
                        int offset = 1;

                        status = new EngineConfig();
                        if ((containsAttr & (byte) 0x01) != 0) {
                            boolean engineOffEnable = payloadBytes[offset++] == 0x01;
                            int engineOffTimeout = payloadBytes[offset++] & 0xFF;

                            status.engineOffEnable = engineOffEnable;
                            status.engineOffTimeout = engineOffTimeout;
                            status.unset = false;
                            status.engineOffRefresh = true;
                        }
                        if ((containsAttr & (byte) 0x02) != 0) {
                            int lowVRecovery = payloadBytes[offset++] & 0xFF;
                            int lowVLLevel = payloadBytes[offset++] & 0xFF;
                            int lowVLTime = payloadBytes[offset++] & 0xFF;
                            int lowVLlLevel = payloadBytes[offset++] & 0xFF;

                            status.lowVRecovery = lowVRecovery;
                            status.lowVLLevel = lowVLLevel;
                            status.lowVLTime = lowVLTime;
                            status.lowVLlLevel = lowVLlLevel;
                            status.unset = false;
                            status.lowVProtectionRefresh = true;
                        }
                        if ((containsAttr & (byte) 0x04) != 0) {
                            boolean isLowVoltage = payloadBytes[offset++] == 0x01;

                            status.lowVLacking = isLowVoltage;
                            status.unset = false;
                            status.lowVStateRefresh = true;
                        }
                        if ((containsAttr & (byte) 0x08) != 0) {
                            status.backlightBrightness = payloadBytes[offset] & 0xFF;
                            status.unset = false;
                            status.backlightRefresh = true;
                        }
                        status.apply();
                    } catch (Exception e) {
                        return;
                    }

                    if (this.listener == null) {
                        return;
                    }

                    try {
                        Completable.fromRunnable(new DeviceUpdateTask(this, this.listener, srcAddress, status))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    } catch (Exception ignore) {
                    }
                    break;
                }
                default: {
                    ByteUtils.toHexString(packet.payload);
                    ActionType.warn();
                }
            }
            return;
        }

        if (resultType == 0x01) {
            switch (cmdId) {
                // Same decoding as readStatus: the bytes from index 4 are built into a
                // DeviceConfig and applied. DeferredActionRunnable receives 1 as its first
                // argument.
                case 0x03: {
                    DeviceConfig status;
                    try {
                        byte[] payload = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, payload, 0, payload.length);

                        status = new DeviceConfig.Builder(payload).config;
                        status.apply();
                    } catch (Exception e) {
                        return;
                    }

                    if (this.listener == null) {
                        return;
                    }

                    try {
                        Completable.fromRunnable(new DeferredActionRunnable(1, srcAddress, this, this.listener, status))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    } catch (Exception ignore) {
                    }
                    break;
                }
                case 0x06: {
                    /* fail every pending request and drop them */

                    synchronized (pendingRequests) {
                        // Failing and clearing happen inside one synchronized block on the map, so
                        // the clear removes exactly the entries just failed with RetryException,
                        // as long as other users of pendingRequests lock it too.
                        for (PendingResponse pendingResponse : pendingRequests.values()) {
                            pendingResponse.fail(new RetryException());
                        }
                        pendingRequests.clear();
                    }
                    break;
                }
                default: {
                    // cmdId is a signed byte, but masking after promotion to int still isolates
                    // its high nibble: 0xE5 becomes 0xFFFFFFE5, and & 0xF0 gives 0xE0. Any id from
                    // 0xE0 to 0xEF passes its raw payload from index 4 to EmptyTask.
                    if ((cmdId & 0xF0) == 0xE0) {
                        // high 4 bits of cmdId are 0xE

                        byte[] payload = new byte[packet.payload.length - 4];
                        System.arraycopy(packet.payload, 4, payload, 0, payload.length);

                        if (this.listener == null) {
                            return;
                        }

                        Completable.fromRunnable(new EmptyTask(cmdId, this.listener, this, srcAddress, payload))
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    } else {
                        ByteUtils.toHexString(packet.payload);
                        ActionType.warn();
                    }
                }
            }
            return;
        }

        // The one remaining accepted report is device states: result type 2 with cmdId 0x01, the
        // same pair readFullStatus sends through sendCommand.
        if (resultType != 0x02 || cmdId != 0x01) {
            ByteUtils.toHexString(packet.payload);
            ActionType.warn();
            return;
        }

        try {
            int fieldOffset = 1;
            byte[] payload = new byte[packet.payload.length - 4];
            System.arraycopy(packet.payload, 4, payload, 0, payload.length);

            // These bytes fill the second StateParser slot, as deviceStatePayload does in
            // readFullStatus. Parse or validation errors are swallowed.
            DeviceSettings.StateParser parser = new DeviceSettings.StateParser(null, payload, null);
            DeviceSettings state = parser.state;
            state.validate();
            if (this.listener == null) {
                return;
            }

            Completable.fromRunnable(new DispatchTask(this, this.listener, srcAddress, state, fieldOffset))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        } catch (Exception ignore) {
        }
    }


    /*internal classes*/
    public static final class Packet {

        /**
         * Frame byte 3. It carries the sequence number on requests and their replies, and 0 on
         * device-initiated frames, which is how onNotify dispatches them.
         */
        public final byte frameType;

        /**
         * Six bytes from index 4, the sender's address. The building constructor keeps the
         * srcAddress array it was given.
         */
        public final byte[] address;

        public final byte cmdType;

        public final byte[] payload;

        /**
         * The complete frame: magic 0xAB 0xCB, total length, frame type, source and target
         * addresses, cmdType at 16, payload from 17 and two CRC bytes, so 19 bytes besides the
         * payload.
         */
        public final byte[] frameBytes;

        /**
         * Parses a received frame. It rejects the frame when it is shorter than 19 bytes, when the
         * magic is wrong, when byte 2 differs from the actual length, or when the trailing CRC
         * does not match.
         */
        public Packet(byte[] frameBytes) throws Exception {
            this.frameBytes = frameBytes;

            if (!(frameBytes.length >= 19
                    && (frameBytes[0] & 0xFF) == 0xAB
                    && (frameBytes[1] & 0xFF) == 0xCB)) {

                throw new ProtocolException("unknown Cascade data received, " + ByteUtils.toHexString(frameBytes));
            }

            // The length is read unsigned, so frames of 256 bytes or more can never pass, since
            // one byte cannot hold their length.
            if ((frameBytes[2] & 0xFF) != frameBytes.length) {
                throw new ProtocolException("package length invalid, " + ByteUtils.toHexString(frameBytes));
            }

            this.frameType = frameBytes[3];

            this.address = new byte[6];
            System.arraycopy(frameBytes, 4, this.address, 0x00, 6);

            byte[] macArr = new byte[6];
            System.arraycopy(frameBytes, 10, macArr, 0, macArr.length);

            this.cmdType = frameBytes[16];

            // Everything between the 17 header bytes and the 2 CRC bytes; a 19-byte frame has an
            // empty payload.
            this.payload = new byte[frameBytes.length - 19];
            System.arraycopy(frameBytes, 17, this.payload, 0, this.payload.length);

            // The CRC covers every byte before the last two and is compared high byte first.
            // Fields are extracted before the check, but a mismatch still throws, so no Packet is
            // returned with a bad CRC.
            byte[] crc16 = crc16(frameBytes.length - 2, frameBytes);
            if (!(frameBytes[frameBytes.length - 2] == crc16[0]
                    && frameBytes[frameBytes.length - 1] == crc16[1])) {
                throw new ProtocolException("package checksum invalid, " + ByteUtils.toHexString(frameBytes));
            }
        }

        /**
         * Builds an outgoing frame. Both addresses are copied at their own lengths, so each must
         * be 6 bytes for the layout to line up. Example: a 4-byte payload gives a 23-byte frame
         * with 23 at byte 2 and the CRC at bytes 21 and 22.
         */
        public Packet(byte frameType, byte[] srcAddress, byte[] targetAddress, byte cmdType, byte[] payload) {
            this.frameBytes = new byte[19 + payload.length];

            this.frameBytes[0x00] = (byte) 0xAB;
            this.frameBytes[0x01] = (byte) 0xCB;
            // The cast keeps only the low 8 bits, so a payload over 236 bytes would store a
            // wrapped length. readKeyStates and writeKeyStates split requests to keep frames at or
            // below 255, and writeData caps its data.
            this.frameBytes[0x02] = (byte) this.frameBytes.length;
            this.frameType = frameType;
            this.frameBytes[0x03] = frameType;

            this.address = srcAddress;
            System.arraycopy(srcAddress, 0, this.frameBytes, 0x04, srcAddress.length);
            System.arraycopy(targetAddress, 0, this.frameBytes, 10, targetAddress.length);

            this.cmdType = cmdType;
            this.frameBytes[16] = cmdType;

            this.payload = payload;
            System.arraycopy(payload, 0x00, this.frameBytes, 17, payload.length);

            byte[] crc16 = crc16(this.frameBytes.length - 2, this.frameBytes);
            this.frameBytes[17 + payload.length] = crc16[0];
            this.frameBytes[17 + payload.length + 1] = crc16[1];
        }

        /**
         * Bitwise CRC-16 with polynomial 0x1021 and initial value 0xFFFF, most significant bit
         * first, over the first length bytes. Sign extension of a negative byte, and bits shifted
         * past bit 15, only touch the int's upper bits, which the final masks drop, so only the
         * low 16 bits matter.
         */
        public static byte[] crc16(int length, byte[] bytes) {
            int CRC = 0xFFFF;
            for (int i = 0; i < length; i++) {
                CRC ^= bytes[i] << 8;
                for (int j = 0; j < 8; j++) {
                    int temp = CRC & 0x8000;
                    CRC <<= 1;
                    if (temp > 0) {
                        CRC ^= 0x1021;
                    }
                }
            }
            // High byte first; both constructors store and compare the CRC in that order.
            return new byte[]{(byte) ((CRC >> 8) & 0xFF), (byte) (CRC & 0xFF)};
        }

    }

}
