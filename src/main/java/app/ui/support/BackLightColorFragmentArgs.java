/*
 * Parses the arguments of the backlight color screen from a Bundle and holds them in a map keyed
 * by argument name. fromBundle checks seven required keys in a fixed order and stops with an
 * exception at the first one that is absent or null. The typed getters cast the map entries back
 * to their types. equals, hashCode and toString all read values through those getters, so they
 * behave the same way on missing keys.
 */
package app.ui.support;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.activity.i_2;

import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;

import java.io.Serializable;
import java.util.HashMap;

import args.BundleArgs;

public final class BackLightColorFragmentArgs {

    /**
     * Raw map from argument name to boxed value. The int and boolean getters unbox, so they throw
     * NullPointerException on any instance whose map lacks their key. fromBundle returns an
     * instance only after all seven checks have passed.
     */
    public final HashMap values = new HashMap();

    /**
     * Keys are read in this order: vehicleId, node0Address, keypadAddress, keypadKeyIndex,
     * isInitStep, childDeviceType, ghostBoxChannel. The first failure throws, and the half-filled
     * instance is dropped with the exception.
     */
    public static BackLightColorFragmentArgs fromBundle(Bundle bundle) {
        BackLightColorFragmentArgs args = new BackLightColorFragmentArgs();
        // Presence of vehicleId is checked through BundleArgs.hasArgument, while every later key
        // uses Bundle.containsKey.
        if (!BundleArgs.hasArgument(BackLightColorFragmentArgs.class, bundle, "vehicleId")) {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        } else {
            // The value is read only after the presence check, because getInt on an absent key
            // yields 0 and cannot be told apart from a real id of 0.
            int vehicleId = bundle.getInt("vehicleId");
            HashMap hashMap = args.values;
            // vehicleId is not put into the map on this line. It is handed, together with the map,
            // to i_2.i, and a false result from that call is reported as a missing node0Address.
            if (!i_2.i(vehicleId, hashMap, "vehicleId", bundle, "node0Address")) {
                throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
            } else {
                String nodeAddress = bundle.getString("node0Address");
                // A key stored with a null value still passes containsKey, so a separate null
                // check is needed.
                if (nodeAddress == null) {
                    throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
                } else {
                    args.values.put("node0Address", nodeAddress);
                    if (!bundle.containsKey("keypadAddress")) {
                        throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
                    } else {
                        String keypadAddress = bundle.getString("keypadAddress");
                        if (keypadAddress == null) {
                            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
                        } else {
                            args.values.put("keypadAddress", keypadAddress);
                            if (!bundle.containsKey("keypadKeyIndex")) {
                                throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
                            } else {
                                // Primitive arguments need no null check because getInt and
                                // getBoolean return primitives.
                                args.values.put("keypadKeyIndex", bundle.getInt("keypadKeyIndex"));
                                if (!bundle.containsKey("isInitStep")) {
                                    throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
                                } else {
                                    args.values.put("isInitStep", bundle.getBoolean("isInitStep"));
                                    if (!bundle.containsKey("childDeviceType")) {
                                        throw new IllegalArgumentException("Required argument \"childDeviceType\" is missing and does not have an android:defaultValue");
                                    } else if (!Parcelable.class.isAssignableFrom(DeviceType.class) && !Serializable.class.isAssignableFrom(DeviceType.class)) {
                                        throw new UnsupportedOperationException(DeviceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                    } else {
                                        // bundle.get returns whatever object was stored under the
                                        // key, so a value of another type throws
                                        // ClassCastException at this cast.
                                        DeviceType VtReceiver = (DeviceType) bundle.get("childDeviceType");
                                        if (VtReceiver == null) {
                                            throw new IllegalArgumentException("Argument \"childDeviceType\" is marked as non-null but was passed a null value.");
                                        } else {
                                            args.values.put("childDeviceType", VtReceiver);
                                            if (!bundle.containsKey("ghostBoxChannel")) {
                                                throw new IllegalArgumentException("Required argument \"ghostBoxChannel\" is missing and does not have an android:defaultValue");
                                            } else if (!Parcelable.class.isAssignableFrom(GhostBoxChannel.class) && !Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
                                                throw new UnsupportedOperationException(GhostBoxChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                                            } else {
                                                GhostBoxChannel dGhostBoxChannel = (GhostBoxChannel) bundle.get("ghostBoxChannel");
                                                if (dGhostBoxChannel == null) {
                                                    throw new IllegalArgumentException("Argument \"ghostBoxChannel\" is marked as non-null but was passed a null value.");
                                                } else {
                                                    args.values.put("ghostBoxChannel", dGhostBoxChannel);
                                                    return args;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final DeviceType getChildDeviceType() {
        return (DeviceType) this.values.get("childDeviceType");
    }

    public final GhostBoxChannel getGhostBoxChannel() {
        return (GhostBoxChannel) this.values.get("ghostBoxChannel");
    }

    public final boolean getInitStep() {
        return (Boolean) this.values.get("isInitStep");
    }

    public final String getKeypadAddress() {
        return (String) this.values.get("keypadAddress");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BackLightColorFragmentArgs args = (BackLightColorFragmentArgs) obj;
        // Each argument is compared first for key presence and then for value, in the same order
        // fromBundle reads them. Ints and booleans compare with !=, and objects compare with
        // equals after a null guard.
        if (this.values.containsKey("vehicleId") != args.values.containsKey("vehicleId") || getVehicleId() != args.getVehicleId() || this.values.containsKey("node0Address") != args.values.containsKey("node0Address")) {
            return false;
        }
        if (getNode0Address() == null ? args.getNode0Address() != null : !getNode0Address().equals(args.getNode0Address())) {
            return false;
        }
        if (this.values.containsKey("keypadAddress") != args.values.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? args.getKeypadAddress() != null : !getKeypadAddress().equals(args.getKeypadAddress())) {
            return false;
        }
        if (this.values.containsKey("keypadKeyIndex") != args.values.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != args.getKeypadKeyIndex() || this.values.containsKey("isInitStep") != args.values.containsKey("isInitStep") || getInitStep() != args.getInitStep() || this.values.containsKey("childDeviceType") != args.values.containsKey("childDeviceType")) {
            return false;
        }
        if (getChildDeviceType() == null ? args.getChildDeviceType() != null : !getChildDeviceType().equals(args.getChildDeviceType())) {
            return false;
        }
        if (this.values.containsKey("ghostBoxChannel") != args.values.containsKey("ghostBoxChannel")) {
            return false;
        }
        // Both ghostBoxChannel values being null counts as equal.
        return getGhostBoxChannel() == null ? args.getGhostBoxChannel() == null : getGhostBoxChannel().equals(args.getGhostBoxChannel());
    }

    public final int getKeypadKeyIndex() {
        return (Integer) this.values.get("keypadKeyIndex");
    }

    public final String getNode0Address() {
        return (String) this.values.get("node0Address");
    }

    public final int getVehicleId() {
        return (Integer) this.values.get("vehicleId");
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A 31-multiplier chain over the fields in declaration order, seeded with vehicleId + 31.
        // For vehicleId 2 the running value is 33, and it becomes 1023 after the first multiply.
        // With six multiplies in all, large values wrap in int arithmetic. isInitStep adds 1 or 0,
        // and a null object adds 0.
        int hashCode = (((((((((((getVehicleId() + 31) * 31) + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31) + (getInitStep() ? 1 : 0)) * 31) + (getChildDeviceType() != null ? getChildDeviceType().hashCode() : 0)) * 31;
        // ghostBoxChannel is added after the final multiply, contributing 0 when it is null.
        if (getGhostBoxChannel() != null) {
            i = getGhostBoxChannel().hashCode();
        }
        return hashCode + i;
    }

    @Override
    public final String toString() {
        // Lists every argument in declaration order through the getters, so a missing int or
        // boolean key throws here too.
        return "BackLightColorFragmentArgs{vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + getInitStep() + ", childDeviceType=" + getChildDeviceType() + ", ghostBoxChannel=" + getGhostBoxChannel() + "}";
    }
}
