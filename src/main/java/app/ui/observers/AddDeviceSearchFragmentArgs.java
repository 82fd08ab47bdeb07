/*
 * Holds the arguments the add-device search screen receives: fromBundle reads vehicleId,
 * keypadAddress and keypadKeyIndex from a navigation Bundle, validates them in that order and
 * stores them in a map that the getters, equals, hashCode and toString read by key.
 */
package app.ui.observers;

import android.os.Bundle;

import java.util.HashMap;

import args.BundleArgs;

/**
 * Arguments of the add-device search screen.
 */
public final class AddDeviceSearchFragmentArgs {
	/**
	 * Starts empty and is filled by fromBundle. The int getters unbox their entries, so they
	 * expect those keys present.
	 */
	public final HashMap arguments;

	public AddDeviceSearchFragmentArgs() {
		this.arguments = new HashMap();
	}

	//Used to convert the bundle into fragment args object to extract the arguments required
	public static AddDeviceSearchFragmentArgs fromBundle(Bundle bundle) {
		AddDeviceSearchFragmentArgs addDeviceSearchFragmentArgs = new AddDeviceSearchFragmentArgs();
		// The checks run in the order vehicleId, keypadAddress, keypadKeyIndex, and the first
		// failure throws IllegalArgumentException. A keypadAddress that is absent and one that is
		// present but null give different messages.
		if (BundleArgs.hasArgument(AddDeviceSearchFragmentArgs.class, bundle, "vehicleId")) {
			int i = bundle.getInt("vehicleId");
			HashMap hashMap = addDeviceSearchFragmentArgs.arguments;
			// A false result from this helper call leads to the missing-keypadAddress error; it
			// receives the vehicleId read just above, the map and the Bundle.
			if (androidx.activity.i_2.i(i, hashMap, "vehicleId", bundle, "keypadAddress")) {
				String string = bundle.getString("keypadAddress");
				if (string != null) {
					hashMap.put("keypadAddress", string);
					// containsKey is needed because Bundle.getInt returns 0 for an absent key,
					// which would hide a missing argument.
					if (bundle.containsKey("keypadKeyIndex")) {
						hashMap.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
						return addDeviceSearchFragmentArgs;
					}
					throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
				}
				throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
			}
			throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
		}
		throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
	}

	public final String getKeypadAddress() {
		return (String) this.arguments.get("keypadAddress");
	}

	public final int getKeypadKeyIndex() {
		return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
	}

	public final int getVehicleId() {
		return ((Integer) this.arguments.get("vehicleId")).intValue();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj == null || getClass() != obj.getClass())) {
			AddDeviceSearchFragmentArgs addDeviceSearchFragmentArgs = (AddDeviceSearchFragmentArgs) obj;
			HashMap hashMap = this.arguments;
			if (hashMap.containsKey("vehicleId") != addDeviceSearchFragmentArgs.arguments.containsKey("vehicleId")) {
				return false;
			}
			if (getVehicleId() != addDeviceSearchFragmentArgs.getVehicleId()) {
				return false;
			}
			if (hashMap.containsKey("keypadAddress") != addDeviceSearchFragmentArgs.arguments.containsKey("keypadAddress")) {
				return false;
			}
			if (getKeypadAddress() != null ? !getKeypadAddress().equals(addDeviceSearchFragmentArgs.getKeypadAddress()) : addDeviceSearchFragmentArgs.getKeypadAddress() != null) {
				return false;
			}
			if (hashMap.containsKey("keypadKeyIndex") != addDeviceSearchFragmentArgs.arguments.containsKey("keypadKeyIndex")) {
				return false;
			}
			// Same key-presence-then-value order as the navigation action's equals, over three
			// arguments, ending with the key index compared by ==.
			return getKeypadKeyIndex() == addDeviceSearchFragmentArgs.getKeypadKeyIndex();
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Example: vehicleId 5, a null keypadAddress and index 2 give ((5 + 31) * 31 + 0) * 31 + 2
		// = 34598.
		return ((((getVehicleId() + 31) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex();
	}

	@Override
	public final String toString() {
		return "AddDeviceSearchFragmentArgs{vehicleId=" + getVehicleId() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + "}";
	}
}
