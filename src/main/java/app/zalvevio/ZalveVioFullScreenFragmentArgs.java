/*
 * Reads the full-screen screen's arguments from a navigation Bundle into one name-to-value map,
 * validating each as it goes, and exposes them through typed getters. equals, hashCode and
 * toString read the same map, so an instance is only usable after fromBundle has filled it.
 * Strings and the int array are checked for null where the getter is marked non-null; cameraSsid
 * alone may be null.
 */
package app.zalvevio;

import android.os.Bundle;

import args.BundleArgs;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Arguments for the full-screen screen. fromBundle requires requestCode, vehicleId,
 * zalveVioAddress, cameraAddress, cameraSsid and cameraPassword in that order. It throws
 * IllegalArgumentException on the first one absent, so later keys are not checked.
 */
public final class ZalveVioFullScreenFragmentArgs {
  /**
   * Holds boxed values by argument name; the no-argument constructor leaves it empty and only
   * fromBundle fills it.
   */
  public final HashMap arguments = new HashMap();
  /**
   * An instance made here has no entries, so the int getters would throw NullPointerException when
   * unboxing and the others return null.
   */
  @SuppressWarnings("unchecked")
  public ZalveVioFullScreenFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
  public static ZalveVioFullScreenFragmentArgs fromBundle(@androidx.annotation.NonNull Bundle bundle) {
    ZalveVioFullScreenFragmentArgs __result = new ZalveVioFullScreenFragmentArgs();
    if (!BundleArgs.hasArgument(ZalveVioFullScreenFragmentArgs.class, bundle, "requestCode")) {
      throw new IllegalArgumentException("Required argument \"requestCode\" is missing and does not have an android:defaultValue");
    }
    // getInt yields 0 when the stored value has another type, so a wrongly typed requestCode still
    // passes the presence check.
    int requestCode = bundle.getInt("requestCode");
    if (!androidx.activity.i_2.i(requestCode, __result.arguments, "requestCode", bundle, "vehicleId")) {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("vehicleId", bundle.getInt("vehicleId"));
    // Presence and null are checked apart: a key mapped to null passes this check and fails the
    // non-null check below with a different message.
    if (!bundle.containsKey("zalveVioAddress")) {
      throw new IllegalArgumentException("Required argument \"zalveVioAddress\" is missing and does not have an android:defaultValue");
    }
    String zalveVioAddress = bundle.getString("zalveVioAddress");
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("zalveVioAddress", zalveVioAddress);
    if (!bundle.containsKey("cameraAddress")) {
      throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
    }
    String cameraAddress = bundle.getString("cameraAddress");
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("cameraAddress", cameraAddress);
    if (!bundle.containsKey("cameraSsid")) {
      throw new IllegalArgumentException("Required argument \"cameraSsid\" is missing and does not have an android:defaultValue");
    }
    // cameraSsid is stored even when null, including when getString finds a value of another type.
    __result.arguments.put("cameraSsid", bundle.getString("cameraSsid"));
    if (!bundle.containsKey("cameraPassword")) {
      throw new IllegalArgumentException("Required argument \"cameraPassword\" is missing and does not have an android:defaultValue");
    }
    // getIntArray returns null for a value of another type, so such a value is reported by the
    // non-null message, not the missing one.
    int[] cameraPassword = bundle.getIntArray("cameraPassword");
    if (cameraPassword == null) {
      throw new IllegalArgumentException("Argument \"cameraPassword\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("cameraPassword", cameraPassword);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getRequestCode() {
    return (int) arguments.get("requestCode");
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
  @androidx.annotation.NonNull
  public String getCameraAddress() {
    return (String) arguments.get("cameraAddress");
  }

  @SuppressWarnings("unchecked")
  public String getCameraSsid() {
    return (String) arguments.get("cameraSsid");
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
  public int[] getCameraPassword() {
    // Returns the array held in the map itself, so changes made by the caller alter this object's
    // state and its hashCode.
    return (int[]) arguments.get("cameraPassword");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioFullScreenFragmentArgs that = (ZalveVioFullScreenFragmentArgs) object;
    // Fields are compared in fromBundle's order, each by key presence and then by value, stopping
    // at the first difference.
    if (arguments.containsKey("requestCode") != that.arguments.containsKey("requestCode")) {
      return false;
    }
    if (getRequestCode() != that.getRequestCode()) {
      return false;
    }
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
    if (arguments.containsKey("cameraAddress") != that.arguments.containsKey("cameraAddress")) {
      return false;
    }
    if (getCameraAddress() != null ? !getCameraAddress().equals(that.getCameraAddress()) : that.getCameraAddress() != null) {
      return false;
    }
    if (arguments.containsKey("cameraSsid") != that.arguments.containsKey("cameraSsid")) {
      return false;
    }
    if (getCameraSsid() != null ? !getCameraSsid().equals(that.getCameraSsid()) : that.getCameraSsid() != null) {
      return false;
    }
    if (arguments.containsKey("cameraPassword") != that.arguments.containsKey("cameraPassword")) {
      return false;
    }
    if (getCameraPassword() != null ? !getCameraPassword().equals(that.getCameraPassword()) : that.getCameraPassword() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields fold in as result = 31 * result + field: requestCode 1 and vehicleId 2 give 31 * 1 +
    // 1 = 32, then 31 * 32 + 2 = 994.
    result = 31 * result + getRequestCode();
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
    result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    // Arrays.hashCode mixes the element values and returns 0 for a null array.
    result = 31 * result + Arrays.hashCode(getCameraPassword());
    return result;
  }

  @Override
  public String toString() {
    // The int array is joined by plain string concatenation, which prints the array's type and
    // identity hash rather than its elements.
    return "ZalveVioFullScreenFragmentArgs{"
        + "requestCode=" + getRequestCode()
        + ", vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + ", cameraPassword=" + getCameraPassword()
        + "}";
  }
}
