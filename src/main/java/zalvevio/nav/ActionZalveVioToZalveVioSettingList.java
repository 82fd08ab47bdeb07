/*
 * Packs a vehicle id and a required zalveVioAddress into a public map at construction, then
 * exposes them as a navigation action id plus a Bundle. The getters, equals and hashCode all read
 * that map by key, so entries changed through the public field show up in each of them.
 */
package zalvevio.nav;

import android.os.Bundle;

import androidx.activity.h_2;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation directions carrying vehicleId and zalveVioAddress. getActionId() returns the action id, and
 * getArguments() builds the Bundle of arguments.
 */
public final class ActionZalveVioToZalveVioSettingList implements NavDirections {
    /**
     * Once the constructor returns, this holds an Integer under vehicleId and a String under
     * zalveVioAddress. The field is public, so other code can still change those entries.
     */
    public final HashMap arguments = new HashMap();

    /**
     * zalveVioAddress must be non-null. vehicleId is stored first, but a null address throws
     * before the object is usable.
     */
    public ActionZalveVioToZalveVioSettingList(int vehicleId, String zalveVioAddress) {
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        if (zalveVioAddress == null) {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("zalveVioAddress", zalveVioAddress);
    }

    @Override
    public final int getActionId() {
        // The navigation library uses this resource id to pick the action, and the same id is also
        // passed into hashCode.
        return R.id.action_rock_light_to_rock_light_setting_list;
    }

    /**
     * The keys and types written here, vehicleId as int and zalveVioAddress as String, are the
     * ones ZalveVioSettingListFragmentArgs.fromBundle requires.
     */
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("zalveVioAddress")) {
            bundle.putString("zalveVioAddress", (String) this.arguments.get("zalveVioAddress"));
        }
        return bundle;
    }

    public final int getVehicleId() {
        // Throws NullPointerException on unboxing if the vehicleId entry has been removed.
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameZalveVioAddress;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionZalveVioToZalveVioSettingList actionZalveVioToZalveVioSettingList = (ActionZalveVioToZalveVioSettingList) obj;
        // Key presence and value must match for vehicleId, then key presence for zalveVioAddress.
        // The address value itself is compared null-safely below.
        if (this.arguments.containsKey("vehicleId") != actionZalveVioToZalveVioSettingList.arguments.containsKey("vehicleId") || getVehicleId() != actionZalveVioToZalveVioSettingList.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != actionZalveVioToZalveVioSettingList.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        if (getZalveVioAddress() != null) {
            sameZalveVioAddress = getZalveVioAddress().equals(actionZalveVioToZalveVioSettingList.getZalveVioAddress());
        } else {
            sameZalveVioAddress = actionZalveVioToZalveVioSettingList.getZalveVioAddress() == null;
        }
        return sameZalveVioAddress;
    }

    @Override
    public final int hashCode() {
        // Passes (vehicleId + 31) * 31, the address hash or 0, the multiplier 31 and the action id
        // to h_2.b. For vehicleId 5 the first argument is 1116.
        return h_2.b((getVehicleId() + 31) * 31, getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0, 31, R.id.action_rock_light_to_rock_light_setting_list);
    }

    @Override
    public final String toString() {
        // The action id appears here as literal text, not from getActionId().
        return "ActionZalveVioToZalveVioSettingList(actionId=2131230847){vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + "}";
    }
}
