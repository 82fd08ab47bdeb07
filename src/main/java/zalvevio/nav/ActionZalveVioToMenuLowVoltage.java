/*
 * Carries the arguments for one navigation action in a keyed map. The constructor fills vehicleId,
 * deviceAddress and a deviceType fixed to DeviceType.ROCK_LIGHT. getActionId() names the action
 * resource, and getArguments() copies the map into a Bundle for the navigation library. The
 * getters, equals, hashCode and toString all read the same public map, so an entry changed through
 * that field changes every one of them.
 */
package zalvevio.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.h_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionZalveVioToMenuLowVoltage implements NavDirections {
    /**
     * Holds an Integer, a String and a DeviceType under their argument names. getArguments() and
     * equals() test containsKey() for each key rather than assuming the constructor's three
     * entries are still present.
     */
    public final HashMap arguments;

    public ActionZalveVioToMenuLowVoltage(int vehicleId, String deviceAddress) {
        // deviceType is not a parameter, so every instance built here carries ROCK_LIGHT.
        DeviceType deviceType = DeviceType.ROCK_LIGHT;
        this.arguments = new HashMap();
        // vehicleId is stored before the deviceAddress null check, but that throw discards the
        // whole object, so no half-filled instance is returned.
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        if (deviceAddress == null) {
            throw new IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("deviceAddress", deviceAddress);
        this.arguments.put("deviceType", deviceType);
    }

    @Override
    public final int getActionId() {
        return R.id.action_rock_light_to_menu_low_voltage;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("deviceAddress")) {
            bundle.putString("deviceAddress", (String) this.arguments.get("deviceAddress"));
        }
        // If DeviceType implements Parcelable it is written with putParcelable, otherwise with
        // putSerializable. A null value takes the Parcelable branch, because Class.cast(null)
        // returns null. If the type implements neither, getArguments() throws UnsupportedOperationException.
        if (this.arguments.containsKey("deviceType")) {
            DeviceType deviceType = (DeviceType) this.arguments.get("deviceType");
            if (Parcelable.class.isAssignableFrom(DeviceType.class) || deviceType == null) {
                bundle.putParcelable("deviceType", Parcelable.class.cast(deviceType));
            } else if (Serializable.class.isAssignableFrom(DeviceType.class)) {
                bundle.putSerializable("deviceType", Serializable.class.cast(deviceType));
            } else {
                throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public final int getVehicleId() {
        // If the vehicleId entry has been removed, the cast yields null and intValue() throws
        // NullPointerException.
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final String getDeviceAddress() {
        return (String) this.arguments.get("deviceAddress");
    }

    public final DeviceType getDeviceType() {
        return (DeviceType) this.arguments.get("deviceType");
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameDeviceAddress;
        boolean sameDeviceType;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionZalveVioToMenuLowVoltage actionZalveVioToMenuLowVoltage = (ActionZalveVioToMenuLowVoltage) obj;
        // The presence and value of vehicleId must match, then the presence of deviceAddress must
        // match. Any mismatch returns false before the address strings are compared.
        if (this.arguments.containsKey("vehicleId") != actionZalveVioToMenuLowVoltage.arguments.containsKey("vehicleId") || getVehicleId() != actionZalveVioToMenuLowVoltage.getVehicleId() || this.arguments.containsKey("deviceAddress") != actionZalveVioToMenuLowVoltage.arguments.containsKey("deviceAddress")) {
            return false;
        }
        // Null-safe comparison: two null addresses count as equal, but a null against a non-null
        // does not.
        if (getDeviceAddress() != null) {
            sameDeviceAddress = getDeviceAddress().equals(actionZalveVioToMenuLowVoltage.getDeviceAddress());
        } else {
            sameDeviceAddress = actionZalveVioToMenuLowVoltage.getDeviceAddress() == null;
        }
        if (!sameDeviceAddress || this.arguments.containsKey("deviceType") != actionZalveVioToMenuLowVoltage.arguments.containsKey("deviceType")) {
            return false;
        }
        if (getDeviceType() != null) {
            sameDeviceType = getDeviceType().equals(actionZalveVioToMenuLowVoltage.getDeviceType());
        } else {
            sameDeviceType = actionZalveVioToMenuLowVoltage.getDeviceType() == null;
        }
        return sameDeviceType;
    }

    @Override
    public final int hashCode() {
        // Starts the 31-multiplier chain. With vehicleId 5 and a null address this is (5 + 31) *
        // 31 + 0 = 1116, and int arithmetic wraps silently on overflow.
        int vehicleId = ((getVehicleId() + 31) * 31) + (getDeviceAddress() != null ? getDeviceAddress().hashCode() : 0);
        // The running value times 31, the deviceType hash (0 when null), the multiplier 31 and the
        // action id are all passed to h_2.b, whose result is returned as-is.
        return h_2.b(vehicleId * 31, getDeviceType() != null ? getDeviceType().hashCode() : 0, 31, R.id.action_rock_light_to_menu_low_voltage);
    }

    @Override
    public final String toString() {
        // The actionId in this text is a fixed literal, not read from getActionId(). The three
        // values come through the getters.
        return "ActionZalveVioToMenuLowVoltage(actionId=2131230837){vehicleId=" + getVehicleId() + ", deviceAddress=" + getDeviceAddress() + ", deviceType=" + getDeviceType() + "}";
    }
}
