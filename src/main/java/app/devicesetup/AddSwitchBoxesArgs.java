/*
 * Reads the one required vehicle id out of a destination's argument Bundle and exposes it through
 * a typed getter. Equality, hashing and the debug string depend on that value alone. fromBundle is
 * the only code that fills the map, so an instance made with the public constructor has no
 * vehicleId.
 */
package app.devicesetup;

import android.os.Bundle;

import androidx.annotation.NonNull;

import args.BundleArgs;

import java.util.HashMap;

public final class AddSwitchBoxesArgs {

    public final HashMap arguments = new HashMap();

    public AddSwitchBoxesArgs() {
    }

    @NonNull
    public static app.devicesetup.AddSwitchBoxesArgs fromBundle(@NonNull Bundle bundle) {
        app.devicesetup.AddSwitchBoxesArgs __result = new app.devicesetup.AddSwitchBoxesArgs();
        // A missing key fails fast here; otherwise getInt would quietly return 0 and be taken for
        // a real id.
        if (BundleArgs.hasArgument(AddSwitchBoxesArgs.class, bundle, "vehicleId")) {
            int vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        // Unboxing an absent entry throws NullPointerException, so call this only on instances
        // built by fromBundle.
        return (Integer) arguments.get("vehicleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.devicesetup.AddSwitchBoxesArgs that = (app.devicesetup.AddSwitchBoxesArgs) object;
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For example, vehicleId 7 hashes to 31*1+7 = 38.
        result = 31 * result + getVehicleId();
        return result;
    }

    @Override
    public String toString() {
        return "AddSwitchBoxesFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + "}";
    }
}
