/*
 * Builds the navigation action to the full-screen light screen and its six arguments. requestCode
 * is fixed at 1; vehicleId is set; the light and camera addresses are required; the camera SSID
 * and password array may be null. The constructor fills the arguments map, getArguments turns it
 * into a Bundle for the navigation library, and the typed getters, equals, hashCode and toString
 * all read that same map.
 */
package app.zalvevio;

import androidx.navigation.NavDirections;

import android.os.Bundle;

import com.zennolia.projectx.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation action that keeps its arguments in a map; getArguments() copies them into a Bundle and getActionId()
 * returns the action id.
 */
public final class ZalveVioToFullScreenDirections implements NavDirections {

  /**
   * Maps each argument name to its boxed value; the constructor stores all six keys, so each
   * getter finds its entry.
   */
  public final HashMap arguments = new HashMap();

  public ZalveVioToFullScreenDirections(int vehicleId, String zalveVioAddress,
      String cameraAddress, String cameraSsid, int[] cameraPassword) {
    // requestCode is not a parameter, so every instance built here carries 1.
    this.arguments.put("requestCode", 1);
    this.arguments.put("vehicleId", vehicleId);
    // A null light or camera address throws IllegalArgumentException before the object is
    // finished, while cameraSsid and cameraPassword are stored even when null.
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("zalveVioAddress", zalveVioAddress);
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("cameraAddress", cameraAddress);
    this.arguments.put("cameraSsid", cameraSsid);
    this.arguments.put("cameraPassword", cameraPassword);
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Bundle getArguments() {
    // Each key is copied only when present, using the Bundle method that matches its stored type:
    // putInt for ints, putString for strings and putIntArray for the password; a null SSID or
    // password is still put under its key.
    Bundle __result = new Bundle();
    if (arguments.containsKey("requestCode")) {
      int requestCode = (int) arguments.get("requestCode");
      __result.putInt("requestCode", requestCode);
    }
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("zalveVioAddress")) {
      String zalveVioAddress = (String) arguments.get("zalveVioAddress");
      __result.putString("zalveVioAddress", zalveVioAddress);
    }
    if (arguments.containsKey("cameraAddress")) {
      String cameraAddress = (String) arguments.get("cameraAddress");
      __result.putString("cameraAddress", cameraAddress);
    }
    if (arguments.containsKey("cameraSsid")) {
      String cameraSsid = (String) arguments.get("cameraSsid");
      __result.putString("cameraSsid", cameraSsid);
    }
    if (arguments.containsKey("cameraPassword")) {
      int[] cameraPassword = (int[]) arguments.get("cameraPassword");
      __result.putIntArray("cameraPassword", cameraPassword);
    }
    return __result;
  }

  @Override
  public final int getActionId() {
    // Resource id of the navigation graph action this object triggers; hashCode also mixes it in
    // and toString prints it.
    return R.id.action_rock_light_to_rock_light_full_screen;
  }

  @SuppressWarnings("unchecked")
  public final int getRequestCode() {
    // Unboxes the stored Integer, so a missing requestCode key makes this throw
    // NullPointerException.
    return (int) arguments.get("requestCode");
  }

  @SuppressWarnings("unchecked")
  public final int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  public final String getZalveVioAddress() {
    return (String) arguments.get("zalveVioAddress");
  }

  @SuppressWarnings("unchecked")
  public final String getCameraAddress() {
    return (String) arguments.get("cameraAddress");
  }

  @SuppressWarnings("unchecked")
  public final String getCameraSsid() {
    return (String) arguments.get("cameraSsid");
  }

  @SuppressWarnings("unchecked")
  public final int[] getCameraPassword() {
    return (int[]) arguments.get("cameraPassword");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ZalveVioToFullScreenDirections that = (ZalveVioToFullScreenDirections) object;
    // For each argument, presence in both maps is compared before the value, so a key that only
    // one side holds makes the objects unequal.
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
    // Strings compare by content, and null equals only null.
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
  public final int hashCode() {
    int __result = 1;
    // Combines the values in declaration order with the multiply-by-31 scheme: a null string
    // counts as 0, Arrays.hashCode hashes the password contents, and the action id goes in last.
    __result = 31 * __result + getRequestCode();
    __result = 31 * __result + getVehicleId();
    __result = 31 * __result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    __result = 31 * __result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
    __result = 31 * __result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    __result = 31 * __result + Arrays.hashCode(getCameraPassword());
    __result = 31 * __result + getActionId();
    return __result;
  }

  @Override
  public final String toString() {
    // The password is appended through the array's default toString, so its contents do not appear
    // in the text.
    return "ActionZalveVioToZalveVioFullScreen(actionId=" + getActionId() + "){"
        + "requestCode=" + getRequestCode()
        + ", vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + ", cameraPassword=" + getCameraPassword()
        + "}";
  }

}
