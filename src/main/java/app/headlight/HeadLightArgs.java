/*
 * Reads the two head_light destination arguments from a navigation Bundle and keeps them as final
 * fields. fromBundle checks that both keys are present before reading any value, and it rejects a
 * null address. A built instance therefore always holds a non-null address, and the getters return
 * the fields under other names.
 */
package app.headlight;

import android.os.Bundle;

/**
 * Arguments of the head_light destination (vehicleId, headLightAddress), read the way the
 * generated argument classes read them: both are required.
 */
public final class HeadLightArgs {
    public final int vehicleId;
    public final String headLightAddress;

    public HeadLightArgs(int vehicleId, String headLightAddress) {
        this.vehicleId = vehicleId;
        this.headLightAddress = headLightAddress;
    }

    public static HeadLightArgs fromBundle(Bundle bundle) {
        // The class loader is set before reading, so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(HeadLightArgs.class.getClassLoader());
        // Presence is checked with containsKey because getInt would quietly return 0 for a missing
        // vehicleId.
        if (!bundle.containsKey("vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("headLightAddress")) {
            throw new IllegalArgumentException("Required argument \"headLightAddress\" is missing and does not have an android:defaultValue");
        }
        String address = bundle.getString("headLightAddress");
        // The key can be present with a null value. That case gets its own error, separate from
        // the missing-key error.
        if (address == null) {
            throw new IllegalArgumentException("Argument \"headLightAddress\" is marked as non-null but was passed a null value.");
        }
        // vehicleId is read only after all checks pass, and any int, including 0, is accepted.
        return new HeadLightArgs(bundle.getInt("vehicleId"), address);
    }

    /** The vehicle the headlight belongs to. */
    public final int getDeviceIndex() {
        return vehicleId;
    }

    /** The headlight's address (its device key with the vehicle id). */
    public final String getDeviceUid() {
        return headLightAddress;
    }
}
