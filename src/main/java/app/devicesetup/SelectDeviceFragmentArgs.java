/*
 * Holds the two navigation arguments, vehicleId and deviceType, in a map keyed by name. fromBundle
 * fills and validates the map from a Bundle, and the getters cast the values back out. equals,
 * hashCode and toString all work from those two values.
 */
package app.devicesetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectDeviceFragmentArgs {
    /**
     * getVehicleId unboxes the stored Integer, so calling it on an instance with no vehicleId
     * entry throws NullPointerException.
     */
    public final HashMap values;

    public SelectDeviceFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static SelectDeviceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        SelectDeviceFragmentArgs selectDeviceFragmentArgs = new SelectDeviceFragmentArgs();
        // Sets the class loader so Parcelable or Serializable values in the bundle can be read
        // back.
        bundle.setClassLoader(SelectDeviceFragmentArgs.class.getClassLoader());
        // vehicleId is checked first, so a bundle missing both arguments reports vehicleId.
        if (bundle.containsKey("vehicleId")) {
            selectDeviceFragmentArgs.values.put("vehicleId", Integer.valueOf(bundle.getInt("vehicleId")));
            if (bundle.containsKey("deviceType")) {
                // A Parcelable DeviceType is stored as read; a Serializable one is cast first; a
                // type that is neither throws UnsupportedOperationException.
                if (!Parcelable.class.isAssignableFrom(DeviceType.class)) {
                    if (Serializable.class.isAssignableFrom(DeviceType.class)) {
                        selectDeviceFragmentArgs.values.put("deviceType", (DeviceType) bundle.get("deviceType"));
                    } else {
                        throw new UnsupportedOperationException(DeviceType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    selectDeviceFragmentArgs.values.put("deviceType", bundle.get("deviceType"));
                }
                // A deviceType key that is present but holds null is rejected just like a missing
                // one.
                if (((DeviceType) selectDeviceFragmentArgs.values.get("deviceType")) == null) {
                    throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
                }
                return selectDeviceFragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public DeviceType getDeviceType() {
        return (DeviceType) this.values.get("deviceType");
    }

    public int getVehicleId() {
        return ((Integer) this.values.get("vehicleId")).intValue();
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SelectDeviceFragmentArgs selectDeviceFragmentArgs = (SelectDeviceFragmentArgs) object;
        // Compares key presence and vehicleId first; getVehicleId here requires both instances to
        // hold a vehicleId.
        if (this.values.containsKey("vehicleId") != selectDeviceFragmentArgs.values.containsKey("vehicleId") || getVehicleId() != selectDeviceFragmentArgs.getVehicleId() || this.values.containsKey("deviceType") != selectDeviceFragmentArgs.values.containsKey("deviceType")) {
            return false;
        }
        if (getDeviceType() != null) {
            if (!getDeviceType().equals(selectDeviceFragmentArgs.getDeviceType())) {
                return false;
            }
        } else if (selectDeviceFragmentArgs.getDeviceType() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For vehicleId 5 and a null deviceType this gives (5 + 31) * 31 = 1116.
        return ((getVehicleId() + 31) * 31) + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    }

    public String toString() {
        // Both getters run here, so an instance without a vehicleId throws instead of printing.
        return "SelectDeviceFragmentArgs{vehicleId=" + getVehicleId() + ", deviceType=" + getDeviceType() + "}";
    }
}
