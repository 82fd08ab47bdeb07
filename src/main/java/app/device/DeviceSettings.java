/*
 * Holds a device's pairing, protection, camera and LED group settings and converts them to and
 * from three byte messages: a settings message, a device-state message and a low-voltage message.
 * In the first two messages, byte 0 is a bit mask with one bit per section, matching a *Refresh
 * flag. The sections follow that byte back to back in fixed bit order with no length fields, so
 * StateParser must read them in exactly the order the encode methods write them. When valuesAbsent
 * is true, the encoders emit only the mask byte. validate checks the ranges and array shapes of
 * each flagged section and reports any problem as ProtocolException.
 */
package app.device;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import types.ControllerState;
import lighting.LightMode;
import types.PairState;
import lighting.RgbColor;
import app.ble.devices.ByteUtils;

/**
 * 状态数据包
 */
public final class DeviceSettings {

    /**
     * Maps each LightMode to the byte written as the mode of a group info entry. Parsing looks
     * codes up in reverse through getModeByValue, so two modes sharing a code could not be told
     * apart. Insertion order is kept by the LinkedHashMap.
     */
    public static final LinkedHashMap<LightMode, Integer> modeCodes = new LinkedHashMap<>();

    static {
        // Every code here fits in one unsigned byte, because encodeDeviceStates casts it straight
        // to a byte with no further check.
        modeCodes.put(LightMode.GLOW, 0x10);
        modeCodes.put(LightMode.BLINK, 0x20);
        modeCodes.put(LightMode.STROBE, 0x30);
        modeCodes.put(LightMode.FADE, 0x40);
        modeCodes.put(LightMode.MUSIC, 0x50);
        modeCodes.put(LightMode.PRISM_1, 0x61);
        modeCodes.put(LightMode.PRISM_2, 0x62);
        modeCodes.put(LightMode.PRISM_3, 0x63);
        modeCodes.put(LightMode.PRISM_4, 0x64);
        modeCodes.put(LightMode.PRISM_5, 0x65);
        modeCodes.put(LightMode.PRISM_6, 0x66);
        modeCodes.put(LightMode.PRISM_7, 0x67);
        modeCodes.put(LightMode.PRISM_8, 0x68);
        modeCodes.put(LightMode.PRISM_9, 0x69);
        modeCodes.put(LightMode.PRISM_10, 0x6A);
        modeCodes.put(LightMode.CYCLE_1, 0x71);
        modeCodes.put(LightMode.CYCLE_2, 0x72);
        modeCodes.put(LightMode.CYCLE_3, 0x73);
        modeCodes.put(LightMode.CYCLE_4, 0x74);
        modeCodes.put(LightMode.CYCLE_5, 0x75);
        modeCodes.put(LightMode.CYCLE_6, 0x76);
        modeCodes.put(LightMode.CYCLE_7, 0x77);
        modeCodes.put(LightMode.CYCLE_8, 0x78);
        modeCodes.put(LightMode.CYCLE_9, 0x79);
        modeCodes.put(LightMode.CYCLE_10, 0x7A);
        modeCodes.put(LightMode.SCAN_SCAN, 0x81);
        modeCodes.put(LightMode.SCAN_SHOOT1, 0x82);
        modeCodes.put(LightMode.SCAN_SHOOT2, 0x83);
        modeCodes.put(LightMode.SCAN_BOUNCE, 0x84);
        modeCodes.put(LightMode.SCAN_BOUNCE_STROBE, 0x85);
        modeCodes.put(LightMode.SCAN_SHIFT, 0x86);
        modeCodes.put(LightMode.SCAN_FLASH, 0x87);
        modeCodes.put(LightMode.SCAN_TRAIL, 0x88);
        modeCodes.put(LightMode.SCAN_WAVE, 0x89);
        modeCodes.put(LightMode.SCAN_SHOCK_WAVE, 0x8A);
        modeCodes.put(LightMode.SCAN_RIPPLE, 0x8B);
        modeCodes.put(LightMode.SCAN_RIDER, 0x8C);
        modeCodes.put(LightMode.SCAN_BLOCK, 0x8D);
        modeCodes.put(LightMode.SCAN_SPARK, 0x8E);
        modeCodes.put(LightMode.SCAN_RAINBOW, 0x8F);
        modeCodes.put(LightMode.SCAN_WAVE_PRISM, 0x90);
        modeCodes.put(LightMode.SCAN_BLOCK_PRISM, 0x91);
        modeCodes.put(LightMode.SCAN_SPARK_PRISM, 0x92);

        LightMode[] modes = modeCodes.keySet().toArray(new LightMode[0]);
    }

    //是否有数据更新
    public boolean pairStateRefresh, lowVProtectionRefresh, lowVStateRefresh, overCProtectionRefresh;
    /**
     * Each flag marks one section as present. For the settings message, pairState is bit 0x01,
     * lowVState 0x02, overCProtection 0x04, cameraState 0x08, cameraWifiState 0x10 and
     * cameraSleepState 0x20. lowVProtectionRefresh has no mask bit; it is carried by the separate
     * low-voltage message.
     */
    public boolean cameraStateRefresh, cameraWifiStateRefresh, cameraSleepStateRefresh;
    public boolean prepareStateRefresh, cameraPowerStateRefresh;
    /**
     * Device-state message bits: prepareState is 0x01, cameraPowerState 0x02, ledState 0x04,
     * ledPosition 0x08, ledGroup 0x10 and ledGroupInfo 0x20. The bit order is also the order of
     * the sections on the wire.
     */
    public boolean ledStateRefresh, ledPositionRefresh, ledGroupRefresh, ledGroupInfoRefresh;
    //为true时没有任何数据
    public boolean valuesAbsent = true;
    //保护状态数据
    public PairState pairState;//通信状态
    /**
     * childId travels as one byte and childSystemId as two bytes in the pair section.
     */
    public int childId, childSystemId;
    public String pairedMac;//配对设备mac地址
    public int pairedKeyIndex;//配对密钥索引
    public boolean lowVLacking;//低压状态
    /**
     * Sent as a single byte under settings bit 0x04, so validate limits it to 0..255.
     */
    public int longTimeSleep;//过流状态
    /**
     * Six entries, packed two bits each, three per byte. Only the low two bits of each value
     * survive encoding.
     */
    public ControllerState[] cameraStates;//通道状态
    public boolean[] cameraWifiEnables;
    /**
     * Each value is one unsigned byte in the 0x20 settings section.
     */
    public int cameraSleepVoltage, cameraSleepTime;//设备进入休眠电压以及时间
    //设备状态数据
    public boolean[] modulePreparedArr, cameraPreparedArr, cameraPowerOnArr, ledMasterEnableArr;
    /**
     * Must hold each index 0..23 exactly once when ledPositionRefresh is set. It is sent as 24
     * single bytes in array order.
     */
    public int[] ledPositions;
    /**
     * Exactly 24 entries, one per child, each naming the group it belongs to and its place within
     * that group.
     */
    public GroupChild[] ledGroups;
    /**
     * Variable length, at most 24, one per distinct group id. It is the only section whose count
     * is not fixed, which is why it is last in the device-state message.
     */
    public GroupInfo[] ledGroupInfos;
    /**
     * lowVLTime is kept in the caller's unit and multiplied by 10 on encode. The parser divides by
     * 10, so only multiples of the wire unit round-trip exactly.
     */
    public int lowVRecovery, lowVLLevel, lowVLTime, lowVLlLevel;//低压保护参数

    /**
     * Starts with no data, since valuesAbsent defaults to true. Every array starts empty rather
     * than null, so toString and the encoder loops over them work before any section is filled.
     */
    public DeviceSettings() {

        // Uses the first declared PairState constant as the default. Reordering that enum changes
        // the default.
        pairState = PairState.values()[0];
        // The placeholder still has the six-octet colon form that parseMac is given when pair data
        // is validated or encoded.
        pairedMac = "00:00:00:00:00:00";

        cameraStates = new ControllerState[0];
        cameraWifiEnables = new boolean[0];
        modulePreparedArr = new boolean[0];
        cameraPreparedArr = new boolean[0];
        cameraPowerOnArr = new boolean[0];
        ledMasterEnableArr = new boolean[0];
        ledPositions = new int[0];
        ledGroups = new GroupChild[0];
        ledGroupInfos = new GroupInfo[0];
    }

    /**
     * 检查数据有效性
     *
     * @throws ProtocolException 数据错误
     */
    public final void validate() throws ProtocolException {

        // Any exception raised inside, including IllegalArgumentException from the checks here and
        // whatever ByteUtils throws, is rethrown as ProtocolException carrying only its message.
        try {
            // With no values present, only flags can be encoded, so there is nothing to
            // range-check.
            if (valuesAbsent) {
                return;
            }

            if (pairStateRefresh) {
                // Runs the same toBytes and parseMac conversions that encodeSettings uses, so a
                // value that does not fit is reported here as ProtocolException rather than during
                // encoding.
                ByteUtils.toBytes(1, childId, "childId");
                ByteUtils.toBytes(2, childSystemId, "childSystemId");
                ByteUtils.parseMac("pairedMac", pairedMac);
                ByteUtils.checkRange(0x00, 0xFF, "pairedKeyIndex", pairedKeyIndex);
            }

            if (lowVProtectionRefresh) {
                ByteUtils.checkRange(0x00, 0xFF, "lowVRecovery", lowVRecovery);
                ByteUtils.checkRange(0x00, 0xFF, "lowVLLevel", lowVLLevel);
                ByteUtils.checkRange(0x00, 0xFF, "lowVLTime", lowVLTime);
                ByteUtils.checkRange(0x00, 0xFF, "lowVLlLevel", lowVLlLevel);
            }

            if (overCProtectionRefresh) {
                ByteUtils.checkRange(0x00, 0xFF, "longTimeSleep", longTimeSleep);
            }

            if (cameraStateRefresh) {
                // Six is the number of channels the two packed state bytes can hold. A shorter
                // array would fail in encodeSettings, which indexes 0..5 directly.
                ByteUtils.checkArrayLength("cameraStateArr", 6, cameraStates);
            }

            if (cameraWifiStateRefresh) {
                ByteUtils.checkArrayLength("cameraWifiEnableArr", 6, cameraWifiEnables);
            }

            if (cameraSleepStateRefresh) {
                ByteUtils.checkRange(0x00, 0xFF, "cameraSleepVoltage", cameraSleepVoltage);
                ByteUtils.checkRange(0x00, 0xFF, "cameraSleepTime", cameraSleepTime);
            }

            if (prepareStateRefresh) {
                ByteUtils.checkArrayLength("modulePreparedArr", 6, modulePreparedArr);
                ByteUtils.checkArrayLength("cameraPreparedArr", 6, cameraPreparedArr);
            }

            if (cameraPowerStateRefresh) {
                ByteUtils.checkArrayLength("cameraPowerOnArr", 6, cameraPowerOnArr);
            }

            if (ledStateRefresh) {
                ByteUtils.checkArrayLength("ledMasterEnableArr", 6, ledMasterEnableArr);
            }

            // A length of 24 plus all of 0..23 present means the array is a permutation. For
            // example, [1,0,2,...,23] passes, while [0,0,2,...,23] leaves 1 in checkSet and is
            // rejected.
            if (ledPositionRefresh) {
                ByteUtils.checkArrayLength("ledPositionArr", 24, ledPositions);
                HashSet<Integer> checkSet = new HashSet<>(24);
                for (int i = 0; i < 24; i++) {
                    checkSet.add(i);
                }
                for (int index : ledPositions) {
                    checkSet.remove(index);
                }
                if (checkSet.size() > 0)
                    throw new IllegalArgumentException("ledPositionArr must include 0 ~ 23 index, current is " + Arrays.toString(ledPositions));
            }

            // Groups child indexes by group id. The TreeSet sorts and de-duplicates them so they
            // can be walked from the smallest.
            if (ledGroupRefresh) {
                ByteUtils.checkArrayLength("ledGroupArr", 24, ledGroups);
                HashMap<Integer, TreeSet<Integer>> checkMap = new HashMap<>();
                for (GroupChild group : ledGroups) {
                    int groupId = group.groupId;
                    ByteUtils.checkRange(1, 24, "groupId", groupId);
                    TreeSet<Integer> set = checkMap.get(groupId);
                    if (set == null) {
                        checkMap.put(groupId, set = new TreeSet<>());
                    }
                    set.add(group.childIndex);
                }
                // The sorted indexes of each group must run 0,1,2 with no gap. For example, a
                // group holding {0,1,3} fails at 3 because latestIndex has reached 2, and {1,2}
                // fails at once because it does not start at 0.
                for (Map.Entry<Integer, TreeSet<Integer>> entry : checkMap.entrySet()) {
                    int groupId = entry.getKey();
                    TreeSet<Integer> childrens = entry.getValue();
                    int latestIndex = 0;
                    for (Integer index : childrens) {
                        if (index != latestIndex) {
                            throw new IllegalArgumentException("groupId: " + groupId + " must have a continuous childIndex and start from 0, current is " + childrens);
                        }
                        latestIndex++;
                    }
                }
            }

            // The array may be shorter than 24 but not longer. Each entry is encoded in 4 bytes.
            if (ledGroupInfoRefresh) {
                if (ledGroupInfos.length > 24) {
                    throw new IllegalArgumentException("ledGroupInfoArr length cannot be greater than 24, current is " + ledGroupInfos.length);
                }
                HashSet<Integer> groupIds = new HashSet<>();
                for (GroupInfo info : ledGroupInfos) {
                    int groupId = info.groupId;
                    ByteUtils.checkRange(1, 24, "groupId", groupId);
                    // Checks that the mode has an entry in modeCodes through the same lookup that
                    // encodeDeviceStates uses.
                    ByteUtils.getModeValue("mode", modeCodes, info.mode);
                    // Speed and brightness share one byte as high and low nibbles, so both must
                    // stay within 0..15. Brightness is further held to 1..10.
                    ByteUtils.checkRange(1, 15, "speed", info.speed);
                    ByteUtils.checkRange(1, 10, "brightness", info.brightness);
                    // HashSet.add returns false for an id already seen, so the second entry with
                    // the same groupId is rejected.
                    if (!groupIds.add(groupId)) {
                        throw new IllegalArgumentException("groupId: " + groupId + " is duplicate in ledGroupInfoArr");
                    }
                }
            }
        } catch (Exception e) {
            // Only the message is kept, so the original exception type and stack trace are not
            // carried into the ProtocolException.
            throw new ProtocolException(e.getMessage());
        }
    }

    /**
     * 编码用户设置消息
     *
     * @param refreshOnly 为true时只写入刷新标志，不写入内容
     * @return 消息内容
     */
    public final byte[] encodeSettings(boolean refreshOnly) {

        // Writes into a fixed 1024-byte scratch buffer, then copies out only the bytes used. The
        // full settings message stays far below that size.
        byte[] data = new byte[1024];
        // Byte 0 is the section mask. Content starts at 1, so even with no section flagged the
        // result is the single mask byte.
        int index = 1;

        if (pairStateRefresh) {
            // The pair section is 11 bytes at offsets 1..11: state, childId, two bytes of
            // childSystemId, six MAC bytes and the key index. The parser reads it at those fixed
            // offsets because it is always first.
            data[0] |= 0x01;
            if (!refreshOnly && !valuesAbsent) {
                // pairState.value is cast straight to a byte, so only its low eight bits are sent.
                data[index++] = (byte) pairState.value;
                data[index++] = ByteUtils.toBytes(1, childId, "childId")[0];
                byte[] bts = ByteUtils.toBytes(2, childSystemId, "childSystemId");
                data[index++] = bts[0];
                data[index++] = bts[1];
                bts = ByteUtils.parseMac("pairedMac", pairedMac);
                // Copies six bytes from parseMac's result.
                System.arraycopy(bts, 0, data, index, 6);
                index += 6;

                // Cast without a check here. validate limits pairedKeyIndex to 0..255 beforehand.
                data[index++] = (byte) pairedKeyIndex;
            }
        }

        if (lowVStateRefresh) {
            data[0] |= 0x02;
            if (!refreshOnly && !valuesAbsent) {
                // Encodes the flag as 0x01 or 0x00. The parser treats only 0x01 as true.
                data[index++] = (lowVLacking ? (byte) 0x01 : 0x00);
            }
        }

        if (overCProtectionRefresh) {
            data[0] |= 0x04;
            if (!refreshOnly && !valuesAbsent) {
                data[index++] = (byte) longTimeSleep;
            }
        }

        if (cameraStateRefresh) {
            data[0] |= 0x08;
            if (!refreshOnly && !valuesAbsent) {
                // Three 2-bit channel values per byte, starting at bit 0. For example, values 1, 2
                // and 3 give 1 | 2<<2 | 3<<4 = 0x39.
                data[index++] = (byte) (cameraStates[0].value | cameraStates[1].value << 2 | cameraStates[2].value << 4);
                data[index++] = (byte) (cameraStates[3].value | cameraStates[4].value << 2 | cameraStates[5].value << 4);
            }
        }

        if (cameraWifiStateRefresh) {
            data[0] |= 0x10;
            if (!refreshOnly && !valuesAbsent) {
                // Bit i is set when camera i has wifi enabled. For example,
                // [true,false,true,false,false,false] gives 0x05. More than eight entries would
                // spill into higher bits and be lost in the byte.
                for (int i = 0; i < cameraWifiEnables.length; i++) {
                    if (cameraWifiEnables[i]) {
                        data[index] |= (1 << i);
                    }
                }
                // Advances once after the loop, so the whole array shares a single byte.
                index++;
            }
        }

        if (cameraSleepStateRefresh) {
            data[0] |= 0x20;
            if (!refreshOnly && !valuesAbsent) {
                data[index++] = (byte) cameraSleepVoltage;
                data[index++] = (byte) cameraSleepTime;
            }
        }

        // Returns only the written prefix of the scratch buffer.
        byte[] data2 = new byte[index];
        System.arraycopy(data, 0, data2, 0, index);
        return data2;
    }

    /**
     * 编码低压保护参数消息
     *
     * @return 消息内容
     */
    public final byte[] encodeLowVoltage() {

        // Unlike the other encoders there is no mask byte. The message is empty when the
        // protection flag is off or values are absent, and exactly 8 bytes otherwise.
        byte[] data = new byte[1024];
        int index = 0;

        if (lowVProtectionRefresh && !valuesAbsent) {
            //第0字节保留为0
            index = 1;
            // Byte 0 stays zero, so the parameters occupy offsets 1..7: recovery, lLevel, two
            // bytes of lTime, llLevel and two bytes of llTime.
            data[index++] = ByteUtils.toBytes(1, lowVRecovery, "recovery")[0];
            data[index++] = ByteUtils.toBytes(1, lowVLLevel, "lLevel")[0];
            // The time is multiplied by 10 before becoming two bytes. For example, lowVLTime 30 is
            // written as 300.
            byte[] bts = ByteUtils.toBytes(2, lowVLTime * 10, "lTime");
            data[index++] = bts[0];
            data[index++] = bts[1];
            data[index++] = ByteUtils.toBytes(1, lowVLlLevel, "llLevel")[0];
            // The llTime field is always written as the constant 10, and StateParser does not read
            // it back.
            bts = ByteUtils.toBytes(2, 10, "llTime");
            data[index++] = bts[0];
            data[index++] = bts[1];
        }

        // An 8-byte result is what StateParser's length check of at least 8 expects; an empty
        // result is ignored by it.
        byte[] data2 = new byte[index];
        System.arraycopy(data, 0, data2, 0, index);
        return data2;
    }

    /**
     * 编码设备状态消息
     *
     * @param refreshOnly 为true时只写入刷新标志，不写入内容
     * @return 消息内容
     */
    public final byte[] encodeDeviceStates(boolean refreshOnly) {

        // Same scratch-buffer and mask-byte layout as encodeSettings, but with device-state
        // sections.
        byte[] data = new byte[1024];
        int index = 1;

        if (prepareStateRefresh) {
            data[0] |= 0x01;
            if (!refreshOnly && !valuesAbsent) {
                // The prepare section is always first, so it writes to fixed bytes 1 and 2 instead
                // of using index. Bit i stands for module or camera i.
                for (int i = 0; i < modulePreparedArr.length; i++) {
                    if (modulePreparedArr[i]) {
                        data[1] |= (1 << i);
                    }
                }
                for (int i = 0; i < cameraPreparedArr.length; i++) {
                    if (cameraPreparedArr[i]) {
                        data[2] |= (1 << i);
                    }
                }
                // Jumps past both prepare bytes. The following sections continue from offset 3, or
                // from offset 1 when this section is absent or unwritten.
                index = 3;
            }
        }

        if (cameraPowerStateRefresh) {
            data[0] |= 0x02;
            if (!refreshOnly && !valuesAbsent) {
                // One byte with bit i set per powered camera, in the same layout as the wifi
                // bitmask.
                for (int i = 0; i < cameraPowerOnArr.length; i++) {
                    if (cameraPowerOnArr[i]) {
                        data[index] |= (1 << i);
                    }
                }
                index++;
            }
        }

        if (ledStateRefresh) {
            data[0] |= 0x04;
            if (!refreshOnly && !valuesAbsent) {
                for (int i = 0; i < ledMasterEnableArr.length; i++) {
                    if (ledMasterEnableArr[i]) {
                        data[index] |= (1 << i);
                    }
                }
                index++;
            }
        }

        if (ledPositionRefresh) {
            data[0] |= 0x08;
            if (!refreshOnly && !valuesAbsent) {
                // Each position is written as one byte in array order. validate guarantees 24
                // entries in 0..23.
                for (int position : ledPositions) {
                    data[index++] = (byte) position;
                }
            }
        }

        if (ledGroupRefresh) {
            data[0] |= 0x10;
            if (!refreshOnly && !valuesAbsent) {
                // Two bytes per child, group id then child index, so 24 children take 48 bytes.
                for (GroupChild group : ledGroups) {
                    data[index++] = (byte) group.groupId;
                    data[index++] = (byte) group.childIndex;
                }
            }
        }

        if (ledGroupInfoRefresh) {
            data[0] |= 0x20;
            if (!refreshOnly && !valuesAbsent) {
                for (GroupInfo info : ledGroupInfos) {
                    // Translates the mode into its table byte. The parser maps it back with
                    // getModeByValue.
                    int modeCode = ByteUtils.getModeValue("mode", modeCodes, info.mode);
                    data[index++] = (byte) info.groupId;
                    data[index++] = (byte) modeCode;
                    // Speed goes in the high nibble and brightness in the low one. For example,
                    // speed 5 and brightness 8 give 0x58.
                    data[index++] = (byte) ((info.speed << 4) | info.brightness);
                    // Bit 7 is white on, bit 6 is RGB on, and the low six bits are the color's
                    // ordinal. For example, white on, RGB off and ordinal 3 give 0x83. Reordering
                    // RgbColor changes what is sent.
                    data[index++] = (byte) ((info.whiteLedOn ? 0x80 : 0x00) | (info.rgbLedOn ? 0x40 : 0x00) | (info.rgbColor.ordinal() & 0x3F));
                }
            }
        }

        byte[] data2 = new byte[index];
        System.arraycopy(data, 0, data2, 0, index);
        return data2;
    }

    /**
     * Lists flagged sections in a fixed order, and their values only when valuesAbsent is false.
     * Unflagged sections are left out entirely.
     */
    @Override
    public final String toString() {

        // LinkedHashMap keeps insertion order, so the text always follows the section order above.
        Map<String, Object> paramMap = new LinkedHashMap<>();
        if (pairStateRefresh) {
            paramMap.put("isPairStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("pairState", pairState);
                paramMap.put("childId", childId);
                paramMap.put("childSystemId", childSystemId);
                paramMap.put("pairedMac", pairedMac);
                paramMap.put("pairedKeyIndex", pairedKeyIndex);
            }
        }
        if (lowVProtectionRefresh) {
            paramMap.put("isLowVProtectionRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("lowVRecovery", lowVRecovery);
                paramMap.put("lowVLLevel", lowVLLevel);
                paramMap.put("lowVLTime", lowVLTime);
                paramMap.put("lowVLlLevel", lowVLlLevel);
            }
        }
        if (lowVStateRefresh) {
            paramMap.put("isLowVStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("lowVLacking", lowVLacking);
            }
        }
        if (overCProtectionRefresh) {
            paramMap.put("isOverCProtectionRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("longTimeSleep", longTimeSleep);
            }
        }
        if (cameraStateRefresh) {
            paramMap.put("isCameraStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("cameraStateArr", Arrays.toString(cameraStates));
            }
        }
        if (cameraWifiStateRefresh) {
            paramMap.put("isCameraWifiStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("cameraWifiEnableArr", Arrays.toString(cameraWifiEnables));
            }
        }
        if (cameraSleepStateRefresh) {
            paramMap.put("isCameraSleepStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("cameraSleepVoltage", cameraSleepVoltage);
                paramMap.put("cameraSleepTime", cameraSleepTime);
            }
        }
        if (prepareStateRefresh) {
            paramMap.put("isPrepareStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("modulePreparedArr", Arrays.toString(modulePreparedArr));
                paramMap.put("cameraPreparedArr", Arrays.toString(cameraPreparedArr));
            }
        }
        if (cameraPowerStateRefresh) {
            paramMap.put("isCameraPowerStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("cameraPowerOnArr", Arrays.toString(cameraPowerOnArr));
            }
        }
        if (ledStateRefresh) {
            paramMap.put("isLedStateRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("ledMasterEnableArr", Arrays.toString(ledMasterEnableArr));
            }
        }
        if (ledPositionRefresh) {
            paramMap.put("isLedPositionRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("ledPositionArr", Arrays.toString(ledPositions));
            }
        }
        if (ledGroupRefresh) {
            paramMap.put("isLedGroupRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("ledGroupArr", Arrays.toString(ledGroups));
            }
        }
        if (ledGroupInfoRefresh) {
            paramMap.put("isLedGroupInfoRefresh", true);
            if (!valuesAbsent) {
                paramMap.put("ledGroupInfoArr", Arrays.toString(ledGroupInfos));
            }
        }
        // Produces the map's {key=value, ...} text.
        return paramMap.toString();
    }

    /**
     * 用户数据解析器
     */
    public static final class StateParser {

        /**
         * The result, fully built by the constructor. Sections whose bit was not set keep
         * DeviceSettings' defaults.
         */
        public final DeviceSettings state;

        /**
         * Decodes the three messages produced by the encode methods. A null argument is treated as
         * a message with no sections. The settings and device messages are read by walking their
         * mask bits in encode order, and the low-voltage message is read by its length.
         */
        public StateParser(byte[] settingStates, byte[] deviceStates, byte[] lowVStates) {

            byte[] stateData = settingStates;
            byte mask = stateData != null ? stateData[0] : 0x00;
            stateData = (stateData != null) ? stateData : new byte[0];
            byte[] deviceData = deviceStates;
            byte devMask = deviceData != null ? deviceData[0] : 0x00;
            deviceData = (deviceData != null) ? deviceData : new byte[0];
            byte[] lowVData = lowVStates;
            lowVData = (lowVData != null) ? lowVData : new byte[0];

            // Assigns the final field and a local alias in one step, so the code below can write
            // through the shorter name.
            DeviceSettings state = this.state = new DeviceSettings();
            // Content starts after the mask byte, matching encodeSettings' starting offset.
            int index = 1;
            if ((mask & 0x01) != 0) {
                // The pair section is first whenever present, so it is read at fixed offsets 1..11
                // rather than through index.
                PairState pairState = PairState.fromValue(stateData[1] & 0xFF);
                int childId = ByteUtils.readInt(2, 1, stateData);
                int childSystemId = ByteUtils.readInt(3, 2, stateData);
                // Formatter prints a negative byte as its unsigned two-digit hex value, so each
                // octet appears as 00..FF in upper case.
                String pairedMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", stateData[5],
                        stateData[6], stateData[7], stateData[8], stateData[9], stateData[10]);
                int pairedKeyIndex = stateData[11] & 0xFF;
                state.pairState = pairState;
                state.childId = childId;
                state.childSystemId = childSystemId;
                state.pairedMac = pairedMac;
                state.pairedKeyIndex = pairedKeyIndex;
                state.valuesAbsent = false;
                state.pairStateRefresh = true;
                // Moves past the 11-byte pair section. The later settings sections are read
                // sequentially from offset 12.
                index = 12;
            }

            if ((mask & 0x02) != 0) {
                // Only the exact byte 0x01 counts as true. Any other value reads as false.
                boolean lowVLacking = stateData[index++] == 0x01;
                state.lowVLacking = lowVLacking;
                state.valuesAbsent = false;
                state.lowVStateRefresh = true;
            }

            if ((mask & 0x04) != 0) {
                int longTimeSleep = stateData[index++] & 0xFF;
                state.longTimeSleep = longTimeSleep;
                state.valuesAbsent = false;
                state.overCProtectionRefresh = true;
            }

            if ((mask & 0x08) != 0) {
                //每字节3个通道，每通道2位
                ControllerState[] cameraStates = new ControllerState[6];
                // The byte is sign-extended, but masking each shifted field with 0x03 discards the
                // extra bits. For example, 0x39 yields 1, 2 and 3.
                int state1 = stateData[index++];
                cameraStates[0] = ControllerState.fromValue(state1 & 0x03);
                cameraStates[1] = ControllerState.fromValue((state1 >> 2) & 0x03);
                cameraStates[2] = ControllerState.fromValue((state1 >> 4) & 0x03);
                int state2 = stateData[index++];
                cameraStates[3] = ControllerState.fromValue(state2 & 0x03);
                cameraStates[4] = ControllerState.fromValue((state2 >> 2) & 0x03);
                cameraStates[5] = ControllerState.fromValue((state2 >> 4) & 0x03);
                state.cameraStates = cameraStates;
                state.valuesAbsent = false;
                state.cameraStateRefresh = true;
            }

            if ((mask & 0x10) != 0) {
                boolean[] cameraWifiEnables = new boolean[6];
                for (int i = 0; i < 6; i++) {
                    // Tests bit i of the single wifi byte for each of the six cameras. Bits 6 and
                    // 7 are ignored.
                    cameraWifiEnables[i] = (stateData[index] & (1 << i)) != 0;
                }
                index++;
                state.cameraWifiEnables = cameraWifiEnables;
                state.valuesAbsent = false;
                state.cameraWifiStateRefresh = true;
            }

            if ((mask & 0x20) != 0) {
                int cameraSleepVoltage = stateData[index++] & 0xFF;
                int cameraSleepTime = stateData[index++] & 0xFF;
                state.cameraSleepVoltage = cameraSleepVoltage;
                state.cameraSleepTime = cameraSleepTime;
                state.valuesAbsent = false;
                state.cameraSleepStateRefresh = true;
            }

            // The device message is independent of the settings message, so index is reset below.
            // It is 3 after the two fixed prepare bytes, otherwise 1.
            if ((devMask & 0x01) != 0) {
                boolean[] modulePreparedArr = new boolean[6];
                for (int i = 0; i < 6; i++) {
                    modulePreparedArr[i] = (deviceData[1] & (1 << i)) != 0;
                }
                boolean[] cameraPreparedArr = new boolean[6];
                for (int i = 0; i < 6; i++) {
                    cameraPreparedArr[i] = (deviceData[2] & (1 << i)) != 0;
                }
                state.modulePreparedArr = modulePreparedArr;
                state.cameraPreparedArr = cameraPreparedArr;
                state.valuesAbsent = false;
                state.prepareStateRefresh = true;
                index = 3;
            } else {
                index = 1;
            }
            if ((devMask & 0x02) != 0) {
                boolean[] cameraPowerOnArr = new boolean[6];
                for (int i = 0; i < 6; i++) {
                    cameraPowerOnArr[i] = (deviceData[index] & (1 << i)) != 0;
                }
                index++;
                state.cameraPowerOnArr = cameraPowerOnArr;
                state.valuesAbsent = false;
                state.cameraPowerStateRefresh = true;
            }

            if ((devMask & 0x04) != 0) {
                boolean[] ledMasterEnableArr = new boolean[6];
                for (int i = 0; i < 6; i++) {
                    ledMasterEnableArr[i] = (deviceData[index] & (1 << i)) != 0;
                }
                index++;
                state.ledMasterEnableArr = ledMasterEnableArr;
                state.valuesAbsent = false;
                state.ledStateRefresh = true;
            }

            if ((devMask & 0x08) != 0) {
                // Reads exactly 24 position bytes as unsigned values.
                int[] ledPositionArr = new int[24];
                for (int i = 0; i < 24; i++) {
                    ledPositionArr[i] = deviceData[index++] & 0xFF;
                }
                state.ledPositions = ledPositionArr;
                state.valuesAbsent = false;
                state.ledPositionRefresh = true;
            }

            if ((devMask & 0x10) != 0) {
                // Reads exactly 24 group-id and child-index pairs, 48 bytes in all.
                GroupChild[] ledGroups = new GroupChild[24];
                for (int i = 0; i < 24; i++) {
                    int groupId = deviceData[index++] & 0xFF;
                    int childIndex = deviceData[index++] & 0xFF;
                    ledGroups[i] = new GroupChild(groupId, childIndex);
                }
                state.ledGroups = ledGroups;
                state.valuesAbsent = false;
                state.ledGroupRefresh = true;
            }

            if ((devMask & 0x20) != 0) {
                //每组4字节：组ID、模式、速度/亮度、灯光开关/颜色
                int length = (deviceData.length - index) / 4;
                GroupInfo[] ledGroupInfos = new GroupInfo[length];
                for (int i = 0; i < length; i++) {
                    int groupId = deviceData[index++] & 0xFF;
                    int modeCode = deviceData[index++] & 0xFF;
                    // Maps the wire code back to a LightMode through modeCodes. GroupInfo's
                    // constructor rejects a null mode.
                    LightMode lightMode = ByteUtils.getModeByValue(modeCodes, modeCode);
                    // Sign extension is harmless, because the mask 0xF0 keeps only the high nibble
                    // before shifting. For example, 0x58 gives speed 5 and brightness 8.
                    int speedBright = deviceData[index++];
                    int speed = (speedBright & 0xF0) >> 4;
                    int brightness = speedBright & 0x0F;
                    int lightAndColor = deviceData[index++];
                    boolean whiteLedOn = (lightAndColor & 0x80) != 0;
                    boolean rgbLedOn = (lightAndColor & 0x40) != 0;
                    // The low six bits index RgbColor by ordinal, the inverse of
                    // encodeDeviceStates. Values up to 63 are possible, so the enum's size bounds
                    // which codes can be read.
                    RgbColor rgbColor = RgbColor.values()[lightAndColor & 0x3F];
                    ledGroupInfos[i] = new GroupInfo(groupId, lightMode, speed, brightness, whiteLedOn, rgbLedOn, rgbColor);
                }
                state.ledGroupInfos = ledGroupInfos;
                state.valuesAbsent = false;
                state.ledGroupInfoRefresh = true;
            }

            // The low-voltage message has no mask. It counts as present only at 8 or more bytes,
            // the size encodeLowVoltage writes; shorter data is ignored.
            if (lowVData.length >= 8) {
                index = 1;
                int recovery = ByteUtils.readInt(index++, 1, lowVData);
                int lLevel = ByteUtils.readInt(index++, 1, lowVData);
                // Divides the two-byte time by 10, reversing the encoder's scaling. For example,
                // 300 reads back as 30, and 305 also gives 30 because of integer division.
                int lTime = ByteUtils.readInt(index, 2, lowVData) / 10;
                index += 2;
                int llLevel = ByteUtils.readInt(index, 1, lowVData);
                state.lowVRecovery = recovery;
                state.lowVLLevel = lLevel;
                state.lowVLTime = lTime;
                state.lowVLlLevel = llLevel;
                state.valuesAbsent = false;
                state.lowVProtectionRefresh = true;
            }
        }

    }

    /**
     * 分组中的每个子设备
     */
    public static final class GroupChild {

        /**
         * Children sharing a groupId form one group. validate requires their child indexes to run
         * 0..n-1.
         */
        public final int groupId;//组ID，1～24，此处为子设备所在组
        public final int childIndex;//子设备索引

        /**
         * Stores the values as given. Range checks happen only in DeviceSettings.validate.
         */
        public GroupChild(int groupId, int childIndex) {
            this.groupId = groupId;
            this.childIndex = childIndex;
        }

        @Override
        public final String toString() {

            // Prints as {groupId=..., childIndex=...}, which is how each entry appears inside
            // DeviceSettings.toString.
            Map<String, Object> paramMap = new LinkedHashMap<>();
            paramMap.put("groupId", groupId);
            paramMap.put("childIndex", childIndex);
            return paramMap.toString();
        }
    }

    /**
     * 分组的灯光设置
     */
    public static final class GroupInfo {

        public final int groupId;//组ID，1～24
        public final LightMode mode;//灯光模式类型
        public final int speed;//模式对应的变化速度，1～15
        public final int brightness;//LED亮度，1～10
        public final boolean whiteLedOn;//白光模式
        public final boolean rgbLedOn;//RGB灯开关
        public final RgbColor rgbColor;//RGB灯颜色

        /**
         * Null mode or rgbColor is rejected at construction, so encoding can call
         * rgbColor.ordinal() and look up the mode without null checks. The numeric ranges are
         * checked later by validate.
         */
        public GroupInfo(int groupId, LightMode mode, int speed, int brightness, boolean whiteLedOn, boolean rgbLedOn, RgbColor rgbColor) {
            Objects.requireNonNull(mode, "mode is null");
            Objects.requireNonNull(rgbColor, "rgbColor is null");
            this.groupId = groupId;
            this.mode = mode;
            this.speed = speed;
            this.brightness = brightness;
            this.whiteLedOn = whiteLedOn;
            this.rgbLedOn = rgbLedOn;
            this.rgbColor = rgbColor;
        }

        @Override
        public final String toString() {
            // Keeps field order in the printed map, matching how entries appear in
            // DeviceSettings.toString.
            Map<String, Object> paramMap = new LinkedHashMap<>();
            paramMap.put("groupId", groupId);
            paramMap.put("mode", mode);
            paramMap.put("speed", speed);
            paramMap.put("brightness", brightness);
            paramMap.put("whiteLedOn", whiteLedOn);
            paramMap.put("rgbLedOn", rgbLedOn);
            paramMap.put("rgbColor", rgbColor);
            return paramMap.toString();
        }
    }


}
