/*
 * Reads and holds the arguments of the preset selection screen. fromBundle checks the Bundle and
 * copies both values into the values map. The getters, equals, hashCode and toString then read
 * only that map.
 */
package app.zalvevio;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

/**
 * Arguments for the preset selection screen. Both vehicleId and zalveVioAddress are required when
 * reading from a Bundle.
 */
public final class ZalveVioSelectPresetFragmentArgs {
  /**
   * Filled only by fromBundle, with a boxed Integer and a String.
   */
  public final HashMap values = new HashMap();

  /**
   * This constructor leaves the map empty. getVehicleId and hashCode then throw
   * NullPointerException on unboxing, and getZalveVioAddress returns null.
   */
  public ZalveVioSelectPresetFragmentArgs() {
  }

  @NonNull
  public static ZalveVioSelectPresetFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZalveVioSelectPresetFragmentArgs __result = new ZalveVioSelectPresetFragmentArgs();
    // Sets the class loader before any read, which a Bundle needs to unmarshal Parcelable values
    // of app classes.
    bundle.setClassLoader(ZalveVioSelectPresetFragmentArgs.class.getClassLoader());
    // The key check comes first because getInt returns 0 for a missing key, so a missing vehicleId
    // could not be told apart from a real 0.
    if (bundle.containsKey("vehicleId")) {
      int vehicleId;
      vehicleId = bundle.getInt("vehicleId");
      __result.values.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("zalveVioAddress")) {
      String zalveVioAddress;
      zalveVioAddress = bundle.getString("zalveVioAddress");
      // A key that is present but holds null is rejected the same way as a missing key.
      if (zalveVioAddress == null) {
        throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("zalveVioAddress", zalveVioAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) values.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getZalveVioAddress() {
    return (String) values.get("zalveVioAddress");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioSelectPresetFragmentArgs that = (ZalveVioSelectPresetFragmentArgs) object;
    // Keys are compared for presence and then by value, with zalveVioAddress compared null-safely.
    if (this.values.containsKey("vehicleId") != that.values.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (this.values.containsKey("zalveVioAddress") != that.values.containsKey("zalveVioAddress")) {
      return false;
    }
    if (getZalveVioAddress() != null ? !getZalveVioAddress().equals(that.getZalveVioAddress()) : that.getZalveVioAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step computes result = 31 * result + field, with 0 for a null address.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls getVehicleId, so it needs vehicleId in the map, as fromBundle guarantees.
    return "ZalveVioSelectPresetFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + "}";
  }
}
