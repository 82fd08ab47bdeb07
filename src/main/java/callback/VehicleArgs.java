/*
 * Holds and reads the two navigation arguments of the vehicle profile screen. fromBundle checks
 * that both keys are present and throws if one is not. It then reads them into an immutable value,
 * and the getters return those values unchanged.
 */
package callback;

import android.os.Bundle;

import androidx.annotation.NonNull;

/**
 * Arguments of the vehicle_profile destination (Safe Args style), as VehicleProfileDirection
 * writes them: vehicleId (-1 creates a new vehicle) and readOnly.
 */
public final class VehicleArgs {
    public final int vehicleId;
    public final boolean readOnly;

    public VehicleArgs(int vehicleId, boolean readOnly) {
        this.vehicleId = vehicleId;
        this.readOnly = readOnly;
    }

    public static VehicleArgs fromBundle(@NonNull Bundle bundle) {
        // Sets the class loader the bundle uses when it unparcels its contents. This happens
        // before the first key lookup.
        bundle.setClassLoader(VehicleArgs.class.getClassLoader());
        // Only presence is checked, not type: a key stored with another type reads as getInt's 0
        // or getBoolean's false.
        if (!bundle.containsKey("vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("readOnly")) {
            throw new IllegalArgumentException("Required argument \"readOnly\" is missing and does not have an android:defaultValue");
        }
        return new VehicleArgs(bundle.getInt("vehicleId"), bundle.getBoolean("readOnly"));
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public boolean getReadOnly() {
        return readOnly;
    }
}
