/*
 * Describes the navigation action R.id.action_home_to_head_light as a NavDirections value with an
 * int vehicleId and a String headLightAddress. The constructor refuses a null address, so both
 * keys are in the arguments map once it returns. getArguments copies each key that is present into
 * a Bundle with its typed put call. equals compares presence and then value for each argument in
 * turn, and hashCode passes both values with the action id to h_2.b.
 */
package app.devicesetup;

import android.os.Bundle;

import androidx.activity.h_2;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeToHeadLight
        implements NavDirections
{
    public final HashMap arguments = new HashMap();

    /**
     * The id is stored before the address is checked. A null address throws
     * IllegalArgumentException, so no object with only a vehicleId is returned.
     */
    public ActionHomeToHeadLight(int paramInt, String paramString)
    {
        this.arguments.put("vehicleId", Integer.valueOf(paramInt));
        if (paramString == null) {
            throw new IllegalArgumentException("Argument \"headLightAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("headLightAddress", paramString);
    }

    @Override
    public final Bundle getArguments()
    {
        Bundle localBundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            localBundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("headLightAddress")) {
            localBundle.putString("headLightAddress", (String)this.arguments.get("headLightAddress"));
        }
        return localBundle;
    }

    @Override
    public final int getActionId() { return R.id.action_home_to_head_light; }

    /**
     * This is null only if the key was removed from the public map after construction.
     */
    public final String getHeadLightAddress() { return (String)this.arguments.get("headLightAddress"); }

    public final int getVehicleId() { return ((Integer)this.arguments.get("vehicleId")).intValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (ActionHomeToHeadLight.class == paramObject.getClass())) {
            ActionHomeToHeadLight localActionHomeToHeadLight = (ActionHomeToHeadLight)paramObject;
            if (this.arguments.containsKey("vehicleId") != localActionHomeToHeadLight.arguments.containsKey("vehicleId")) {
                return false;
            }
            // The ids are checked first, and a different id returns false without reading either
            // address.
            if (getVehicleId() != localActionHomeToHeadLight.getVehicleId()) {
                return false;
            }
            if (this.arguments.containsKey("headLightAddress") != localActionHomeToHeadLight.arguments.containsKey("headLightAddress")) {
                return false;
            }
            // Two null addresses count as equal, and one null against one non-null counts as
            // different.
            if (getHeadLightAddress() != null ? !getHeadLightAddress().equals(localActionHomeToHeadLight.getHeadLightAddress()) : localActionHomeToHeadLight.getHeadLightAddress() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null address adds 0, the same way equals treats two nulls as equal, so equal objects
        // get the same hash.
        return h_2.b((getVehicleId() + 31) * 31, getHeadLightAddress() != null ? getHeadLightAddress().hashCode() : 0, 31,
                R.id.action_home_to_head_light);
    }

    public final String toString() {
        return "ActionHomeToHeadLight(actionId=2131230799){vehicleId=" + getVehicleId() + ", headLightAddress=" + getHeadLightAddress() + "}";
    }
}
