/*
 * Holds the two navigation arguments a destination receives, a vehicle id and an address.
 * fromBundle reads them from a Bundle into a map, and the getters cast them back out. fromBundle
 * needs both keys and rejects a null address with IllegalArgumentException, so an instance it
 * returns always holds both entries. The public no-arg constructor leaves the map empty, and the
 * getters expect it to have been filled. equals, hashCode and toString all read through the
 * getters.
 */
package app.zalvevio;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

@SuppressWarnings("unused")
public final class ZalveVioColorFragmentArgs {
  /**
   * Keys are the argument names; values are a boxed Integer for vehicleId and a String for
   * zalveVioAddress. The map is raw, so each getter casts.
   */
  public final HashMap arguments = new HashMap();

  public ZalveVioColorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("all")
  @NonNull
  public static ZalveVioColorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ZalveVioColorFragmentArgs __result = new ZalveVioColorFragmentArgs();
    // Set before any read so that values stored in parcelled form are unparcelled with the class
    // loader that loaded this class.
    bundle.setClassLoader(ZalveVioColorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("vehicleId")) {
      int vehicleId;
      // containsKey is checked first because Bundle.getInt returns 0 for a missing key instead of
      // failing.
      vehicleId = bundle.getInt("vehicleId");
      __result.arguments.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("zalveVioAddress")) {
      String zalveVioAddress;
      // getString returns null both for a stored null and for a value of another type under this
      // key, and the check below rejects either case.
      zalveVioAddress = bundle.getString("zalveVioAddress");
      if (zalveVioAddress == null) {
        throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("zalveVioAddress", zalveVioAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getZalveVioAddress() {
    return (String) arguments.get("zalveVioAddress");
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // Unboxes the Integer that fromBundle stored.
    return (int) arguments.get("vehicleId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioColorFragmentArgs that = (ZalveVioColorFragmentArgs) object;
    // Presence is compared before value, so two instances differ when only one of them holds the
    // key.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
      return false;
    }
    // Null-safe comparison: two null addresses are equal, and a null address is never equal to a
    // non-null one.
    if (getZalveVioAddress() != null ? !getZalveVioAddress().equals(that.getZalveVioAddress()) : that.getZalveVioAddress() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same 31-multiplier scheme as List.hashCode. For example, vehicleId 5 with a null
    // address gives 31*1+5 = 36, then 31*36+0 = 1116.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ZalveVioColorFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + "}";
  }
}
