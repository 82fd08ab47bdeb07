/*
 * Runnable that BaseFragment queues while state is saved and runs from onStart. The action value
 * picks the work: 0 navigates up through the fragment's NavController, and any other value
 * requires the fragment to be a VehicleProfileFragment whose view model is a VehicleViewModel.
 */
package app.ui;

import androidx.activity.b0_2;
import androidx.navigation.NavController;

import app.vehicle.callback.VehicleCallback;

import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

public final class FragmentTask implements Runnable {

    public final int action;
    public final BaseFragment fragment;

    public FragmentTask(int action, BaseFragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // 0 navigates up; any other value belongs to the vehicle profile screen
        switch (action) {
            case 0: {
                NavController navController = fragment.getNavController();
                navController.navigateUp();
                return;
            }
            default: {
                // The cast throws ClassCastException when a nonzero action is paired with any
                // other fragment type.
                ViewModelFragment<?> viewModelFragment = (VehicleProfileFragment) fragment;
                VehicleViewModel viewModel = (VehicleViewModel) viewModelFragment.getViewModel();
                b0_2.a(viewModel, new VehicleCallback());
                return;
            }
        }
    }
}
