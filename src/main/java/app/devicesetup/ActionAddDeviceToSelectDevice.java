/*
 * Builds the navigation action that carries a vehicleId and a required DeviceType. The constructor
 * rejects a null type up front. getArguments checks at runtime whether DeviceType is Parcelable or
 * Serializable to decide how the type goes into the Bundle. The getters unbox values from the
 * shared argument map, which equals, hashCode and toString also read.
 */
package app.devicesetup;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.h_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionAddDeviceToSelectDevice implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionAddDeviceToSelectDevice(int vehicleId, DeviceType deviceType) {
        this.arguments.put("vehicleId", vehicleId);
        // Rejecting null here means an instance built by this constructor always holds both keys
        // with non-null values.
        if (deviceType == null) {
            throw new IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("deviceType", deviceType);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", (Integer)this.arguments.get("vehicleId"));
        }

        if (this.arguments.containsKey("deviceType")) {
            DeviceType deviceType = (DeviceType)this.arguments.get("deviceType");
            // Parcelable is tried first. A Parcelable type, or a null value of any type, goes to
            // putParcelable, because casting null always succeeds. Otherwise the type must be
            // Serializable, or the call throws before this key is written.
            if (!Parcelable.class.isAssignableFrom(DeviceType.class) && deviceType != null) {
                if (!Serializable.class.isAssignableFrom(DeviceType.class)) {
                    throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("deviceType", Serializable.class.cast(deviceType));
            } else {
                Parcelable parcelable = Parcelable.class.cast(deviceType);
                bundle.putParcelable("deviceType", parcelable);
            }
        }

        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_add_device_to_select_device;
    }

    public DeviceType getDeviceType() {
        return (DeviceType)this.arguments.get("deviceType");
    }

    public int getVehicleId() {
        // Unboxing throws NullPointerException if the vehicleId key is absent from the map.
        return (Integer)this.arguments.get("vehicleId");
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object != null && ActionAddDeviceToSelectDevice.class == object.getClass()) {
                ActionAddDeviceToSelectDevice other = (ActionAddDeviceToSelectDevice)object;
                // The presence of each key is compared before its value, so two instances match
                // only when they hold the same keys and equal values.
                if (this.arguments.containsKey("vehicleId") != other.arguments.containsKey("vehicleId")) {
                    return false;
                }

                if (this.getVehicleId() != other.getVehicleId()) {
                    return false;
                }

                if (this.arguments.containsKey("deviceType") != other.arguments.containsKey("deviceType")) {
                    return false;
                }

                // A non-null deviceType on this side is compared with equals. When it is null, the
                // other side must be null too, and control then falls through to the final return
                // true.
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
        // Passes four values to h_2.b. The first is the vehicleId seed, which for vehicleId 3 is
        // (3 + 31) * 31 = 1054. Then come the deviceType hash (0 for null), 31, and the action id.
        return h_2.b((this.getVehicleId() + 31) * 31, getDeviceType() != null ? getDeviceType().hashCode() : 0, 31, R.id.action_add_device_to_select_device);
    }

    @Override
    public String toString() {
        return "ActionAddDeviceToSelectDevice(actionId=" + 2131230775 + "){vehicleId=" + this.getVehicleId() + ", deviceType=" + this.getDeviceType() + "}";
    }
}
