/*
 * Holds the arguments for the navigation action whose id is
 * action_head_light_full_screen_to_wc_gallery. The constructor fills a raw HashMap with six keys,
 * two of which the constructor fixes itself: popupHomeAction and dualType, which is true.
 * getArguments copies each key it finds into a Bundle under the same name, and the typed getters
 * read the same map. equals compares each key's presence and then its value, and hashCode folds
 * the same values together with the action id, so equal instances hash alike.
 */
package app.headlight;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionHeadLightFullScreenToWcGallery implements NavDirections {
  /**
   * The map is public and mutable. If a key is removed, its getter's unboxing cast throws
   * NullPointerException, while getArguments just leaves that key out of the Bundle.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionHeadLightFullScreenToWcGallery(int vehicleId, @NonNull String cameraAddress,
      String cameraSsid, boolean isMobile) {
    arguments.put("vehicleId", vehicleId);
    // The check runs after vehicleId is stored but before any other key, so a null address throws
    // IllegalArgumentException and no instance is returned.
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    arguments.put("cameraAddress", cameraAddress);
    arguments.put("cameraSsid", cameraSsid);
    // This is always the resource id action_popup_to_head_light_full_screen, because the
    // constructor takes no parameter for it.
    arguments.put("popupHomeAction", R.id.action_popup_to_head_light_full_screen);
    arguments.put("isMobile", isMobile);
    // dualType is always true for this direction.
    arguments.put("dualType", true);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Each key is copied only if present. The constructor puts all six, so a new instance gives a
    // Bundle with six entries, and cameraSsid may be null.
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __outBundle.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("cameraAddress")) {
      @NonNull String cameraAddress = (String) arguments.get("cameraAddress");
      __outBundle.putString("cameraAddress", cameraAddress);
    }
    if (arguments.containsKey("cameraSsid")) {
      String cameraSsid = (String) arguments.get("cameraSsid");
      __outBundle.putString("cameraSsid", cameraSsid);
    }
    if (arguments.containsKey("popupHomeAction")) {
      int popupHomeAction = (int) arguments.get("popupHomeAction");
      __outBundle.putInt("popupHomeAction", popupHomeAction);
    }
    if (arguments.containsKey("isMobile")) {
      boolean isMobile = (boolean) arguments.get("isMobile");
      __outBundle.putBoolean("isMobile", isMobile);
    }
    if (arguments.containsKey("dualType")) {
      boolean dualType = (boolean) arguments.get("dualType");
      __outBundle.putBoolean("dualType", dualType);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_head_light_full_screen_to_wc_gallery;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
  public boolean getDualType() {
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
    ActionHeadLightFullScreenToWcGallery that = (ActionHeadLightFullScreenToWcGallery) object;
    // For each key, presence in both maps must match before the values are compared. Ints and
    // booleans compare by value; strings use equals, with null equal only to null.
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
    if (getDualType() != that.getDualType()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The total starts at 1, so vehicleId 5 gives 31*1+5 = 36 after this step. Each later field
    // first multiplies the running total by 31, and int overflow wraps silently.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
    result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    result = 31 * result + getPopupHomeAction();
    result = 31 * result + (isMobile() ? 1 : 0);
    result = 31 * result + (getDualType() ? 1 : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Built from the getters, so it shows the same values that equals compares, with the action id
    // in front.
    return "ActionHeadLightFullScreenToWcGallery(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + ", popupHomeAction=" + getPopupHomeAction()
        + ", isMobile=" + isMobile()
        + ", dualType=" + getDualType()
        + "}";
  }
}
