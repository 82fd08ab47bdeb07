/*
 * Describes the navigation action identified by action_menu_list_to_rock_light_edit_function and
 * the four values it carries: vehicleId, node0Address, keypadAddress and keypadKeyIndex. The
 * constructor rejects null addresses and fills the arguments map. getArguments copies the map into
 * a Bundle, and the getters, equals, hashCode and toString all read that same map. No fixed extra
 * entries are stored beyond the four caller-supplied ones.
 */
package app.actionmenu;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionMenuListToZalveVioEditFunction implements NavDirections {
    /**
     * Raw name-to-value map holding exactly four entries after construction; every other method
     * reads it.
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_menu_list_to_rock_light_edit_function;
    }

    public ActionMenuListToZalveVioEditFunction(int vehicleId,
                                                 String node0Address,
                                                 String keypadAddress, int keypadKeyIndex) {
        this.arguments = new HashMap();
        this.arguments.put("vehicleId", vehicleId);
        // Null addresses throw IllegalArgumentException before the object is returned; the two int
        // values need no check.
        if (node0Address == null) {
            throw new IllegalArgumentException(
                    "Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("node0Address", node0Address);
        if (keypadAddress == null) {
            throw new IllegalArgumentException(
                    "Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("keypadAddress", keypadAddress);
        this.arguments.put("keypadKeyIndex", keypadKeyIndex);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Copies only the keys that are present, ints via putInt and addresses via putString,
        // keeping the map's key names.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            int vehicleId =
                    (int) this.arguments.get("vehicleId");
            __result.putInt("vehicleId", vehicleId);
        }
        if (this.arguments.containsKey("node0Address")) {
            String node0Address = (String) this.arguments.get("node0Address");
            __result.putString("node0Address", node0Address);
        }
        if (this.arguments.containsKey("keypadAddress")) {
            String keypadAddress = (String) this.arguments.get("keypadAddress");
            __result.putString("keypadAddress", keypadAddress);
        }
        if (this.arguments.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex =
                    (int) this.arguments.get("keypadKeyIndex");
            __result.putInt("keypadKeyIndex", keypadKeyIndex);
        }
        return __result;
    }

    public int getVehicleId() {
        // Unboxes the stored Integer; an absent key would give null and throw NullPointerException
        // on unboxing.
        return (int) arguments.get("vehicleId");
    }

    public String getNode0Address() {
        return (String) arguments.get("node0Address");
    }

    public String getKeypadAddress() {
        return (String) arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return (int) arguments.get("keypadKeyIndex");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionMenuListToZalveVioEditFunction that = (ActionMenuListToZalveVioEditFunction) object;
        // Fields are compared in order, first by whether both maps hold the key, then by value;
        // String values use null-safe equals.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
            return false;
        }
        if (getNode0Address() != null ? !getNode0Address().equals(that.getNode0Address()) : that.getNode0Address() != null) {
            return false;
        }
        if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        if (arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
            return false;
        }
        if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
            return false;
        }
        // Ends with the action id, which is the same constant for every instance of this class.
        return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the fields as 31 * result + field from a start of 1. For example, vehicleId 5
        // gives 31 + 5 = 36 before the addresses are mixed in. Overflow wraps silently.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Prints the action id followed by each argument, read through the getters.
        return "ActionMenuListToZalveVioEditFunction(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", node0Address=" + getNode0Address()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + "}";
    }
}
