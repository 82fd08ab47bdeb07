/*
 * Callback for the vehicle view model: apply saves a profile through the vehicle DAO and returns
 * what save returns. accept either installs the loaded makers map in mode 1 or posts an error's
 * message.
 */
package app.vehicle.callback;

import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import java.util.Map;

import app.model.VehicleProfile;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class VehicleResultHandler implements Function, Consumer {
    public final int mode;
    public final VehicleViewModel viewModel;

    public VehicleResultHandler(VehicleViewModel vehicleViewModel, int i) {
        this.mode = i;
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        VehicleProfile vehicleProfile = (VehicleProfile) obj;
        return this.viewModel.database.vehicleDao().save(vehicleProfile);
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        VehicleViewModel vehicleViewModel = this.viewModel;
        switch (i) {
            case 1: {
                vehicleViewModel.makers = (Map) obj;
                MutableLiveData<String> mutableLiveData = vehicleViewModel.makeName;
                // Setting makeName to its own value makes LiveData notify its observers again, now
                // that the makers map has changed.
                mutableLiveData.setValue(mutableLiveData.getValue());
                // The change handlers run again with the same make and model now that makers is
                // set.
                vehicleViewModel.onMakeChanged();
                vehicleViewModel.onModelChanged();
                // A stored vehicle loaded before the makers: its model and year lists are built again from them.
                vehicleViewModel.modelName.setValue(vehicleViewModel.modelName.getValue());
                vehicleViewModel.yearName.setValue(vehicleViewModel.yearName.getValue());
                return;
            }
            default: {
                // Any mode other than 1 treats the argument as a Throwable.
                vehicleViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
            }
        }
    }
}
