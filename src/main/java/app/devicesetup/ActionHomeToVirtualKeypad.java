/*
 * Describes the navigation action R.id.action_home_to_virtual_keypad as a NavDirections value with
 * an int vehicleId and a non-null String keypadAddress. The constructor fills the arguments map,
 * and getArguments copies each key that is present into a Bundle. equals requires the exact class,
 * so an ActionHomeToGhostBox with the same vehicleId and keypadAddress is never equal to this one.
 * hashCode passes both values and this action id to h_2.b.
 */
package app.devicesetup;

import android.os.Bundle;

import androidx.activity.h_2;

import com.zennolia.projectx.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionHomeToVirtualKeypad
        implements NavDirections
{
    public final HashMap arguments = new HashMap();

    /**
     * A null keypadAddress throws IllegalArgumentException after vehicleId is already stored, so
     * the caller never gets that object.
     */
    public ActionHomeToVirtualKeypad(int paramInt, String paramString)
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
    public final int getActionId() { return R.id.action_home_to_virtual_keypad; }

    /**
     * The constructor refuses null, so null appears here only if the key was removed from the
     * public map.
     */
    public final String getKeypadAddress() { return (String)this.arguments.get("keypadAddress"); }

    public final int getVehicleId() { return ((Integer)this.arguments.get("vehicleId")).intValue(); }

    public final boolean equals(Object paramObject)
    {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject != null) && (ActionHomeToVirtualKeypad.class == paramObject.getClass())) {
            ActionHomeToVirtualKeypad localActionHomeToVirtualKeypad = (ActionHomeToVirtualKeypad)paramObject;
            if (this.arguments.containsKey("vehicleId") != localActionHomeToVirtualKeypad.arguments.containsKey("vehicleId")) {
                return false;
            }
            // The ids are compared before the addresses, so a different id ends the check early.
            if (getVehicleId() != localActionHomeToVirtualKeypad.getVehicleId()) {
                return false;
            }
            if (this.arguments.containsKey("keypadAddress") != localActionHomeToVirtualKeypad.arguments.containsKey("keypadAddress")) {
                return false;
            }
            // Two null addresses count as equal, and a null address never equals a non-null one.
            if (getKeypadAddress() != null ? !getKeypadAddress().equals(localActionHomeToVirtualKeypad.getKeypadAddress()) : localActionHomeToVirtualKeypad.getKeypadAddress() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // A null address adds 0 to the hash, in line with equals treating two nulls as equal.
        return h_2.b((getVehicleId() + 31) * 31, getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0, 31,
                R.id.action_home_to_virtual_keypad);
    }

    public final String toString() {
        return "ActionHomeToVirtualKeypad(actionId=2131230804){vehicleId=" + getVehicleId() + ", keypadAddress=" + getKeypadAddress() + "}";
    }
}
