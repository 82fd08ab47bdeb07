/*
 * Ties two callbacks to one VehicleProfileFragment: h supplies the fragment's view lifecycle
 * owner, so observers bound to it stop with the view rather than the fragment, and onItemClick
 * writes the picked year into the fragment's view model.
 */
package vehiclenav;

import androidx.lifecycle.LifecycleOwner;

import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

/**
 * Vehicle profile lambdas: the lists' lifecycle owner (the fragment's view lifecycle owner), and the
 * year list's item click, which stores the year and closes the picker.
 */
public final class DropdownItemCallback implements ta.e_2, VehicleAdapter2.ItemClickListener {
    public final VehicleProfileFragment fragment;

    public DropdownItemCallback(VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final LifecycleOwner h() {
        return fragment.getViewLifecycleOwner();
    }

    @Override
    public final void onItemClick(VehicleAdapter2.OptionItem item) {
        VehicleViewModel viewModel = fragment.getViewModel();
        viewModel.yearName.setValue(item.title);
        // The year is stored before step changes, so anything reacting to step already sees the
        // new year.
        viewModel.step.setValue(VehicleViewModel.Step.NONE);
    }
}
