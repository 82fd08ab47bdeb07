/*
 * Builds the navigation action that carries a vehicle id and an address to the color screen. The
 * constructor fills the arguments map, getArguments copies that map into a Bundle for the
 * navigation component, and getActionId supplies the action resource. equals, hashCode and
 * toString all read through the two getters, so they agree with what the map holds.
 */
package app.zalvevio;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.zennolia.projectx.R;

import java.util.HashMap;

/**
 * Navigation action to the color screen. The constructor always stores vehicleId and a non-null
 * zalveVioAddress.
 */
public final class ActionZalveVioToZalveVioColorDirections
    implements NavDirections
{
    /**
     * Keys are the argument names later used in the Bundle. Values are an Integer under vehicleId
     * and a String under zalveVioAddress, which the getters cast back.
     */
    public final HashMap arguments = new HashMap();

    public ActionZalveVioToZalveVioColorDirections(int i, String s)
    {
        arguments.put("vehicleId", Integer.valueOf(i));
        // vehicleId is already stored when this check runs, but the throw means no instance is
        // returned, so a caller never gets one holding only vehicleId.
        if(s == null)
        {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        } else
        {
            arguments.put("zalveVioAddress", s);
            return;
        }
    }

    @Override
    public Bundle getArguments()
    {
        // A new Bundle is built on every call, so changes made to the returned Bundle do not reach
        // the map.
        Bundle bundle = new Bundle();
        // The containsKey guards skip absent keys. With the shown constructor both keys are always
        // present, so both are copied.
        if(arguments.containsKey("vehicleId"))
            bundle.putInt("vehicleId", ((Integer)arguments.get("vehicleId")).intValue());
        if(arguments.containsKey("zalveVioAddress"))
            bundle.putString("zalveVioAddress", (String)arguments.get("zalveVioAddress"));
        return bundle;
    }

    @Override
    public int getActionId()
    {
        return R.id.action_rock_light_to_rock_light_color;
    }

    public String getZalveVioAddress()
    {
        return (String)arguments.get("zalveVioAddress");
    }

    public int getVehicleId()
    {
        return ((Integer)arguments.get("vehicleId")).intValue();
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || (obj).getClass() != getClass())
        {
            return false;
        } else
        {
            ActionZalveVioToZalveVioColorDirections other = (ActionZalveVioToZalveVioColorDirections)obj;
            if(arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId"))
                return false;
            // Reached only when both sides agree on holding vehicleId. The constructor always
            // stores it, so the unboxing in getVehicleId has a value.
            if(getVehicleId() != other.getVehicleId())
                return false;
            if(arguments.containsKey("zalveVioAddress") != other.arguments.containsKey("zalveVioAddress"))
                return false;
            // The address comparison tolerates null on either side, even though the constructor
            // rejects a null address.
            return getZalveVioAddress() == null ? other.getZalveVioAddress() == null : getZalveVioAddress().equals(other.getZalveVioAddress());
        }
    }

    @Override
    public int hashCode()
    {
        // Combines the argument hash with the action id
        return androidx.activity.h_2.b((getVehicleId() + 31) * 31, getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0, 31, R.id.action_rock_light_to_rock_light_color);
    }

    @Override
    public String toString()
    {
        // For vehicleId 3 and address "AA" this yields
        // ActionZalveVioToZalveVioColor(actionId=<resource id>){vehicleId=3, zalveVioAddress=AA}.
        return (new StringBuilder()).append("ActionZalveVioToZalveVioColor(actionId=").append(getActionId()).append("){vehicleId=").append(getVehicleId()).append(", zalveVioAddress=").append(getZalveVioAddress()).append("}").toString();
    }
}
