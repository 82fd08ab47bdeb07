/*
 * Parses eight required arguments out of an Android Bundle into a map and exposes them through
 * typed getters. fromBundle validates and copies each key in turn and fails on the first one that
 * is absent or null. The getters only read and cast from the map, and equals, hashCode and
 * toString all go through the getters, so the map is the only state. The argument set matches
 * EditFunctionFragmentArgs, except that childDeviceType, a DeviceType, takes the place of
 * ghostBoxIcon and is read before ghostBoxChannel.
 */
package app.ui.support;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import args.BundleArgs;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class LowVoltageFragmentArgs {

  /**
   * Keyed by argument name. The values are the Bundle values, with the ints and the boolean boxed;
   * a missing int or boolean key makes its getter throw NullPointerException on unboxing.
   */
  public final HashMap values = new HashMap();

  public LowVoltageFragmentArgs() {
  }

  /**
   * Builds a fully populated instance or throws IllegalArgumentException naming the first missing
   * or null argument; no partial instance is ever returned.
   */
  public static LowVoltageFragmentArgs fromBundle(Bundle bundle) {
    LowVoltageFragmentArgs __result = new LowVoltageFragmentArgs();
    // Only vehicleId is tested with BundleArgs.hasArgument; every later key is tested with
    // containsKey.
    if (BundleArgs.hasArgument(LowVoltageFragmentArgs.class, bundle, "vehicleId")) {
      int vehicleId;
      // Returns 0 if the stored value is not an int, since Bundle falls back to its default on a
      // type mismatch.
      vehicleId = bundle.getInt("vehicleId");
      __result.values.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("node0Address")) {
      String node0Address;
      // A non-String value under this key also comes back as null and is rejected by the check
      // below, just like an explicit null.
      node0Address = bundle.getString("node0Address");
      if (node0Address == null) {
        throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("node0Address", node0Address);
    } else {
      throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("keypadAddress")) {
      String keypadAddress;
      keypadAddress = bundle.getString("keypadAddress");
      if (keypadAddress == null) {
        throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("keypadAddress", keypadAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("keypadKeyIndex")) {
      int keypadKeyIndex;
      keypadKeyIndex = bundle.getInt("keypadKeyIndex");
      __result.values.put("keypadKeyIndex", keypadKeyIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isInitStep")) {
      boolean isInitStep;
      // getBoolean falls back to false on a type mismatch, so a present but non-boolean isInitStep
      // reads as false.
      isInitStep = bundle.getBoolean("isInitStep");
      __result.values.put("isInitStep", isInitStep);
    } else {
      throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("sameDeviceKeyIndex")) {
      int sameDeviceKeyIndex;
      sameDeviceKeyIndex = bundle.getInt("sameDeviceKeyIndex");
      __result.values.put("sameDeviceKeyIndex", sameDeviceKeyIndex);
    } else {
      throw new IllegalArgumentException("Required argument \"sameDeviceKeyIndex\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("childDeviceType")) {
      // Reflective check on DeviceType itself; when it fails, UnsupportedOperationException is
      // thrown even though the key is present.
      if (Parcelable.class.isAssignableFrom(DeviceType.class) || Serializable.class.isAssignableFrom(DeviceType.class)) {
      // Bundle.get returns the stored object untyped, so a value of another class fails here with
      // ClassCastException rather than the IllegalArgumentException used for null.
      DeviceType childDeviceType = (DeviceType) bundle.get("childDeviceType");
        if (childDeviceType == null) {
          throw new IllegalArgumentException("Argument \"childDeviceType\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("childDeviceType", childDeviceType);
      } else {
        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"childDeviceType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("ghostBoxChannel")) {
      if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
      GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) bundle.get("ghostBoxChannel");
        if (ghostBoxChannel == null) {
          throw new IllegalArgumentException("Argument \"ghostBoxChannel\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("ghostBoxChannel", ghostBoxChannel);
      } else {
        throw new UnsupportedOperationException(GhostBoxChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ghostBoxChannel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public DeviceType getChildDeviceType() {
    return (DeviceType) values.get("childDeviceType");
  }

  @NonNull
  public GhostBoxChannel getGhostBoxChannel() {
    return (GhostBoxChannel) values.get("ghostBoxChannel");
  }

  public int getVehicleId() {
    return (int) values.get("vehicleId");
  }

  @NonNull
  public String getNode0Address() {
    return (String) values.get("node0Address");
  }

  @NonNull
  public String getKeypadAddress() {
    return (String) values.get("keypadAddress");
  }

  public int getKeypadKeyIndex() {
    return (int) values.get("keypadKeyIndex");
  }

  /**
   * Backed by the isInitStep key.
   */
  public boolean getInitStep() {
    return (boolean) values.get("isInitStep");
  }

  public int getSameDeviceKeyIndex() {
    return (int) values.get("sameDeviceKeyIndex");
  }

  /**
   * Walks the fields in fromBundle order. For each one it returns false if exactly one map has the
   * key, then compares values: == for the numbers and the boolean, and equals for the strings,
   * DeviceType and GhostBoxChannel, with null equal only to null.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LowVoltageFragmentArgs that = (LowVoltageFragmentArgs) object;
    if (values.containsKey("vehicleId") != that.values.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (values.containsKey("node0Address") != that.values.containsKey("node0Address")) {
      return false;
    }
    if (getNode0Address() != null ? !getNode0Address().equals(that.getNode0Address()) : that.getNode0Address() != null) {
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
    if (values.containsKey("isInitStep") != that.values.containsKey("isInitStep")) {
      return false;
    }
    if (getInitStep() != that.getInitStep()) {
      return false;
    }
    if (values.containsKey("sameDeviceKeyIndex") != that.values.containsKey("sameDeviceKeyIndex")) {
      return false;
    }
    if (getSameDeviceKeyIndex() != that.getSameDeviceKeyIndex()) {
      return false;
    }
    if (values.containsKey("childDeviceType") != that.values.containsKey("childDeviceType")) {
      return false;
    }
    if (getChildDeviceType() != null ? !getChildDeviceType().equals(that.getChildDeviceType()) : that.getChildDeviceType() != null) {
      return false;
    }
    if (values.containsKey("ghostBoxChannel") != that.values.containsKey("ghostBoxChannel")) {
      return false;
    }
    if (getGhostBoxChannel() != null ? !getGhostBoxChannel().equals(that.getGhostBoxChannel()) : that.getGhostBoxChannel() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A 31-based fold over the same fields, in the same order, that equals compares, which keeps
    // equal instances on equal hashes; overflow wraps. For vehicleId 2 and a node0Address whose
    // hash is 0, the running value is 31*1+2 = 33 and then 31*33+0 = 1023.
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + (getInitStep() ? 1 : 0);
    result = 31 * result + getSameDeviceKeyIndex();
    result = 31 * result + (getChildDeviceType() != null ? getChildDeviceType().hashCode() : 0);
    result = 31 * result + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the fields in fromBundle order; like hashCode it unboxes the int and boolean values,
    // so it throws on an instance whose map was never filled.
    return "LowVoltageFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", node0Address=" + getNode0Address()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + ", isInitStep=" + getInitStep()
        + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
        + ", childDeviceType=" + getChildDeviceType()
        + ", ghostBoxChannel=" + getGhostBoxChannel()
        + "}";
  }
}
