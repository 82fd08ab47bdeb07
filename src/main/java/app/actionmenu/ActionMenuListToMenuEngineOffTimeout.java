/*
 * Holds the vehicle id and keypad address for one navigation action and exposes them to the
 * Android Navigation component via NavDirections. The constructor stores both in a map,
 * getArguments copies whatever keys the map holds into a Bundle, and getActionId supplies the
 * action's resource id; the other methods read back from the same map.
 */
package app.actionmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionMenuListToMenuEngineOffTimeout implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * A null keypadAddress is rejected with IllegalArgumentException; any int, including 0 or a
   * negative value, is accepted for vehicleId.
   */
  public ActionMenuListToMenuEngineOffTimeout(int vehicleId, @NonNull String keypadAddress) {
    this.arguments.put("vehicleId", vehicleId);
    if (keypadAddress == null) {
      throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("keypadAddress", keypadAddress);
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
    if (arguments.containsKey("keypadAddress")) {
      String keypadAddress = (String) arguments.get("keypadAddress");
      __result.putString("keypadAddress", keypadAddress);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_menu_list_to_menu_engine_off_timeout;
  }

  /**
   * Casting the raw map value to int unboxes it, which throws NullPointerException if the
   * vehicleId entry has been removed from the public map.
   */
  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKeypadAddress() {
    return (String) arguments.get("keypadAddress");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToMenuEngineOffTimeout that = (ActionMenuListToMenuEngineOffTimeout) object;
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
      return false;
    }
    if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
      return false;
    }
    return true;
  }

  /**
   * Starts from 1 and adds each value to 31 times the running total. With vehicleId 2 and
   * keypadAddress "B" (String hash 66) the steps are 31*1+2 = 33, then 31*33+66 = 1089, then
   * 31*1089 plus the action id.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_menu_engine_off_timeout;
    return result;
  }

  @Override
  public String toString() {
    return "ActionMenuListToMenuEngineOffTimeout(actionId=2131230814){"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + "}";
  }
}
