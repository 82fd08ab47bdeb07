/*
 * Packs the arguments for one navigation action into a map and hands them to the Android
 * Navigation component through the NavDirections contract. The constructor checks and stores every
 * value, getArguments copies the map into a Bundle that the navigation call reads, and getActionId
 * names the action to follow. Two of the eight entries, isInitStep and sameDeviceKeyIndex, are set
 * by the constructor rather than passed in. The getters, equals, hashCode and toString all read
 * back from the same map, so it is the only state an instance holds.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToLowVoltage implements NavDirections {
  /**
   * Holds each argument under its Bundle key name. The map is raw-typed, so every getter casts the
   * value it reads, and an int or boolean getter throws NullPointerException on unboxing if its
   * key has been removed from this public map.
   */
  public final HashMap arguments = new HashMap();

  /**
   * Rejects a null node0Address or keypadAddress with IllegalArgumentException, so a half-filled
   * instance never reaches the caller; childDeviceType and ghostBoxChannel may be null and are
   * stored as null.
   */
  public ActionMenuListToLowVoltage(int vehicleId, @NonNull String node0Address,
      @NonNull String keypadAddress, int keypadKeyIndex, DeviceType childDeviceType,
      GhostBoxChannel ghostBoxChannel) {
    this.arguments.put("vehicleId", vehicleId);
    if (node0Address == null) {
      throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("node0Address", node0Address);
    if (keypadAddress == null) {
      throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("keypadAddress", keypadAddress);
    this.arguments.put("keypadKeyIndex", keypadKeyIndex);
    // These two keys get the constant values false and -1 because no constructor parameter
    // supplies them, and getArguments still writes them into the Bundle.
    this.arguments.put("isInitStep", false);
    this.arguments.put("sameDeviceKeyIndex", -1);
    this.arguments.put("childDeviceType", childDeviceType);
    this.arguments.put("ghostBoxChannel", ghostBoxChannel);
  }

  /**
   * Builds a fresh Bundle on each call, writing every key present in the map with the Bundle
   * method that matches its type; a key missing from the map is simply left out.
   */
  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("vehicleId")) {
      int vehicleId = (int) arguments.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (arguments.containsKey("node0Address")) {
      String node0Address = (String) arguments.get("node0Address");
      __result.putString("node0Address", node0Address);
    }
    if (arguments.containsKey("keypadAddress")) {
      String keypadAddress = (String) arguments.get("keypadAddress");
      __result.putString("keypadAddress", keypadAddress);
    }
    if (arguments.containsKey("keypadKeyIndex")) {
      int keypadKeyIndex = (int) arguments.get("keypadKeyIndex");
      __result.putInt("keypadKeyIndex", keypadKeyIndex);
    }
    if (arguments.containsKey("isInitStep")) {
      boolean isInitStep = (boolean) arguments.get("isInitStep");
      __result.putBoolean("isInitStep", isInitStep);
    }
    if (arguments.containsKey("sameDeviceKeyIndex")) {
      int sameDeviceKeyIndex = (int) arguments.get("sameDeviceKeyIndex");
      __result.putInt("sameDeviceKeyIndex", sameDeviceKeyIndex);
    }
    if (arguments.containsKey("childDeviceType")) {
      DeviceType childDeviceType = (DeviceType) arguments.get("childDeviceType");
      // Object arguments go in as Parcelable when the class is Parcelable or the value is null,
      // since a null needs no type and putParcelable still records the key. Otherwise a
      // Serializable class goes through putSerializable, which is the branch an enum takes because
      // Java enums are Serializable.
      if (Parcelable.class.isAssignableFrom(DeviceType.class) || childDeviceType == null) {
        __result.putParcelable("childDeviceType", Parcelable.class.cast(childDeviceType));
      } else if (Serializable.class.isAssignableFrom(DeviceType.class)) {
        __result.putSerializable("childDeviceType", Serializable.class.cast(childDeviceType));
      } else {
        // Reached only when the class is neither Parcelable nor Serializable and the value is
        // non-null, so this failure appears when the Bundle is built, not at construction.
        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("ghostBoxChannel")) {
      GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) arguments.get("ghostBoxChannel");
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

  /**
   * The navigation caller uses this resource id together with getArguments to pick the action to
   * follow.
   */
  @Override
  public int getActionId() {
    return R.id.action_menu_list_to_low_voltage;
  }

  @SuppressWarnings("unchecked")
  public int getVehicleId() {
    return (int) arguments.get("vehicleId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getNode0Address() {
    return (String) arguments.get("node0Address");
  }

  @SuppressWarnings("unchecked")
  @NonNull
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
  public DeviceType getChildDeviceType() {
    return (DeviceType) arguments.get("childDeviceType");
  }

  @SuppressWarnings("unchecked")
  public GhostBoxChannel getGhostBoxChannel() {
    return (GhostBoxChannel) arguments.get("ghostBoxChannel");
  }

  /**
   * Equal only to another instance of this exact class. Each key is compared first for presence in
   * both maps and then by value, with object values compared by equals and null matching only
   * null.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToLowVoltage that = (ActionMenuListToLowVoltage) object;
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
    if (arguments.containsKey("childDeviceType") != that.arguments.containsKey("childDeviceType")) {
      return false;
    }
    if (getChildDeviceType() != null ? !getChildDeviceType().equals(that.getChildDeviceType()) : that.getChildDeviceType() != null) {
      return false;
    }
    if (arguments.containsKey("ghostBoxChannel") != that.arguments.containsKey("ghostBoxChannel")) {
      return false;
    }
    if (getGhostBoxChannel() != null ? !getGhostBoxChannel().equals(that.getGhostBoxChannel()) : that.getGhostBoxChannel() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the values in the same order as equals, using the usual 31 multiplier and starting from
   * 1; int overflow simply wraps. For vehicleId 5 the first step gives 31*1+5 = 36, and each later
   * value is added to 31 times the running total. The action id goes in last.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + (isInitStep() ? 1 : 0);
    result = 31 * result + getSameDeviceKeyIndex();
    result = 31 * result + (getChildDeviceType() != null ? getChildDeviceType().hashCode() : 0);
    result = 31 * result + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_low_voltage;
    return result;
  }

  /**
   * Prints every argument through its getter; the actionId shown is part of the literal text, not
   * a call to getActionId().
   */
  @Override
  public String toString() {
    return "ActionMenuListToLowVoltage(actionId=2131230810){"
        + "vehicleId=" + getVehicleId()
        + ", node0Address=" + getNode0Address()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + ", isInitStep=" + isInitStep()
        + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
        + ", childDeviceType=" + getChildDeviceType()
        + ", ghostBoxChannel=" + getGhostBoxChannel()
        + "}";
  }
}
