/*
 * Carries the arguments for the navigation action R.id.action_menu_list_to_back_light_color as a
 * NavDirections object. The constructor checks its inputs and fills the shared arguments map,
 * fixing isInitStep at false. The typed getters, equals, hashCode and toString all read back from
 * that same map. When androidx.navigation runs the action, it asks getActionId for the action and
 * getArguments for a Bundle, which is built from the map key by key. No method shown changes the
 * map after construction, though the field is public.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.b0_2;
import androidx.activity.h_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToBackLightColorArgs implements NavDirections {
    /**
     * Holds every argument under its string key. Each getter casts what it finds here, so a value
     * of another type stored under a key makes that getter throw ClassCastException.
     */
    public final HashMap arguments;

    /**
     * node0Address and keypadAddress are rejected with IllegalArgumentException when null.
     * deviceType and ghostBoxChannel are stored as given, null included, and the two ints can
     * never be null.
     */
    public ActionMenuListToBackLightColorArgs(int vehicleId, String node0Address, String keypadAddress, int keypadKeyIndex, DeviceType deviceType, GhostBoxChannel ghostBoxChannel) {
        HashMap map = new HashMap();
        this.arguments = map;
        // vehicleId is autoboxed to Integer here, and getVehicleId later unboxes it.
        map.put("vehicleId", vehicleId);
        // The check runs after vehicleId is already in the map, but a throw from the constructor
        // means the half-filled instance is never returned.
        if (node0Address == null) {
            throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
        }
        map.put("node0Address", node0Address);
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        b0_2.l(map, "keypadAddress", keypadAddress, keypadKeyIndex, "keypadKeyIndex");
        // isInitStep has no constructor parameter, so every instance built here carries false.
        map.put("isInitStep", Boolean.FALSE);
        // The key is childDeviceType although the parameter is deviceType; getChildDeviceType and
        // getArguments both use this key name.
        map.put("childDeviceType", deviceType);
        map.put("ghostBoxChannel", ghostBoxChannel);
    }

    @Override
    public final Bundle getArguments() {
        // Copies each present map entry into a new Bundle, using the put method that fits its
        // type, so every call returns a fresh Bundle.
        DeviceType deviceType;
        GhostBoxChannel ghostBoxChannel;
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
        if (map.containsKey("childDeviceType")) {
            deviceType = (DeviceType) map.get("childDeviceType");
            // The Parcelable test checks the declared class DeviceType, not the runtime value, so
            // the type alone fixes the branch. A null value also takes this branch and is stored
            // as a null Parcelable rather than left out.
            if (Parcelable.class.isAssignableFrom(DeviceType.class) || deviceType == null) {
                bundle.putParcelable("childDeviceType", Parcelable.class.cast(deviceType));
            } else {
                // A type that is neither Parcelable nor Serializable fails here with
                // UnsupportedOperationException on each getArguments call, not at construction.
                // Java enums are always Serializable, so an enum type reaches putSerializable.
                if (!Serializable.class.isAssignableFrom(DeviceType.class)) {
                    throw new UnsupportedOperationException(DeviceType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("childDeviceType", Serializable.class.cast(deviceType));
            }
        }
        if (map.containsKey("ghostBoxChannel")) {
            ghostBoxChannel = (GhostBoxChannel) map.get("ghostBoxChannel");
            // The same Parcelable-then-Serializable selection as for childDeviceType, applied to
            // GhostBoxChannel; a null channel goes through putParcelable.
            if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || ghostBoxChannel == null) {
                bundle.putParcelable("ghostBoxChannel", Parcelable.class.cast(ghostBoxChannel));
            } else {
                if (!Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
                    throw new UnsupportedOperationException(GhostBoxChannel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("ghostBoxChannel", Serializable.class.cast(ghostBoxChannel));
            }
        }
        return bundle;
    }

    /**
     * NavController.navigate uses this action resource id together with the Bundle from
     * getArguments.
     */
    @Override
    public final int getActionId() {
        return R.id.action_menu_list_to_back_light_color;
    }

    public final DeviceType getChildDeviceType() {
        return (DeviceType) this.arguments.get("childDeviceType");
    }

    public final GhostBoxChannel getGhostBoxChannel() {
        return (GhostBoxChannel) this.arguments.get("ghostBoxChannel");
    }

    public final String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    /**
     * Unboxes the stored Integer, so it would throw NullPointerException if the key were removed
     * from the public map.
     */
    public final int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public final String getNode0Address() {
        return (String) this.arguments.get("node0Address");
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final boolean isInitStep() {
        return ((Boolean) this.arguments.get("isInitStep")).booleanValue();
    }

    /**
     * Equal only for the exact same class where, key by key, both maps have the key or both lack
     * it, and the values match. Ints and booleans compare with !=, and objects with equals after a
     * null check.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionMenuListToBackLightColorArgs.class == obj.getClass()) {
            ActionMenuListToBackLightColorArgs actionMenuListToBackLightColorArgs = (ActionMenuListToBackLightColorArgs) obj;
            HashMap map = this.arguments;
            if (map.containsKey("vehicleId") != actionMenuListToBackLightColorArgs.arguments.containsKey("vehicleId")) {
                return false;
            }
            if (getVehicleId() != actionMenuListToBackLightColorArgs.getVehicleId()) {
                return false;
            }
            if (map.containsKey("node0Address") != actionMenuListToBackLightColorArgs.arguments.containsKey("node0Address")) {
                return false;
            }
            if (getNode0Address() != null ? !getNode0Address().equals(actionMenuListToBackLightColorArgs.getNode0Address()) : actionMenuListToBackLightColorArgs.getNode0Address() != null) {
                return false;
            }
            if (map.containsKey("keypadAddress") != actionMenuListToBackLightColorArgs.arguments.containsKey("keypadAddress")) {
                return false;
            }
            if (getKeypadAddress() != null ? !getKeypadAddress().equals(actionMenuListToBackLightColorArgs.getKeypadAddress()) : actionMenuListToBackLightColorArgs.getKeypadAddress() != null) {
                return false;
            }
            if (map.containsKey("keypadKeyIndex") != actionMenuListToBackLightColorArgs.arguments.containsKey("keypadKeyIndex")) {
                return false;
            }
            if (getKeypadKeyIndex() != actionMenuListToBackLightColorArgs.getKeypadKeyIndex()) {
                return false;
            }
            if (map.containsKey("isInitStep") != actionMenuListToBackLightColorArgs.arguments.containsKey("isInitStep")) {
                return false;
            }
            if (isInitStep() != actionMenuListToBackLightColorArgs.isInitStep()) {
                return false;
            }
            if (map.containsKey("childDeviceType") != actionMenuListToBackLightColorArgs.arguments.containsKey("childDeviceType")) {
                return false;
            }
            if (getChildDeviceType() != null ? !getChildDeviceType().equals(actionMenuListToBackLightColorArgs.getChildDeviceType()) : actionMenuListToBackLightColorArgs.getChildDeviceType() != null) {
                return false;
            }
            if (map.containsKey("ghostBoxChannel") != actionMenuListToBackLightColorArgs.arguments.containsKey("ghostBoxChannel")) {
                return false;
            }
            return getGhostBoxChannel() != null ? getGhostBoxChannel().equals(actionMenuListToBackLightColorArgs.getGhostBoxChannel()) : actionMenuListToBackLightColorArgs.getGhostBoxChannel() == null;
            }
        return false;
    }

    /**
     * Builds a 31-based hash in the same field order that equals checks. vehicleId enters as
     * (vehicleId + 31) * 31, so vehicleId 2 gives 33 * 31 = 1023. node0Address's hash is then
     * added and the total is multiplied by 31 again.
     */
    public final int hashCode() {
        int result = (((getVehicleId() + 31) * 31 + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31 + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31;
        // isInitStep adds 1 for true and 0 for false; since the constructor always stores false,
        // it adds 0 for instances built there.
        result = ((getKeypadKeyIndex() + result) * 31 + (isInitStep() ? 1 : 0)) * 31;
        // The running total, the ghostBoxChannel hash (0 when null), 31 and the action id are
        // passed to h_2.b, and its result is returned as the hash.
        return h_2.b((result + (getChildDeviceType() != null ? getChildDeviceType().hashCode() : 0)) * 31,
                getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0, 31, R.id.action_menu_list_to_back_light_color);
    }

    /**
     * The actionId number in the text is part of the literal, not read from getActionId.
     */
    public final String toString() {
        return "ActionMenuListToBackLightColor(actionId=2131230808){vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + isInitStep() + ", childDeviceType=" + getChildDeviceType() + ", ghostBoxChannel=" + getGhostBoxChannel() + "}";
    }
}
