/*
 * Error consumer for the vehicle view model that posts the throwable's message to messageEvent.
 */
package app.vehicle.callback;

import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorHandler implements Consumer {
    public final int mode;
    public final VehicleViewModel viewModel;

    public ErrorHandler(VehicleViewModel vehicleViewModel, int i) {
        this.mode = i;
        this.viewModel = vehicleViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        VehicleViewModel vehicleViewModel = this.viewModel;
        // The mode chooses a case; case 0 and the default case both post the message, a null
        // message included.
        switch (i) {
            case 0:
                vehicleViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
            default:
                vehicleViewModel.messageEvent.post(((Throwable) obj).getMessage());
                return;
        }
    }
}
