/*
 * Carries one navigation action with a single integer vehicleId argument. The constructor stores
 * the value in a map, and getArguments copies it into a Bundle under the same key. equals,
 * hashCode and toString all read it back through getVehicleId.
 */
package app.devicesetup;

import android.os.Bundle;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionAddDeviceToAddSwitchBoxes implements NavDirections {
    /**
     * Keys match the Bundle keys. The constructor always stores vehicleId, so getVehicleId's
     * unboxing finds a value unless this public map is changed.
     */
    public final HashMap arguments = new HashMap();

    public ActionAddDeviceToAddSwitchBoxes(int vehicleId) {
        this.arguments.put("vehicleId", vehicleId);
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            int vehicleId = (Integer) this.arguments.get("vehicleId");
            bundle.putInt("vehicleId", vehicleId);
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_add_device_to_add_switch_boxes;
    }

    public int getVehicleId() {
        // Unboxing throws NullPointerException if the vehicleId key has been removed from the map.
        return (Integer) this.arguments.get("vehicleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ActionAddDeviceToAddSwitchBoxes.class == object.getClass()) {
            ActionAddDeviceToAddSwitchBoxes actionAddDeviceToAddSwitchBoxes = (ActionAddDeviceToAddSwitchBoxes) object;
            return this.arguments.containsKey("vehicleId") == actionAddDeviceToAddSwitchBoxes.arguments.containsKey("vehicleId") && this.getVehicleId() == actionAddDeviceToAddSwitchBoxes.getVehicleId();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Starts from 31 plus vehicleId, then mixes in a fixed constant. For vehicleId 5 the first
        // step gives 36, and the next gives 31 * 36 = 1116 plus the constant.
        int result = 31 + this.getVehicleId();
        result = 31 * result + 2131230774;
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddDeviceToAddSwitchBoxes(actionId=" + 2131230774 + "){vehicleId=" + this.getVehicleId() + "}";
    }
}
