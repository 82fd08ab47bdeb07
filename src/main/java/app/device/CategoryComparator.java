/*
 * Orders DeviceStatus objects by where their key's enum constant is declared, so earlier constants
 * sort first.
 */
package app.device;

import java.util.Comparator;

public final class CategoryComparator implements Comparator<DeviceStatus> {
	@Override
	public final int compare(DeviceStatus leftDevice, DeviceStatus rightDevice) {
		return Integer.compare(leftDevice.key.ordinal(), rightDevice.key.ordinal());
	}
}
