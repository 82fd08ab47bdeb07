/*
 * Describes a single navigation action, from the vehicle profile screen to login, together with
 * its arguments.
 */
package app.vehicle.callback;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

/**
 * Navigation action from the vehicle profile to login; after signing in, login pops back home.
 */
public final class VehicleCallback implements NavDirections {

    @Override
    public final Bundle getArguments() {
        // A new bundle is built on each call. Under "popupHomeAction" it carries the resource id
        // of the pop-to-home action.
        Bundle bundle = new Bundle();
        bundle.putInt("popupHomeAction", R.id.action_popup_to_home);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_vehicle_profile_to_login;
    }
}
