/*
 * Parses vehicleId and zalveVioAddress from a navigation Bundle into a map-backed holder.
 * fromBundle nests its checks so each failed check reaches its own throw, and only the innermost
 * success path returns an instance. The getters unbox or cast the map entries, and equals,
 * hashCode and toString are all built on those getters.
 */
package app.zalvevio;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

/**
 * Typed view of navigation arguments. fromBundle either returns an instance holding both vehicleId
 * and zalveVioAddress or throws, so its results never hold only one key.
 */
public final class ZalveVioLightFragmentArgs {

    /**
     * Holds an Integer under vehicleId and a String under zalveVioAddress. getVehicleId unboxes
     * the Integer.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Checks run in order: a missing vehicleId is reported before zalveVioAddress is looked at.
     * Every failure throws IllegalArgumentException rather than returning partial arguments.
     */
    public static ZalveVioLightFragmentArgs fromBundle(Bundle bundle) {
        ZalveVioLightFragmentArgs zalveVioLightFragmentArgs = new ZalveVioLightFragmentArgs();
        // Presence is tested before getInt because getInt yields 0 for an absent key.
        if (BundleArgs.hasArgument(ZalveVioLightFragmentArgs.class, bundle, "vehicleId")) {
            int vehicleId = bundle.getInt("vehicleId");
            // Puts vehicleId into the map and checks that zalveVioAddress is present
            if (androidx.activity.i_2.i(vehicleId, zalveVioLightFragmentArgs.arguments, "vehicleId", bundle, "zalveVioAddress")) {
                String string = bundle.getString("zalveVioAddress");
                // A key present with a null value passes the presence check but is rejected here.
                if (string != null) {
                    zalveVioLightFragmentArgs.arguments.put("zalveVioAddress", string);
                    return zalveVioLightFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
        }
        // Reached only when vehicleId is absent. The address is not inspected in that case.
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    public String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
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
        ZalveVioLightFragmentArgs zalveVioLightFragmentArgs = (ZalveVioLightFragmentArgs) obj;
        // The checks short-circuit in order: key presence for vehicleId, the vehicleId value, then
        // key presence for the address. The first mismatch returns false.
        if (this.arguments.containsKey("vehicleId") != zalveVioLightFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != zalveVioLightFragmentArgs.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != zalveVioLightFragmentArgs.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        // Null-aware comparison: two null addresses count as equal, and a null on only one side
        // counts as unequal.
        if (getZalveVioAddress() == null ? zalveVioLightFragmentArgs.getZalveVioAddress() == null : getZalveVioAddress().equals(zalveVioLightFragmentArgs.getZalveVioAddress())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: vehicleId 1 with a null address gives (1 + 31) * 31 + 0 = 992.
        return (((getVehicleId() + 31) * 31) + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0));
    }

    @Override
    public String toString() {
        // For vehicleId 1 and address "AA" this yields ZalveVioLightFragmentArgs{vehicleId=1,
        // zalveVioAddress=AA}.
        return "ZalveVioLightFragmentArgs{vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
