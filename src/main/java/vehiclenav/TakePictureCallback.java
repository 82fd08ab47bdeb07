/*
 * Handles two vehicle-profile events for one fragment: a picked model from the model list, and the
 * camera's Boolean result, which relies on the Uri the fragment kept in photoUri before the camera
 * was launched.
 */
package vehiclenav;

import androidx.activity.result.ActivityResultCallback;

import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

/**
 * Vehicle profile lambdas: the model list's item click (stores the model, which clears the year,
 * and closes the picker), and the camera's result: a saved photo (photoUri) becomes the cover.
 */
public final class TakePictureCallback implements VehicleAdapter2.ItemClickListener, ActivityResultCallback<Boolean> {
    public final VehicleProfileFragment fragment;

    public TakePictureCallback(VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(VehicleAdapter2.OptionItem item) {
        VehicleViewModel viewModel = fragment.getViewModel();
        viewModel.modelName.setValue(item.title);
        // onModelChanged runs after the new name is already in modelName, so whatever it derives
        // sees the new model.
        viewModel.onModelChanged();
        viewModel.step.setValue(VehicleViewModel.Step.NONE);
    }

    @Override
    public final void onActivityResult(Boolean saved) {
        // Boolean.TRUE.equals also treats a null result as not saved, and the photoUri check
        // covers a result that arrives with no Uri on record.
        if (Boolean.TRUE.equals(saved) && fragment.photoUri != null) {
            fragment.getViewModel().coverUri.setValue(fragment.photoUri);
        }
    }
}
