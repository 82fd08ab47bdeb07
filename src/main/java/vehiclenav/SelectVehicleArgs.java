/*
 * Reads the select_vehicle destination's single argument from a navigation Bundle; fromBundle
 * checks presence through BundleArgs.hasArgument before reading, because Bundle.getBoolean would
 * quietly return false for a missing key.
 */
package vehiclenav;

import android.os.Bundle;

import androidx.annotation.NonNull;

import args.BundleArgs;

/**
 * Arguments of the select_vehicle destination: skipEmptyVehicleList (required), read as
 * showAddWhenEmpty: with no stored vehicle the screen goes straight to a new vehicle profile.
 */
public final class SelectVehicleArgs {

    public final boolean showAddWhenEmpty;

    public SelectVehicleArgs(boolean showAddWhenEmpty) {
        this.showAddWhenEmpty = showAddWhenEmpty;
    }

    @NonNull
    public static SelectVehicleArgs fromBundle(@NonNull Bundle bundle) {
        if (!BundleArgs.hasArgument(SelectVehicleArgs.class, bundle, "skipEmptyVehicleList")) {
            throw new IllegalArgumentException("Required argument \"skipEmptyVehicleList\" is missing and does not have an android:defaultValue");
        }
        // The bundle key and the field differ in name: skipEmptyVehicleList true yields
        // showAddWhenEmpty true.
        return new SelectVehicleArgs(bundle.getBoolean("skipEmptyVehicleList"));
    }

    public boolean getShowAddWhenEmpty() {
        return showAddWhenEmpty;
    }
}
