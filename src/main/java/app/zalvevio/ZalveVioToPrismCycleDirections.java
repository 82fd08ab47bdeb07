/*
 * Builds the navigation action to the prism-cycle screen, carrying a vehicle id and a required
 * light address. Both values live in the arguments map set by the constructor. getArguments copies
 * them into a Bundle for the navigation library, and equals, hashCode and toString read them back
 * through the typed getters.
 */
package app.zalvevio;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.activity.h_2;

import com.zennolia.projectx.R;

import java.util.HashMap;

/**
 * Navigation action with vehicleId and zalveVioAddress kept in a map; getArguments() copies both into a
 * Bundle.
 */
public final class ZalveVioToPrismCycleDirections implements NavDirections {

  /**
   * Holds both keys from construction on; the getters cast or unbox straight from it.
   */
  public final HashMap arguments = new HashMap();

  public ZalveVioToPrismCycleDirections(int vehicleId, String zalveVioAddress) {
    this.arguments.put("vehicleId", vehicleId);
    // A null address throws IllegalArgumentException, so no instance exists without one.
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("zalveVioAddress", zalveVioAddress);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    // Keys missing from the map are left out of the Bundle rather than written as defaults.
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("zalveVioAddress")) {
      String zalveVioAddress = (String) arguments.get("zalveVioAddress");
      __result.putString("zalveVioAddress", zalveVioAddress);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_rock_light_to_rock_light_prism_cycle;
  }

  @SuppressWarnings("unchecked")
  public final String getZalveVioAddress() {
    return (String) arguments.get("zalveVioAddress");
  }

  @SuppressWarnings("unchecked")
  public final int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioToPrismCycleDirections that = (ZalveVioToPrismCycleDirections) object;
    // Presence of each key is checked before its value, so a key held by only one side makes the
    // objects unequal.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
      return false;
    }
    // Addresses compare by content, and two nulls count as equal.
    if (getZalveVioAddress() != null ? !getZalveVioAddress().equals(that.getZalveVioAddress()) : that.getZalveVioAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Inputs are vehicleId, the address hash (0 when null), 31 and the action id, the same values
    // equals and getActionId() depend on.
    return h_2.b((getVehicleId() + 31) * 31, getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0, 31,
        R.id.action_rock_light_to_rock_light_prism_cycle);
  }

  @Override
  public final String toString() {
    // Prints the action id, then both arguments in the same order as equals checks them.
    return "ActionZalveVioToZalveVioPrismCycle(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + "}";
  }

}
