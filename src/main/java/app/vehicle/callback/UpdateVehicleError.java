/*
 * Maps an edited vehicle profile to the result of the DAO's update call, so it can serve as a step
 * in an Rx chain.
 */
package app.vehicle.callback;

import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import app.model.VehicleProfile;
import io.reactivex.rxjava3.functions.Function;

/**
 * The step after VehicleStateUpdater: the edited profile is written back (for a new vehicle the
 * same step is VehicleResultHandler's save).
 */
public final class UpdateVehicleError implements Function {
    public final VehicleViewModel viewModel;
    public final int mode;

    public UpdateVehicleError(VehicleViewModel viewModel, int mode) {
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        // The input must be a VehicleProfile or the cast throws. mode is never read.
        return viewModel.database.vehicleDao().updateVehicles((VehicleProfile) obj);
    }
}
