/*
 * NavDirections for the action with id action_rock_light_select_preset_to_rock_light_save_preset,
 * carrying a vehicle id, an address and a preset id. The constructor fills a map with all three.
 * Each call to getArguments builds a new Bundle from whichever keys are present, using the same
 * names. equals compares the three values, and hashCode mixes in the action id as well.
 */
package app.zalvevio;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ZalveVioSelectPresetDirections implements NavDirections {
  /**
   * Raw map from argument name to value: Integer for vehicleId and presetId, String for
   * zalveVioAddress. The getters cast on the way out.
   */
  public final HashMap arguments = new HashMap();

  public ZalveVioSelectPresetDirections(@NonNull int vehicleId,
      @NonNull final String zalveVioAddress, @NonNull final int presetId) {
    this.arguments.put("vehicleId", vehicleId);
    // A null address is rejected here, so getZalveVioAddress never returns null for an instance
    // built by this constructor.
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("zalveVioAddress", zalveVioAddress);
    this.arguments.put("presetId", presetId);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    // Each key is copied only when present. Because arguments is public and mutable, a removed
    // entry is left out of the Bundle rather than written as null.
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
  public int getActionId() {
    // The same for every instance; it names the navigation action in the generated resource ids.
    return R.id.action_rock_light_select_preset_to_rock_light_save_preset;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // Unboxes the Integer put by the constructor.
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getZalveVioAddress() {
    return (String) arguments.get("zalveVioAddress");
  }

  @SuppressWarnings("unchecked")
  public int getPresetId() {
    return (int) arguments.get("presetId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioSelectPresetDirections that = (ZalveVioSelectPresetDirections) object;
    // For each argument, presence is compared before value, so an instance missing a key never
    // equals one that has it.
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
  public int hashCode() {
    int result = 1;
    // Example with vehicleId 2, a null address and presetId 3: 31+2 = 33, then 31*33+0 = 1023,
    // then 31*1023+3 = 31716, then 983196 plus the action id.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    result = 31 * result + getPresetId();
    // The action id is the same constant for every instance, so instances that are equal still
    // hash alike even though equals does not compare it.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Starts with the action name and id, then lists the three argument values through their
    // getters.
    return "ActionZalveVioSelectPresetToZalveVioSavePreset(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + ", presetId=" + getPresetId()
        + "}";
  }
}
