/*
 * Rebuilds the add-device screen's arguments from a Bundle. fromBundle checks that vehicleId is
 * present and copies it into the argument map. The getter, equals, hashCode and toString read it
 * from there.
 */
package app.devicesetup;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

public final class AddDeviceFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static AddDeviceFragmentArgs fromBundle(Bundle bundle) {
        AddDeviceFragmentArgs addDeviceFragmentArgs = new AddDeviceFragmentArgs();
        // Presence is checked first, because Bundle.getInt returns 0 for a missing key and would
        // hide the absence.
        if (!BundleArgs.hasArgument(AddDeviceFragmentArgs.class, bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        } else {
            addDeviceFragmentArgs.arguments.put("vehicleId", Integer.valueOf(bundle.getInt("vehicleId")));
            return addDeviceFragmentArgs;
        }
    }

    public int getVehicleId() {
        return (Integer) this.arguments.get("vehicleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && AddDeviceFragmentArgs.class == object.getClass()) {
            AddDeviceFragmentArgs addDeviceFragmentArgs = (AddDeviceFragmentArgs) object;
            // Equal when both sides hold vehicleId and the unboxed values match. If both sides
            // lack the key, the unboxing in getVehicleId throws instead of returning.
            return this.arguments.containsKey("vehicleId") == addDeviceFragmentArgs.arguments.containsKey("vehicleId") && this.getVehicleId() == addDeviceFragmentArgs.getVehicleId();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Only vehicleId feeds the hash, so vehicleId 7 gives 38.
        return 31 + this.getVehicleId();
    }

    @Override
    public String toString() {
        return "AddDeviceFragmentArgs{vehicleId=" + this.getVehicleId() + "}";
    }
}
