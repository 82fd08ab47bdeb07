/*
 * Packages the arguments for the navigation action R.id.action_menu_list_to_edit_function as a
 * NavDirections object. The constructor validates its inputs and fills the arguments map, adding
 * two values that have no parameter: isInitStep false and sameDeviceKeyIndex -1. getArguments
 * turns the map into a Bundle for the navigation library, choosing a put method per type. The
 * getters, equals, hashCode and toString read the same map. Unlike
 * ActionMenuListToBackLightColorArgs, ghostBoxIcon is required here, while ghostBoxChannel may be
 * null.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.b0_2;
import androidx.activity.h_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.GhostBoxIcon;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToEditFunctionArgs implements NavDirections {

    /**
     * Stores each argument under its key. The int and boolean getters unbox what they find, so a
     * key missing from this public map makes them throw NullPointerException.
     */
    public final HashMap arguments;

    /**
     * Throws IllegalArgumentException for a null node0Address, keypadAddress or ghostBoxIcon;
     * ghostBoxChannel is stored even when null.
     */
    public ActionMenuListToEditFunctionArgs(int vehicleId, String node0Address, String keypadAddress, int keypadKeyIndex, GhostBoxChannel ghostBoxChannel, GhostBoxIcon ghostBoxIcon) {
        HashMap map = new HashMap();
        this.arguments = map;
        map.put("vehicleId", vehicleId);
        if (node0Address == null) {
            throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        map.put("node0Address", node0Address);
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        b0_2.l(map, "keypadAddress", keypadAddress, keypadKeyIndex, "keypadKeyIndex");
        map.put("isInitStep", Boolean.FALSE);
        // sameDeviceKeyIndex is fixed at -1 with no parameter to override it, so every instance
        // from this constructor reports -1.
        map.put("sameDeviceKeyIndex", -1);
        map.put("ghostBoxChannel", ghostBoxChannel);
        // ghostBoxIcon is checked only after the other values are stored, but a throw still
        // discards the whole instance.
        if (ghostBoxIcon == null) {
            throw new IllegalArgumentException("Argument \"ghostBoxIcon\" is marked as non-null but was passed a null value.");
        }
        map.put("ghostBoxIcon", ghostBoxIcon);
    }

    @Override
    public final Bundle getArguments() {
        // Builds a new Bundle on every call. Int, String and boolean values go through the
        // matching typed put, and the two model objects go through the Parcelable or Serializable
        // path.
        GhostBoxIcon ghostBoxIcon;
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        if (map.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) map.get("vehicleId")).intValue());
        }
        if (map.containsKey("node0Address")) {
            bundle.putString("node0Address", (String) map.get("node0Address"));
        }
        if (map.containsKey("keypadAddress")) {
            bundle.putString("keypadAddress", (String) map.get("keypadAddress"));
        }
        if (map.containsKey("keypadKeyIndex")) {
            bundle.putInt("keypadKeyIndex", ((Integer) map.get("keypadKeyIndex")).intValue());
        }
        if (map.containsKey("isInitStep")) {
            bundle.putBoolean("isInitStep", ((Boolean) map.get("isInitStep")).booleanValue());
        }
        // sameDeviceKeyIndex is written as an int, so the constructor's -1 arrives in the Bundle
        // as -1 rather than being absent.
        if (map.containsKey("sameDeviceKeyIndex")) {
            bundle.putInt("sameDeviceKeyIndex", ((Integer) map.get("sameDeviceKeyIndex")).intValue());
        }
        if (map.containsKey("ghostBoxChannel")) {
            GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) map.get("ghostBoxChannel");
            // The branch depends on whether GhostBoxChannel as a class implements Parcelable. A
            // null channel always takes this branch, so a missing channel is put as a null
            // Parcelable instead of being left out.
            if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || ghostBoxChannel == null) {
                bundle.putParcelable("ghostBoxChannel", Parcelable.class.cast(ghostBoxChannel));
            } else {
                if (!Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
                    throw new UnsupportedOperationException(GhostBoxChannel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("ghostBoxChannel", Serializable.class.cast(ghostBoxChannel));
            }
        }
        if (map.containsKey("ghostBoxIcon")) {
            ghostBoxIcon = (GhostBoxIcon) map.get("ghostBoxIcon");
            // The same selection for GhostBoxIcon. The constructor guarantees a non-null value, so
            // only the class decides the branch.
            if (Parcelable.class.isAssignableFrom(GhostBoxIcon.class) || ghostBoxIcon == null) {
                bundle.putParcelable("ghostBoxIcon", Parcelable.class.cast(ghostBoxIcon));
            } else {
                if (!Serializable.class.isAssignableFrom(GhostBoxIcon.class)) {
                    // Reached only when GhostBoxIcon is neither Parcelable nor Serializable, and
                    // then it throws on every getArguments call.
                    throw new UnsupportedOperationException(GhostBoxIcon.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("ghostBoxIcon", Serializable.class.cast(ghostBoxIcon));
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        // NavController.navigate uses this action resource id together with the Bundle from
        // getArguments.
        return R.id.action_menu_list_to_edit_function;
    }

    public final GhostBoxChannel getGhostBoxChannel() {
        return (GhostBoxChannel) this.arguments.get("ghostBoxChannel");
    }

    public final GhostBoxIcon getGhostBoxIcon() {
        return (GhostBoxIcon) this.arguments.get("ghostBoxIcon");
    }

    public final String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public final int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public final String getNode0Address() {
        return (String) this.arguments.get("node0Address");
    }

    /**
     * Returns -1 for every instance built by the constructor, since no method shown changes the
     * entry.
     */
    public final int getSameDeviceKeyIndex() {
        return ((Integer) this.arguments.get("sameDeviceKeyIndex")).intValue();
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final boolean isInitStep() {
        return ((Boolean) this.arguments.get("isInitStep")).booleanValue();
    }

    /**
     * Compares presence, then value, for each of the eight keys in constructor order, and returns
     * false at the first mismatch. The last step compares ghostBoxIcon with a null-safe equals.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionMenuListToEditFunctionArgs.class == obj.getClass()) {
            ActionMenuListToEditFunctionArgs actionMenuListToEditFunctionArgs = (ActionMenuListToEditFunctionArgs) obj;
            HashMap map = this.arguments;
            if (map.containsKey("vehicleId") != actionMenuListToEditFunctionArgs.arguments.containsKey("vehicleId")) {
                return false;
            }
            if (getVehicleId() != actionMenuListToEditFunctionArgs.getVehicleId()) {
                return false;
            }
            if (map.containsKey("node0Address") != actionMenuListToEditFunctionArgs.arguments.containsKey("node0Address")) {
                return false;
            }
            if (getNode0Address() != null ? !getNode0Address().equals(actionMenuListToEditFunctionArgs.getNode0Address()) : actionMenuListToEditFunctionArgs.getNode0Address() != null) {
                return false;
            }
            if (map.containsKey("keypadAddress") != actionMenuListToEditFunctionArgs.arguments.containsKey("keypadAddress")) {
                return false;
            }
            if (getKeypadAddress() != null ? !getKeypadAddress().equals(actionMenuListToEditFunctionArgs.getKeypadAddress()) : actionMenuListToEditFunctionArgs.getKeypadAddress() != null) {
                return false;
            }
            if (map.containsKey("keypadKeyIndex") != actionMenuListToEditFunctionArgs.arguments.containsKey("keypadKeyIndex")) {
                return false;
            }
            if (getKeypadKeyIndex() != actionMenuListToEditFunctionArgs.getKeypadKeyIndex()) {
                return false;
            }
            if (map.containsKey("isInitStep") != actionMenuListToEditFunctionArgs.arguments.containsKey("isInitStep")) {
                return false;
            }
            if (isInitStep() != actionMenuListToEditFunctionArgs.isInitStep()) {
                return false;
            }
            if (map.containsKey("sameDeviceKeyIndex") != actionMenuListToEditFunctionArgs.arguments.containsKey("sameDeviceKeyIndex")) {
                return false;
            }
            if (getSameDeviceKeyIndex() != actionMenuListToEditFunctionArgs.getSameDeviceKeyIndex()) {
                return false;
            }
            if (map.containsKey("ghostBoxChannel") != actionMenuListToEditFunctionArgs.arguments.containsKey("ghostBoxChannel")) {
                return false;
            }
            if (getGhostBoxChannel() != null ? !getGhostBoxChannel().equals(actionMenuListToEditFunctionArgs.getGhostBoxChannel()) : actionMenuListToEditFunctionArgs.getGhostBoxChannel() != null) {
                return false;
            }
            if (map.containsKey("ghostBoxIcon") != actionMenuListToEditFunctionArgs.arguments.containsKey("ghostBoxIcon")) {
                return false;
            }
            return getGhostBoxIcon() != null ? getGhostBoxIcon().equals(actionMenuListToEditFunctionArgs.getGhostBoxIcon()) : actionMenuListToEditFunctionArgs.getGhostBoxIcon() == null;
            }
        return false;
    }

    /**
     * Folds the fields into a hash in equals order, with multiplier 31. With vehicleId 0 the start
     * is (0 + 31) * 31 = 961; node0Address's hash is then added and the sum multiplied by 31
     * again.
     */
    public final int hashCode() {
        int result = (((getVehicleId() + 31) * 31 + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31 + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31;
        // keypadKeyIndex is added before the multiply, then isInitStep as 1 or 0. With the
        // constructor's false, that term adds 0.
        result = ((getKeypadKeyIndex() + result) * 31 + (isInitStep() ? 1 : 0)) * 31;
        // The constant -1 of sameDeviceKeyIndex lowers the running total by one before the next
        // multiply. The channel hash (0 when null), the icon hash, 31 and the action id then go to
        // h_2.b for the final value.
        return h_2.b(((getSameDeviceKeyIndex() + result) * 31 + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0)) * 31,
                getGhostBoxIcon() != null ? getGhostBoxIcon().hashCode() : 0, 31, R.id.action_menu_list_to_edit_function);
    }

    /**
     * Lists all eight values in constructor order; the actionId number is part of the literal
     * text, not read from getActionId.
     */
    public final String toString() {
        return "ActionMenuListToEditFunction(actionId=2131230809){vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + isInitStep() + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex() + ", ghostBoxChannel=" + getGhostBoxChannel() + ", ghostBoxIcon=" + getGhostBoxIcon() + "}";
    }
}
