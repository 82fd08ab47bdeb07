/*
 * Holds the arguments for the navigation action whose id is
 * action_head_light_full_screen_to_wc_setting_category_list. The constructor stores four keys in a
 * raw HashMap: vehicleId, cameraAddress, cameraSsid and a popupHomeAction value fixed by the
 * constructor. getArguments copies the keys it finds into a Bundle, and the getters, equals,
 * hashCode and toString all read that same map.
 */
package app.headlight;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionHeadLightFullScreenToWcSettingCategoryList implements NavDirections {
  /**
   * Public and mutable. If a key is removed, its getter's unboxing cast throws
   * NullPointerException.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionHeadLightFullScreenToWcSettingCategoryList(int vehicleId,
      @NonNull String cameraAddress, String cameraSsid) {
    arguments.put("vehicleId", vehicleId);
    // vehicleId is already stored when this check runs, but a null address throws
    // IllegalArgumentException, so the instance is never returned.
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    arguments.put("cameraAddress", cameraAddress);
    arguments.put("cameraSsid", cameraSsid);
    // This is always action_popup_to_head_light_full_screen; no constructor parameter can change
    // it.
    arguments.put("popupHomeAction", R.id.action_popup_to_head_light_full_screen);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Keys are copied only when present. A freshly built instance holds all four, and cameraSsid
    // may be null.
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
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_head_light_full_screen_to_wc_setting_category_list;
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionHeadLightFullScreenToWcSettingCategoryList that = (ActionHeadLightFullScreenToWcSettingCategoryList) object;
    // Presence in both maps must match before the values are compared. Strings use equals, with
    // null equal only to null.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // 31-based fold in the same field order as equals, with the action id added last. For example,
    // vehicleId 7 gives 31*1+7 = 38 after this step.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
    result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    result = 31 * result + getPopupHomeAction();
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionHeadLightFullScreenToWcSettingCategoryList(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + ", popupHomeAction=" + getPopupHomeAction()
        + "}";
  }
}
