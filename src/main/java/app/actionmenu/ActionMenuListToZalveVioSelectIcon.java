/*
 * Describes the navigation action identified by action_menu_list_to_rock_light_select_icon with
 * five arguments. Four are supplied by the caller: vehicleId, node0Address, keypadAddress and
 * keypadKeyIndex. The fifth, isInitStep, is always set to false by the constructor. Construction
 * rejects null addresses and fills the arguments map. getArguments turns that map into a Bundle,
 * and the getters, equals, hashCode and toString read the same entries.
 */
package app.actionmenu;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionMenuListToZalveVioSelectIcon implements NavDirections {
    /**
     * Raw map from argument name to boxed value, holding five entries after construction.
     */
    public final HashMap arguments;

    @Override
    public int getActionId() {
        return R.id.action_menu_list_to_rock_light_select_icon;
    }

    public ActionMenuListToZalveVioSelectIcon(int vehicleId,
                                               String node0Address,
                                               String keypadAddress, int keypadKeyIndex) {
        this.arguments = new HashMap();
        this.arguments.put("vehicleId", vehicleId);
        // A null address throws IllegalArgumentException, so no instance is created without both
        // strings.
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
        // isInitStep is not a constructor parameter; every instance built here carries false.
        this.arguments.put("isInitStep", false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        // Each present key is copied with the matching typed put: putInt for the ints, putString
        // for the addresses and putBoolean for the flag.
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
        if (this.arguments.containsKey("isInitStep")) {
            boolean isInitStep =
                    (boolean) this.arguments.get("isInitStep");
            __result.putBoolean("isInitStep", isInitStep);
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

    public boolean isInitStep() {
        // Unboxes the stored Boolean, which is false for any instance whose map still holds what
        // the constructor put in.
        return (boolean) arguments.get("isInitStep");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionMenuListToZalveVioSelectIcon that = (ActionMenuListToZalveVioSelectIcon) object;
        // Each field is matched first on whether both maps hold its key, then on its value.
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
        if (arguments.containsKey("isInitStep") != that.arguments.containsKey("isInitStep")) {
            return false;
        }
        if (isInitStep() != that.isInitStep()) {
            return false;
        }
        // The action id is constant for this class, so this final check passes whenever all
        // arguments matched.
        return getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Each step computes 31 * result + field, starting from 1. For example, vehicleId 3 gives
        // 34, and isInitStep later adds 1 or 0. int overflow wraps.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + (isInitStep() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so it shows the current map values, including isInitStep.
        return "ActionMenuListToZalveVioSelectIcon(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", node0Address=" + getNode0Address()
                + ", keypadAddress=" + getKeypadAddress()
                + ", keypadKeyIndex=" + getKeypadKeyIndex()
                + ", isInitStep=" + isInitStep()
                + "}";
    }
}
