/*
 * Creates a new vehicle profile inside an Rx Single. It copies a picked cover image when there is
 * one, then emits a profile built from the form values captured at construction. All the work runs
 * at subscription time, on whatever thread the subscription uses. Any exception becomes an error
 * signal instead of a profile.
 */
package app.vehicle.callback;

import android.content.Context;
import android.net.Uri;

import com.zennolia.projectx.model.VehicleType;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import app.model.VehicleProfile;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Builds a new vehicle profile from the form (the counterpart of VehicleStateUpdater for a vehicle
 * that is not stored yet) and emits it for saving. A chosen cover is copied into the app's files
 * first; without one the vehicle has no cover.
 */
public final class SaveVehicleTask implements SingleOnSubscribe {
    public final VehicleViewModel viewModel;
    public final Uri uri;
    public final Context context;
    public final VehicleType type;
    public final String name;
    public final String make;
    public final String model;
    public final String year;

    public SaveVehicleTask(VehicleViewModel viewModel, Uri uri, Context context, VehicleType type, String name, String make, String model, String year) {
        this.viewModel = viewModel;
        this.uri = uri;
        this.context = context;
        this.type = type;
        this.name = name;
        this.make = make;
        this.model = model;
        this.year = year;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        try {
            // When uri is null the copy is skipped and the profile's cover is null.
            Uri coverUri = uri != null ? VehicleViewModel.copyCoverImage(context, uri) : null;
            emitter.onSuccess(new VehicleProfile(coverUri, type, name, make, model, year));
        } catch (Exception e) {
            emitter.onError(e);
        }
    }
}
