/*
 * Gathers the arguments for one navigation action, a vehicle id, two addresses, a keypad key index
 * and an optional channel, and passes them to the Android Navigation component through
 * NavDirections. The constructor checks these values and stores them in a map, adding isInitStep
 * as false and sameDeviceKeyIndex as -1 because no parameter sets those two. getArguments turns
 * the map into a Bundle for the navigation call, and getActionId names the action. The getters,
 * equals, hashCode and toString read back from that one map, which is the only state an instance
 * has.
 */
package app.actionmenu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.GhostBoxChannel;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionMenuListToOverCProtection implements NavDirections {
  /**
   * Raw-typed map from Bundle key name to value. Each getter casts what it reads, so a value of
   * the wrong type put in by hand fails with ClassCastException at the getter.
   */
  public final HashMap arguments = new HashMap();

  /**
   * node0Address and keypadAddress must be non-null or IllegalArgumentException is thrown.
   * keypadKeyIndex is stored as given with no range check, and ghostBoxChannel may be null.
   */
  public ActionMenuListToOverCProtection(int vehicleId, @NonNull String node0Address,
      @NonNull String keypadAddress, int keypadKeyIndex,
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
    // These fixed defaults are written into the Bundle like the other entries, so the receiver
    // always finds both keys.
    this.arguments.put("isInitStep", false);
    this.arguments.put("sameDeviceKeyIndex", -1);
    this.arguments.put("ghostBoxChannel", ghostBoxChannel);
  }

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
    // A null ghostBoxChannel takes the putParcelable branch whatever its class, so the key is
    // still written, with a null value. A non-null channel goes in as Parcelable or Serializable
    // depending on what GhostBoxChannel implements, and if it implements neither, getArguments
    // throws UnsupportedOperationException.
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
   * Gives the resource id the navigation call looks up for this action; hashCode also mixes this
   * id in last.
   */
  @Override
  public int getActionId() {
    return R.id.action_menu_list_to_over_c_protection;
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
  public GhostBoxChannel getGhostBoxChannel() {
    return (GhostBoxChannel) arguments.get("ghostBoxChannel");
  }

  /**
   * Only another instance of this exact class can match. For each key, presence must agree in both
   * maps and then the values must match: ints and the boolean by ==, strings and the channel by
   * equals, with null equal only to null. The first mismatch returns false.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionMenuListToOverCProtection that = (ActionMenuListToOverCProtection) object;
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
    return true;
  }

  /**
   * Feeds the seven values in the same order as equals, then the action id, each step being 31
   * times the running total plus the new term. True counts as 1, false as 0 and a null channel as
   * 0. With the constructor's defaults, the isInitStep and sameDeviceKeyIndex steps add 0 and -1.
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
    result = 31 * result + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    result = 31 * result + R.id.action_menu_list_to_over_c_protection;
    return result;
  }

  /**
   * Prints each value through its getter, so a null ghostBoxChannel shows as null; the actionId
   * text is a literal, not a call to getActionId().
   */
  @Override
  public String toString() {
    return "ActionMenuListToOverCProtection(actionId=2131230818){"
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
