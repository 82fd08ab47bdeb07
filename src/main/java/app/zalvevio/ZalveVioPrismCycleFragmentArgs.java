package app.zalvevio;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Reads the prism cycle screen's arguments from a Bundle. vehicleId and a non-null
 * zalveVioAddress are both required.
 */
public final class ZalveVioPrismCycleFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static ZalveVioPrismCycleFragmentArgs fromBundle(Bundle bundle) {
        ZalveVioPrismCycleFragmentArgs __result = new ZalveVioPrismCycleFragmentArgs();
        // vehicleId is checked before the address, so it is the one reported when both keys are
        // missing.
        if (args.BundleArgs.hasArgument(ZalveVioPrismCycleFragmentArgs.class, bundle, "vehicleId")) {
            if (androidx.activity.i_2.i(bundle.getInt("vehicleId"), __result.arguments, "vehicleId", bundle, "zalveVioAddress")) {
                String zalveVioAddress = bundle.getString("zalveVioAddress");
                // Having the key is not enough: a stored null also throws.
                if (zalveVioAddress == null) {
                    throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("zalveVioAddress", zalveVioAddress);
                return __result;
            }
            throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxing is safe only because fromBundle guarantees the key is present.
     */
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
        ZalveVioPrismCycleFragmentArgs that = (ZalveVioPrismCycleFragmentArgs) object;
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
        // Plain 31-based hash with no action id. vehicleId 5 and a null address give 1116.
        return ((result + getVehicleId()) * 31) + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    }

    public String toString() {
        return "ZalveVioPrismCycleFragmentArgs{vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
