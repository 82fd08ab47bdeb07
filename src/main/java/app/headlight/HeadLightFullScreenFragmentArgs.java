/*
 * Rebuilds the full-screen headlight screen's arguments from a Bundle and exposes them through
 * typed getters, with value-based equals, hashCode and toString. fromBundle checks the keys in a
 * set order: requestCode, then vehicleId, then headLightAddress. It throws
 * IllegalArgumentException at the first key that is absent, or if the address is null. So an
 * instance it returns holds all three.
 */
package app.headlight;

import android.os.Bundle;

import java.util.HashMap;

public final class HeadLightFullScreenFragmentArgs {
    /**
     * Values are kept boxed under their bundle key names; the int getters unbox them directly, so
     * reading an int key absent from the map throws NullPointerException.
     */
    public final HashMap<String, Object> arguments = new HashMap<>();

    public static HeadLightFullScreenFragmentArgs fromBundle(Bundle bundle) {
        HeadLightFullScreenFragmentArgs headLightFullScreenFragmentArgs = new HeadLightFullScreenFragmentArgs();
        // Setting the class loader first lets the Bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(HeadLightFullScreenFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("requestCode")) {
            // getInt is only called after containsKey succeeds, because getInt quietly returns 0
            // for an absent key.
            headLightFullScreenFragmentArgs.arguments.put("requestCode", Integer.valueOf(bundle.getInt("requestCode")));
            if (bundle.containsKey("vehicleId")) {
                headLightFullScreenFragmentArgs.arguments.put("vehicleId", Integer.valueOf(bundle.getInt("vehicleId")));
                if (bundle.containsKey("headLightAddress")) {
                    String string = bundle.getString("headLightAddress");
                    if (string != null) {
                        headLightFullScreenFragmentArgs.arguments.put("headLightAddress", string);
                        return headLightFullScreenFragmentArgs;
                    }
                    throw new IllegalArgumentException("Argument \"headLightAddress\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"headLightAddress\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }

    public final String getHeadLightAddress() {
        return (String) this.arguments.get("headLightAddress");
    }

    public final int getRequestCode() {
        return ((Integer) this.arguments.get("requestCode")).intValue();
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HeadLightFullScreenFragmentArgs.class != obj.getClass()) {
            return false;
        }
        HeadLightFullScreenFragmentArgs headLightFullScreenFragmentArgs = (HeadLightFullScreenFragmentArgs) obj;
        // Key presence is compared before each value; for instances from fromBundle every key is
        // present, so this reduces to comparing the three values.
        if (this.arguments.containsKey("requestCode") != headLightFullScreenFragmentArgs.arguments.containsKey("requestCode") || getRequestCode() != headLightFullScreenFragmentArgs.getRequestCode() || this.arguments.containsKey("vehicleId") != headLightFullScreenFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != headLightFullScreenFragmentArgs.getVehicleId() || this.arguments.containsKey("headLightAddress") != headLightFullScreenFragmentArgs.arguments.containsKey("headLightAddress")) {
            return false;
        }
        return getHeadLightAddress() == null ? headLightFullScreenFragmentArgs.getHeadLightAddress() == null : getHeadLightAddress().equals(headLightFullScreenFragmentArgs.getHeadLightAddress());
    }

    @Override
    public final int hashCode() {
        // Folds requestCode, vehicleId and address with multiplier 31; e.g. requestCode 1 and
        // vehicleId 5 give ((1+31)*31 + 5)*31 = 30907, plus the address hash or 0 when null.
        return ((getVehicleId() + ((getRequestCode() + 31) * 31)) * 31) + (getHeadLightAddress() != null ? getHeadLightAddress().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HeadLightFullScreenFragmentArgs{requestCode=" + getRequestCode() + ", vehicleId=" + getVehicleId() + ", headLightAddress=" + getHeadLightAddress() + "}";
    }
}
