/*
 * Pairs the fragment's view lifecycle owner with the image picker's result handler, which writes a
 * chosen Uri into the view model's coverUri.
 */
package vehiclenav;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

/**
 * Vehicle profile lambdas: the lists' lifecycle owner, and the picker's result: the chosen image
 * becomes the cover (copied into the app's files when the vehicle is saved); a cancelled picker
 * changes nothing.
 */
public final class PickImageCallback implements ta.e_2, ActivityResultCallback<Uri> {
    public final VehicleProfileFragment fragment;

    public PickImageCallback(VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final LifecycleOwner h() {
        // getViewLifecycleOwner throws while the fragment has no view, so h may only be called
        // between the view's creation and its destruction.
        return fragment.getViewLifecycleOwner();
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        VehicleViewModel viewModel = fragment.getViewModel();
        viewModel.coverUri.setValue(uri);
    }
}
