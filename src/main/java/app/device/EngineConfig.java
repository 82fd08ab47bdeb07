/*
 * Holds an engine-side configuration in four optional sections, each switched on by a refresh
 * flag, and encodes it with a flag byte followed by section values. The fields are public and
 * there is no builder, so unset must be cleared directly before apply checks anything or toBytes
 * emits values. apply checks the flagged values against their byte ranges and wraps any failure in
 * ProtocolException. toBytes writes byte 0 as a mask, with 0x01 for engine off, 0x02 for
 * low-voltage protection, 0x04 for low-voltage state and 0x08 for backlight, then the values of
 * each flagged section. toString lists the same sections as an ordered map.
 */
package app.device;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

import app.ble.devices.ByteUtils;

public final class EngineConfig {
	public int engineOffTimeout;
	public boolean engineOffEnable;
	public boolean engineOffRefresh;
	public int lowVLLevel;
	public boolean lowVLacking;
	public int backlightBrightness;
	public boolean backlightRefresh;
	public int lowVLTime;
	public int lowVRecovery;
	public int lowVLlLevel;
	public boolean lowVStateRefresh;
	public boolean lowVProtectionRefresh;
	/**
	 * Starts true; while it is true, apply skips all checks and toBytes writes only flag bits.
	 */
	public boolean unset;

	public EngineConfig() {
		unset = true;
	}

	public final void apply() throws ProtocolException {
		try {
			if (unset) {
				return;
			}

			if (engineOffRefresh) {
				// The timeout must be at least 1, unlike the other fields, which accept 0.
				ByteUtils.checkRange(1, 255, "engineOffTimeout", engineOffTimeout);
			}
			if (lowVProtectionRefresh) {
				ByteUtils.checkRange(0, 255, "lowVRecovery", lowVRecovery);
				ByteUtils.checkRange(0, 255, "lowVLLevel", lowVLLevel);
				ByteUtils.checkRange(0, 255, "lowVLTime", lowVLTime);
				ByteUtils.checkRange(0, 255, "lowVLlLevel", lowVLlLevel);
			}
			if (backlightRefresh) {
				ByteUtils.checkRange(0, 255, "backlightBrightness", backlightBrightness);
			}
		} catch (Exception exception) {
			throw new ProtocolException(exception.getMessage());
		}
	}

	/**
	 * Fully populated, the payload is 9 bytes: the mask, 2 for engine off, 4 for low-voltage
	 * protection, 1 for state and 1 for backlight. With changedOnly true it is just the mask.
	 */
	public final byte[] toBytes(boolean changedOnly) {
		// array[0] holds the flags of the sections that follow
		byte[] array = new byte[1024];
		int index = 1;

		if (engineOffRefresh) {
			array[0] = (byte) (array[0] | 0x01);
			if (!(changedOnly || unset)) {
				// The enable flag comes first, as 1 or 0, followed by the timeout byte.
				array[index] = (byte) (engineOffEnable ? 1 : 0);
				array[++index] = (byte) engineOffTimeout;
				++index;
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
		if (backlightRefresh) {
			array[0] = (byte) (array[0] | 0x08);
			if (!(changedOnly || unset)) {
				array[index] = (byte) (backlightBrightness);
				++index;
			}
		}

		byte[] payload = new byte[index];
		System.arraycopy(array, 0, payload, 0, index);
		return payload;
	}

	/**
	 * Entries keep insertion order, which matches the section order of toBytes.
	 */
	@Override
	public final String toString() {
		AbstractMap<String, Object> map = new LinkedHashMap<>();
		if (engineOffRefresh) {
			map.put("isEngineOffRefresh", true);
			if (!unset) {
				map.put("engineOffEnable", engineOffEnable);
				map.put("engineOffTimeout", engineOffTimeout);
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

		if (backlightRefresh) {
			map.put("isBacklightBrightnessRefresh", true);
			if (!unset) {
				map.put("backlightBrightness", backlightBrightness);
			}
		}
		return map.toString();
	}
}
