/*
 * Packages a vehicle id and a device address as navigation arguments for the scan action. The
 * constructor sets both values once and stores them in a name-keyed map. That map reaches the
 * navigation library as a Bundle from getArguments(), together with the id from getActionId(). The
 * getters, equals, hashCode and toString all read the same map, so two instances are equal when
 * their stored vehicleId and address match.
 */
package app.zalvevio;

import android.os.Bundle;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action with a required vehicleId and a non-null zalveVioAddress. The Bundle keys
 * match the names that the fragment args read back.
 */
public final class ActionZalveVioToZalveVioScan implements NavDirections {
    /**
     * Every getter reads from here. vehicleId is stored as a boxed Integer and zalveVioAddress as
     * a String, each under its Bundle key name.
     */
    public final HashMap arguments = new HashMap();

    public ActionZalveVioToZalveVioScan(int vehicleId, String zalveVioAddress) {
        // vehicleId is a primitive int, so any value, including 0 or a negative number, is stored
        // as given. Only the address gets a null check.
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        // A null address is rejected here, so getArguments() never writes a null string into the Bundle.
        if (zalveVioAddress == null) {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("zalveVioAddress", zalveVioAddress);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // Keys are copied one at a time and only when present, so the Bundle holds exactly the
        // entries the map holds.
        if (this.arguments.containsKey("vehicleId")) {
            __result.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("zalveVioAddress")) {
            __result.putString("zalveVioAddress", (String) this.arguments.get("zalveVioAddress"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_rock_light_to_rock_light_scan;
    }

    public int getVehicleId() {
        // The constructor always stores vehicleId, so for instances built here the cast and
        // intValue() have a value to unbox.
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionZalveVioToZalveVioScan that = (ActionZalveVioToZalveVioScan) object;
        // Unequal as soon as the two maps differ on which keys exist or on vehicleId. The address
        // is compared next with equals, and two nulls count as equal.
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId") || getVehicleId() != that.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        if (getZalveVioAddress() != null) {
            if (!getZalveVioAddress().equals(that.getZalveVioAddress())) {
                return false;
            }
        } else if (that.getZalveVioAddress() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from 31. For vehicleId 5, the first term is (31 + 5) * 31 = 1116, before the
        // address hash and getActionId() are folded in.
        int result = 1 * 31;
        return androidx.activity.h_2.b((result + getVehicleId()) * 31, getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        // The number in the prefix is a literal and is not read from getActionId().
        return "ActionZalveVioToZalveVioScan(actionId=2131230844){vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
