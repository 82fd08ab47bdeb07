/*
 * Rebuilds the vehicle id and device type from a destination's argument Bundle, rejecting a Bundle
 * that lacks either one or holds a null type. fromBundle is the only code that fills the map. The
 * typed getters, equals, hashCode and toString all read that map with the same two keys. An
 * instance made with the public constructor is empty, and its getters then throw or return null.
 */
package app.devicesetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import args.BundleArgs;

import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectWifiDeviceArgs {

    public final HashMap arguments = new HashMap();

    public SelectWifiDeviceArgs() {
    }

    @NonNull
    public static app.devicesetup.SelectWifiDeviceArgs fromBundle(@NonNull Bundle bundle) {
        app.devicesetup.SelectWifiDeviceArgs __result = new app.devicesetup.SelectWifiDeviceArgs();
        // BundleArgs.hasArgument decides presence. A missing id throws instead of letting getInt
        // return 0.
        if (BundleArgs.hasArgument(SelectWifiDeviceArgs.class, bundle, "vehicleId")) {
            int vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("deviceType")) {
            // This test runs on DeviceType's class, before the value is read. A class that is
            // neither Parcelable nor Serializable could not have been stored by getArguments
            // either.
            if (!Parcelable.class.isAssignableFrom(DeviceType.class) && !Serializable.class.isAssignableFrom(DeviceType.class)) {
                throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns the stored object, which is cast back; a value of another type
            // would throw ClassCastException here.
            DeviceType deviceType = (DeviceType) bundle.get("deviceType");
            // A key that is present but holds null is rejected, so after fromBundle getDeviceType
            // never returns null.
            if (deviceType == null) {
                throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
            } else {
                __result.arguments.put("deviceType", deviceType);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        // Unboxing an absent entry throws NullPointerException, so this needs an instance built by
        // fromBundle.
        return (Integer) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DeviceType getDeviceType() {
        return (DeviceType) arguments.get("deviceType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        app.devicesetup.SelectWifiDeviceArgs that = (app.devicesetup.SelectWifiDeviceArgs) object;
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("deviceType") != that.arguments.containsKey("deviceType")) {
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
        result = 31 * result + getVehicleId();
        // For example, vehicleId 3 gives 31*1+3 = 34, then 34*31 plus the type's hash code; the
        // action id is not part of this hash.
        result = 31 * result + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SelectWifiDeviceFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", deviceType=" + getDeviceType()
                + "}";
    }
}
