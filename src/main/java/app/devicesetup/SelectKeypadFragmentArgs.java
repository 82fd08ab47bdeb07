/*
 * Rebuilds the keypad screen's arguments from a Bundle. vehicleId and a non-null DeviceType are
 * both required, and each missing or invalid value raises its own exception. The values are kept
 * in a map that the getters, equals, hashCode and toString read.
 */
package app.devicesetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.i_2;

import args.BundleArgs;

import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectKeypadFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static SelectKeypadFragmentArgs fromBundle(Bundle bundle) {
        SelectKeypadFragmentArgs selectKeypadFragmentArgs = new SelectKeypadFragmentArgs();
        // vehicleId is checked before it is read, because Bundle.getInt returns 0 for a missing
        // key.
        if (!BundleArgs.hasArgument(SelectKeypadFragmentArgs.class, bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        } else {
            int vehicleId = bundle.getInt("vehicleId");
            HashMap arguments = selectKeypadFragmentArgs.arguments;
            // Stores vehicleId and reports whether deviceType is present.
            if (!i_2.i(vehicleId, arguments, "vehicleId", bundle, "deviceType")) {
                throw new IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue");
            } else if (!Parcelable.class.isAssignableFrom(DeviceType.class) && !Serializable.class.isAssignableFrom(DeviceType.class)) {
                throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                // bundle.get returns the stored object as it is. A value of another type fails
                // this cast with ClassCastException, and a stored null is rejected just below.
                DeviceType deviceType = (DeviceType) bundle.get("deviceType");
                if (deviceType == null) {
                    throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
                } else {
                    selectKeypadFragmentArgs.arguments.put("deviceType", deviceType);
                    return selectKeypadFragmentArgs;
                }
            }
        }
    }

    public DeviceType getDeviceType() {
        return (DeviceType)this.arguments.get("deviceType");
    }

    public int getVehicleId() {
        // Unboxing throws NullPointerException when vehicleId is absent, which fromBundle never
        // allows.
        return (Integer)this.arguments.get("vehicleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {

            if (object != null && SelectKeypadFragmentArgs.class == object.getClass()) {
                SelectKeypadFragmentArgs other = (SelectKeypadFragmentArgs)object;
                if (this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")) {
                    return false;
                }

                if (this.getVehicleId() != other.getVehicleId()) {
                    return false;
                }

                if (this.arguments.containsKey("deviceType") != other.arguments.containsKey("deviceType")) {
                    return false;
                }

                // A non-null deviceType on this side is compared with equals. When it is null the
                // other must be null too, and both-null falls through to true.
                if (this.getDeviceType() != null) {
                    if (!this.getDeviceType().equals(other.getDeviceType())) {
                        return false;
                    }

                    return true;
                }

                if (other.getDeviceType() != null) {

                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // For vehicleId 2 and a null deviceType: 31 * (31 + 2) + 0 = 1023.
        return  31 * (31 + this.getVehicleId()) + (getDeviceType() != null ? getDeviceType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SelectKeypadFragmentArgs{vehicleId=" + this.getVehicleId() + ", deviceType=" + this.getDeviceType() + "}";
    }
}
