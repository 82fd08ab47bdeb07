/*
 * Navigation action from vehicle_profile to login that always carries one argument, the resource
 * id of the action the login screen takes afterwards; getArguments builds a new Bundle on every
 * call.
 */
package vehiclenav;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

/**
 * vehicle_profile -> login; after signing in the login screen pops back to home
 * (popupHomeAction).
 */
public final class LoginDirection implements NavDirections {

    @Override
    public int getActionId() {
        return R.id.action_vehicle_profile_to_login;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("popupHomeAction", R.id.action_popup_to_home);
        return bundle;
    }
}
