/*
 * Reads the navigation arguments for a device screen from a Bundle into a string-keyed map and
 * exposes them through typed getters. fromBundle checks vehicleId, deviceAddress and deviceType in
 * that order and throws at the first one that is missing or null; deviceAddress and deviceType are
 * put into the map only after their checks pass. equals, hashCode and toString read the same map
 * entries through the getters.
 */
package app.menu;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.model.DeviceType;

import args.BundleArgs;

import java.io.Serializable;
import java.util.HashMap;

public final class DeviceArgs {
  public final HashMap values = new HashMap();

  @NonNull
  public static DeviceArgs fromBundle(@NonNull Bundle bundle) {
    DeviceArgs __result = new DeviceArgs();
    int vehicleId;
    // vehicleId has no default: a bundle without it fails here, before deviceAddress or deviceType
    // are looked at.
    if (BundleArgs.hasArgument(DeviceArgs.class, bundle, "vehicleId")) {
      vehicleId = bundle.getInt("vehicleId");
    } else {
      throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }
    // A false result from this helper call is reported as deviceAddress missing; when it is true,
    // an address that is present but null still fails separately below.
    if (androidx.activity.i_2.i(vehicleId, __result.values, "vehicleId", bundle, "deviceAddress")) {
      String deviceAddress;
      deviceAddress = bundle.getString("deviceAddress");
      if (deviceAddress == null) {
        throw new IllegalArgumentException("Argument \"deviceAddress\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("deviceAddress", deviceAddress);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceAddress\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceType")) {
      DeviceType deviceType;
      // This check looks only at the DeviceType class, so it gives the same answer for every
      // bundle; the value itself is read with bundle.get and cast.
      if (Parcelable.class.isAssignableFrom(DeviceType.class) || Serializable.class.isAssignableFrom(DeviceType.class)) {
        deviceType = (DeviceType) bundle.get("deviceType");
      } else {
        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (deviceType == null) {
        throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("deviceType", deviceType);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public int getVehicleId() {
    return (int) values.get("vehicleId");
  }

  @NonNull
  public String getDeviceAddress() {
    return (String) values.get("deviceAddress");
  }

  @NonNull
  public DeviceType getDeviceType() {
    return (DeviceType) values.get("deviceType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DeviceArgs that = (DeviceArgs) object;
    // Key presence is compared before values, so two instances that differ only in whether a key
    // was stored are unequal.
    if (values.containsKey("vehicleId") != that.values.containsKey("vehicleId")) {
      return false;
    }
    if (getVehicleId() != that.getVehicleId()) {
      return false;
    }
    if (values.containsKey("deviceAddress") != that.values.containsKey("deviceAddress")) {
      return false;
    }
    if (getDeviceAddress() != null ? !getDeviceAddress().equals(that.getDeviceAddress()) : that.getDeviceAddress() != null) {
      return false;
    }
    if (values.containsKey("deviceType") != that.values.containsKey("deviceType")) {
      return false;
    }
    if (getDeviceType() != null ? !getDeviceType().equals(that.getDeviceType()) : that.getDeviceType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the standard 31-multiplier combination: vehicleId 5 with a null address and type gives
    // ((31 + 5) * 31) * 31 = 34596.
    result = 31 * result + getVehicleId();
    result = 31 * result + (getDeviceAddress() != null ? getDeviceAddress().hashCode() : 0);
    result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label text is a fixed literal and is not taken from the class name.
    return "MenuLowVoltageFragmentArgs{"
        + "vehicleId=" + getVehicleId()
        + ", deviceAddress=" + getDeviceAddress()
        + ", deviceType=" + getDeviceType()
        + "}";
  }
}
