/*
 * Carries a vehicle id and a device address to the preset-selection action as NavDirections. The
 * constructor validates the address and stores both values in one map. getArguments() turns that
 * map into the Bundle the navigation library passes on, and getActionId() names the action. The
 * getters, equals, hashCode and toString each read from the same map, so an instance's identity is
 * exactly its stored vehicleId and address.
 */
package app.zalvevio;

import android.os.Bundle;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action to preset selection with a required vehicleId and a non-null zalveVioAddress,
 * carried as Bundle keys of the same names.
 */
public final class ActionZalveVioToZalveVioSelectPreset implements NavDirections {
    /**
     * Single source for the getters and for getArguments(). Each key is the same string that is
     * used as the Bundle key.
     */
    public final HashMap arguments = new HashMap();

    public ActionZalveVioToZalveVioSelectPreset(int vehicleId, String zalveVioAddress) {
        // vehicleId is stored before the address check runs. If the address is null, the
        // constructor throws and the partly filled instance is never returned.
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        // Checked before storing, so the map never holds a null address and getArguments() never writes null.
        if (zalveVioAddress == null) {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("zalveVioAddress", zalveVioAddress);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A key missing from the map is skipped instead of being written as 0 or null, so the
        // Bundle holds exactly the map's entries.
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
        return R.id.action_rock_light_to_rock_light_select_preset;
    }

    public int getVehicleId() {
        // Casts and unboxes the stored Integer. Instances built by this constructor always hold
        // the entry.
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
        ActionZalveVioToZalveVioSelectPreset that = (ActionZalveVioToZalveVioSelectPreset) object;
        // First rejects a mismatch in key presence or in vehicleId. For example, vehicleId 3
        // against 4 returns false without looking at either address.
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId") || getVehicleId() != that.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        // Null-aware string comparison: two null addresses match, and one null against a non-null
        // address does not.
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
        // For vehicleId 5: (31 + 5) * 31 = 1116. Then the address hash and the action id from getActionId()
        // are mixed in.
        int result = 1 * 31;
        return androidx.activity.h_2.b((result + getVehicleId()) * 31, getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        // The action id shown here is a fixed literal, separate from what getActionId() returns.
        return "ActionZalveVioToZalveVioSelectPreset(actionId=2131230845){vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
