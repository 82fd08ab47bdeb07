/*
 * Carries the navigation arguments for the move from channel selection to icon selection: the
 * constructor builds them once and the getters, getArguments, equals and hashCode read them back.
 * The constructor fills the arguments map in a fixed order and rejects a null node0Address or
 * keypadAddress before the object exists, so every instance holds vehicleId and both addresses.
 * getArguments copies the map into a Bundle for the navigation library, and getActionId names the
 * destination action. Equality and hashing cover vehicleId, both addresses, both key indexes,
 * isInitStep and ghostBoxChannel, so two directions built from the same values compare equal.
 */
package app.action;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.GhostBoxChannel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionSelectChannelToSelectIcon implements NavDirections {
    /**
     * Keyed by argument name, with values stored as boxed Integer, Boolean, String or
     * GhostBoxChannel; each getter casts by key, so a value of another type under a key fails with
     * ClassCastException when read.
     */
    public final HashMap arguments;

    /**
     * ghostBoxChannel may be null; only the two address strings are checked. vehicleId is written
     * to the map before the null checks, but a throw discards the whole object.
     */
    public ActionSelectChannelToSelectIcon(int vehicleId, String node0Address, String keypadAddress, int keypadKeyIndex, int sameDeviceKeyIndex, GhostBoxChannel ghostBoxChannel) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.put("vehicleId", Integer.valueOf(vehicleId));
        // Because the checks are nested, node0Address is tested first: with both addresses null,
        // the message names node0Address.
        if (node0Address != null) {
            hashMap.put("node0Address", node0Address);
            if (keypadAddress != null) {
                // stores keypadAddress and keypadKeyIndex
                androidx.activity.b0_2.l(hashMap, "keypadAddress", keypadAddress, keypadKeyIndex, "keypadKeyIndex");
                // isInitStep is always true for directions built here; no constructor parameter
                // sets it.
                hashMap.put("isInitStep", Boolean.TRUE);
                hashMap.put("sameDeviceKeyIndex", Integer.valueOf(sameDeviceKeyIndex));
                hashMap.put("ghostBoxChannel", ghostBoxChannel);
                return;
            }
            throw new IllegalArgumentException("Argument \"keypadAddress\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"node0Address\" is marked as non-null but was passed a null value.");
    }

    @Override
    public Bundle getArguments() {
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
        if (this.arguments.containsKey("sameDeviceKeyIndex")) {
            bundle.putInt("sameDeviceKeyIndex", ((Integer) this.arguments.get("sameDeviceKeyIndex")).intValue());
        }
        if (this.arguments.containsKey("ghostBoxChannel")) {
            GhostBoxChannel ghostBoxChannel = (GhostBoxChannel) this.arguments.get("ghostBoxChannel");
            // Whether GhostBoxChannel implements Parcelable is tested on the class at run time. A
            // null channel also takes this branch through the second test, so it is stored as a
            // null Parcelable and never reaches the Serializable check or the exception.
            if (Parcelable.class.isAssignableFrom(GhostBoxChannel.class) || ghostBoxChannel == null) {
                bundle.putParcelable("ghostBoxChannel", Parcelable.class.cast(ghostBoxChannel));
            } else if (Serializable.class.isAssignableFrom(GhostBoxChannel.class)) {
                bundle.putSerializable("ghostBoxChannel", Serializable.class.cast(ghostBoxChannel));
            } else {
                // Reached only when the channel is non-null and its class is neither Parcelable
                // nor Serializable; in that case no Bundle is returned.
                throw new UnsupportedOperationException(GhostBoxChannel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * hashCode folds in this same action id, so two directions that differ only in action could
     * not hash alike.
     */
    @Override
    public int getActionId() {
        return R.id.action_select_channel_to_select_icon;
    }

    public GhostBoxChannel getGhostBoxChannel() {
        return (GhostBoxChannel) this.arguments.get("ghostBoxChannel");
    }

    /**
     * Unboxes the stored Boolean; a missing key would throw NullPointerException, but the
     * constructor always writes true.
     */
    public boolean isInitStep() {
        return ((Boolean) this.arguments.get("isInitStep")).booleanValue();
    }

    public String getKeypadAddress() {
        return (String) this.arguments.get("keypadAddress");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionSelectChannelToSelectIcon actionSelectChannelToSelectIcon = (ActionSelectChannelToSelectIcon) obj;
        // For each key, presence is compared before the value. The int and boolean values are
        // compared with != after unboxing, and the strings and the channel by equals with a null
        // check on each side.
        if (this.arguments.containsKey("vehicleId") != actionSelectChannelToSelectIcon.arguments.containsKey("vehicleId") || getVehicleId() != actionSelectChannelToSelectIcon.getVehicleId() || this.arguments.containsKey("node0Address") != actionSelectChannelToSelectIcon.arguments.containsKey("node0Address")) {
            return false;
        }
        if (getNode0Address() == null ? actionSelectChannelToSelectIcon.getNode0Address() != null : !getNode0Address().equals(actionSelectChannelToSelectIcon.getNode0Address())) {
            return false;
        }
        if (this.arguments.containsKey("keypadAddress") != actionSelectChannelToSelectIcon.arguments.containsKey("keypadAddress")) {
            return false;
        }
        if (getKeypadAddress() == null ? actionSelectChannelToSelectIcon.getKeypadAddress() != null : !getKeypadAddress().equals(actionSelectChannelToSelectIcon.getKeypadAddress())) {
            return false;
        }
        if (this.arguments.containsKey("keypadKeyIndex") != actionSelectChannelToSelectIcon.arguments.containsKey("keypadKeyIndex") || getKeypadKeyIndex() != actionSelectChannelToSelectIcon.getKeypadKeyIndex() || this.arguments.containsKey("isInitStep") != actionSelectChannelToSelectIcon.arguments.containsKey("isInitStep") || isInitStep() != actionSelectChannelToSelectIcon.isInitStep() || this.arguments.containsKey("sameDeviceKeyIndex") != actionSelectChannelToSelectIcon.arguments.containsKey("sameDeviceKeyIndex") || getSameDeviceKeyIndex() != actionSelectChannelToSelectIcon.getSameDeviceKeyIndex() || this.arguments.containsKey("ghostBoxChannel") != actionSelectChannelToSelectIcon.arguments.containsKey("ghostBoxChannel")) {
            return false;
        }
        // A null channel equals only another null channel; otherwise GhostBoxChannel.equals
        // decides.
        if (getGhostBoxChannel() == null) {
            return actionSelectChannelToSelectIcon.getGhostBoxChannel() == null;
        }
        return getGhostBoxChannel().equals(actionSelectChannelToSelectIcon.getGhostBoxChannel());
    }

    public int getKeypadKeyIndex() {
        return ((Integer) this.arguments.get("keypadKeyIndex")).intValue();
    }

    public String getNode0Address() {
        return (String) this.arguments.get("node0Address");
    }

    public int getSameDeviceKeyIndex() {
        return ((Integer) this.arguments.get("sameDeviceKeyIndex")).intValue();
    }

    @Override
    public int hashCode() {
        // Seeds with 31 plus vehicleId and multiplies by 31 before adding each further field, with
        // null strings adding 0. For vehicleId 2 the first step gives (2 + 31) * 31 = 1023, and
        // the node0Address hash is added to that before the next multiply; int arithmetic wraps on
        // overflow.
        int hash = (((getVehicleId() + 31) * 31 + (getNode0Address() != null ? getNode0Address().hashCode() : 0)) * 31 + (getKeypadAddress() != null ? getKeypadAddress().hashCode() : 0)) * 31;
        int hash2 = (getKeypadKeyIndex() + hash) * 31;
        // isInitStep adds 1 when true and 0 when false.
        int hash3 = ((isInitStep() ? 1 : 0) + hash2) * 31;
        // folds in the channel hash and the action id
        return androidx.activity.h_2.b((getSameDeviceKeyIndex() + hash3) * 31, getGhostBoxChannel() != null ? getGhostBoxChannel().hashCode() : 0, 31, R.id.action_select_channel_to_select_icon);
    }

    public int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    /**
     * Reads every value through its getter, so it follows the same unboxing and casting rules.
     */
    @Override
    public String toString() {
        return "ActionSelectChannelToSelectIcon(actionId=2131230851){vehicleId=" + getVehicleId() + ", node0Address=" + getNode0Address() + ", keypadAddress=" + getKeypadAddress() + ", keypadKeyIndex=" + getKeypadKeyIndex() + ", isInitStep=" + isInitStep() + ", sameDeviceKeyIndex=" + getSameDeviceKeyIndex() + ", ghostBoxChannel=" + getGhostBoxChannel() + "}";
    }
}
