/*
 * Turns a Bundle into a keyed map through a chain of nested checks in fromBundle(), where each
 * passed check stores one value and opens the next. Each failed check throws
 * IllegalArgumentException at once, and only the innermost branch returns, so a returned object
 * has passed every check. The getters, equals and hashCode then read that map back, and equals and
 * hashCode cover exactly the same four entries.
 */
package zalvevio.nav;

import args.BundleArgs;

import android.os.Bundle;

import androidx.activity.i_2;

import java.util.HashMap;

/**
 * Arguments for the rock light setting category list screen, read from a Bundle. All four keys
 * must be present. vehicleId, zalveVioAddress and cameraAddress must also be non-null, but
 * cameraSsid may be null.
 */
public final class ZalveVioSettingCategoryListFragmentArgs {
    /**
     * Filled only by fromBundle(). The constructor is the implicit no-argument one, so a directly
     * created instance starts empty and getVehicleId() on it throws NullPointerException.
     */
    public final HashMap arguments = new HashMap();

    public static ZalveVioSettingCategoryListFragmentArgs fromBundle(Bundle bundle) {
        ZalveVioSettingCategoryListFragmentArgs zalveVioSettingCategoryListFragmentArgs = new ZalveVioSettingCategoryListFragmentArgs();
        // Checks run in the order vehicleId, zalveVioAddress, cameraAddress, cameraSsid. The
        // first failure throws, so the message names the earliest missing or null argument and
        // later ones go unchecked.
        if (BundleArgs.hasArgument(ZalveVioSettingCategoryListFragmentArgs.class, bundle, "vehicleId")) {
            // Stores vehicleId, then reports whether zalveVioAddress is present
            if (i_2.i(bundle.getInt("vehicleId"), zalveVioSettingCategoryListFragmentArgs.arguments, "vehicleId", bundle, "zalveVioAddress")) {
                // Bundle.getString returns null both for a stored null and for a value that is not
                // a String, so either case reaches the non-null error below.
                String zalveVioAddress = bundle.getString("zalveVioAddress");
                if (zalveVioAddress != null) {
                    zalveVioSettingCategoryListFragmentArgs.arguments.put("zalveVioAddress", zalveVioAddress);
                    // cameraAddress presence is tested with bundle.containsKey directly, unlike
                    // the first two keys.
                    if (!bundle.containsKey("cameraAddress")) {
                        throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
                    }
                    String cameraAddress = bundle.getString("cameraAddress");
                    if (cameraAddress != null) {
                        zalveVioSettingCategoryListFragmentArgs.arguments.put("cameraAddress", cameraAddress);
                        if (bundle.containsKey("cameraSsid")) {
                            // The value may be null and is stored anyway, so the key exists even
                            // when getCameraSsid() returns null, and equals treats it as present.
                            zalveVioSettingCategoryListFragmentArgs.arguments.put("cameraSsid", bundle.getString("cameraSsid"));
                            // This is the only return, and reaching it means all four checks
                            // passed.
                            return zalveVioSettingCategoryListFragmentArgs;
                        }
                        // Thrown only when the cameraSsid key is absent; a present but null value
                        // never reaches this point.
                        throw new IllegalArgumentException("Required argument \"cameraSsid\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
        }
        // Reached when BundleArgs.hasArgument returns false for vehicleId. Nothing has been stored
        // yet, and the new object is discarded.
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameZalveVioAddress;
        boolean sameCameraAddress;
        boolean sameCameraSsid;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ZalveVioSettingCategoryListFragmentArgs zalveVioSettingCategoryListFragmentArgs = (ZalveVioSettingCategoryListFragmentArgs) obj;
        // Compares in the order vehicleId, zalveVioAddress, cameraAddress, cameraSsid, each by key
        // presence and then by null-safe value. A string key absent on both sides counts as a
        // match.
        if (this.arguments.containsKey("vehicleId") != zalveVioSettingCategoryListFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != zalveVioSettingCategoryListFragmentArgs.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != zalveVioSettingCategoryListFragmentArgs.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        if (getZalveVioAddress() != null) {
            sameZalveVioAddress = getZalveVioAddress().equals(zalveVioSettingCategoryListFragmentArgs.getZalveVioAddress());
        } else {
            sameZalveVioAddress = zalveVioSettingCategoryListFragmentArgs.getZalveVioAddress() == null;
        }
        if (!sameZalveVioAddress || this.arguments.containsKey("cameraAddress") != zalveVioSettingCategoryListFragmentArgs.arguments.containsKey("cameraAddress")) {
            return false;
        }
        if (getCameraAddress() != null) {
            sameCameraAddress = getCameraAddress().equals(zalveVioSettingCategoryListFragmentArgs.getCameraAddress());
        } else {
            sameCameraAddress = zalveVioSettingCategoryListFragmentArgs.getCameraAddress() == null;
        }
        if (!sameCameraAddress || this.arguments.containsKey("cameraSsid") != zalveVioSettingCategoryListFragmentArgs.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() != null) {
            sameCameraSsid = getCameraSsid().equals(zalveVioSettingCategoryListFragmentArgs.getCameraSsid());
        } else {
            sameCameraSsid = zalveVioSettingCategoryListFragmentArgs.getCameraSsid() == null;
        }
        return sameCameraSsid;
    }

    @Override
    public final int hashCode() {
        int zalveVioAddressHash;
        // Four-field chain with multiplier 31 and no action id. vehicleId 5 with all strings null
        // gives 36 * 31 = 1116, then partialHash is 1116 * 31 = 34596, then the result is 34596 *
        // 31 = 1072476.
        int vehicleId = (getVehicleId() + 31) * 31;
        int cameraAddressHash = 0;
        if (getZalveVioAddress() != null) {
            zalveVioAddressHash = getZalveVioAddress().hashCode();
        } else {
            zalveVioAddressHash = 0;
        }
        int partialHash = (vehicleId + zalveVioAddressHash) * 31;
        if (getCameraAddress() != null) {
            cameraAddressHash = getCameraAddress().hashCode();
        }
        // cameraSsid is added last with no further multiply, and int overflow wraps silently.
        return ((partialHash + cameraAddressHash) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ZalveVioSettingCategoryListFragmentArgs{vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + "}";
    }
}
