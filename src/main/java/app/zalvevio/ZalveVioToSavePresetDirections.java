/*
 * Builds the navigation action to the save-preset screen with a vehicle id, a required light
 * address and a preset id. The constructor stores the vehicle id, checks the address for null,
 * then hands the map, the address, -1 and the presetId key to a helper. getArguments copies
 * whatever keys the map holds into a Bundle, and the getters, equals, hashCode and toString all
 * read the same map.
 */
package app.zalvevio;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.activity.b0_2;

import com.zennolia.projectx.R;

import java.util.HashMap;

/**
 * Navigation action with vehicleId, zalveVioAddress and presetId arguments kept in a map.
 */
public final class ZalveVioToSavePresetDirections implements NavDirections {

  /**
   * Every getter reads from this map, and the int getters unbox from it, so each key they read
   * must be present.
   */
  public final HashMap arguments = new HashMap();

  public ZalveVioToSavePresetDirections(int vehicleId, String zalveVioAddress) {
    this.arguments.put("vehicleId", vehicleId);
    // A null address throws IllegalArgumentException before the map receives it.
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    b0_2.l(this.arguments, "zalveVioAddress", zalveVioAddress, -1, "presetId");
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    // Each key is copied only when present: vehicleId and presetId as ints, the address as a
    // string.
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("zalveVioAddress")) {
      String zalveVioAddress = (String) arguments.get("zalveVioAddress");
      __result.putString("zalveVioAddress", zalveVioAddress);
    }
    if (arguments.containsKey("presetId")) {
      int presetId = (int) arguments.get("presetId");
      __result.putInt("presetId", presetId);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    return R.id.action_rock_light_to_rock_light_save_preset;
  }

  @SuppressWarnings("unchecked")
  public final int getPresetId() {
    // Unboxes the stored value, so an absent presetId key throws NullPointerException here and in
    // equals, hashCode and toString, which all call this getter.
    return (int) arguments.get("presetId");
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
    ZalveVioToSavePresetDirections that = (ZalveVioToSavePresetDirections) object;
    // Key presence is compared before each value, so one side holding a key the other lacks makes
    // them unequal.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
      return false;
    }
    if (getZalveVioAddress() != null ? !getZalveVioAddress().equals(that.getZalveVioAddress()) : that.getZalveVioAddress() != null) {
      return false;
    }
    if (arguments.containsKey("presetId") != that.arguments.containsKey("presetId")) {
      return false;
    }
    if (getPresetId() != that.getPresetId()) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Hashes the same values equals compares, plus the action id; for example, vehicleId 2 makes
    // the first step 31 * 1 + 2 = 33.
    int __result = 1;
    __result = 31 * __result + getVehicleId();
    __result = 31 * __result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    __result = 31 * __result + getPresetId();
    __result = 31 * __result + getActionId();
    return __result;
  }

  @Override
  public final String toString() {
    // Lists the action id and the three arguments in the same order hashCode combines them.
    return "ActionZalveVioToZalveVioSavePreset(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + ", presetId=" + getPresetId()
        + "}";
  }

}
