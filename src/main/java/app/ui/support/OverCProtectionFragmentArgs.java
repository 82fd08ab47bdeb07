/*
 * Turns an Android Bundle of navigation arguments into a typed object and exposes those values
 * through getters, equality, hashing and text. fromBundle reads seven keys in a fixed order and
 * throws on the first one that is absent or null, so an instance it returns holds all seven. The
 * getters read back from the same map, and equals, hashCode and toString are built from those
 * getters.
 */
package app.ui.support;

import args.BundleArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.GhostBoxChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class OverCProtectionFragmentArgs {
    /**
     * Keys are the argument names and values are boxed Integer, Boolean, String or GhostBoxChannel
     * objects; the int and boolean getters unbox them, so they need their key present.
     */
    public final HashMap values = new HashMap();

    /**
     * Values go into the map as each check passes. If a bundle lacks both keypadAddress and
     * isInitStep, the exception names keypadAddress, because that key is checked first, and no
     * object is returned.
     */
    public static OverCProtectionFragmentArgs fromBundle(Bundle bundle) {
        OverCProtectionFragmentArgs overCProtectionFragmentArgs = new OverCProtectionFragmentArgs();
        if (BundleArgs.hasArgument(OverCProtectionFragmentArgs.class, bundle, "vehicleId")) {
            // When this call returns false, the matching else branch throws the missing
            // node0Address error.
            if (androidx.activity.i_2.i(bundle.getInt("vehicleId"), overCProtectionFragmentArgs.values, "vehicleId", bundle, "node0Address")) {
                // Bundle.getString returns null both for a missing key and for a value that is not
                // a String, and either case ends in the non-null error.
                String string = bundle.getString("node0Address");
                if (string != null) {
                    overCProtectionFragmentArgs.values.put("node0Address", string);
                    // String arguments are checked for presence and then for null separately, so a
                    // key stored with a null value gets the marked-as-non-null message rather than
                    // the missing one.
                    if (!bundle.containsKey("keypadAddress")) {
                        throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
                    }
                    String string2 = bundle.getString("keypadAddress");
                    if (string2 != null) {
                        overCProtectionFragmentArgs.values.put("keypadAddress", string2);
                        if (!bundle.containsKey("keypadKeyIndex")) {
                            throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
                        }
                        // The int and boolean keys are checked only for presence; a stored value
                        // of another type reads back as the Bundle default of 0 or false.
                        overCProtectionFragmentArgs.values.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
                        if (!bundle.containsKey("isInitStep")) {
                            throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
                        }
                        overCProtectionFragmentArgs.values.put("isInitStep", Boolean.valueOf(bundle.getBoolean("isInitStep")));
                        if (!bundle.containsKey("sameDeviceKeyIndex")) {
                            throw new IllegalArgumentException("Required argument \"sameDeviceKeyIndex\" is missing and does not have an android:defaultValue");
                        }
                        overCProtectionFragmentArgs.values.put("sameDeviceKeyIndex", Integer.valueOf(bundle.getInt("sameDeviceKeyIndex")));
                        if (!bundle.containsKey("ghostBoxChannel")) {
                            throw new IllegalArgumentException("Required argument \"ghostBoxChannel\" is missing and does not have an android:defaultValue");
                        } else if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
                            // Bundle.get returns the raw object, and the cast throws
                            // ClassCastException if some other type was stored.
                            GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) bundle.get("ghostBoxChannel");
                            if (ghostBoxChannel != null) {
                                overCProtectionFragmentArgs.values.put("ghostBoxChannel", ghostBoxChannel);
                                return overCProtectionFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"ghostBoxChannel\" is marked as non-null but was passed a null value.");
                        } else {
                            throw new UnsupportedOperationException(GhostBoxChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                    } else {
                        throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"node0Address\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
    }

    public GhostBoxChannel getGhostBoxChannel() {
        return (GhostBoxChannel) this.values.get("ghostBoxChannel");
    }

    public boolean isInitStep() {
        return ((Boolean) this.values.get("isInitStep")).booleanValue();
    }

    public String getKeypadAddress() {
        return (String) this.values.get("keypadAddress");
    }

    public int getKeypadKeyIndex() {
        return ((Integer) this.values.get("keypadKeyIndex")).intValue();
    }

    /**
     * Two instances are equal only when, key by key, both hold or both lack the key and the stored
     * values match; strings and the channel use equals, and ints and the boolean use ==.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OverCProtectionFragmentArgs.class != obj.getClass()) {
            return false;
        }
        OverCProtectionFragmentArgs overCProtectionFragmentArgs = (OverCProtectionFragmentArgs) obj;
        if (this.values.containsKey("vehicleId") != overCProtectionFragmentArgs.values.containsKey("vehicleId") || getVehicleId() != overCProtectionFragmentArgs.getVehicleId() || this.values.containsKey("node0Address") != overCProtectionFragmentArgs.values.containsKey("node0Address")) {
            return false;
        }
        if (getNode0Address() == null ? overCProtectionFragmentArgs.getNode0Address() != null : !getNode0Address().equals(overCProtectionFragmentArgs.getNode0Address())) {
            return false;
        }
        if (this.values.containsKey("keypadAddress") != overCProtectionFragmentArgs.values.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? overCProtectionFragmentArgs.getKeypadAddress() != null : !getKeypadAddress().equals(overCProtectionFragmentArgs.getKeypadAddress())) {
            return false;
        }
        if (this.values.containsKey("keypadKeyIndex") != overCProtectionFragmentArgs.values.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != overCProtectionFragmentArgs.getKeypadKeyIndex() || this.values.containsKey("isInitStep") != overCProtectionFragmentArgs.values.containsKey("isInitStep") || isInitStep() != overCProtectionFragmentArgs.isInitStep() || this.values.containsKey("sameDeviceKeyIndex") != overCProtectionFragmentArgs.values.containsKey("sameDeviceKeyIndex") || getSameDeviceKeyIndex() != overCProtectionFragmentArgs.getSameDeviceKeyIndex() || this.values.containsKey("ghostBoxChannel") != overCProtectionFragmentArgs.values.containsKey("ghostBoxChannel")) {
            return false;
        }
        if (getGhostBoxChannel() == null ? overCProtectionFragmentArgs.getGhostBoxChannel() != null : !getGhostBoxChannel().equals(overCProtectionFragmentArgs.getGhostBoxChannel())) {
            return false;
        }
        return true;
    }

    public String getNode0Address() {
        return (String) this.values.get("node0Address");
    }

    public int getSameDeviceKeyIndex() {
        return ((Integer) this.values.get("sameDeviceKeyIndex")).intValue();
    }

    public int getVehicleId() {
        return ((Integer) this.values.get("vehicleId")).intValue();
    }

    @Override
    public int hashCode() {
        // Starts from vehicleId plus 31, then for each later field multiplies by 31 and adds that
        // field's hash. Null strings or a null channel count 0, and isInitStep counts 1 or 0. With
        // vehicleId 1 this gives (1 + 31) * 31 = 992 before node0Address's hash is added. Int
        // arithmetic wraps on overflow.
        return ((((((((((((getVehicleId() + 31) * 31) + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31) + (isInitStep() ? 1 : 0)) * 31) + getSameDeviceKeyIndex()) * 31) + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Lists all seven values through the getters, so it needs every int and boolean key
        // present.
        return "OverCProtectionFragmentArgs{vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + isInitStep() + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex() + ", ghostBoxChannel=" + getGhostBoxChannel() + "}";
    }
}
