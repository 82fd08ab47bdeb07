/*
 * Holds the vehicle id and device type for the navigation action whose id is
 * R.id.action_add_switch_boxes_to_select_keypad, and turns them into a Bundle on request. All
 * values live in one string-keyed map. The constructor writes that map; getArguments, the getters,
 * equals, hashCode and toString read it. Renaming a key in one place but not the others breaks the
 * round trip to the destination's Bundle.
 */
package app.devicesetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class AddSwitchBoxesToKeypadAction implements NavDirections {

    /**
     * Public and mutable, so outside edits to this map change both the Bundle produced and the
     * value of equals.
     */
    public final HashMap arguments;

    public AddSwitchBoxesToKeypadAction(int vehicleId, DeviceType deviceType) {
        this.arguments = new HashMap();
        this.arguments.put("vehicleId", vehicleId);
        // The null check makes deviceType always present after construction, which getDeviceType
        // and equals rely on.
        if (deviceType == null) {
            throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("deviceType", deviceType);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        HashMap objectHashMap = this.arguments;
        if (objectHashMap.containsKey("vehicleId")) {
            int vehicleId = (Integer) objectHashMap.get("vehicleId");
            __result.putInt("vehicleId", vehicleId);
        }
        if (objectHashMap.containsKey("deviceType")) {
            DeviceType deviceType = (DeviceType) objectHashMap.get("deviceType");
            // Choosing between Parcelable and Serializable depends on DeviceType's class. A null
            // value always takes the Parcelable path. A class implementing neither throws
            // UnsupportedOperationException at the moment the Bundle is built.
            if (Parcelable.class.isAssignableFrom(DeviceType.class) || deviceType == null) {
                __result.putParcelable("deviceType", Parcelable.class.cast(deviceType));
            } else if (Serializable.class.isAssignableFrom(DeviceType.class)) {
                __result.putSerializable("deviceType", Serializable.class.cast(deviceType));
            } else {
                throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_add_switch_boxes_to_select_keypad;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        return (Integer) this.arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    public DeviceType getDeviceType() {
        return (DeviceType) this.arguments.get("deviceType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && getClass() == object.getClass()) {
            app.devicesetup.AddSwitchBoxesToKeypadAction that = (app.devicesetup.AddSwitchBoxesToKeypadAction) object;
            if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
                return false;
            }
            // Both ids are unboxed before comparing, so a map with vehicleId removed on either
            // side throws NullPointerException here.
            if (getVehicleId() != that.getVehicleId()) {
                return false;
            }
            if (this.arguments.containsKey("deviceType") != that.arguments.containsKey("deviceType")) {
                return false;
            }
            if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
        // getActionId is fixed for this class, so the final step only shifts every hash by the
        // same amount. For example, vehicleId 2 with a null type reaches 1023 before this step,
        // then 31713 plus the action id.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionAddSwitchBoxesToSelectKeypad(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", deviceType=" + getDeviceType()
                + "}";
    }
}
