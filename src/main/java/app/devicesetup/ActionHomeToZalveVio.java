/*
 * Describes a navigation action as a NavDirections value whose arguments map holds an int
 * vehicleId and a String zalveVioAddress. The constructor fills both keys and refuses a null
 * address, and getArguments copies each key that is present into a Bundle. equals checks the exact
 * class, then compares presence and value for vehicleId and then for zalveVioAddress. hashCode
 * passes both values and R.id.action_home_to_rock_light to h_2.b.
 */
package app.devicesetup;

import android.os.Bundle;

import androidx.activity.h_2;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Navigation action to the rock light screen, carrying vehicleId and a zalveVioAddress that must
 * not be null.
 */
public final class ActionHomeToZalveVio
        implements NavDirections
{
    /**
     * Raw map from argument name to value. Each getter casts its entry back to Integer or String.
     */
    public final HashMap arguments = new HashMap();

    /**
     * vehicleId goes in before the null check, but a null address throws IllegalArgumentException,
     * so no half-filled object escapes.
     */
    public ActionHomeToZalveVio(int paramInt, String paramString)
    {
        this.arguments.put("vehicleId", Integer.valueOf(paramInt));
        if (paramString == null) {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("zalveVioAddress", paramString);
    }

    @Override
    public final Bundle getArguments()
    {
        Bundle localBundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            localBundle.putInt("vehicleId", ((Integer)this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("zalveVioAddress")) {
            localBundle.putString("zalveVioAddress", (String)this.arguments.get("zalveVioAddress"));
        }
        return localBundle;
    }

    @Override
    public final int getActionId() { return R.id.action_home_to_rock_light; }

    /**
     * The constructor refuses null, so this is null only if the key was removed from the public
     * map.
     */
    public final String getZalveVioAddress() { return (String)this.arguments.get("zalveVioAddress"); }

    public final int getVehicleId() { return ((Integer)this.arguments.get("vehicleId")).intValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (ActionHomeToZalveVio.class == paramObject.getClass())) {
            ActionHomeToZalveVio localActionHomeToZalveVio = (ActionHomeToZalveVio)paramObject;
            if (this.arguments.containsKey("vehicleId") != localActionHomeToZalveVio.arguments.containsKey("vehicleId")) {
                return false;
            }
            // The ids are compared first, and a different id returns false before the address is
            // read.
            if (getVehicleId() != localActionHomeToZalveVio.getVehicleId()) {
                return false;
            }
            if (this.arguments.containsKey("zalveVioAddress") != localActionHomeToZalveVio.arguments.containsKey("zalveVioAddress")) {
                return false;
            }
            // The comparison tolerates null: two nulls are equal, and a null against a value is
            // not.
            if (getZalveVioAddress() != null ? !getZalveVioAddress().equals(localActionHomeToZalveVio.getZalveVioAddress()) : localActionHomeToZalveVio.getZalveVioAddress() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null address adds 0, consistent with equals, so objects that compare equal hash the
        // same.
        return h_2.b((getVehicleId() + 31) * 31, getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0, 31,
                R.id.action_home_to_rock_light);
    }

    public final String toString() {
        return "ActionHomeToZalveVio(actionId=2131230802){vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
