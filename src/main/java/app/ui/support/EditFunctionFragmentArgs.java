/*
 * Holds eight required arguments parsed out of an Android Bundle. fromBundle is the only code that
 * fills an instance: it reads each key in a fixed order, checks that it is present and non-null,
 * and stores the value in the values map under the same key. The typed getters read and cast from
 * that map, and equals, hashCode and toString are all built on those getters, so the map is their
 * only shared state. An instance made with the no-argument constructor starts empty and must be
 * filled before any int or boolean getter is called.
 */
package app.ui.support;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import args.BundleArgs;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.GhostBoxIcon;

import java.io.Serializable;
import java.util.HashMap;

public final class EditFunctionFragmentArgs {

  /**
   * Maps each argument name to its value, with int and boolean arguments stored boxed as Integer
   * and Boolean; the getters unbox them, so a key absent from the map makes those getters throw
   * NullPointerException.
   */
  public final HashMap values = new HashMap();

  public EditFunctionFragmentArgs() {
  }

  /**
   * Throws at the first problem it finds, checking arguments in the order vehicleId, node0Address,
   * keypadAddress, keypadKeyIndex, isInitStep, sameDeviceKeyIndex, ghostBoxChannel, ghostBoxIcon;
   * a bundle missing both keypadAddress and ghostBoxIcon reports only keypadAddress.
   */
  public static EditFunctionFragmentArgs fromBundle(Bundle bundle) {
    EditFunctionFragmentArgs __result = new EditFunctionFragmentArgs();
    // Presence of vehicleId is decided by BundleArgs.hasArgument, unlike the other keys, which use
    // containsKey directly.
    if (BundleArgs.hasArgument(EditFunctionFragmentArgs.class, bundle, "vehicleId")) {
      int vehicleId;
      // Bundle.getInt returns 0 when the key holds a value of another type, so presence alone does
      // not guarantee the stored number came from an int.
      vehicleId = bundle.getInt("vehicleId");
      __result.values.put("vehicleId", vehicleId);
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("node0Address")) {
      String node0Address;
      // getString yields null both for a stored null and for a non-String value under this key,
      // and the check below rejects either case.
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
      // A stored false is a valid value here; only a missing key fails.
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
    if (bundle.containsKey("ghostBoxChannel")) {
      // The assignability test is made on the class at run time; when it passes, the cast below
      // still throws ClassCastException if the bundle holds an object of another type under this
      // key.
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
    if (bundle.containsKey("ghostBoxIcon")) {
      if (Parcelable.class.isAssignableFrom(GhostBoxIcon.class) || Serializable.class.isAssignableFrom(GhostBoxIcon.class)) {
      GhostBoxIcon ghostBoxIcon = (GhostBoxIcon) bundle.get("ghostBoxIcon");
        if (ghostBoxIcon == null) {
          throw new IllegalArgumentException("Argument \"ghostBoxIcon\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("ghostBoxIcon", ghostBoxIcon);
      } else {
        throw new UnsupportedOperationException(GhostBoxIcon.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"ghostBoxIcon\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public GhostBoxChannel getGhostBoxChannel() {
    return (GhostBoxChannel) values.get("ghostBoxChannel");
  }

  @NonNull
  public GhostBoxIcon getGhostBoxIcon() {
    return (GhostBoxIcon) values.get("ghostBoxIcon");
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
   * Reads the key isInitStep; the getter name drops the is prefix.
   */
  public boolean getInitStep() {
    return (boolean) values.get("isInitStep");
  }

  public int getSameDeviceKeyIndex() {
    return (int) values.get("sameDeviceKeyIndex");
  }

  /**
   * Compares fields in fromBundle order, first checking that both maps agree on whether the key is
   * present and then comparing values: equals for the String and object fields, == for the int and
   * boolean ones.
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
    EditFunctionFragmentArgs that = (EditFunctionFragmentArgs) object;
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
    if (values.containsKey("ghostBoxChannel") != that.values.containsKey("ghostBoxChannel")) {
      return false;
    }
    if (getGhostBoxChannel() != null ? !getGhostBoxChannel().equals(that.getGhostBoxChannel()) : that.getGhostBoxChannel() != null) {
      return false;
    }
    if (values.containsKey("ghostBoxIcon") != that.values.containsKey("ghostBoxIcon")) {
      return false;
    }
    if (getGhostBoxIcon() != null ? !getGhostBoxIcon().equals(that.getGhostBoxIcon()) : that.getGhostBoxIcon() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the eight fields in the same order as equals, using the usual 31 multiplier, so
    // instances that compare equal get equal hashes; int overflow wraps. Example: vehicleId 5
    // gives 31*1+5 = 36, then a node0Address with hash h gives 31*36+h = 1116+h.
    int result = 1;
    result = 31 * result + getVehicleId();
    result = 31 * result + (getNode0Address() != null ? getNode0Address().hashCode() : 0);
    result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
    result = 31 * result + getKeypadKeyIndex();
    result = 31 * result + (getInitStep() ? 1 : 0);
    result = 31 * result + getSameDeviceKeyIndex();
    result = 31 * result + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    result = 31 * result + (getGhostBoxIcon() != null ? getGhostBoxIcon().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the fields in the order fromBundle reads them; the int and boolean getters throw on an
    // empty instance, so this also needs a filled map.
    return "EditFunctionFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", node0Address=" + getNode0Address()
        + ", keypadAddress=" + getKeypadAddress()
        + ", keypadKeyIndex=" + getKeypadKeyIndex()
        + ", isInitStep=" + getInitStep()
        + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex()
        + ", ghostBoxChannel=" + getGhostBoxChannel()
        + ", ghostBoxIcon=" + getGhostBoxIcon()
        + "}";
  }
}
