/*
 * Packages the virtual keypad screen's move to device search as NavDirections, carrying a vehicle
 * id, a keypad address and a key index. Values go into a raw HashMap at construction, and
 * getArguments copies the present ones into a Bundle for the navigation library. The typed
 * getters, equals, hashCode and toString all read from that map, so they agree with what
 * navigation receives.
 */
package app.action;

import android.os.Bundle;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionVirtualKeypadToAddDeviceSearch implements NavDirections {
    /**
     * Maps argument name to value: Integer for vehicleId and keypadKeyIndex, String for
     * keypadAddress. The getters cast on these assumptions.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionVirtualKeypadToAddDeviceSearch(int vehicleId, String keypadAddress, int keypadKeyIndex) {
        this.arguments.put("vehicleId", vehicleId);
        // The address must be non-null; the check runs before the address and key index are
        // stored, so a failure leaves no usable instance.
        if (keypadAddress == null) {
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        // b0_2.l receives the map, both key names and both values; getKeypadKeyIndex later unboxes
        // the keypadKeyIndex entry and throws if it is missing.
        androidx.activity.b0_2.l(this.arguments, "keypadAddress", keypadAddress, keypadKeyIndex, "keypadKeyIndex");
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Bundle getArguments() {
        // Absent keys are skipped, not defaulted, so the Bundle holds exactly the entries found in
        // the map.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            int vehicleId;
            vehicleId = (int) this.arguments.get("vehicleId");
            __result.putInt("vehicleId", vehicleId);
        }
        if (this.arguments.containsKey("keypadAddress")) {
            String keypadAddress;
            keypadAddress = (String) this.arguments.get("keypadAddress");
            __result.putString("keypadAddress", keypadAddress);
        }
        if (this.arguments.containsKey("keypadKeyIndex")) {
            int keypadKeyIndex;
            keypadKeyIndex = (int) this.arguments.get("keypadKeyIndex");
            __result.putInt("keypadKeyIndex", keypadKeyIndex);
        }
        return __result;
    }

    @Override
    public final int getActionId() {
        return R.id.action_virtual_keypad_to_add_device_search;
    }

    @SuppressWarnings("unchecked")
    public final String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    @SuppressWarnings("unchecked")
    public final int getKeypadKeyIndex() {
        // Unboxing a missing entry gives NullPointerException rather than 0.
        return (int) this.arguments.get("keypadKeyIndex");
    }

    @SuppressWarnings("unchecked")
    public final int getVehicleId() {
        return (int) this.arguments.get("vehicleId");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionVirtualKeypadToAddDeviceSearch that = (ActionVirtualKeypadToAddDeviceSearch) object;
        // Presence is compared before value for each key, in the order vehicle id, address, key
        // index; the first difference ends the check.
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") != that.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(that.getKeypadAddress()) : that.getKeypadAddress() != null) {
            return false;
        }
        if (this.arguments.containsKey("keypadKeyIndex") != that.arguments.containsKey("keypadKeyIndex")) {
            return false;
        }
        return getKeypadKeyIndex() == that.getKeypadKeyIndex();
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Example: vehicleId 4 gives 31+4 = 35, then 1085 plus the address hash, then 31 times
        // that plus the key index, then the fixed constant; overflow wraps.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0);
        result = 31 * result + getKeypadKeyIndex();
        result = 31 * result + 2131230858;
        return result;
    }

    @Override
    public final String toString() {
        // The action id appears as a literal here, so it is not read through getActionId.
        return "ActionVirtualKeypadToAddDeviceSearch(actionId=2131230858){"
            + "vehicleId=" + getVehicleId()
            + ", keypadAddress=" + getKeypadAddress()
            + ", keypadKeyIndex=" + getKeypadKeyIndex()
            + "}";
    }
}
