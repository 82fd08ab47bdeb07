/*
 * Holds the seven arguments that a fragment receives through a Bundle. fromBundle parses them once
 * into a map, and the getters read them from it. fromBundle either returns a fully populated
 * instance or throws, so each getter on such an instance finds its key. equals, hashCode and
 * toString all go through the getters, so they reflect whatever the map holds.
 */
package app.ui.support;

import args.BundleArgs;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.model.GhostBoxChannel;

import java.io.Serializable;
import java.util.HashMap;

public final class SelectIconFragmentArgs {
    /**
     * Untyped map read by every getter; nothing in this class removes entries, and since the field
     * is final only its contents can change.
     */
    public final HashMap values = new HashMap();

    /**
     * Each step guards the next: a key is tested for presence, then read, then tested for null if
     * it is a string or the channel, and only then stored. Failures throw IllegalArgumentException
     * naming the key, except a channel class that is neither Parcelable nor Serializable, which
     * throws UnsupportedOperationException.
     */
    public static SelectIconFragmentArgs fromBundle(Bundle bundle) {
        SelectIconFragmentArgs selectIconFragmentArgs = new SelectIconFragmentArgs();
        if (BundleArgs.hasArgument(SelectIconFragmentArgs.class, bundle, "vehicleId")) {
            // A false result leads to the missing node0Address exception; a true result continues
            // to the string read.
            if (androidx.activity.i_2.i(bundle.getInt("vehicleId"), selectIconFragmentArgs.values, "vehicleId", bundle, "node0Address")) {
                String string = bundle.getString("node0Address");
                if (string != null) {
                    selectIconFragmentArgs.values.put("node0Address", string);
                    // Example: a bundle with vehicleId and node0Address but no keypadAddress
                    // throws here, and the partly filled object is never returned.
                    if (!bundle.containsKey("keypadAddress")) {
                        throw new IllegalArgumentException("Required argument \"keypadAddress\" is missing and does not have an android:defaultValue");
                    }
                    String string2 = bundle.getString("keypadAddress");
                    if (string2 != null) {
                        selectIconFragmentArgs.values.put("keypadAddress", string2);
                        if (!bundle.containsKey("keypadKeyIndex")) {
                            throw new IllegalArgumentException("Required argument \"keypadKeyIndex\" is missing and does not have an android:defaultValue");
                        }
                        // Integer.valueOf boxes the int so it can sit in the untyped map;
                        // getKeypadKeyIndex unboxes it again.
                        selectIconFragmentArgs.values.put("keypadKeyIndex", Integer.valueOf(bundle.getInt("keypadKeyIndex")));
                        if (!bundle.containsKey("isInitStep")) {
                            throw new IllegalArgumentException("Required argument \"isInitStep\" is missing and does not have an android:defaultValue");
                        }
                        // A stored false still counts as a present argument, since presence is
                        // checked with containsKey and not by the value.
                        selectIconFragmentArgs.values.put("isInitStep", Boolean.valueOf(bundle.getBoolean("isInitStep")));
                        if (!bundle.containsKey("sameDeviceKeyIndex")) {
                            throw new IllegalArgumentException("Required argument \"sameDeviceKeyIndex\" is missing and does not have an android:defaultValue");
                        }
                        selectIconFragmentArgs.values.put("sameDeviceKeyIndex", Integer.valueOf(bundle.getInt("sameDeviceKeyIndex")));
                        if (!bundle.containsKey("ghostBoxChannel")) {
                            throw new IllegalArgumentException("Required argument \"ghostBoxChannel\" is missing and does not have an android:defaultValue");
                        } else if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
                            // The cast succeeds only when the stored object is a GhostBoxChannel;
                            // otherwise a ClassCastException leaves this method instead of an
                            // IllegalArgumentException.
                            GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) bundle.get("ghostBoxChannel");
                            if (ghostBoxChannel != null) {
                                selectIconFragmentArgs.values.put("ghostBoxChannel", ghostBoxChannel);
                                // Reaching this return means all seven keys were stored.
                                return selectIconFragmentArgs;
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
     * The exact class must match, so an OverCProtectionFragmentArgs holding identical values never
     * compares equal to this type. After that check, each key's presence and value must agree.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SelectIconFragmentArgs.class != obj.getClass()) {
            return false;
        }
        SelectIconFragmentArgs selectIconFragmentArgs = (SelectIconFragmentArgs) obj;
        if (this.values.containsKey("vehicleId") != selectIconFragmentArgs.values.containsKey("vehicleId") || getVehicleId() != selectIconFragmentArgs.getVehicleId() || this.values.containsKey("node0Address") != selectIconFragmentArgs.values.containsKey("node0Address")) {
            return false;
        }
        // A null on one side matches only a null on the other; otherwise String.equals compares
        // content.
        if (getNode0Address() == null ? selectIconFragmentArgs.getNode0Address() != null : !getNode0Address().equals(selectIconFragmentArgs.getNode0Address())) {
            return false;
        }
        if (this.values.containsKey("keypadAddress") != selectIconFragmentArgs.values.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? selectIconFragmentArgs.getKeypadAddress() != null : !getKeypadAddress().equals(selectIconFragmentArgs.getKeypadAddress())) {
            return false;
        }
        if (this.values.containsKey("keypadKeyIndex") != selectIconFragmentArgs.values.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != selectIconFragmentArgs.getKeypadKeyIndex() || this.values.containsKey("isInitStep") != selectIconFragmentArgs.values.containsKey("isInitStep") || isInitStep() != selectIconFragmentArgs.isInitStep() || this.values.containsKey("sameDeviceKeyIndex") != selectIconFragmentArgs.values.containsKey("sameDeviceKeyIndex") || getSameDeviceKeyIndex() != selectIconFragmentArgs.getSameDeviceKeyIndex() || this.values.containsKey("ghostBoxChannel") != selectIconFragmentArgs.values.containsKey("ghostBoxChannel")) {
            return false;
        }
        if (getGhostBoxChannel() == null ? selectIconFragmentArgs.getGhostBoxChannel() != null : !getGhostBoxChannel().equals(selectIconFragmentArgs.getGhostBoxChannel())) {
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
        // Folds the seven fields in the order equals compares them, multiplying by 31 between
        // fields; with vehicleId 0 the start is 31 * 31 = 961. Equal instances hash equally
        // because the same fields feed both methods.
        return ((((((((((((getVehicleId() + 31) * 31) + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31) + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31) + getKeypadKeyIndex()) * 31) + (isInitStep() ? 1 : 0)) * 31) + getSameDeviceKeyIndex()) * 31) + (getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Reads every field through the getters, so it needs each int and boolean key present, as
        // after fromBundle.
        return "SelectIconFragmentArgs{vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + isInitStep() + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex() + ", ghostBoxChannel=" + getGhostBoxChannel() + "}";
    }
}
