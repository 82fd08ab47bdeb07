/*
 * Navigation action from select_vehicle to vehicle_profile; each getArguments call copies the two
 * fields into a fresh Bundle under the keys vehicleId and readOnly.
 */
package vehiclenav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

/**
 * select_vehicle -> vehicle_profile: vehicleId (-1 creates a new vehicle) and readOnly.
 */
public final class VehicleProfileDirection implements NavDirections {

    public final int vehicleId;
    public final boolean readOnly;

    public VehicleProfileDirection(int vehicleId, boolean readOnly) {
        this.vehicleId = vehicleId;
        this.readOnly = readOnly;
    }

    @Override
    public int getActionId() {
        return R.id.action_select_vehicle_to_vehicle_profile;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Bundle keys are matched as exact strings, so a renamed key here reaches the destination
        // as a missing argument.
        bundle.putInt("vehicleId", vehicleId);
        bundle.putBoolean("readOnly", readOnly);
        return bundle;
    }
}
