/*
 * Describes the navigation action R.id.action_home_to_add_device as a NavDirections value with the
 * caller's vehicleId as its only argument. The constructor stores the id in the arguments map, and
 * getArguments copies it into a Bundle under the same key. equals and hashCode compare and hash
 * only that id.
 */
package app.devicesetup;

import android.os.Bundle;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeToAddDevice
        implements NavDirections
{
    public final HashMap arguments = new HashMap();

    /**
     * Any int is accepted, because there is no range check on the vehicle id.
     */
    public ActionHomeToAddDevice(int paramInt)
    {
        this.arguments.put("vehicleId", Integer.valueOf(paramInt));
    }

    @Override
    public final Bundle getArguments()
    {
        Bundle localBundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            localBundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
        }
        return localBundle;
    }

    @Override
    public final int getActionId() { return R.id.action_home_to_add_device; }

    /**
     * Throws NullPointerException if vehicleId has been removed from the public map.
     */
    public final int getVehicleId() { return ((Integer)this.arguments.get("vehicleId")).intValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (ActionHomeToAddDevice.class == paramObject.getClass())) {
            ActionHomeToAddDevice localActionHomeToAddDevice = (ActionHomeToAddDevice)paramObject;
            // Both objects must agree on whether the key is present before their values are
            // compared.
            if (this.arguments.containsKey("vehicleId") != localActionHomeToAddDevice.arguments.containsKey("vehicleId")) {
                return false;
            }
            return getVehicleId() == localActionHomeToAddDevice.getVehicleId();
        }
        return false;
    }

    public final int hashCode() {
        // For example, vehicleId 5 gives (5 + 31) * 31 = 1116, plus the literal printed as
        // actionId in toString.
        return (getVehicleId() + 31) * 31 + 2131230797;
    }

    public final String toString() {
        return "ActionHomeToAddDevice(actionId=2131230797){vehicleId=" + getVehicleId() + "}";
    }
}
