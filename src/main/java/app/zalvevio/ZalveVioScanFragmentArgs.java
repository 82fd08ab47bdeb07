/*
 * Turns a navigation Bundle into the scan screen's two arguments, kept in a name-to-value map that
 * the getters, equals, hashCode and toString read back. fromBundle is the only shown way to fill
 * the map.
 */
package app.zalvevio;

import android.os.Bundle;

import args.BundleArgs;

import java.util.HashMap;

/**
 * Arguments for the scan screen. fromBundle requires vehicleId and zalveVioAddress, and throws
 * IllegalArgumentException for the first one missing.
 */
public final class ZalveVioScanFragmentArgs {
  /**
   * Empty after the no-argument constructor, where getVehicleId would throw NullPointerException
   * on unboxing.
   */
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  public ZalveVioScanFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
  public static ZalveVioScanFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
    ZalveVioScanFragmentArgs __result = new ZalveVioScanFragmentArgs();
    if (!BundleArgs.hasArgument(ZalveVioScanFragmentArgs.class, bundle, "vehicleId")) {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    // getInt gives 0 when the stored value is of another type, so only presence is validated for
    // vehicleId.
    int vehicleId = bundle.getInt("vehicleId");
    if (!androidx.activity.i_2.i(vehicleId, __result.arguments, "vehicleId", bundle, "zalveVioAddress")) {
      throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
    }
    String zalveVioAddress = bundle.getString("zalveVioAddress");
    // A zalveVioAddress key that holds null is rejected just like a missing one.
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("zalveVioAddress", zalveVioAddress);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
  public String getZalveVioAddress() {
    // The non-null annotation holds for fromBundle instances because a null address is rejected
    // there.
    return (String) arguments.get("zalveVioAddress");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioScanFragmentArgs that = (ZalveVioScanFragmentArgs) object;
    // Presence and value are compared per key, in fromBundle's order, returning false at the first
    // difference.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // vehicleId 4 with a null address gives 31 * 1 + 4 = 35, then 31 * 35 + 0 = 1085.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so on an empty instance it throws just as getVehicleId does.
    return "ZalveVioScanFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + "}";
  }
}
