/*
 * Describes the navigation action R.id.action_home_to_select_vehicle as a NavDirections value with
 * one boolean argument, skipEmptyVehicleList, which the caller supplies. The flag is stored boxed
 * in the arguments map and written to the Bundle with putBoolean. It is compared and hashed as a
 * plain boolean.
 */
package app.devicesetup;

import android.os.Bundle;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeToSelectVehicle
        implements NavDirections
{
    public final HashMap arguments = new HashMap();

    public ActionHomeToSelectVehicle(boolean paramBoolean)
    {
        // Both true and false are stored, so the key is always present after construction.
        this.arguments.put("skipEmptyVehicleList", Boolean.valueOf(paramBoolean));
    }

    @Override
    public final Bundle getArguments()
    {
        Bundle localBundle = new Bundle();
        if (this.arguments.containsKey("skipEmptyVehicleList")) {
            // Written with putBoolean, so the Bundle holds a primitive boolean under the same key
            // name.
            localBundle.putBoolean("skipEmptyVehicleList", ((Boolean)this.arguments.get("skipEmptyVehicleList")).booleanValue());
        }
        return localBundle;
    }

    @Override
    public final int getActionId() { return R.id.action_home_to_select_vehicle; }

    /**
     * Unboxes the stored Boolean, and throws NullPointerException if the key was removed from the
     * public map.
     */
    public final boolean getSkipEmptyVehicleList() { return ((Boolean)this.arguments.get("skipEmptyVehicleList")).booleanValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (ActionHomeToSelectVehicle.class == paramObject.getClass())) {
            ActionHomeToSelectVehicle localActionHomeToSelectVehicle = (ActionHomeToSelectVehicle)paramObject;
            if (this.arguments.containsKey("skipEmptyVehicleList") != localActionHomeToSelectVehicle.arguments.containsKey("skipEmptyVehicleList")) {
                return false;
            }
            return getSkipEmptyVehicleList() == localActionHomeToSelectVehicle.getSkipEmptyVehicleList();
        }
        return false;
    }

    public final int hashCode() {
        // The flag becomes 1 or 0 before hashing: true gives (1 + 31) * 31 = 992 and false gives
        // 31 * 31 = 961, each plus the literal printed as actionId.
        return ((getSkipEmptyVehicleList() ? 1 : 0) + 31) * 31 + 2131230803;
    }

    public final String toString() {
        return "ActionHomeToSelectVehicle(actionId=2131230803){skipEmptyVehicleList=" + getSkipEmptyVehicleList() + "}";
    }
}
