/*
 * Rebuilds a ghost box screen's arguments from an incoming Bundle, requiring a vehicle id and a
 * non-null keypad address. The values are kept in a raw HashMap that the getters, equals, hashCode
 * and toString all read. fromBundle is the factory and the class declares no setters. Each failed
 * check throws IllegalArgumentException, and nothing partial is returned.
 */
package app.action;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

public final class GhostBoxFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static GhostBoxFragmentArgs fromBundle(Bundle bundle) {
        GhostBoxFragmentArgs __result = new GhostBoxFragmentArgs();
        // No default is declared for vehicleId, so its absence is fatal.
        if (!BundleArgs.hasArgument(GhostBoxFragmentArgs.class, bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 for an absent key, so presence has to be checked first; the value alone
        // cannot tell a missing id from 0.
        int vehicleId = bundle.getInt("vehicleId");
        // i_2.i is given the vehicle id, the map, its key name, the bundle and the next key name;
        // a false result is reported as keypadAddress being missing.
        if (!androidx.activity.i_2.i(vehicleId, __result.arguments, "vehicleId", bundle, "keypadAddress")) {
            throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
        }
        String keypadAddress = bundle.getString("keypadAddress");
        // The key can be present with a null String, and that case is refused too.
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("keypadAddress", keypadAddress);
        return __result;
    }

    @SuppressWarnings("unchecked")
    public final String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    @SuppressWarnings("unchecked")
    public final int getVehicleId() {
        // Unboxes the stored Integer; a map without a vehicleId entry gives NullPointerException.
        return (int) arguments.get("vehicleId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GhostBoxFragmentArgs that = (GhostBoxFragmentArgs) object;
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: vehicleId 7 and a null address give 31*1+7 = 38, then 31*38+0 = 1178.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "GhostBoxFragmentArgs{"
            + "vehicleId=" + getVehicleId()
            + ", keypadAddress=" + getKeypadAddress()
            + "}";
    }
}
