/*
 * Packs the arguments for the navigation action whose id getActionId returns. The constructor
 * stores each argument in the values map under the name the destination reads, and adds two fixed
 * entries. getArguments copies the map into a Bundle when the action runs. The getters, equals,
 * hashCode and toString all read back from the same map, so a key string changed in one method
 * must change in every method.
 */
package app.zalvevio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionZalveVioFullScreenToWcGallery implements NavDirections {
  /**
   * Shared store for every method, keyed by argument name and holding boxed Integer, String or
   * Boolean values. The constructor fills all six keys, and the getters unbox without checking, so
   * a numeric or boolean key removed later makes its getter throw NullPointerException.
   */
  public final HashMap values = new HashMap();

  /**
   * vehicleId goes into the map before the null check, but the exception ends construction, so no
   * half-filled instance is returned. A null cameraSsid is accepted and stored as a null value.
   */
  public ActionZalveVioFullScreenToWcGallery(int vehicleId,
      @NonNull String cameraAddress, @Nullable String cameraSsid, boolean isMobile) {
    this.values.put("vehicleId", vehicleId);
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    this.values.put("cameraAddress", cameraAddress);
    this.values.put("cameraSsid", cameraSsid);
    // These two entries do not come from the caller: every instance carries the same
    // popupHomeAction id, and dualType is always false.
    this.values.put("popupHomeAction", R.id.action_popup_to_rock_light);
    this.values.put("isMobile", isMobile);
    this.values.put("dualType", false);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // Each key is copied only when present, so the Bundle mirrors the map; containsKey is true for
    // a stored null, so a null cameraSsid is still put, as a null string entry.
    Bundle __result = new Bundle();
    if (values.containsKey("vehicleId")) {
      // The cast unboxes the stored Integer for the typed put; the Bundle key must match the name
      // the destination reads.
      int vehicleId = (Integer) values.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (values.containsKey("cameraAddress")) {
      String cameraAddress = (String) values.get("cameraAddress");
      __result.putString("cameraAddress", cameraAddress);
    }
    if (values.containsKey("cameraSsid")) {
      String cameraSsid = (String) values.get("cameraSsid");
      __result.putString("cameraSsid", cameraSsid);
    }
    if (values.containsKey("popupHomeAction")) {
      int popupHomeAction = (Integer) values.get("popupHomeAction");
      __result.putInt("popupHomeAction", popupHomeAction);
    }
    if (values.containsKey("isMobile")) {
      boolean isMobile = (Boolean) values.get("isMobile");
      __result.putBoolean("isMobile", isMobile);
    }
    if (values.containsKey("dualType")) {
      boolean dualType = (Boolean) values.get("dualType");
      __result.putBoolean("dualType", dualType);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_rock_light_full_screen_to_wc_gallery;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) values.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getCameraAddress() {
    return (String) values.get("cameraAddress");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getCameraSsid() {
    return (String) values.get("cameraSsid");
  }

  @SuppressWarnings("unchecked")
  public int getPopupHomeAction() {
    return (int) values.get("popupHomeAction");
  }

  @SuppressWarnings("unchecked")
  public boolean isMobile() {
    return (boolean) values.get("isMobile");
  }

  @SuppressWarnings("unchecked")
  public boolean getDualType() {
    return (boolean) values.get("dualType");
  }

  @Override
  public boolean equals(Object object) {
    // Instances are equal when each key is present in both or in neither and the values match.
    // Strings are compared null-safely with equals, and primitives with !=.
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionZalveVioFullScreenToWcGallery that = (ActionZalveVioFullScreenToWcGallery) object;
    if (this.values.containsKey("vehicleId") != that.values.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (this.values.containsKey("cameraAddress") != that.values.containsKey("cameraAddress")) {
      return false;
    }
    if (getCameraAddress() != null ? !getCameraAddress().equals(that.getCameraAddress()) : that.getCameraAddress() != null) {
      return false;
    }
    if (this.values.containsKey("cameraSsid") != that.values.containsKey("cameraSsid")) {
      return false;
    }
    if (getCameraSsid() != null ? !getCameraSsid().equals(that.getCameraSsid()) : that.getCameraSsid() != null) {
      return false;
    }
    if (this.values.containsKey("popupHomeAction") != that.values.containsKey("popupHomeAction")) {
      return false;
    }
    if (getPopupHomeAction() != that.getPopupHomeAction()) {
      return false;
    }
    if (this.values.containsKey("isMobile") != that.values.containsKey("isMobile")) {
      return false;
    }
    if (isMobile() != that.isMobile()) {
      return false;
    }
    if (this.values.containsKey("dualType") != that.values.containsKey("dualType")) {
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
    // Folds the same fields that equals checks, each step as result = 31 * result + field, with
    // booleans as 1 or 0. The action id added last is the same for every instance of this class,
    // so the hash stays consistent with equals, which leaves it out.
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
    // Calls every getter, so like them it relies on the constructor having filled every key.
    return "ActionZalveVioFullScreenToWcGallery(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + ", popupHomeAction=" + getPopupHomeAction()
        + ", isMobile=" + isMobile()
        + ", dualType=" + getDualType()
        + "}";
  }
}
