/*
 * Rebuilds the camera screen's arguments from a Bundle through fromBundle, the only way shown to
 * fill its map. vehicleId is checked first and zalveVioAddress second, and each missing argument
 * throws its own IllegalArgumentException. The getters, equals, hashCode and toString then read
 * the filled map.
 */
package app.zalvevio;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Reads the camera screen's arguments from a Bundle. Both vehicleId and zalveVioAddress are
 * required.
 */
public final class ZalveVioCamFragmentArgs {
    /**
     * Filled only by fromBundle. The getters assume both keys are present.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks run in a fixed order: vehicleId, then the address key, then a null address value.
     * Each failure throws and returns no partial result.
     */
    public static ZalveVioCamFragmentArgs fromBundle(Bundle bundle) {
        ZalveVioCamFragmentArgs __result = new ZalveVioCamFragmentArgs();
        if (args.BundleArgs.hasArgument(ZalveVioCamFragmentArgs.class, bundle, "vehicleId")) {
            // The address is read only when this call returns true. A false result leads to the
            // missing-zalveVioAddress exception below.
            if (androidx.activity.i_2.i(bundle.getInt("vehicleId"), __result.arguments, "vehicleId", bundle, "zalveVioAddress")) {
                String zalveVioAddress = bundle.getString("zalveVioAddress");
                // The key can exist in the Bundle but hold null. That case is reported as a null
                // value, not as a missing argument.
                if (zalveVioAddress == null) {
                    throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("zalveVioAddress", zalveVioAddress);
                return __result;
            }
            throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
        }
        // Reached when the Bundle has no vehicleId. The address is never checked in that case.
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    public int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ZalveVioCamFragmentArgs that = (ZalveVioCamFragmentArgs) object;
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId") || getVehicleId() != that.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        if (getZalveVioAddress() != null) {
            if (!getZalveVioAddress().equals(that.getZalveVioAddress())) {
                return false;
            }
        } else if (that.getZalveVioAddress() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1 * 31;
        // Unlike the navigation actions, no action id is mixed in. With vehicleId 5 and a null
        // address this gives (31 + 5) * 31 + 0 = 1116.
        return ((result + getVehicleId()) * 31) + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    }

    public String toString() {
        return "ZalveVioCamFragmentArgs{vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
