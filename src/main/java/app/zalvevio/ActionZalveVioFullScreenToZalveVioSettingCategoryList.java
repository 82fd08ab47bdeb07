/*
 * Packs the arguments for the navigation action whose id getActionId returns: a vehicle id, two
 * required addresses and an optional cameraSsid. The constructor checks the required strings and
 * stores all four values in the values map, and getArguments turns the map into a Bundle when the
 * action runs. Equality, hashing and toString read the same map through the getters, so the key
 * strings must stay identical across all methods.
 */
package app.zalvevio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionZalveVioFullScreenToZalveVioSettingCategoryList implements NavDirections {
  /**
   * Keys are argument names and values are a boxed Integer or Strings. The constructor fills all
   * four keys, so getVehicleId can unbox without a presence check.
   */
  public final HashMap values = new HashMap();

  /**
   * The two addresses are checked in order, so when both are null the message names
   * zalveVioAddress. cameraSsid may be null and is stored as a null value.
   */
  public ActionZalveVioFullScreenToZalveVioSettingCategoryList(int vehicleId,
      @NonNull String zalveVioAddress, @NonNull String cameraAddress,
      @Nullable String cameraSsid) {
    this.values.put("vehicleId", vehicleId);
    if (zalveVioAddress == null) {
      throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
    }
    this.values.put("zalveVioAddress", zalveVioAddress);
    if (cameraAddress == null) {
      throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
    this.values.put("cameraAddress", cameraAddress);
    this.values.put("cameraSsid", cameraSsid);
  }

  @SuppressWarnings("unchecked")
  @Override
  @NonNull
  public Bundle getArguments() {
    // Copies every key the map holds, with the put method that matches its type; a null cameraSsid
    // is still present in the map and goes into the Bundle as a null string.
    Bundle __result = new Bundle();
    if (values.containsKey("vehicleId")) {
      int vehicleId = (Integer) values.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (values.containsKey("zalveVioAddress")) {
      String zalveVioAddress = (String) values.get("zalveVioAddress");
      __result.putString("zalveVioAddress", zalveVioAddress);
    }
    if (values.containsKey("cameraAddress")) {
      String cameraAddress = (String) values.get("cameraAddress");
      __result.putString("cameraAddress", cameraAddress);
    }
    if (values.containsKey("cameraSsid")) {
      String cameraSsid = (String) values.get("cameraSsid");
      __result.putString("cameraSsid", cameraSsid);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_rock_light_full_screen_to_rock_light_setting_category_list;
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

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionZalveVioFullScreenToZalveVioSettingCategoryList that = (ActionZalveVioFullScreenToZalveVioSettingCategoryList) object;
    // Presence of each key is compared first, then its value. Addresses compare null-safely with
    // equals, and vehicleId with !=.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each step computes result = 31 * result + field, with 0 for a null string. The action id
    // added last is the same for every instance, so the hash stays consistent with equals, which
    // ignores it.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0);
    result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
    result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Reads the values through the getters, so it needs the same four keys the constructor stores.
    return "ActionZalveVioFullScreenToZalveVioSettingCategoryList(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", zalveVioAddress=" + getZalveVioAddress()
        + ", cameraAddress=" + getCameraAddress()
        + ", cameraSsid=" + getCameraSsid()
        + "}";
  }
}
