/*
 * Describes the navigation action identified by action_menu_list_to_select_icon, along with the
 * seven argument values it carries. The constructor checks the two address strings for null and
 * fills the shared arguments map. getArguments copies that map into a Bundle for the navigation
 * library. The typed getters, equals, hashCode and toString all read the same map. isInitStep and
 * sameDeviceKeyIndex are fixed by the constructor rather than passed in, and ghostBoxChannel may
 * be null.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.GhostBoxChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToSelectIcon implements NavDirections {
  /**
   * Raw map from argument name to boxed value, filled with seven entries by the constructor;
   * getArguments, every getter, equals, hashCode and toString read from it.
   */
  public final HashMap arguments;

  @Override
  public int getActionId() {
    return R.id.action_menu_list_to_select_icon;
  }

  @SuppressWarnings("unchecked")
  public ActionMenuListToSelectIcon(int vehicleId, String node0Address, String keypadAddress,
      int keypadKeyIndex, GhostBoxChannel ghostBoxChannel) {
    this.arguments = new HashMap();
    // vehicleId and keypadKeyIndex are autoboxed to Integer here and unboxed again by the getters.
    this.arguments.put("vehicleId", vehicleId);
    // A null address throws IllegalArgumentException before construction finishes, so no instance
    // is returned without both strings.
    if (node0Address == null) {
      throw new IllegalArgumentException(
          "Argument \"node0Address\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("node0Address", node0Address);
    if (keypadAddress == null) {
      throw new IllegalArgumentException(
          "Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("keypadAddress", keypadAddress);
    this.arguments.put("keypadKeyIndex", keypadKeyIndex);
    // These two are not constructor parameters: every instance built here starts with isInitStep
    // false and sameDeviceKeyIndex -1.
    this.arguments.put("isInitStep", false);
    this.arguments.put("sameDeviceKeyIndex", -1);
    // Unlike the addresses, ghostBoxChannel is not null-checked, so a null is stored under its key
    // and later passed through as null.
    this.arguments.put("ghostBoxChannel", ghostBoxChannel);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    // Each key is copied only when present, using the Bundle put method that matches the value's
    // type and the same key string as the map.
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("vehicleId")) {
      int vehicleId = (int) this.arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (this.arguments.containsKey("node0Address")) {
      String node0Address = (String) this.arguments.get("node0Address");
      __result.putString("node0Address", node0Address);
    }
    if (this.arguments.containsKey("keypadAddress")) {
      String keypadAddress = (String) this.arguments.get("keypadAddress");
      __result.putString("keypadAddress", keypadAddress);
    }
    if (this.arguments.containsKey("keypadKeyIndex")) {
      int keypadKeyIndex = (int) this.arguments.get("keypadKeyIndex");
      __result.putInt("keypadKeyIndex", keypadKeyIndex);
    }
    if (this.arguments.containsKey("isInitStep")) {
      boolean isInitStep = (boolean) this.arguments.get("isInitStep");
      __result.putBoolean("isInitStep", isInitStep);
    }
    if (this.arguments.containsKey("sameDeviceKeyIndex")) {
      int sameDeviceKeyIndex = (int) this.arguments.get("sameDeviceKeyIndex");
      __result.putInt("sameDeviceKeyIndex", sameDeviceKeyIndex);
    }
    if (this.arguments.containsKey("ghostBoxChannel")) {
      GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) this.arguments.get("ghostBoxChannel");
      // The channel's class decides the Bundle form. It is stored as a Parcelable when
      // GhostBoxChannel implements Parcelable, or when the value is null, since casting null
      // succeeds. Otherwise it is stored as a Serializable. If the class is neither, a non-null
      // value throws UnsupportedOperationException here rather than at construction.
      if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || ghostBoxChannel == null) {
        __result.putParcelable("ghostBoxChannel", Parcelable.class.cast(ghostBoxChannel));
      } else if (Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
        __result.putSerializable("ghostBoxChannel", Serializable.class.cast(ghostBoxChannel));
      } else {
        throw new UnsupportedOperationException(GhostBoxChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    // Unboxes the stored Integer; an absent key would give null and the unboxing would throw
    // NullPointerException.
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  public String getNode0Address() {
    return (String) arguments.get("node0Address");
  }

  @SuppressWarnings("unchecked")
  public String getKeypadAddress() {
    return (String) arguments.get("keypadAddress");
  }

  @SuppressWarnings("unchecked")
  public int getKeypadKeyIndex() {
    return (int) arguments.get("keypadKeyIndex");
  }

  @SuppressWarnings("unchecked")
  public boolean isInitStep() {
    return (boolean) arguments.get("isInitStep");
  }

  @SuppressWarnings("unchecked")
  public int getSameDeviceKeyIndex() {
    return (int) arguments.get("sameDeviceKeyIndex");
  }

  @SuppressWarnings("unchecked")
  public GhostBoxChannel getGhostBoxChannel() {
    // May return null, since the constructor accepts a null channel.
    return (GhostBoxChannel) arguments.get("ghostBoxChannel");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToSelectIcon that = (ActionMenuListToSelectIcon) object;
    // Each field is compared in two steps: first whether both maps hold the key, then the values,
    // using null-safe equals for the object-typed ones.
    if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (arguments.containsKey("node0Address") != that.arguments.containsKey("node0Address")) {
      return false;
    }
    if (getNode0Address() != null ? !getNode0Address().equals(that.getNode0Address()) : that.getNode0Address() != null) {
      return false;
    }
    if (arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
      return false;
    }
    if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
      return false;
    }
    if (arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
      return false;
    }
    if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
      return false;
    }
    if (arguments.containsKey("isInitStep") != that.arguments.containsKey("isInitStep")) {
      return false;
    }
    if (isInitStep() != that.isInitStep()) {
      return false;
    }
    if (arguments.containsKey("sameDeviceKeyIndex") != that.arguments.containsKey("sameDeviceKeyIndex")) {
      return false;
    }
    if (getSameDeviceKeyIndex() != that.getSameDeviceKeyIndex()) {
      return false;
    }
    if (arguments.containsKey("ghostBoxChannel") != that.arguments.containsKey("ghostBoxChannel")) {
      return false;
    }
    if (getGhostBoxChannel() != null ? !getGhostBoxChannel().equals(that.getGhostBoxChannel()) : that.getGhostBoxChannel() != null) {
      return false;
    }
    // The action id is a constant for this class, so after the getClass test this check always
    // matches.
    if (getActionId() != that.getActionId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the fields as 31 * result + field, starting from 1. For example, vehicleId 2 gives 31
    // * 1 + 2 = 33, and each later field multiplies the running total by 31 before adding. int
    // overflow simply wraps.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    // The boolean contributes 1 or 0, and a null channel contributes 0.
    result = 31 * result + (isInitStep() ? 1 : 0);
    result = 31 * result + getSameDeviceKeyIndex();
    result = 31 * result + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so a null channel prints as "null".
    return "ActionMenuListToSelectIcon(actionId=" + getActionId() + "){"
        + "vehicleId=" + getVehicleId()
        + ", node0Address=" + getNode0Address()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + ", isInitStep=" + isInitStep()
        + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
        + ", ghostBoxChannel=" + getGhostBoxChannel()
        + "}";
  }
}
