/*
 * Reads the vehicleId and keypadAddress navigation arguments from a Bundle into a string-keyed map
 * and exposes them through typed getters that equals, hashCode and toString also use. fromBundle
 * throws IllegalArgumentException when either argument is missing or the address is null.
 */
package app.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;

import args.BundleArgs;

import java.util.HashMap;

public final class KeypadArgs {
  public final HashMap values = new HashMap();

  @NonNull
  public static KeypadArgs fromBundle(@NonNull Bundle bundle) {
    KeypadArgs __result = new KeypadArgs();
    int vehicleId;
    if (BundleArgs.hasArgument(KeypadArgs.class, bundle, "vehicleId")) {
      vehicleId = bundle.getInt("vehicleId");
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    // The address is read only when this helper call returns true; a false result is reported as
    // keypadAddress missing.
    if (androidx.activity.i_2.i(vehicleId, __result.values, "vehicleId", bundle, "keypadAddress")) {
      String keypadAddress;
      keypadAddress = bundle.getString("keypadAddress");
      if (keypadAddress == null) {
        throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("keypadAddress", keypadAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getVehicleId() {
    return (int) values.get("vehicleId");
  }

  @NonNull
  public String getKeypadAddress() {
    return (String) values.get("keypadAddress");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    KeypadArgs that = (KeypadArgs) object;
    // Presence of each key is compared before its value, so a stored and an unstored key never
    // count as equal.
    if (values.containsKey("vehicleId") != that.values.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (values.containsKey("keypadAddress") != that.values.containsKey("keypadAddress")) {
      return false;
    }
    if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // vehicleId 3 with a null address gives (31 + 3) * 31 = 1054.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MenuShareCodeFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + "}";
  }
}
