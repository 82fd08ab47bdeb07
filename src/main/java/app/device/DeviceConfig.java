/*
 * Holds a device's configuration as optional sections, each switched on by a refresh flag, and
 * converts it to and from a byte payload that starts with a flag byte. The nested Builder fills
 * the fields either through its setters or by parsing such a payload. Each setter marks its
 * section for refresh and clears unset. apply then checks that the filled values fit their byte
 * ranges and wraps any failure in ProtocolException. toBytes writes byte 0 as a bit mask of the
 * refreshed sections, followed by their values in a fixed order, and toString lists the same
 * sections as an ordered key-value map.
 */
package app.device;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Objects;

import types.LedMode;
import types.PairState;
import app.ble.devices.ByteUtils;

public final class DeviceConfig {
	public boolean masterEnableSupported; //是否支持 master 指令
	public boolean channel2MasterEnable;
	/**
	 * Each of the six refresh flags selects one section: toBytes sets its bit in byte 0, toString
	 * adds its entries, and apply validates only flagged sections.
	 */
	public boolean channel1Refresh;
	public boolean channel2Refresh;
	public LedMode channel1Mode;
	public int channel2Brightness;
	public int channel2Speed;
	public boolean lowVProtectionRefresh;
	public boolean lowVStateRefresh;
	public boolean overCProtectionRefresh;
	public PairState pairState;
	public int childId;
	public int childSystemId; //两字节指定子设备系统ID
	public int pairedChannel2KeyIndex;
	public boolean pairStateRefresh;
	public int lowVLLevel;
	public int lowVLTime;
	public int lowVLlLevel;
	public boolean lowVLacking;
	public int longTimeSleep;
	public int overCChannel1;
	public int overCChannel2;
	public int channel1Brightness;
	public int channel1Speed;
	public boolean channel1MasterEnable;
	public String pairedMac;
	public LedMode channel2Mode;
	public int lowVRecovery;
	public int pairedChannel1KeyIndex;
	/**
	 * Starts true and is cleared by any Builder setter; while it is true, apply returns without
	 * checks and toBytes emits flag bits but no section values.
	 */
	public boolean unset;

	/**
	 * The defaults take the first constant of each enum and an all-zero MAC text, so a fresh
	 * instance has no null mode, pair state or MAC.
	 */
	public DeviceConfig() {
		pairState = PairState.values()[0];
		pairedMac = "00:00:00:00:00:00";

		channel1Mode = LedMode.values()[0];
		channel2Mode = LedMode.values()[0];

		unset = true;
	}

	public final void apply() throws ProtocolException {
		try {
			if (unset) {
				return;
			}

			if (pairStateRefresh) {
				// These calls run the same ByteUtils conversions toBytes uses for the pair
				// section, so a child ID, system ID or MAC that cannot be encoded fails here
				// rather than during encoding.
				ByteUtils.toBytes(1, childId, "childId");
				ByteUtils.toBytes(2, childSystemId, "childSystemId");
				ByteUtils.parseMac("pairedMac", pairedMac);
				ByteUtils.checkRange(0, 255, "pairedChannel1KeyIndex", pairedChannel1KeyIndex);
				ByteUtils.checkRange(0, 255, "pairedChannel2KeyIndex", pairedChannel2KeyIndex);
			}
			if (lowVProtectionRefresh) {
				ByteUtils.checkRange(0, 255, "lowVRecovery", lowVRecovery);
				ByteUtils.checkRange(0, 255, "lowVLLevel", lowVLLevel);
				ByteUtils.checkRange(0, 255, "lowVLTime", lowVLTime);
				ByteUtils.checkRange(0, 255, "lowVLlLevel", lowVLlLevel);
			}
			if (overCProtectionRefresh) {
				ByteUtils.checkRange(0, 255, "longTimeSleep", longTimeSleep);
				// The over-current limits have narrower ranges than the other fields: channel 1
				// accepts 0 to 22 and channel 2 accepts 0 to 44.
				ByteUtils.checkRange(0, 22, "overCChannel1", overCChannel1);
				ByteUtils.checkRange(0, 44, "overCChannel2", overCChannel2);
			}
			LedMode ledMode = LedMode.STROBE;
			LedMode ledMode1 = LedMode.DIM;
			// Speed is checked only in STROBE mode and brightness only in STROBE or DIM, matching
			// the fields the Builder keeps for those modes. The limits of 1 to 15 and 1 to 10 keep
			// each value within the 4-bit nibble that toBytes packs it into.
			if (channel1Refresh) {
				if (channel1Mode == ledMode) {
					ByteUtils.checkRange(1, 15, "channel1Speed", channel1Speed);
				}
				if (channel1Mode == ledMode || channel1Mode == ledMode1) {
					ByteUtils.checkRange(1, 10, "channel1Brightness", channel1Brightness);
				}
			}
			if (channel2Refresh) {
				if (channel2Mode == ledMode) {
					ByteUtils.checkRange(1, 15, "channel2Speed", channel2Speed);
				}
				if (channel2Mode == ledMode || channel2Mode == ledMode1) {
					ByteUtils.checkRange(1, 10, "channel2Brightness", channel2Brightness);
				}
			}
		} catch (Exception exception) {
			// Any exception from the checks, runtime ones included, is rethrown as a
			// ProtocolException that carries only its message.
			throw new ProtocolException(exception.getMessage());
		}
	}

	/**
	 * Builds the payload in a 1024-byte scratch buffer and returns a copy trimmed to the bytes
	 * written. With changedOnly true, or while unset, each flagged section adds only its bit, so
	 * the result is the single flag byte. Fully populated, the sections take 12, 4, 1, 3, 2 and 2
	 * bytes, 25 bytes in all with the mask.
	 */
	public final byte[] toBytes(boolean changedOnly) {
		// array[0] holds the flags of the sections that follow
		byte[] array = new byte[1024];
		int index = 1;

		if (pairStateRefresh) {
			array[0] = (byte) (array[0] | 0x01);
			// The pair section comes first and sits at fixed offsets 1 to 12; the Builder parser
			// relies on this when it reads childSystemId from offset 3 and the MAC from offsets 5
			// to 10.
			if (!(changedOnly || unset)) {
				array[1] = (byte) pairState.value;
				array[2] = ByteUtils.toBytes(1, childId, "childId")[0];
				byte[] bytes = ByteUtils.toBytes(2, childSystemId, "childSystemId");

				array[3] = bytes[0];
				array[4] = bytes[1];
				System.arraycopy(ByteUtils.parseMac("pairedMac", pairedMac), 0, array, 5, 6);

				// Channel 2's key index goes before channel 1's in the payload.
				array[11] = (byte) pairedChannel2KeyIndex;
				array[12] = (byte) pairedChannel1KeyIndex;

				// Each later section starts right after the one before it, so its offset depends
				// on which earlier flags are set. For example, with only the low-voltage
				// protection and state flags set, lowVRecovery lands at byte 1 and lowVLacking at
				// byte 5.
				index = 13;
			}
		}
		if (lowVProtectionRefresh) {
			array[0] = (byte) (array[0] | 0x02);
			if (!(changedOnly || unset)) {
				array[index] = (byte) lowVRecovery;
				array[++index] = (byte) lowVLLevel;
				array[++index] = (byte) lowVLTime;
				array[++index] = (byte) lowVLlLevel;
				++index;
			}
		}
		if (lowVStateRefresh) {
			array[0] = (byte) (array[0] | 0x04);
			if (!(changedOnly || unset)) {
				array[index] = (byte) (lowVLacking ? 1 : 0);
				++index;
			}
		}
		if (overCProtectionRefresh) {
			array[0] = (byte) (array[0] | 0x08);
			if (!(changedOnly || unset)) {
				array[index] = (byte) longTimeSleep;
				// Channel 2's limit is written before channel 1's, the reverse of the field order.
				array[++index] = (byte) overCChannel2;
				array[++index] = (byte) overCChannel1;
				++index;
			}
		}
		// Channel 2's section (bit 0x10) comes before channel 1's (bit 0x20), and the Builder
		// parser reads them in the same order.
		if (channel2Refresh) {
			array[0] = (byte) (array[0] | 0x10);
			if (!(changedOnly || unset)) {
				if (masterEnableSupported) {
					// When master enable is supported, bit 0x40 carries the enable flag and the
					// low six bits carry the mode value; enabled with mode value 2 gives 0x42.
					// Otherwise the raw mode value is written.
					byte channel2ModeByte = (byte) ((channel2MasterEnable ? (byte) 0x40 : (byte) 0x00) | (channel2Mode.value & 0x3F));
					array[index] = channel2ModeByte;
				} else {
					array[index] = (byte) channel2Mode.value;
				}
				++index;
				// Brightness fills the low nibble and speed the high nibble, so brightness 5 with
				// speed 3 gives 0x35.
				array[index] = (byte) (channel2Brightness | channel2Speed << 4);
				++index;
			}
		}
		if (channel1Refresh) {
			array[0] = (byte) (array[0] | 0x20);
			if (!(changedOnly || unset)) {
				if (masterEnableSupported) {
					byte channel1ModeByte = (byte) ((channel1MasterEnable ? (byte) 0x40 : (byte) 0x00) | (channel1Mode.value & 0x3F));
					array[index] = channel1ModeByte;
				} else {
					array[index] = (byte) channel1Mode.value;
				}
				++index;
				array[index] = (byte) (channel1Brightness | channel1Speed << 4);
				++index;
			}
		}

		// The returned array has exactly index bytes: the flag byte plus every value written.
		byte[] payload = new byte[index];
		System.arraycopy(array, 0, payload, 0, index);
		return payload;
	}

	/**
	 * Mirrors the section flags in a LinkedHashMap so entries print in insertion order; unlike
	 * toBytes, it lists channel 1 before channel 2. Speed appears only in STROBE mode and
	 * brightness only in STROBE or DIM, matching what the Builder stores.
	 */
	@Override
	public final String toString() {
		LedMode mode1 = LedMode.STROBE;
		LedMode mode2 = LedMode.DIM;

		AbstractMap<String, Object> map = new LinkedHashMap<>();
		if (pairStateRefresh) {
			map.put("isPairStateRefresh", true);
			if (!unset) {
				map.put("pairState", pairState);
				map.put("childId", childId);
				map.put("childSystemId", childSystemId);
				map.put("pairedMac", pairedMac);
				map.put("pairedChannel1KeyIndex", pairedChannel1KeyIndex);
				map.put("pairedChannel2KeyIndex", pairedChannel2KeyIndex);
			}
		}
		if (lowVProtectionRefresh) {
			map.put("isLowVProtectionRefresh", true);
			if (!unset) {
				map.put("lowVRecovery", lowVRecovery);
				map.put("lowVLLevel", lowVLLevel);
				map.put("lowVLTime", lowVLTime);
				map.put("lowVLlLevel", lowVLlLevel);
			}
		}
		if (lowVStateRefresh) {
			map.put("isLowVStateRefresh", true);
			if (!unset) {
				map.put("lowVLacking", lowVLacking);
			}
		}
		if (overCProtectionRefresh) {
			map.put("isOverCProtectionRefresh", true);
			if (!unset) {
				map.put("longTimeSleep", longTimeSleep);
				map.put("overCChannel1", overCChannel1);
				map.put("overCChannel2", overCChannel2);
			}
		}
		if (channel1Refresh) {
			map.put("isChannel1StateRefresh", true);
			if (!unset) {
				// The master enable entry appears only while the config-wide masterEnableSupported
				// flag is set.
				if (masterEnableSupported) {
					map.put("isChannel1MasterEnable", channel1MasterEnable);
				}
				map.put("channel1Mode", channel1Mode);
				if (channel1Mode == mode1) {
					map.put("channel1Speed", channel1Speed);
					map.put("channel1Brightness", channel1Brightness);
				} else if (channel1Mode == mode2) {
					map.put("channel1Brightness", channel1Brightness);
				}
			}
		}
		if (channel2Refresh) {
			map.put("isChannel2StateRefresh", true);
			if (!unset) {
				if (masterEnableSupported) {
					map.put("isChannel2MasterEnable", channel2MasterEnable);
				}
				map.put("channel2Mode", channel2Mode);
				if (channel2Mode == mode1) {
					map.put("channel2Speed", channel2Speed);
					map.put("channel2Brightness", channel2Brightness);
				} else if (channel2Mode == mode2) {
					map.put("channel2Brightness", channel2Brightness);
				}
			}
		}
		return map.toString();
	}

	/**
	 * Owns one DeviceConfig that callers read through config after calling setters. Each setter
	 * overwrites its section and marks it for refresh, so calling a setter twice keeps the last
	 * values.
	 */
	public static final class Builder {
		public final DeviceConfig config;

		public Builder() {
			config = new DeviceConfig();
		}

		/**
		 * Parses a payload in the layout toBytes writes, reading each flagged section in the same
		 * order and at the same width. The array must hold every flagged section, or an index
		 * access fails.
		 */
		public Builder(byte[] array) {
			this();
			// Holds the section mask from byte 0, which is tested against each section bit below.
			int pairStateEnableBool = array[0];
			int indexByte = 1;
			if ((pairStateEnableBool & 0x01) != 0) {
				// Masking with 0xFF turns the signed byte into 0 to 255 before the lookup.
				PairState pairState = PairState.fromValue(array[indexByte] & 0xFF);
				++indexByte;
				int childId = ByteUtils.readInt(indexByte, 1, array);
				int childSystemId = ByteUtils.readInt(3, 2, array);
				String pairedMac = String.format("%02X:%02X:%02X:%02X:%02X:%02X", array[5], array[6], array[7],
						array[8], array[9], array[10]);
				// Moves indexByte from 2 to 11 past one byte of child ID, two of system ID and six
				// of MAC. This leaves the key indices at 11 and 12 and the next section at 13.
				indexByte += 9;
				int pairedChannel2KeyIndex = (array[indexByte] & 0xFF);
				int pairedChannel1KeyIndex = (array[++indexByte] & 0xFF);
				++indexByte;
				setPairState(pairState, childId, childSystemId, pairedMac, pairedChannel1KeyIndex, pairedChannel2KeyIndex);
			}
			if ((pairStateEnableBool & 0x02) != 0) {
				int lowVRecoveryInt = (array[indexByte] & 0xFF);
				int lowVLLevelInt = (array[++indexByte] & 0xFF);
				int lowVLTimeInt = (array[++indexByte] & 0xFF);
				int lowVLlLevelInt = (array[++indexByte] & 0xFF);
				++indexByte;
				setLowVProtection(lowVRecoveryInt, lowVLLevelInt, lowVLTimeInt, lowVLlLevelInt);
			}
			if ((pairStateEnableBool & 0x04) != 0) {
				// Only a byte equal to 1 reads as lacking; any other value gives false.
				boolean lowVLacking = (array[indexByte] == 1);
				++indexByte;
				config.lowVLacking = lowVLacking;
				config.unset = false;
				config.lowVStateRefresh = true;
			}
			if ((pairStateEnableBool & 0x08) != 0) {
				int longTimeSleepInt = (array[indexByte] & 0xFF);
				int overCChannel2Int = (array[++indexByte] & 0xFF);
				int overCChannel1Int = (array[++indexByte] & 0xFF);
				++indexByte;
				config.longTimeSleep = longTimeSleepInt;
				config.overCChannel1 = overCChannel1Int;
				config.overCChannel2 = overCChannel2Int;
				config.unset = false;
				config.overCProtectionRefresh = true;
			}
			if ((pairStateEnableBool & 0x10) != 0) {
				// The mode byte is split the way toBytes packs it: bit 0x40 is the master enable
				// flag and the low six bits are the mode value.
				int channel2ModeByte = array[indexByte];
				boolean channel2MasterEnable = ((channel2ModeByte & 0x40) != 0);
				LedMode channel2Mode = LedMode.fromValue(channel2ModeByte & 0x3F);
				byte channel2SpeedKeyIndexByte = array[++indexByte];
				// The high nibble is speed and the low nibble brightness, so 0x35 gives speed 3
				// and brightness 5.
				int channel2SpeedInt = ((channel2SpeedKeyIndexByte & 0xF0) >> 4);
				int channel2BrightnessInt = (channel2SpeedKeyIndexByte & 0xF);
				++indexByte;
				// A parsed payload always records master enable as supported; setChannel2State
				// then zeroes any speed or brightness that the parsed mode does not use.
				setChannel2State(true, channel2MasterEnable, channel2Mode, channel2SpeedInt, channel2BrightnessInt);
			}
			if ((pairStateEnableBool & 0x20) != 0) {
				int channel1ModeByte = array[indexByte];
				boolean channel1MasterEnable = ((channel1ModeByte & 0x40) != 0);
				LedMode channel1Mode = LedMode.fromValue(channel1ModeByte & 0x3F);
				byte channel1SpeedKeyIndexByte = array[++indexByte];
				int channel1SpeedInt = ((channel1SpeedKeyIndexByte & 0xF0) >> 4);
				int channel1BrightnessInt = (channel1SpeedKeyIndexByte & 0xF);
				setChannel1State(true, channel1MasterEnable, channel1Mode, channel1SpeedInt, channel1BrightnessInt);
			}
		}

		/**
		 * Stores the pair section and marks it for refresh. Only pairState is null-checked here;
		 * ranges are not checked until apply.
		 */
		public final void setPairState(PairState pairState, int childId, int childSystemId, String pairedMac,
						  int pairedChannel1KeyIndex, int pairedChannel2KeyIndex) {
			Objects.requireNonNull(pairState, "pairState is null");
			config.pairState = pairState;
			config.childId = childId;
			config.childSystemId = childSystemId;
			config.pairedMac = pairedMac;
			config.pairedChannel1KeyIndex = pairedChannel1KeyIndex;
			config.pairedChannel2KeyIndex = pairedChannel2KeyIndex;
			config.unset = false;
			config.pairStateRefresh = true;
		}

		/**
		 * Stores the four low-voltage protection values as given; apply later checks each one
		 * against 0 to 255.
		 */
		public final void setLowVProtection(int lowVRecovery, int lowVLLevel, int lowVLTime, int lowVLlLevel) {
			config.lowVRecovery = lowVRecovery;
			config.lowVLLevel = lowVLLevel;
			config.lowVLTime = lowVLTime;
			config.lowVLlLevel = lowVLlLevel;
			config.unset = false;
			config.lowVProtectionRefresh = true;
		}

		/**
		 * A shorter form without master enable support: the enable flag is true for any mode other
		 * than OFF, and masterEnableSupported is cleared for the whole config.
		 */
		public final void setChannel1Mode(LedMode channel1Mode, int channel1Speed, int channel1Brightness) {
			setChannel1State(false, channel1Mode != LedMode.OFF, channel1Mode, channel1Speed, channel1Brightness);
		}

		/**
		 * masterEnableSupported is a single config-wide field, so the last channel setter called
		 * decides it for both channels. Speed is kept only for STROBE and brightness only for
		 * STROBE or DIM, and other modes store 0; for example, DIM with speed 7 stores speed 0.
		 */
		public final void setChannel1State(boolean masterEnableSupported, boolean channel1MasterEnable, LedMode channel1Mode, int channel1Speed, int channel1Brightness) {
			LedMode modeStrobe = LedMode.STROBE;
			LedMode modeDim = LedMode.DIM;
			Objects.requireNonNull(channel1Mode, "mode is null");
			config.masterEnableSupported = masterEnableSupported;
			config.channel1MasterEnable = channel1MasterEnable;
			config.channel1Mode = channel1Mode;
			config.channel1Speed = channel1Mode == modeStrobe ? channel1Speed : (0);
			config.channel1Brightness = (channel1Mode == modeStrobe || channel1Mode == modeDim) ? channel1Brightness : (0);
			config.unset = false;
			config.channel1Refresh = true;
		}

		public final void setChannel2Mode(LedMode channel2Mode, int channel2Speed, int channel2Brightness) {
			setChannel2State(false, channel2Mode != LedMode.OFF, channel2Mode, channel2Speed, channel2Brightness);
		}

		/**
		 * Follows the same rules as setChannel1State, and it likewise overwrites the shared
		 * masterEnableSupported.
		 */
		public final void setChannel2State(boolean masterEnableSupported, boolean channel2MasterEnable, LedMode channel2Mode, int channel2Speed, int channel2Brightness) {
			LedMode mode1 = LedMode.STROBE;
			LedMode mode2 = LedMode.DIM;
			Objects.requireNonNull(channel2Mode, "mode is null");
			config.masterEnableSupported = masterEnableSupported;
			config.channel2MasterEnable = channel2MasterEnable;
			config.channel2Mode = channel2Mode;
			config.channel2Speed = channel2Mode == mode1 ? channel2Speed : 0;
			config.channel2Brightness = (channel2Mode == mode1 || channel2Mode == mode2) ? channel2Brightness : (0);
			config.unset = false;
			config.channel2Refresh = true;
		}
	}
}
