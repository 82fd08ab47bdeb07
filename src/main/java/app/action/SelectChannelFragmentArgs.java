/*
 * Reads the channel-selection screen's arguments out of a Bundle into a map and exposes them
 * through typed getters. fromBundle fills the map: it checks vehicleId, keypadAddress and
 * keypadKeyIndex in that order, stores each one, and throws IllegalArgumentException for the first
 * argument that is absent or, in the case of keypadAddress, null. equals, hashCode and toString
 * cover the same three values.
 */
package app.action;

import android.os.Bundle;

import java.util.HashMap;

import args.BundleArgs;

public final class SelectChannelFragmentArgs {
    /**
     * Empty for an instance made with the implicit constructor, in which case the int getters
     * throw NullPointerException when unboxing.
     */
    public final HashMap arguments = new HashMap();

    public static SelectChannelFragmentArgs fromBundle(Bundle bundle) {
        SelectChannelFragmentArgs selectChannelFragmentArgs = new SelectChannelFragmentArgs();
        // Presence is checked first because Bundle.getInt would silently return 0 for a missing
        // vehicleId.
        if (!BundleArgs.hasArgument(SelectChannelFragmentArgs.class, bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        int vehicleId = bundle.getInt("vehicleId");
        HashMap arguments = selectChannelFragmentArgs.arguments;
        // stores vehicleId, then checks for keypadAddress
        if (!androidx.activity.i_2.i(vehicleId, arguments, "vehicleId", bundle, "keypadAddress")) {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("keypadAddress");
        // A key that is present with a null value passes the presence check, so null is rejected
        // separately here.
        if (string == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        arguments.put("keypadAddress", string);
        // Checked for the same reason as vehicleId: getInt would return 0 for an absent key.
        if (!bundle.containsKey("keypadKeyIndex")) {
            throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
        }
        arguments.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
        return selectChannelFragmentArgs;
    }

    public String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SelectChannelFragmentArgs selectChannelFragmentArgs = (SelectChannelFragmentArgs) obj;
        if (this.arguments.containsKey("vehicleId") != selectChannelFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != selectChannelFragmentArgs.getVehicleId() || this.arguments.containsKey("keypadAddress") != selectChannelFragmentArgs.arguments.containsKey("keypadAddress")) {
            return false;
        }
        // keypadAddress is compared with a null check on each side; only when it matches are the
        // presence and value of keypadKeyIndex compared.
        if (getKeypadAddress() == null ? selectChannelFragmentArgs.getKeypadAddress() == null : getKeypadAddress().equals(selectChannelFragmentArgs.getKeypadAddress())) {
            return this.arguments.containsKey("keypadKeyIndex") == selectChannelFragmentArgs.arguments.containsKey("keypadKeyIndex") && getKeypadKeyIndex() == selectChannelFragmentArgs.getKeypadKeyIndex();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: vehicleId 1, a keypadAddress hash h and keypadKeyIndex 3 give ((1 + 31) * 31 +
        // h) * 31 + 3 = (992 + h) * 31 + 3, with int arithmetic wrapping on overflow.
        return ((((getVehicleId() + 31) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex();
    }

    @Override
    public String toString() {
        return "SelectChannelFragmentArgs{vehicleId=" + getVehicleId() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + "}";
    }
}
