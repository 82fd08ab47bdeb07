/*
 * Wraps a vehicle id and a keypad address as the arguments of one navigation action, for use by
 * the Android Navigation component through NavDirections. The constructor puts the values in a
 * map; getArguments turns that map into a Bundle, and getActionId gives the resource id of the
 * action.
 */
package app.actionmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionMenuListToMenuDimmerForKeypad implements NavDirections {
  /**
   * The keys in this map are the same strings used as Bundle keys in getArguments, so renaming one
   * means renaming both.
   */
  public final HashMap arguments = new HashMap();

  public ActionMenuListToMenuDimmerForKeypad(int vehicleId, @NonNull String keypadAddress) {
    this.arguments.put("vehicleId", vehicleId);
    if (keypadAddress == null) {
      throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("keypadAddress", keypadAddress);
  }

  /**
   * Each call returns a new Bundle, so a caller that changes it leaves this instance's map
   * untouched.
   */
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
    return R.id.action_menu_list_to_menu_dimmer_for_keypad;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKeypadAddress() {
    return (String) arguments.get("keypadAddress");
  }

  /**
   * Checks that each key is present in both maps before comparing values. Two instances built by
   * the constructor are therefore equal exactly when vehicleId matches and keypadAddress is equal
   * by String.equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToMenuDimmerForKeypad that = (ActionMenuListToMenuDimmerForKeypad) object;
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
   * Combines vehicleId, the keypadAddress hash and the action id in that order with multiplier 31.
   * Equal instances give equal results because the same values feed both this method and equals.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_menu_dimmer_for_keypad;
    return result;
  }

  @Override
  public String toString() {
    return "ActionMenuListToMenuDimmerForKeypad(actionId=2131230813){"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + "}";
  }
}
