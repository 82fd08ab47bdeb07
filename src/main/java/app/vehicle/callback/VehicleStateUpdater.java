/*
 * Applies edited vehicle fields to the view model's stored profile inside a Single and emits that
 * same profile object. The cover image is copied only when the chosen URI differs from the stored
 * one.
 */
package app.vehicle.callback;

import android.content.Context;
import android.net.Uri;

import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import app.model.VehicleProfile;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class VehicleStateUpdater implements SingleOnSubscribe {
    public final Context context;
    public final String make;
    public final String model;
    public final String trim;
    public final VehicleType type;
    public final Uri uri;
    public final VehicleViewModel viewModel;
    public final String year;

    public VehicleStateUpdater(VehicleViewModel vehicleViewModel, Uri uri, Context context, VehicleType vehicleType, String str2, String str3, String str4, String str5) {
        this.viewModel = vehicleViewModel;
        this.uri = uri;
        this.context = context;
        this.type = vehicleType;
        this.make = str2;
        this.model = str3;
        this.year = str4;
        this.trim = str5;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        Context context = this.context;
        VehicleType type = this.type;
        String str2 = this.make;
        String str3 = this.model;
        String str4 = this.year;
        String str5 = this.trim;
        VehicleViewModel viewModel = this.viewModel;
        Uri uri = this.uri;
        try {
            // A null URI clears the cover, and one equal to the stored URI is kept without
            // copying; any other is copied first, and an exception while copying goes to onError.
            Uri coverUri = uri != null
                    ? uri.equals(viewModel.repository.imageUri)
                            ? viewModel.repository.imageUri
                            : VehicleViewModel.copyCoverImage(context, uri)
                    : null;
            // The stored profile is changed in place, not copied, so the view model's repository
            // already holds the new values when the profile is emitted.
            VehicleProfile vehicleProfile = viewModel.repository;
            vehicleProfile.imageUri = coverUri;
            vehicleProfile.vehicleType = type;
            // The four strings go, in constructor order, to name, make, model and color.
            vehicleProfile.name = str2;
            vehicleProfile.make = str3;
            vehicleProfile.model = str4;
            vehicleProfile.color = str5;
            emitter.onSuccess(vehicleProfile);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
