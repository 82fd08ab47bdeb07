/*
 * Describes the navigation action R.id.action_home_to_ghost_box as a NavDirections value with an
 * int vehicleId and a String keypadAddress. The constructor rejects a null address, so both
 * arguments are set once it returns. getArguments writes each key that is present into a Bundle.
 * equals checks presence and then value for each argument in turn, and hashCode passes vehicleId,
 * the address hash and the action id to h_2.b.
 */
package app.devicesetup;

import android.os.Bundle;

import androidx.activity.h_2;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeToGhostBox
        implements NavDirections
{
    public final HashMap arguments = new HashMap();

    /**
     * vehicleId is stored before the null check, so a null address throws IllegalArgumentException
     * and the partly filled object never reaches the caller.
     */
    public ActionHomeToGhostBox(int paramInt, String paramString)
    {
        this.arguments.put("vehicleId", Integer.valueOf(paramInt));
        if (paramString == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("keypadAddress", paramString);
    }

    @Override
    public final Bundle getArguments()
    {
        Bundle localBundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            localBundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("keypadAddress")) {
            localBundle.putString("keypadAddress", (String)this.arguments.get("keypadAddress"));
        }
        return localBundle;
    }

    @Override
    public final int getActionId() { return R.id.action_home_to_ghost_box; }

    /**
     * The constructor refuses null, so this returns null only if the key was later removed from
     * the public map.
     */
    public final String getKeypadAddress() { return (String)this.arguments.get("keypadAddress"); }

    public final int getVehicleId() { return ((Integer)this.arguments.get("vehicleId")).intValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (ActionHomeToGhostBox.class == paramObject.getClass())) {
            ActionHomeToGhostBox localActionHomeToGhostBox = (ActionHomeToGhostBox)paramObject;
            if (this.arguments.containsKey("vehicleId") != localActionHomeToGhostBox.arguments.containsKey("vehicleId")) {
                return false;
            }
            // The ids are compared first, and a mismatch returns false before the address is read.
            if (getVehicleId() != localActionHomeToGhostBox.getVehicleId()) {
                return false;
            }
            if (this.arguments.containsKey("keypadAddress") != localActionHomeToGhostBox.arguments.containsKey("keypadAddress")) {
                return false;
            }
            // The comparison tolerates null: two null addresses count as equal, while one null and
            // one non-null count as different.
            if (getKeypadAddress() != null ? !getKeypadAddress().equals(localActionHomeToGhostBox.getKeypadAddress()) : localActionHomeToGhostBox.getKeypadAddress() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null address adds 0 to the hash, which matches the null handling in equals, so equal
        // objects hash alike.
        return h_2.b((getVehicleId() + 31) * 31, getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0, 31,
                R.id.action_home_to_ghost_box);
    }

    public final String toString() {
        return "ActionHomeToGhostBox(actionId=2131230798){vehicleId=" + getVehicleId() + ", keypadAddress=" + getKeypadAddress() + "}";
    }
}
