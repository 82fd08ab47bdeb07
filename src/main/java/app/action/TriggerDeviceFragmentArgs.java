/*
 * Rebuilds the trigger-device screen's typed arguments from a Bundle and exposes them through
 * getters. fromBundle checks the arguments in a fixed order: vehicleId, keypadAddress,
 * keypadKeyIndex, childAddress, then childDeviceType. It throws on the first one that is missing
 * or null. Values are kept in a HashMap keyed by argument name, and equals, hashCode and toString
 * all read them through the getters.
 */
package app.action;

import android.os.Bundle;
import android.os.Parcelable;

import args.BundleArgs;

import com.zennolia.projectx.model.DeviceType;

import java.io.Serializable;
import java.util.HashMap;

public final class TriggerDeviceFragmentArgs {
    /**
     * Maps each argument name to a boxed value; the int getters unbox, so they throw
     * NullPointerException when a key is absent, as on an instance made with the public
     * constructor and never filled.
     */
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; fromBundle is what fills it.
     */
    public TriggerDeviceFragmentArgs() {
    }

    public static TriggerDeviceFragmentArgs fromBundle(Bundle bundle) {
        TriggerDeviceFragmentArgs triggerDeviceFragmentArgs = new TriggerDeviceFragmentArgs();
        // BundleArgs.hasArgument decides whether vehicleId is present; if it is not, the outermost
        // else throws the missing-vehicleId error.
        if (BundleArgs.hasArgument(TriggerDeviceFragmentArgs.class, bundle, "vehicleId")) {
            int vehicleId = bundle.getInt("vehicleId");
            // The result of i_2.i, given the id, the map, both key names and the bundle, decides
            // whether keypadAddress handling goes on; a false result throws the
            // missing-keypadAddress error.
            if (androidx.activity.i_2.i(vehicleId, triggerDeviceFragmentArgs.arguments, "vehicleId", bundle,
                    "keypadAddress")) {
                String string = bundle.getString("keypadAddress");
                // A key that is present but holds null is rejected separately from a missing key,
                // with its own non-null message.
                if (string != null) {
                    triggerDeviceFragmentArgs.arguments.put("keypadAddress", string);
                    // containsKey is tested first because getInt returns 0 for a missing key,
                    // which would hide the absence.
                    if (bundle.containsKey("keypadKeyIndex")) {
                        triggerDeviceFragmentArgs.arguments.put("keypadKeyIndex",
                                Integer.valueOf(bundle.getInt("keypadKeyIndex")));
                        if (bundle.containsKey("childAddress")) {
                            String string2 = bundle.getString("childAddress");
                            if (string2 != null) {
                                triggerDeviceFragmentArgs.arguments.put("childAddress", string2);
                                if (bundle.containsKey("childDeviceType")) {
                                    // Bundle.get can only hold DeviceType as a Parcelable or
                                    // Serializable, so the type is checked first; a Java enum
                                    // passes because every enum is Serializable, otherwise
                                    // UnsupportedOperationException is thrown even though the key
                                    // is present.
                                    if (Parcelable.class.isAssignableFrom(DeviceType.class) || Serializable.class.isAssignableFrom(DeviceType.class)) {
                                        // The untyped get result is cast directly, so a stored
                                        // value of another class throws ClassCastException here.
                                        DeviceType deviceType = (DeviceType) bundle.get("childDeviceType");
                                        if (deviceType != null) {
                                            triggerDeviceFragmentArgs.arguments.put("childDeviceType",
                                                    deviceType);
                                        } else {
                                            throw new IllegalArgumentException("Argument \"childDeviceType\" is marked as non-null but was passed a null value.");
                                        }
                                    } else {
                                        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"childDeviceType\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                throw new IllegalArgumentException("Argument \"childAddress\" is marked as non-null but was passed a null value.");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"childAddress\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        // Reached only when all five checks pass; every failing path throws before this point.
        return triggerDeviceFragmentArgs;
    }

    public String getChildAddress() {
        return (String) this.arguments.get("childAddress");
    }

    public DeviceType getChildDeviceType() {
        return (DeviceType) this.arguments.get("childDeviceType");
    }

    public String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    /**
     * Checks each key's presence and then its value, in declaration order, returning false at the
     * first difference.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TriggerDeviceFragmentArgs.class != obj.getClass()) {
            return false;
        }
        TriggerDeviceFragmentArgs triggerDeviceFragmentArgs = (TriggerDeviceFragmentArgs) obj;
        if (this.arguments.containsKey("vehicleId") == triggerDeviceFragmentArgs.arguments.containsKey(
                "vehicleId") && getVehicleId() == triggerDeviceFragmentArgs.getVehicleId() &&
                this.arguments.containsKey("keypadAddress") ==
                        triggerDeviceFragmentArgs.arguments.containsKey("keypadAddress")) {
            if (getKeypadAddress() != null ? !getKeypadAddress().equals(
                    triggerDeviceFragmentArgs.getKeypadAddress()) : triggerDeviceFragmentArgs.getKeypadAddress() !=
                    null) {
                return false;
            }
            if (this.arguments.containsKey("keypadKeyIndex") !=
                    triggerDeviceFragmentArgs.arguments.containsKey("keypadKeyIndex")) {
                return false;
            }
            if (getKeypadKeyIndex() != triggerDeviceFragmentArgs.getKeypadKeyIndex()) {
                return false;
            }
            if (this.arguments.containsKey("childAddress") !=
                    triggerDeviceFragmentArgs.arguments.containsKey("childAddress")) {
                return false;
            }
            if (getChildAddress() != null ? !getChildAddress().equals(
                    triggerDeviceFragmentArgs.getChildAddress()) : triggerDeviceFragmentArgs.getChildAddress() !=
                    null) {
                return false;
            }
            if (this.arguments.containsKey("childDeviceType") !=
                    triggerDeviceFragmentArgs.arguments.containsKey("childDeviceType")) {
                return false;
            }
            // The last check decides the result: an equal childDeviceType, or null on both sides,
            // yields true.
            if (getChildDeviceType() != null ? getChildDeviceType().equals(
                    triggerDeviceFragmentArgs.getChildDeviceType()) : triggerDeviceFragmentArgs.getChildDeviceType() ==
                    null) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        // A 31-multiplier hash over the five arguments in declaration order, where null strings or
        // a null type count as 0; for example, vehicleId 2 starts at 33 * 31 = 1023. Unlike the
        // navigation-action class, no action id is mixed in.
        return ((((((((getVehicleId() + 31) * 31) +
                (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) +
                getKeypadKeyIndex()) * 31) +
                (getChildAddress() != null ? getChildAddress().hashCode() : 0)) * 31) +
                (getChildDeviceType() != null ? getChildDeviceType().hashCode() : 0);
    }

    public String toString() {
        // Lists all five arguments; on an unfilled instance it throws, because getVehicleId
        // unboxes null.
        return "TriggerDeviceFragmentArgs{vehicleId=" + getVehicleId() + ", keypadAddress=" +
                getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", childAddress=" +
                getChildAddress() + ", childDeviceType=" + getChildDeviceType() + "}";
    }
}
