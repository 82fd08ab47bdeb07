/*
 * Packs a navigation action's three arguments (vehicle id, keypad address and keypad key index)
 * into one shared map. It hands them to the Navigation component as a Bundle, together with a
 * fixed action id. Every method reads that map: getArguments, the getters, equals, hashCode and
 * toString all look up the same three keys.
 */
package app.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionTriggerDeviceToSelectChannelArgs implements NavDirections {
  public final HashMap values = new HashMap();

  public ActionTriggerDeviceToSelectChannelArgs(int vehicleId, String keypadAddress, int keypadKeyIndex) {
    values.put("vehicleId", vehicleId);
    // A null keypadAddress is rejected before the map helper runs, so this constructor never
    // passes a null address on to the map.
    if (keypadAddress == null) {
      throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
    }
    androidx.activity.b0_2.l(values, "keypadAddress", keypadAddress, keypadKeyIndex, "keypadKeyIndex");
  }

  @Override
  public Bundle getArguments() {
    // Each key is copied only when it is present, so the Bundle holds exactly the entries the map
    // holds.
    Bundle __result = new Bundle();
    if (values.containsKey("vehicleId")) {
      int vehicleId = (int) values.get("vehicleId");
      __result.putInt("vehicleId", vehicleId);
    }
    if (values.containsKey("keypadAddress")) {
      String keypadAddress = (String) values.get("keypadAddress");
      __result.putString("keypadAddress", keypadAddress);
    }
    if (values.containsKey("keypadKeyIndex")) {
      int keypadKeyIndex = (int) values.get("keypadKeyIndex");
      __result.putInt("keypadKeyIndex", keypadKeyIndex);
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_trigger_device_to_select_channel;
  }

  /**
   * The int getters unbox the stored value, so calling one when its key is absent throws a
   * NullPointerException.
   */
  public int getVehicleId() {
    return (int) values.get("vehicleId");
  }

  public String getKeypadAddress() {
    return (String) values.get("keypadAddress");
  }

  public int getKeypadKeyIndex() {
    return (int) values.get("keypadKeyIndex");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionTriggerDeviceToSelectChannelArgs that = (ActionTriggerDeviceToSelectChannelArgs) object;
    // Equality needs each key to be present in both objects or absent in both, and then to have
    // equal values; the address is compared with a null-aware equals.
    if (values.containsKey("vehicleId") != that.values.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (values.containsKey("keypadAddress") != that.values.containsKey("keypadAddress")) {
      return false;
    }
    if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
      return false;
    }
    if (values.containsKey("keypadKeyIndex") != that.values.containsKey("keypadKeyIndex")) {
      return false;
    }
    if (getKeypadKeyIndex() != that.getKeypadKeyIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-multiplier hash over the three values plus a fixed constant, the same number printed in
    // toString. For example, vehicleId 5, a null address and key index 2 give 36, then 1116, then
    // 34598, then 31*34598 plus the constant, which is 2132303394. Larger values wrap on int
    // overflow.
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + 2131230856;
    return result;
  }

  @Override
  public String toString() {
    return "ActionTriggerDeviceToSelectChannel(actionId=2131230856){"
        + "vehicleId=" + getVehicleId()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + "}";
  }
}
