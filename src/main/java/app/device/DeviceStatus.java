/*
 * Models one key's device state as seven optional sections, each marked by a refresh flag bit, and
 * converts that state to and from a compact byte frame. encode writes a key byte, a flag byte and
 * then the payloads of the flagged sections. encodedLength predicts that size and can also
 * validate field ranges, turning any failure into a ProtocolException. encodeAll merges several
 * statuses into one frame: byte 0 ORs their key values and all of them must share one flag byte.
 * decodeAll reverses this by building one status, through Builder's byte-reading constructor, for
 * each key bit that is set other than KEY_MASTER, then advancing by that status's encoded size.
 */
package app.device;

import static app.ble.devices.ByteUtils.checkRange;
import static app.ble.devices.ByteUtils.checkSupported;
import static app.ble.devices.ByteUtils.getModeByValue;
import static app.ble.devices.ByteUtils.getModeValue;
import static app.ble.devices.ByteUtils.parseMac;
import static app.ble.devices.ByteUtils.readInt;
import static app.ble.devices.ByteUtils.toBytes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import types.PairState;
import model.DeviceKind;
import lighting.Key;
import types.LedMode;
import lighting.LightMode;
import lighting.RgbColor;

/**
 * 设备状态信息
 */
public final class DeviceStatus {
    /**
     * Keys that encodedLength checks with checkSupported. decodeAll instead walks every Key
     * constant except KEY_MASTER, guided by the header's key bits.
     */
    public static final List<Key> keys = Arrays.asList(Key.KEY_1, Key.KEY_2, Key.KEY_3, Key.KEY_4, Key.KEY_5, Key.KEY_6, Key.KEY_7, Key.KEY_8);
    /**
     * Device types checked when the default-mode section is validated. Each picks the GhostBox or
     * ZalveVio byte layout, and both layouts are 11 bytes including the type byte.
     */
    public static final List<DeviceKind> deviceTypes = Arrays.asList(DeviceKind.TYPE_GHOST_BOX, DeviceKind.TYPE_ROCK_LIGHT);
    /**
     * GhostBox modes checked during validation. STROBE needs speed 1 to 15 and brightness 1 to 10,
     * DIM needs only brightness, and GLOW needs neither.
     */
    public static final List<LedMode> modes = Arrays.asList(LedMode.GLOW, LedMode.STROBE, LedMode.DIM);

    // 通过灯模式查值的映射
    public static final LinkedHashMap modeMap = DeviceSettings.modeCodes;

    // 按键
    public final Key key;

    // 常用状态
    // =========================================================================================================================
    // 当前选中的模式索引
    public int modeIndex;
    // 主开控制
    public boolean isMasterSwitch, isMasterEnable;
    // 设备类型
    public DeviceKind deviceType;

    // 配对状态
    // =========================================================================================================================
    public PairState pairState;
    // 子设备 ID
    public int childId;
    // system ID
    public int childSystemId;
    // 已配对的主机MAC
    public String pairedMac;

    // 低压保护设定
    // =========================================================================================================================
    public int lowVRecovery;
    /**
     * Together with lowVRecovery, these three are checked against 0 to 255. Each is sent as one
     * byte, in declaration order.
     */
    public int lowVLLevel;
    public int lowVLTime;
    public int lowVLlLevel;

    // 低压状态
    // =========================================================================================================================
    // 电量是否低压
    public boolean lowVLacking;

    // 过流热保护
    // =========================================================================================================================
    public int longTimeSleep;
    // 1路电流
    public int overCChannel1;
    // 2路电流
    public int overCChannel2;

    // 背景灯设置
    // =========================================================================================================================
    // 颜色R
    public int backlightRed;
    // 颜色G
    public int backlightGreen;
    // 颜色B
    public int backlightBlue;

    // 模式默认设定
    // =========================================================================================================================
    // 各模式是否禁用（GhostBox 与 ZalveVio 共用）
    public boolean isMode1Disable, isMode2Disable, isMode3Disable;
    // 各模式的速度与亮度（GhostBox 与 ZalveVio 共用）
    public int speed1;
    /**
     * For GhostBox, setGhostBox stores speedN only for STROBE and brightnessN only for STROBE or
     * DIM. Each speed/brightness pair shares one byte, with speed in the high nibble.
     */
    public int brightness1;
    public int speed2;
    public int brightness2;
    public int speed3;
    public int brightness3;

    // [GhostBox] 关闭模式的通道触发
    public boolean isModeOffChannel1Trigger, isModeOffChannel2Trigger;
    // INPUT 1 REACTION
    public boolean isMode1Channel1Trigger, isMode1Channel2Trigger;
    // 1灯模式
    public LedMode mode1;

    // INPUT 2 REACTION
    public boolean isMode2Channel1Trigger, isMode2Channel2Trigger;
    // 2灯模式
    public LedMode mode2;

    // INPUT 3 REACTION
    public boolean isMode3Channel1Trigger, isMode3Channel2Trigger;
    // 3灯模式
    public LedMode mode3;

    // [ZalveVio]
    // 1灯模式
    public LightMode rockMode1;
    // 白灯开关
    public boolean whiteLed1On;
    // RGB灯开关
    public boolean rgbLed1On;
    // RGB灯颜色
    public RgbColor rgbColor1;

    // 2灯模式
    public LightMode rockMode2;
    // 白灯开关
    public boolean whiteLed2On;
    // RGB灯开关
    public boolean rgbLed2On;
    // RGB灯颜色
    public RgbColor rgbColor2;

    // 3灯模式
    public LightMode rockMode3;
    // 白灯开关
    public boolean whiteLed3On;
    // RGB灯开关
    public boolean rgbLed3On;
    // RGB灯颜色
    public RgbColor rgbColor3;

    // 配对状态是否刷新
    public boolean pairStateRefresh;
    // 低压保护设定是否刷新
    public boolean lowVProtectionRefresh;
    // 低压状态是否刷新
    public boolean lowVStateRefresh;
    // 过流保护设定是否刷新
    public boolean overCProtectionRefresh;
    // 背景灯是否刷新
    public boolean backlightRefresh;
    // 默认设置是否刷新
    public boolean defaultModeRefresh;
    // 当前状态是否刷新
    public boolean currentStateRefresh;

    // 是否是空数据
    public boolean isEmpty;

    /**
     * Starts empty with placeholder defaults: the first PairState and DeviceKind constants, a
     * zero MAC, OFF GhostBox modes and GLOW ZalveVio modes. isEmpty stays true until a setter or
     * the decoder fills a section.
     */
    public DeviceStatus(Key key) {
        // Defaults are taken by declaration position, so reordering PairState or DeviceKind
        // changes what a status reports before any section is decoded or set.
        this.pairState = PairState.values()[0];
        this.pairedMac = "00:00:00:00:00:00";
        this.deviceType = DeviceKind.values()[0];
        this.mode1 = LedMode.OFF;
        this.rockMode1 = LightMode.GLOW;
        this.mode2 = LedMode.OFF;
        this.rockMode2 = LightMode.GLOW;
        this.mode3 = LedMode.OFF;
        this.rockMode3 = LightMode.GLOW;
        this.isEmpty = true;
        this.key = key;
    }

    /**
     * Sorts the statuses with CategoryComparator, then builds one frame: byte 0 ORs every key
     * value, byte 1 holds the shared refresh flags, and each status appends its payload without
     * its own 2-byte header. Arrays.asList is a view of the array, so the sort also reorders the
     * caller's array. Each status adds at most 33 payload bytes (10+4+1+3+3+1+11), so eight keys
     * need at most 266 of the 1024 scratch bytes.
     */
    public static byte[] encodeAll(DeviceStatus... statusArr) throws Exception {
        if (statusArr == null) throw new NullPointerException("statusArr is null");
        byte[] buf = new byte[1024];
        List<DeviceStatus> statusList = Arrays.asList(statusArr);
        Collections.sort(statusList, new CategoryComparator());
        int pos = 2;
        Set<Key> keySet = new HashSet<>();
        for (DeviceStatus status : statusList) {
            // With false, encodedLength validates the fields and returns 2 for an empty status. An
            // empty status therefore adds no payload bytes, matching what encode(false) writes for
            // it.
            int len = status.encodedLength(false);
            Key key = status.key;
            // decodeAll reads one payload per set key bit, so two statuses with the same key could
            // not both be recovered. Duplicates are therefore rejected.
            if (!keySet.add(key)) {
                throw new IllegalArgumentException("key: " + key + " is duplicate in statusArr");
            }
            byte[] arr = status.encode(false);
            // encode(true) returns only the key byte and the flag byte, so index 1 is this
            // status's refresh flags.
            byte refreshFlags = status.encode(true)[1];
            // The scratch buffer starts zeroed, so byte 0 builds up as the OR of every key value
            // seen so far.
            buf[0] = (byte) (key.value | buf[0]);
            // From the second status on, its flags must equal byte 1 as set by the first. For
            // example, flags 0x21 followed by 0x21 pass, but 0x21 followed by 0x01 throws.
            if (keySet.size() > 1 && buf[1] != refreshFlags) {
                throw new IllegalArgumentException("refresh flag must the same");
            }
            buf[1] |= refreshFlags;
            // 跳过每条数据的头部 2 个字节，只复制数据部分
            System.arraycopy(arr, 2, buf, pos, len - 2);
            pos += len - 2;
        }
        // Trims to the bytes written. With an empty argument list the result is the 2-byte header
        // of zeros.
        byte[] ret = new byte[pos];
        System.arraycopy(buf, 0, ret, 0, pos);
        return ret;
    }

    /**
     * Computes a frame size from header-only encoding: 2 header bytes plus, for each status, the
     * sizes of all its flagged sections from encodedLength(true). That call neither validates
     * fields nor looks at isEmpty. Unlike encodeAll, this method does not sort. Example: two
     * statuses each flagged 0x21 (pair state and current state) give 2 + 11 + 11 = 24.
     */
    public static int totalEncodedLength(DeviceStatus... statusArr) throws Exception {
        Set<Key> keySet = new HashSet<>();
        byte refreshFlags = 0;
        int ret = 2;
        for (DeviceStatus stale : statusArr) {
            int len = stale.encodedLength(true);
            Key key = stale.key;
            if (!keySet.add(key)) {
                throw new IllegalArgumentException("key: " + key + " is duplicate in statusArr");
            }
            byte[] arr = stale.encode(true);
            // Each status's flags are compared with the previous status's flags, but only when
            // those were nonzero. A status with no flags therefore turns off the comparison for
            // the next one.
            if (refreshFlags != 0 && refreshFlags != arr[1]) {
                throw new IllegalArgumentException("refresh flag must the same");
            }
            ret += len - 2;
            refreshFlags = arr[1];
        }
        return ret;
    }

    /**
     * Byte 0 selects which keys have payloads, and byte 1 gives the sections present, the same for
     * every key. Payloads are read in Key.values() order, so the sender must place them in that
     * order. A buffer shorter than the flags require, or decoded fields that fail encodedLength's
     * checks, make this method throw.
     */
    public static DeviceStatus[] decodeAll(final byte[] bArr) throws Exception {
        List<DeviceStatus> ret = new ArrayList<>();
        // 第0个byte 为 key 位标
        int keyFlags = bArr[0] & 0xFF;
        // 第1个byte 为刷新标志
        byte refreshFlags = bArr[1];
        int pos = 2;
        for (Key key : Key.values()) {
            // KEY_MASTER is skipped even when its bit is set. A key whose bit is clear has no
            // payload.
            if (key == Key.KEY_MASTER || (key.value & keyFlags) == 0) {
                continue;
            }
            // Each Builder reads from pos using the shared flags. For example, with flags 0x20
            // every payload is the single current-state byte, so two selected keys are read at
            // offsets 2 and 3.
            DeviceStatus status = new Builder(key, refreshFlags, bArr, pos).status;
            // Builder does not report how far it read, so the offset advances by the decoded
            // status's encoded size minus its header. This also validates the decoded fields. With
            // flags 0 the status stays empty and the offset advances by 0.
            pos += status.encodedLength(false) - 2;
            ret.add(status);

        }
        return ret.toArray(new DeviceStatus[0]);
    }

    /**
     * 返回此协议编码后的数据长度
     *
     * @param refreshOnly true   不校验字段值, false 校验字段值，空数据只计头部
     * @return the byte length this protocol was encoded
     */
    public final int encodedLength(final boolean refreshOnly) throws Exception {
        // Starts at the 2 header bytes and adds each flagged section's size in encode's order:
        // pair state 10, low-voltage protection 4, low-voltage state 1, over-current 3, backlight
        // 3, current state 1, default mode 11.
        int ret = 2;
        try {
            // The key is checked against keys whichever way refreshOnly is set.
            checkSupported("key", keys, key);
            // encode(false) writes only the header for an empty status, so it counts 2 here. With
            // refreshOnly set, this return is skipped and every flagged section is counted.
            if (!refreshOnly && isEmpty) {
                return ret;
            }
            if (pairStateRefresh) {
                ret += 10;
                if (!refreshOnly) {
                    // toBytes and parseMac run here only so that a value they reject fails during
                    // the size check. Their results are discarded, and encode converts the values
                    // again.
                    toBytes(1, childId, "childId");
                    toBytes(2, childSystemId, "childSystemId");
                    parseMac("pairedMac", pairedMac);
                }
            }
            if (lowVProtectionRefresh) {
                ret += 4;
                if (!refreshOnly) {
                    checkRange(0, 255, "lowVRecovery", lowVRecovery);
                    checkRange(0, 255, "lowVLLevel", lowVLLevel);
                    checkRange(0, 255, "lowVLTime", lowVLTime);
                    checkRange(0, 255, "lowVLlLevel", lowVLlLevel);
                }
            }
            if (lowVStateRefresh) {
                ret += 1;
            }
            if (overCProtectionRefresh) {
                ret += 3;
                if (!refreshOnly) {
                    checkRange(0, 255, "longTimeSleep", longTimeSleep);
                    // The channel limits differ: channel 1 allows 0 to 22 and channel 2 allows 0
                    // to 44. encode writes channel 2 before channel 1.
                    checkRange(0, 22, "overCChannel1", overCChannel1);
                    checkRange(0, 44, "overCChannel2", overCChannel2);
                }
            }
            if (backlightRefresh) {
                ret += 3;
                if (!refreshOnly) {
                    checkRange(0, 255, "backlightRed", backlightRed);
                    checkRange(0, 255, "backlightGreen", backlightGreen);
                    checkRange(0, 255, "backlightBlue", backlightBlue);
                }
            }
            if (currentStateRefresh) {
                ret += 1;
                if (!refreshOnly) {
                    // modeIndex must fit 0 to 4 here, well inside the 6 bits encode reserves for
                    // it.
                    checkRange(0, 4, "modeIndex", modeIndex);
                }
            }
            if (defaultModeRefresh) {
                // A header-only size query adds 11 without reading deviceType, since both layouts
                // are 11 bytes.
                if (refreshOnly) {
                    ret += 11;
                } else {
                    checkSupported("deviceType", deviceTypes, deviceType);
                    // GhostBox checks speed and brightness only for the modes that use them,
                    // matching setGhostBox, which stores 0 otherwise. For example, mode1 GLOW with
                    // speed1 0 passes.
                    switch (deviceType) {
                        case TYPE_GHOST_BOX: {
                            checkSupported("mode1", modes, mode1);
                            if (mode1 == LedMode.STROBE) {
                                checkRange(1, 15, "speed1", speed1);
                            }
                            if (mode1 == LedMode.STROBE || mode1 == LedMode.DIM) {
                                checkRange(1, 10, "brightness1", brightness1);
                            }
                            checkSupported("mode2", modes, mode2);
                            if (mode2 == LedMode.STROBE) {
                                checkRange(1, 15, "speed2", speed2);
                            }
                            if (mode2 == LedMode.STROBE || mode2 == LedMode.DIM) {
                                checkRange(1, 10, "brightness2", brightness2);
                            }
                            checkSupported("mode3", modes, mode3);
                            if (mode3 == LedMode.STROBE) {
                                checkRange(1, 15, "speed3", speed3);
                            }
                            if (mode3 == LedMode.STROBE || mode3 == LedMode.DIM) {
                                checkRange(1, 10, "brightness3", brightness3);
                            }
                            ret += 11;
                            break;
                        }
                        case TYPE_ROCK_LIGHT: {
                            // getModeValue looks each mode up in modeMap. Its result is unused
                            // here, and encode performs the same lookup when writing.
                            getModeValue("mode1", modeMap, rockMode1);
                            // ZalveVio checks speed and brightness for every mode. Callers of
                            // setZalveVio must therefore pass 1 to 15 and 1 to 10 for all three
                            // modes.
                            checkRange(1, 15, "speed1", speed1);
                            checkRange(1, 10, "brightness1", brightness1);
                            getModeValue("mode2", modeMap, rockMode2);
                            checkRange(1, 15, "speed2", speed2);
                            checkRange(1, 10, "brightness2", brightness2);
                            getModeValue("mode3", modeMap, rockMode3);
                            checkRange(1, 15, "speed3", speed3);
                            checkRange(1, 10, "brightness3", brightness3);
                            ret += 11;
                            break;
                        }
                        default:
                            ret += 11;
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including those from the ByteUtils helpers, is rethrown as
            // ProtocolException, keeping only the original message.
            throw new ProtocolException(e.getMessage());
        }
        return ret;
    }

    /**
     * 将此协议编码为字节数组
     *
     * @param refreshOnly true   只编码 key 和刷新标志, false 编码完整数据
     * @return the byte array this protocol was encoded
     */
    public final byte[] encode(final boolean refreshOnly) {
        // Sections are written in flag-bit order (1, 2, 4, up to 64). Builder reads them in the
        // same order, so the two must change together. buf starts zeroed, which the ZalveVio
        // reserved byte relies on.
        byte[] buf = new byte[1024];
        int pos = 2;
        // encodeAll ORs these values together and decodeAll tests them with AND, so key values are
        // treated as bit masks.
        buf[0] = (byte) key.value;
        // The flag bit is set even for an empty status or when refreshOnly is true. Only the
        // payload depends on both being false, which is how encode(true) yields the 2-byte header
        // that encodeAll and totalEncodedLength read flags from.
        if (pairStateRefresh) {
            buf[1] |= 1;
            if (!refreshOnly && !isEmpty) {
                // The 10-byte payload is: pair state, one-byte childId, two-byte childSystemId in
                // the order toBytes returns, then six MAC bytes.
                buf[pos++] = (byte) pairState.value;
                buf[pos++] = toBytes(1, childId, "childId")[0];
                byte[] arr = toBytes(2, childSystemId, "childSystemId");
                buf[pos++] = arr[0];
                buf[pos++] = arr[1];
                // MAC
                System.arraycopy(parseMac("pairedMac", pairedMac), 0, buf, pos, 6);
                pos += 6;
            }
        }
        if (lowVProtectionRefresh) {
            buf[1] |= 2;
            if (!refreshOnly && !isEmpty) {
                buf[pos++] = (byte) lowVRecovery;
                buf[pos++] = (byte) lowVLLevel;
                buf[pos++] = (byte) lowVLTime;
                buf[pos++] = (byte) lowVLlLevel;
            }
        }
        if (lowVStateRefresh) {
            buf[1] |= 4;
            if (!refreshOnly && !isEmpty) {
                // Written as exactly 1 or 0. Builder treats only 1 as lacking.
                buf[pos++] = lowVLacking ? (byte) 1 : (byte) 0;
            }
        }
        if (overCProtectionRefresh) {
            buf[1] |= 8;
            if (!refreshOnly && !isEmpty) {
                // The wire order is sleep, then channel 2, then channel 1. Builder reads in the
                // same order.
                buf[pos++] = (byte) longTimeSleep;
                buf[pos++] = (byte) overCChannel2;
                buf[pos++] = (byte) overCChannel1;
            }
        }
        if (backlightRefresh) {
            buf[1] |= 16;
            if (!refreshOnly && !isEmpty) {
                buf[pos++] = (byte) backlightRed;
                buf[pos++] = (byte) backlightGreen;
                buf[pos++] = (byte) backlightBlue;
            }
        }
        if (currentStateRefresh) {
            buf[1] |= 32;
            if (!refreshOnly && !isEmpty) {
                // bit7: isMasterSwitch, bit6: isMasterEnable, bit0-5: modeIndex
                buf[pos++] = (byte) ((isMasterSwitch ? 0x80 : 0) | (isMasterEnable ? 0x40 : 0) | modeIndex & 0x3F);
            }

        }
        if (defaultModeRefresh) {
            buf[1] |= 64;
            if (!refreshOnly && !isEmpty) {
                // deviceType.value takes the high nibble, and the disable flags for modes 1, 2 and
                // 3 take bits 0, 1 and 2. Example: a type value of 1 with only mode 2 disabled
                // gives 0x12.
                buf[pos++] = (byte) ((deviceType.value << 4) | (isMode1Disable ? 1 : 0) | (isMode2Disable ? 2 : 0) | (isMode3Disable ? 4 : 0));
                switch (deviceType) {
                    case TYPE_GHOST_BOX:
                        // Each trigger byte puts channel 2 in bit 0 and channel 1 in bit 1, the
                        // reverse of field order.
                        buf[pos++] = (byte) ((isModeOffChannel2Trigger ? 1 : 0) | (isModeOffChannel1Trigger ? 2 : 0));
                        buf[pos++] = (byte) ((isMode1Channel2Trigger ? 1 : 0) | (isMode1Channel1Trigger ? 2 : 0));
                        buf[pos++] = (byte) mode1.value;
                        // Validation keeps both values within 4 bits. Example: STROBE with speed
                        // 12 and brightness 5 gives 0xC0 | 0x05 = 0xC5.
                        buf[pos++] = (byte) ((speed1 << 4) | brightness1);
                        buf[pos++] = (byte) ((isMode2Channel2Trigger ? 1 : 0) | (isMode2Channel1Trigger ? 2 : 0));
                        buf[pos++] = (byte) mode2.value;
                        buf[pos++] = (byte) ((speed2 << 4) | brightness2);

                        buf[pos++] = (byte) ((isMode3Channel2Trigger ? 1 : 0) | (isMode3Channel1Trigger ? 2 : 0));
                        buf[pos++] = (byte) mode3.value;
                        buf[pos++] = (byte) ((speed3 << 4) | brightness3);
                        break;
                    case TYPE_ROCK_LIGHT:
                        // 保留一个字节
                        pos++;
                        // Modes are sent as modeMap codes, and Builder maps them back through the
                        // same map.
                        buf[pos++] = (byte) getModeValue("mode1", modeMap, rockMode1);
                        buf[pos++] = (byte) ((speed1 << 4) | brightness1);
                        // Bit 7 is the white LED, bit 6 the RGB LED and bits 0 to 5 the RgbColor
                        // ordinal. Builder maps the ordinal back through RgbColor.values(), so
                        // reordering RgbColor changes the wire values. rgbColor1 to rgbColor3 are
                        // set only by setZalveVio, and the constructor leaves them null.
                        buf[pos++] = (byte) ((whiteLed1On ? 0x80 : 0) | (rgbLed1On ? 0x40 : 0) | rgbColor1.ordinal() & 0x3F);

                        buf[pos++] = (byte) getModeValue("mode2", modeMap, rockMode2);
                        buf[pos++] = (byte) ((speed2 << 4) | brightness2);
                        buf[pos++] = (byte) ((whiteLed2On ? 0x80 : 0) | (rgbLed2On ? 0x40 : 0) | rgbColor2.ordinal() & 0x3F);

                        buf[pos++] = (byte) getModeValue("mode3", modeMap, rockMode3);
                        buf[pos++] = (byte) ((speed3 << 4) | brightness3);
                        buf[pos++] = (byte) ((whiteLed3On ? 0x80 : 0) | (rgbLed3On ? 0x40 : 0) | rgbColor3.ordinal() & 0x3F);
                        break;
                    default:
                        break;
                }
            }
        }
        // Trims to the bytes written. For either listed device type this length agrees with
        // encodedLength(false) for the same flags.
        byte[] ret = new byte[pos];
        System.arraycopy(buf, 0, ret, 0, pos);
        return ret;
    }

    @Override
    public final String toString() {
        // LinkedHashMap keeps fields in section order. Each flagged section shows its marker, and
        // its values only when the status is not empty, so an empty status prints just the key and
        // the markers.
        Map<String, Object> fieldMap = new LinkedHashMap<>();
        fieldMap.put("key", key);
        if (pairStateRefresh) {
            fieldMap.put("isPairStateRefresh", true);
            if (!isEmpty) {
                fieldMap.put("pairState", pairState);
                fieldMap.put("childId", childId);
                fieldMap.put("childSystemId", childSystemId);
                fieldMap.put("pairedMac", pairedMac);
            }
        }
        if (lowVProtectionRefresh) {
            fieldMap.put("isLowVProtectionRefresh", true);
            if (!isEmpty) {
                fieldMap.put("lowVRecovery", lowVRecovery);
                fieldMap.put("lowVLLevel", lowVLLevel);
                fieldMap.put("lowVLTime", lowVLTime);
                fieldMap.put("lowVLlLevel", lowVLlLevel);
            }
        }
        if (lowVStateRefresh) {
            fieldMap.put("isLowVStateRefresh", true);
            if (!isEmpty) {
                fieldMap.put("lowVLacking", lowVLacking);
            }
        }
        if (overCProtectionRefresh) {
            fieldMap.put("isOverCProtectionRefresh", true);
            if (!isEmpty) {
                fieldMap.put("longTimeSleep", longTimeSleep);
                fieldMap.put("overCChannel1", overCChannel1);
                fieldMap.put("overCChannel2", overCChannel2);
            }
        }
        if (backlightRefresh) {
            fieldMap.put("isBacklightRefresh", true);
            if (!isEmpty) {
                fieldMap.put("backlightRed", backlightRed);
                fieldMap.put("backlightGreen", backlightGreen);
                fieldMap.put("backlightBlue", backlightBlue);
            }
        }
        if (currentStateRefresh) {
            fieldMap.put("isCurrentStateRefresh", true);
            if (!isEmpty) {
                fieldMap.put("isMasterSwitch", isMasterSwitch);
                fieldMap.put("isMasterEnable", isMasterEnable);
                fieldMap.put("modeIndex", modeIndex);
            }
        }
        if (defaultModeRefresh) {
            fieldMap.put("isDefaultModeRefresh", true);
            if (!isEmpty) {
                fieldMap.put("deviceType", deviceType);
                switch (deviceType) {
                    case TYPE_GHOST_BOX: {
                        fieldMap.put("isModeOffChannel1Trigger", isModeOffChannel1Trigger);
                        fieldMap.put("isModeOffChannel2Trigger", isModeOffChannel2Trigger);
                        fieldMap.put("isMode1Disable", isMode1Disable);
                        fieldMap.put("isMode1Channel1Trigger", isMode1Channel1Trigger);
                        fieldMap.put("isMode1Channel2Trigger", isMode1Channel2Trigger);
                        fieldMap.put("mode1", mode1);
                        // GhostBox prints speed only for STROBE and brightness only for STROBE or
                        // DIM, the same fields setGhostBox keeps.
                        if (mode1 == LedMode.STROBE) {
                            fieldMap.put("speed1", speed1);
                            fieldMap.put("brightness1", brightness1);
                        } else if (mode1 == LedMode.DIM) {
                            fieldMap.put("brightness1", brightness1);
                        }
                        fieldMap.put("isMode2Disable", isMode2Disable);
                        fieldMap.put("isMode2Channel1Trigger", isMode2Channel1Trigger);
                        fieldMap.put("isMode2Channel2Trigger", isMode2Channel2Trigger);
                        fieldMap.put("mode2", mode2);
                        if (mode2 == LedMode.STROBE) {
                            fieldMap.put("speed2", speed2);
                            fieldMap.put("brightness2", brightness2);
                        } else if (mode2 == LedMode.DIM) {
                            fieldMap.put("brightness2", brightness2);
                        }
                        fieldMap.put("isMode3Disable", isMode3Disable);
                        fieldMap.put("isMode3Channel1Trigger", isMode3Channel1Trigger);
                        fieldMap.put("isMode3Channel2Trigger", isMode3Channel2Trigger);
                        fieldMap.put("mode3", mode3);
                        if (mode3 == LedMode.STROBE) {
                            fieldMap.put("speed3", speed3);
                            fieldMap.put("brightness3", brightness3);
                        } else if (mode3 == LedMode.DIM) {
                            fieldMap.put("brightness3", brightness3);
                        }
                        break;
                    }
                    case TYPE_ROCK_LIGHT: {
                        // ZalveVio prints every speed, brightness and LED field, since setZalveVio
                        // stores them all as given.
                        fieldMap.put("isMode1Disable", isMode1Disable);
                        fieldMap.put("mode1", rockMode1);
                        fieldMap.put("speed1", speed1);
                        fieldMap.put("brightness1", brightness1);
                        fieldMap.put("whiteLed1On", whiteLed1On);
                        fieldMap.put("rgbLed1On", rgbLed1On);
                        fieldMap.put("rgbColor1", rgbColor1);
                        fieldMap.put("isMode2Disable", isMode2Disable);
                        fieldMap.put("mode2", rockMode2);
                        fieldMap.put("speed2", speed2);
                        fieldMap.put("brightness2", brightness2);
                        fieldMap.put("whiteLed2On", whiteLed2On);
                        fieldMap.put("rgbLed2On", rgbLed2On);
                        fieldMap.put("rgbColor2", rgbColor2);
                        fieldMap.put("isMode3Disable", isMode3Disable);
                        fieldMap.put("mode3", rockMode3);
                        fieldMap.put("speed3", speed3);
                        fieldMap.put("brightness3", brightness3);
                        fieldMap.put("whiteLed3On", whiteLed3On);
                        fieldMap.put("rgbLed3On", rgbLed3On);
                        fieldMap.put("rgbColor3", rgbColor3);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return fieldMap.toString();
    }


    /**
     * Holds a status under construction. The key-only constructor starts a blank one for the
     * setters to fill, and the byte constructor decodes one key's payload. Callers read the result
     * from status, which the setters change in place.
     */
    public static final class Builder {
        // 构建中的状态
        public final DeviceStatus status;

        public Builder(Key key) {
            // A null key is rejected here, before encode or encodedLength would dereference it.
            Objects.requireNonNull(key, "key is null");
            this.status = new DeviceStatus(key);
        }

        /**
         * Decodes one payload starting at pos, section by section in flag-bit order, marking each
         * decoded section as flagged and the status as not empty. pos is a local copy, so the
         * caller learns nothing about the bytes consumed. Reading past the end of the array throws
         * ArrayIndexOutOfBoundsException.
         */
        public Builder(Key key, byte flags, byte[] bArr, int pos) {
            status = new DeviceStatus(key);
            if ((flags & 1) != 0) {
                PairState pairState = PairState.fromValue((bArr[pos++] & 0xFF));
                int childId = readInt(pos, 1, bArr);
                pos += 1;
                int childSystemId = readInt(pos, 2, bArr);
                pos += 2;
                // %02X prints a Byte argument as its unsigned value, so a byte of 0xAB becomes AB
                // rather than a negative form. The MAC comes back upper-case and colon-separated.
                String pairedMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X",
                        bArr[pos++], bArr[pos++], bArr[pos++], bArr[pos++], bArr[pos++], bArr[pos++]);
                status.pairState = pairState;
                status.childId = childId;
                status.childSystemId = childSystemId;
                status.pairedMac = pairedMac;
                status.isEmpty = false;
                status.pairStateRefresh = true;
            }
            if ((flags & 2) != 0) {
                int lowVRecovery = bArr[pos++] & 0xFF;
                int lowVLLevel = bArr[pos++] & 0xFF;
                int lowVLTime = bArr[pos++] & 0xFF;
                int lowVLlLevel = bArr[pos++] & 0xFF;
                status.lowVRecovery = lowVRecovery;
                status.lowVLLevel = lowVLLevel;
                status.lowVLTime = lowVLTime;
                status.lowVLlLevel = lowVLlLevel;
                status.isEmpty = false;
                status.lowVProtectionRefresh = true;
            }
            if ((flags & 4) != 0) {
                // Only a byte equal to 1 means lacking; any other value reads as false.
                boolean lowVLacking = bArr[pos++] == 1;
                status.lowVLacking = lowVLacking;
                status.isEmpty = false;
                status.lowVStateRefresh = true;
            }
            if ((flags & 8) != 0) {
                int longTimeSleep = bArr[pos++] & 0xFF;
                // Channel 2 comes before channel 1 on the wire, matching encode.
                int overCChannel2 = bArr[pos++] & 0xFF;
                int overCChannel1 = bArr[pos++] & 0xFF;
                status.longTimeSleep = longTimeSleep;
                status.overCChannel1 = overCChannel1;
                status.overCChannel2 = overCChannel2;
                status.isEmpty = false;
                status.overCProtectionRefresh = true;
            }
            if ((flags & 16) != 0) {
                int backlightRed = bArr[pos++] & 0xFF;
                int backlightGreen = bArr[pos++] & 0xFF;
                int backlightBlue = bArr[pos++] & 0xFF;
                status.backlightRed = backlightRed;
                status.backlightGreen = backlightGreen;
                status.backlightBlue = backlightBlue;
                status.isEmpty = false;
                status.backlightRefresh = true;
            }
            if ((flags & 32) != 0) {
                // The byte is signed, but the 0x80 and 0x40 masks still test the right bits after
                // sign extension. modeIndex keeps the low 6 bits, so it can decode as high as 63.
                byte currentState = bArr[pos++];
                boolean isMasterEnable = (currentState & 0x40) != 0;
                int modeIndex = currentState & 0x3F;
                status.isMasterSwitch = (currentState & 0x80) != 0;
                status.isMasterEnable = isMasterEnable;
                status.modeIndex = modeIndex;
                status.isEmpty = false;
                status.currentStateRefresh = true;
            }
            if ((flags & 64) != 0) {
                // Masking before the shift keeps the sign-extended bits of a negative byte out of
                // the type value. The disable bits share this same byte.
                DeviceKind deviceType = DeviceKind.fromValue((bArr[pos] & 0b11110000) >> 4);
                boolean isMode1Disable = (bArr[pos] & 1) != 0;
                boolean isMode2Disable = (bArr[pos] & 2) != 0;
                boolean isMode3Disable = (bArr[pos] & 4) != 0;
                pos += 1;
                switch (deviceType) {
                    case TYPE_GHOST_BOX: {
                        // Bit 1 is channel 1 and bit 0 is channel 2, mirroring encode.
                        boolean isModeOffChannel1Trigger = (bArr[pos] & 2) != 0;
                        boolean isModeOffChannel2Trigger = (bArr[pos] & 1) != 0;
                        pos += 1;
                        boolean isMode1Channel1Trigger = (bArr[pos] & 2) != 0;
                        boolean isMode1Channel2Trigger = (bArr[pos] & 1) != 0;
                        pos += 1;
                        LedMode mode1 = LedMode.fromValue((bArr[pos++] & 0xFF));
                        int speed1 = (bArr[pos] & 0b11110000) >> 4;
                        int brightness1 = bArr[pos++] & 0b00001111;
                        boolean isMode2Channel1Trigger = (bArr[pos] & 2) != 0;
                        boolean isMode2Channel2Trigger = (bArr[pos] & 1) != 0;
                        pos += 1;
                        LedMode mode2 = LedMode.fromValue((bArr[pos++] & 0xFF));
                        int speed2 = (bArr[pos] & 0b11110000) >> 4;
                        int brightness2 = bArr[pos++] & 0b00001111;
                        boolean isMode3Channel1Trigger = (bArr[pos] & 2) != 0;
                        boolean isMode3Channel2Trigger = (bArr[pos] & 1) != 0;
                        pos += 1;
                        LedMode mode3 = LedMode.fromValue((bArr[pos++] & 0xFF));
                        int speed3 = (bArr[pos] & 0b11110000) >> 4;
                        // The last field is read without advancing, since pos is not used
                        // afterwards.
                        int brightness3 = bArr[pos] & 0b00001111;
                        // Going through setGhostBox drops any speed or brightness nibble the
                        // decoded mode does not use, and flags the default-mode section.
                        setGhostBox(
                                isModeOffChannel1Trigger, isModeOffChannel2Trigger,
                                isMode1Disable, isMode1Channel1Trigger, isMode1Channel2Trigger,
                                mode1, speed1, brightness1,
                                isMode2Disable, isMode2Channel1Trigger, isMode2Channel2Trigger,
                                mode2, speed2, brightness2,
                                isMode3Disable, isMode3Channel1Trigger, isMode3Channel2Trigger,
                                mode3, speed3, brightness3
                        );
                        break;
                    }
                    case TYPE_ROCK_LIGHT: {
                        // 跳过保留字节
                        pos += 1;
                        // Mode codes are mapped back through the same modeMap that encode uses.
                        LinkedHashMap modeMap = DeviceStatus.modeMap;
                        LightMode mode1 = getModeByValue(modeMap, bArr[pos++] & 255);
                        int speed1 = (bArr[pos] & 240) >> 4;
                        int brightness1 = bArr[pos++] & 15;
                        boolean whiteLed1On = (bArr[pos] & 128) != 0;
                        boolean rgbLed1On = (bArr[pos] & 64) != 0;
                        // The low 6 bits index RgbColor.values(). An index at or beyond the number
                        // of constants throws ArrayIndexOutOfBoundsException.
                        RgbColor rgbColor1 = RgbColor.values()[bArr[pos++] & 63];
                        LightMode mode2 = getModeByValue(modeMap, bArr[pos++] & 255);
                        int speed2 = (bArr[pos] & 240) >> 4;
                        int brightness2 = bArr[pos++] & 15;
                        boolean whiteLed2On = (bArr[pos] & 128) != 0;
                        boolean rgbLed2On = (bArr[pos] & 64) != 0;
                        RgbColor rgbColor2 = RgbColor.values()[bArr[pos++] & 63];
                        LightMode mode3 = getModeByValue(modeMap, bArr[pos++] & 255);
                        int speed3 = (bArr[pos] & 240) >> 4;
                        int brightness3 = bArr[pos++] & 15;
                        boolean whiteLed3On = (bArr[pos] & 128) != 0;
                        boolean rgbLed3On = (bArr[pos] & 64) != 0;
                        RgbColor rgbColor3 = RgbColor.values()[bArr[pos] & 63];
                        // setZalveVio stores speeds and brightnesses as decoded. decodeAll's
                        // encodedLength call then rejects any outside 1 to 15 and 1 to 10.
                        setZalveVio(
                                isMode1Disable,
                                mode1, speed1, brightness1, whiteLed1On, rgbLed1On, rgbColor1,
                                isMode2Disable,
                                mode2, speed2, brightness2, whiteLed2On, rgbLed2On, rgbColor2,
                                isMode3Disable,
                                mode3, speed3, brightness3, whiteLed3On, rgbLed3On, rgbColor3
                        );
                        break;
                    }
                    default:
                        break;
                }
            }
        }


        // Ghost Box

        /**
         * protocol field 64
         * Ghost Box default mode
         */
        public final void setGhostBox(
                boolean isModeOffChannel1Trigger, boolean isModeOffChannel2Trigger,
                boolean isMode1Disable, boolean isMode1Channel1Trigger, boolean isMode1Channel2Trigger,
                LedMode mode1, int speed1, int brightness1,
                boolean isMode2Disable, boolean isMode2Channel1Trigger, boolean isMode2Channel2Trigger,
                LedMode mode2, int speed2, int brightness2,
                boolean isMode3Disable, boolean isMode3Channel1Trigger, boolean isMode3Channel2Trigger,
                LedMode mode3, int speed3, int brightness3
        ) {
            // Only the modes are checked for null here. Speed and brightness ranges are enforced
            // later by encodedLength(false).
            Objects.requireNonNull(mode1, "mode1 is null");
            Objects.requireNonNull(mode2, "mode2 is null");
            Objects.requireNonNull(mode3, "mode3 is null");
            status.deviceType = DeviceKind.TYPE_GHOST_BOX;
            status.isModeOffChannel1Trigger = isModeOffChannel1Trigger;
            status.isModeOffChannel2Trigger = isModeOffChannel2Trigger;
            status.isMode1Disable = isMode1Disable;
            status.isMode1Channel1Trigger = isMode1Channel1Trigger;
            status.isMode1Channel2Trigger = isMode1Channel2Trigger;
            status.mode1 = mode1;
            // Unused values are stored as 0. For example, mode1 DIM with speed1 7 and brightness1
            // 4 stores speed1 0 and brightness1 4.
            status.speed1 = mode1 == LedMode.STROBE ? speed1 : 0;
            status.brightness1 = mode1 == LedMode.STROBE || mode1 == LedMode.DIM ? brightness1 : 0;
            status.isMode2Disable = isMode2Disable;
            status.isMode2Channel1Trigger = isMode2Channel1Trigger;
            status.isMode2Channel2Trigger = isMode2Channel2Trigger;
            status.mode2 = mode2;
            status.speed2 = mode2 == LedMode.STROBE ? speed2 : 0;
            status.brightness2 = mode2 == LedMode.STROBE || mode2 == LedMode.DIM ? brightness2 : 0;
            status.isMode3Disable = isMode3Disable;
            status.isMode3Channel1Trigger = isMode3Channel1Trigger;
            status.isMode3Channel2Trigger = isMode3Channel2Trigger;
            status.mode3 = mode3;
            status.speed3 = mode3 == LedMode.STROBE ? speed3 : 0;
            status.brightness3 = mode3 == LedMode.STROBE || mode3 == LedMode.DIM ? brightness3 : 0;
            // Clearing isEmpty and setting flag 64 is what makes encode write this section. Other
            // section flags are left as they were.
            status.isEmpty = false;
            status.defaultModeRefresh = true;
        }


        //  Rock Light

        /**
         * protocol field 64
         * Rock Light default mode
         */
        public final void setZalveVio(
                boolean isMode1Disable,
                LightMode mode1, int speed1, int brightness1, boolean whiteLed1On, boolean rgbLed1On, RgbColor rgbColor1,
                boolean isMode2Disable,
                LightMode mode2, int speed2, int brightness2, boolean whiteLed2On, boolean rgbLed2On, RgbColor rgbColor2,
                boolean isMode3Disable,
                LightMode mode3, int speed3, int brightness3, boolean whiteLed3On, boolean rgbLed3On, RgbColor rgbColor3
        ) {
            // Colors are required because encode reads rgbColorN.ordinal() for every ZalveVio
            // mode.
            Objects.requireNonNull(mode1, "mode1 is null");
            Objects.requireNonNull(rgbColor1, "rgbColor1 is null");
            Objects.requireNonNull(mode2, "mode2 is null");
            Objects.requireNonNull(rgbColor2, "rgbColor2 is null");
            Objects.requireNonNull(mode3, "mode3 is null");
            Objects.requireNonNull(rgbColor3, "rgbColor3 is null");
            status.deviceType = DeviceKind.TYPE_ROCK_LIGHT;
            status.isMode1Disable = isMode1Disable;
            status.rockMode1 = mode1;
            // Unlike setGhostBox, this keeps speed and brightness for every mode, whatever the
            // LightMode.
            status.speed1 = speed1;
            status.brightness1 = brightness1;
            status.whiteLed1On = whiteLed1On;
            status.rgbLed1On = rgbLed1On;
            status.rgbColor1 = rgbColor1;
            status.isMode2Disable = isMode2Disable;
            status.rockMode2 = mode2;
            status.speed2 = speed2;
            status.brightness2 = brightness2;
            status.whiteLed2On = whiteLed2On;
            status.rgbLed2On = rgbLed2On;
            status.rgbColor2 = rgbColor2;
            status.isMode3Disable = isMode3Disable;
            status.rockMode3 = mode3;
            status.speed3 = speed3;
            status.brightness3 = brightness3;
            status.whiteLed3On = whiteLed3On;
            status.rgbLed3On = rgbLed3On;
            status.rgbColor3 = rgbColor3;
            status.isEmpty = false;
            status.defaultModeRefresh = true;
        }

    }

}
