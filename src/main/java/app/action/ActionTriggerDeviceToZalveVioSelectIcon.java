/*
 * Carries the arguments for one fixed navigation action: a vehicle id, a node-0 address, a keypad
 * address and key index, and an isInitStep flag. The constructor rejects null addresses and keeps
 * values in a HashMap keyed by argument name. getArguments copies whichever keys are present into
 * a Bundle using typed puts, and getActionId supplies the action. equals, hashCode and toString
 * read the same map through the getters, so two instances holding equal values compare equal and
 * hash alike.
 */
package app.action;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionTriggerDeviceToZalveVioSelectIcon implements NavDirections {
    /**
     * Maps each argument name to a boxed value; the getters cast and unbox, so a missing int or
     * boolean key makes them throw NullPointerException.
     */
    public final HashMap arguments;

    public ActionTriggerDeviceToZalveVioSelectIcon(int i, String str, String str2,
                                                    int i2) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("vehicleId", Integer.valueOf(i));
        // vehicleId is stored before any null check, and node0Address is checked before
        // keypadAddress, so when both are null the node0Address message is the one thrown.
        if (str != null) {
            hashMap.put("node0Address", str);
            if (str2 != null) {
                // The keypad address and the key index are handed to b0_2.l together with their
                // key names; this constructor puts nothing under those keys itself.
                androidx.activity.b0_2.l(hashMap, "keypadAddress", str2, i2, "keypadKeyIndex");
                // isInitStep is set to true for every instance built here; no constructor argument
                // controls it.
                hashMap.put("isInitStep", Boolean.TRUE);
                return;
            }
            throw new IllegalArgumentException(
                    "Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException(
                "Argument \"node0Address\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // Each key is copied only if present, using the put method for its type, so an absent
        // argument stays absent in the Bundle rather than becoming 0, null or false.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("node0Address")) {
            bundle.putString("node0Address", (String) this.arguments.get("node0Address"));
        }
        if (this.arguments.containsKey("keypadAddress")) {
            bundle.putString("keypadAddress", (String) this.arguments.get("keypadAddress"));
        }
        if (this.arguments.containsKey("keypadKeyIndex")) {
            bundle.putInt("keypadKeyIndex", ((Integer) this.arguments.get("keypadKeyIndex")).intValue());
        }
        if (this.arguments.containsKey("isInitStep")) {
            bundle.putBoolean("isInitStep", ((Boolean) this.arguments.get("isInitStep")).booleanValue());
        }
        return bundle;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        // Every instance returns the same action id, which is also folded into hashCode and
        // toString.
        return R.id.action_trigger_device_to_rock_light_select_icon;
    }

    public boolean getIsInitStep() {
        return ((Boolean) this.arguments.get("isInitStep")).booleanValue();
    }

    public String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public String getNode0Address() {
        return (String) this.arguments.get("node0Address");
    }

    public int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    /**
     * Compares the arguments one at a time, first whether both maps hold the key and then the
     * value; strings use null-aware equals, while ints and booleans use ==.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionTriggerDeviceToZalveVioSelectIcon.class != obj.getClass()) {
            return false;
        }
        ActionTriggerDeviceToZalveVioSelectIcon actionTriggerDeviceToZalveVioSelectIcon = (ActionTriggerDeviceToZalveVioSelectIcon) obj;
        if (this.arguments.containsKey("vehicleId") != actionTriggerDeviceToZalveVioSelectIcon.arguments.containsKey(
                "vehicleId") || getVehicleId() != actionTriggerDeviceToZalveVioSelectIcon.getVehicleId() ||
                this.arguments.containsKey("node0Address") !=
                        actionTriggerDeviceToZalveVioSelectIcon.arguments.containsKey(
                                "node0Address")) {
            return false;
        }
        if (getNode0Address() != null ? !getNode0Address().equals(
                actionTriggerDeviceToZalveVioSelectIcon.getNode0Address()) : actionTriggerDeviceToZalveVioSelectIcon.getNode0Address() !=
                null) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") !=
                actionTriggerDeviceToZalveVioSelectIcon.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() != null ? !getKeypadAddress().equals(
                actionTriggerDeviceToZalveVioSelectIcon.getKeypadAddress()) : actionTriggerDeviceToZalveVioSelectIcon.getKeypadAddress() !=
                null) {
            return false;
        }
        if (this.arguments.containsKey("keypadKeyIndex") !=
                actionTriggerDeviceToZalveVioSelectIcon.arguments.containsKey("keypadKeyIndex") ||
                getKeypadKeyIndex() != actionTriggerDeviceToZalveVioSelectIcon.getKeypadKeyIndex() ||
                this.arguments.containsKey("isInitStep") !=
                        actionTriggerDeviceToZalveVioSelectIcon.arguments.containsKey("isInitStep") ||
                getIsInitStep() != actionTriggerDeviceToZalveVioSelectIcon.getIsInitStep()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier hash over the five arguments, ending with the action id. For example,
        // vehicleId 1 starts the chain at (1 + 31) * 31 = 992; null strings and a false flag add
        // 0, and int overflow wraps without error.
        return ((((((((((getVehicleId() + 31) * 31) +
                (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) +
                (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) +
                getKeypadKeyIndex()) * 31) +
                (getIsInitStep() ? 1 : 0)) * 31) +
                R.id.action_trigger_device_to_rock_light_select_icon;
    }

    public String toString() {
        return "ActionTriggerDeviceToZalveVioSelectIcon(actionId=" +
                R.id.action_trigger_device_to_rock_light_select_icon + "){vehicleId=" +
                getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" +
                getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" +
                getIsInitStep() + "}";
    }
}
