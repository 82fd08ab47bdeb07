/*
 * Reads a vehicle id and a required zalveVioAddress out of a Bundle into a map, throwing
 * IllegalArgumentException at the first one that is missing or null. It then serves them through
 * the getters, equals, hashCode and toString.
 */
package zalvevio.nav;

import args.BundleArgs;

import android.os.Bundle;

import androidx.activity.i_2;

import java.util.HashMap;

/**
 * Arguments for the rock light setting list screen. It reads the Bundle built by
 * ActionZalveVioToZalveVioSettingList.a(), in which both keys are required.
 */
public final class ZalveVioSettingListFragmentArgs {
    /**
     * Left empty by the implicit constructor. Only fromBundle() fills it, so getVehicleId() on an
     * instance created any other way throws NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    public static ZalveVioSettingListFragmentArgs fromBundle(Bundle bundle) {
        ZalveVioSettingListFragmentArgs zalveVioSettingListFragmentArgs = new ZalveVioSettingListFragmentArgs();
        // vehicleId is checked before zalveVioAddress, so when both are missing, only the
        // vehicleId error is reported.
        if (BundleArgs.hasArgument(ZalveVioSettingListFragmentArgs.class, bundle, "vehicleId")) {
            // Stores vehicleId, then reports whether zalveVioAddress is present
            if (i_2.i(bundle.getInt("vehicleId"), zalveVioSettingListFragmentArgs.arguments, "vehicleId", bundle, "zalveVioAddress")) {
                // getString yields null for a stored null or for a non-String value, and either
                // one is rejected just below.
                String zalveVioAddress = bundle.getString("zalveVioAddress");
                if (zalveVioAddress != null) {
                    zalveVioSettingListFragmentArgs.arguments.put("zalveVioAddress", zalveVioAddress);
                    // The only return; both entries have been checked by this point.
                    return zalveVioSettingListFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
            }
            // Reached when i_2.i returns false. At that point only vehicleId has been looked at.
            throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameZalveVioAddress;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ZalveVioSettingListFragmentArgs zalveVioSettingListFragmentArgs = (ZalveVioSettingListFragmentArgs) obj;
        // Key presence and value are checked for vehicleId, then key presence for zalveVioAddress.
        // The address itself is compared null-safely below.
        if (this.arguments.containsKey("vehicleId") != zalveVioSettingListFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != zalveVioSettingListFragmentArgs.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != zalveVioSettingListFragmentArgs.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        if (getZalveVioAddress() != null) {
            sameZalveVioAddress = getZalveVioAddress().equals(zalveVioSettingListFragmentArgs.getZalveVioAddress());
        } else {
            sameZalveVioAddress = zalveVioSettingListFragmentArgs.getZalveVioAddress() == null;
        }
        return sameZalveVioAddress;
    }

    @Override
    public final int hashCode() {
        int zalveVioAddressHash;
        // Two-field 31-multiplier hash: vehicleId 5 with an address hash of 100 gives (5 + 31) *
        // 31 + 100 = 1216, and a null address contributes 0.
        int vehicleId = (getVehicleId() + 31) * 31;
        if (getZalveVioAddress() != null) {
            zalveVioAddressHash = getZalveVioAddress().hashCode();
        } else {
            zalveVioAddressHash = 0;
        }
        return vehicleId + zalveVioAddressHash;
    }

    @Override
    public final String toString() {
        // Reads through the getters, so it throws as getVehicleId() does when the vehicleId entry
        // is absent.
        return "ZalveVioSettingListFragmentArgs{vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
