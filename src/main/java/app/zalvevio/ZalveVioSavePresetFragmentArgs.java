/*
 * Turns a navigation Bundle into the save-preset screen's arguments, stored in one name-to-value
 * map that the typed getters, equals, hashCode and toString all read. fromBundle validates and
 * stores each value in turn, so a returned instance holds the address and preset id it checked.
 */
package app.zalvevio;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

/**
 * Arguments for the save-preset screen. fromBundle requires vehicleId, zalveVioAddress and
 * presetId, and throws IllegalArgumentException for the first one missing.
 */
public final class ZalveVioSavePresetFragmentArgs {
  /**
   * Empty after the no-argument constructor; an int getter on such an instance throws
   * NullPointerException when unboxing.
   */
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  public ZalveVioSavePresetFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
  public static ZalveVioSavePresetFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
    ZalveVioSavePresetFragmentArgs __result = new ZalveVioSavePresetFragmentArgs();
    if (!BundleArgs.hasArgument(ZalveVioSavePresetFragmentArgs.class, bundle, "vehicleId")) {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    // getInt returns 0 for a value of another type, so only the presence check decides validity
    // here.
    int vehicleId = bundle.getInt("vehicleId");
    if (!androidx.activity.i_2.i(vehicleId, __result.arguments, "vehicleId", bundle, "zalveVioAddress")) {
      throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
    }
    String zalveVioAddress = bundle.getString("zalveVioAddress");
    // A zalveVioAddress key that holds null, or a value of another type, fails here with the
    // non-null message.
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("zalveVioAddress", zalveVioAddress);
    if (!bundle.containsKey("presetId")) {
      throw new IllegalArgumentException("Required argument \"presetId\" is missing and does not have an android:defaultValue");
    }
    // presetId is checked only for presence; a wrongly typed value becomes 0 through getInt.
    __result.arguments.put("presetId", bundle.getInt("presetId"));
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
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
    ZalveVioSavePresetFragmentArgs that = (ZalveVioSavePresetFragmentArgs) object;
    // Each field is compared by key presence and then by value, in fromBundle's order, stopping at
    // the first difference.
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
    // With vehicleId 3, a null address and presetId 7 the steps give 31 + 3 = 34, then 31 * 34 + 0
    // = 1054, then 31 * 1054 + 7 = 32681.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    result = 31 * result + getPresetId();
    return result;
  }

  @Override
  public String toString() {
    return "ZalveVioSavePresetFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + ", presetId=" + getPresetId()
        + "}";
  }
}
