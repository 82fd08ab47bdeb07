/*
 * Carries a vehicle id and a keypad address to one navigation action under the NavDirections
 * contract. The constructor fills a two-entry map, getArguments copies it into a Bundle for the
 * navigation call, and the getters, equals and hashCode all read back from that map.
 */
package app.actionmenu;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionMenuListToMenuButtonNumber implements NavDirections {
  public final HashMap arguments = new HashMap();

  /**
   * vehicleId is stored before keypadAddress is checked. A null address throws
   * IllegalArgumentException before the instance is returned, so the partial map is never seen.
   */
  public ActionMenuListToMenuButtonNumber(int vehicleId, @NonNull String keypadAddress) {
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
    return R.id.action_menu_list_to_menu_button_number;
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
   * Equal only to another instance of this same class that holds the same vehicleId and an equal
   * keypadAddress.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToMenuButtonNumber that = (ActionMenuListToMenuButtonNumber) object;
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
   * Starts at 1 and multiplies by 31 before each value. With vehicleId 5 and keypadAddress "A",
   * whose String hash is 65, the steps are 31*1+5 = 36, then 31*36+65 = 1181, then 31*1181 plus
   * the action id.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_menu_button_number;
    return result;
  }

  @Override
  public String toString() {
    return "ActionMenuListToMenuButtonNumber(actionId=2131230812){"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + "}";
  }
}
