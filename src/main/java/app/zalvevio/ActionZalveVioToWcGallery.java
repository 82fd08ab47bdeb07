/*
 * Packages a fixed navigation action id with six named arguments as an androidx NavDirections
 * object. The constructor fills one name-to-value map with four caller values and two fixed
 * values, and getArguments turns that map into a typed Bundle for the navigation library. The
 * typed getters, equals, hashCode and toString all read back from the same map, so it is the only
 * state these methods share.
 */
package app.zalvevio;

import android.os.Bundle;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionZalveVioToWcGallery implements androidx.navigation.NavDirections {
  /**
   * Raw map from argument name to boxed value; it is public and only the reference is final, so
   * entries written from outside change what getArguments, the getters, equals and hashCode
   * report.
   */
  public final HashMap arguments = new HashMap();
  @SuppressWarnings("unchecked")
  public ActionZalveVioToWcGallery(int vehicleId, @androidx.annotation.NonNull String cameraAddress,
      String cameraSsid, boolean isMobile) {
    this.arguments.put("vehicleId", vehicleId);
    // The null check comes after vehicleId is stored, but the throw aborts construction, so no
    // half-filled instance is returned.
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("cameraAddress", cameraAddress);
    // cameraSsid has no null check; a null is stored and later written to the Bundle as a null
    // string.
    this.arguments.put("cameraSsid", cameraSsid);
    // popupHomeAction is not a parameter: every instance carries this same resource id.
    this.arguments.put("popupHomeAction", R.id.action_popup_to_rock_light);
    this.arguments.put("isMobile", isMobile);
    // dualType is always false for this action, and the shown code has no setter that changes it.
    this.arguments.put("dualType", false);
  }

  @SuppressWarnings("unchecked")
  @androidx.annotation.NonNull
  @Override
  public Bundle getArguments() {
    // Each key is copied with the put method for its type; since the constructor stores all six
    // keys, every containsKey guard passes for instances built here.
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("cameraAddress")) {
      String cameraAddress = (String) arguments.get("cameraAddress");
      __result.putString("cameraAddress", cameraAddress);
    }
    if (arguments.containsKey("cameraSsid")) {
      String cameraSsid = (String) arguments.get("cameraSsid");
      __result.putString("cameraSsid", cameraSsid);
    }
    if (arguments.containsKey("popupHomeAction")) {
      int popupHomeAction = (int) arguments.get("popupHomeAction");
      __result.putInt("popupHomeAction", popupHomeAction);
    }
    if (arguments.containsKey("isMobile")) {
      boolean isMobile = (boolean) arguments.get("isMobile");
      __result.putBoolean("isMobile", isMobile);
    }
    if (arguments.containsKey("dualType")) {
      boolean dualType = (boolean) arguments.get("dualType");
      __result.putBoolean("dualType", dualType);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_rock_light_to_wc_gallery;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // The cast unboxes the stored Integer; a missing key would throw NullPointerException, but the
    // constructor always stores this one.
    return (int) arguments.get("vehicleId");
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
  public int getPopupHomeAction() {
    return (int) arguments.get("popupHomeAction");
  }

  @SuppressWarnings("unchecked")
  public boolean isMobile() {
    return (boolean) arguments.get("isMobile");
  }

  @SuppressWarnings("unchecked")
  public boolean isDualType() {
    return (boolean) arguments.get("dualType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionZalveVioToWcGallery that = (ActionZalveVioToWcGallery) object;
    // Each field is compared by presence first and then by value, in the order the constructor
    // stores them.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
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
    if (arguments.containsKey("popupHomeAction") != that.arguments.containsKey("popupHomeAction")) {
      return false;
    }
    if (getPopupHomeAction() != that.getPopupHomeAction()) {
      return false;
    }
    if (arguments.containsKey("isMobile") != that.arguments.containsKey("isMobile")) {
      return false;
    }
    if (isMobile() != that.isMobile()) {
      return false;
    }
    if (arguments.containsKey("dualType") != that.arguments.containsKey("dualType")) {
      return false;
    }
    return isDualType() == that.isDualType();
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Fields fold in as result = 31 * result + field: with vehicleId 5 the first step gives 31 * 1
    // + 5 = 36, and null strings contribute 0.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
    result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    result = 31 * result + getPopupHomeAction();
    result = 31 * result + (isMobile() ? 1 : 0);
    result = 31 * result + (isDualType() ? 1 : 0);
    // The action id is the same constant for every instance, so it shifts all hashes alike and
    // keeps hashCode consistent with equals, which ignores it.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionZalveVioToWcGallery(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + ", popupHomeAction=" + getPopupHomeAction()
        + ", isMobile=" + isMobile()
        + ", dualType=" + isDualType()
        + "}";
  }
}
