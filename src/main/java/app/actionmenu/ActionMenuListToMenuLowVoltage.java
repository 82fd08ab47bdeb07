/*
 * Packs a vehicle id, a device address and a device type for one navigation action under the
 * NavDirections contract. The constructor always sets the device type to
 * DeviceType.KEYPAD_WITH_GHOST_BOX, so callers choose only the id and the address. getArguments
 * copies the three map entries into a Bundle, choosing the Parcelable or Serializable form for the
 * device type, and getActionId names the action. The getters, equals and hashCode read back from
 * the same map.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToMenuLowVoltage implements NavDirections {
  public final HashMap arguments = new HashMap();

  public ActionMenuListToMenuLowVoltage(int vehicleId, @NonNull String deviceAddress) {
    // The device type is fixed here rather than taken as a parameter, so every instance built by
    // this constructor carries the same value.
    DeviceType deviceType = DeviceType.KEYPAD_WITH_GHOST_BOX;
    this.arguments.put("vehicleId", vehicleId);
    if (deviceAddress == null) {
      throw new IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("deviceAddress", deviceAddress);
    this.arguments.put("deviceType", deviceType);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("deviceAddress")) {
      String deviceAddress = (String) arguments.get("deviceAddress");
      __result.putString("deviceAddress", deviceAddress);
    }
    if (arguments.containsKey("deviceType")) {
      DeviceType deviceType = (DeviceType) arguments.get("deviceType");
      // The device type is written with putParcelable if DeviceType is Parcelable or the value is
      // null. Otherwise it is written with putSerializable if the type is Serializable, which
      // holds for any Java enum. A type that is neither fails here with
      // UnsupportedOperationException.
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
    return R.id.action_menu_list_to_menu_low_voltage;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDeviceAddress() {
    return (String) arguments.get("deviceAddress");
  }

  /**
   * Marked non-null because the constructor always stores a constant here; it returns null only if
   * that entry has been removed from or changed in the public map.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public DeviceType getDeviceType() {
    return (DeviceType) arguments.get("deviceType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToMenuLowVoltage that = (ActionMenuListToMenuLowVoltage) object;
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("deviceAddress") != that.arguments.containsKey("deviceAddress")) {
      return false;
    }
    if (getDeviceAddress() != null ? !getDeviceAddress().equals(that.getDeviceAddress()) : that.getDeviceAddress() != null) {
      return false;
    }
    if (arguments.containsKey("deviceType") != that.arguments.containsKey("deviceType")) {
      return false;
    }
    if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
      return false;
    }
    return true;
  }

  /**
   * With vehicleId 3 the running total goes from 1 to 31*1+3 = 34, then to 31*34 plus the address
   * hash, then to that total times 31 plus the device type hash, and last to 31 times that plus
   * the action id.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getDeviceAddress() != null ? getDeviceAddress().hashCode() : 0);
    result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_menu_low_voltage;
    return result;
  }

  @Override
  public String toString() {
    return "ActionMenuListToMenuLowVoltage(actionId=2131230815){"
        + "vehicleId=" + getVehicleId()
        + ", deviceAddress=" + getDeviceAddress()
        + ", deviceType=" + getDeviceType()
        + "}";
  }
}
