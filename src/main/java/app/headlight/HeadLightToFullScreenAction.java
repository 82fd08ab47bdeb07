/*
 * Describes one navigation step from the headlight screen to the full-screen view. The constructor
 * sets requestCode to 1 and stores the vehicle id and a required non-null address. getArguments
 * copies them into a Bundle under the same keys that HeadLightFullScreenFragmentArgs.fromBundle
 * reads back. equals, hashCode and toString work on those stored values.
 */
package app.headlight;

import android.os.Bundle;

import androidx.activity.h_2;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class HeadLightToFullScreenAction implements NavDirections {
    public final HashMap<String, Object> arguments;

    public HeadLightToFullScreenAction(int i2, String str) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        // Every instance built by this constructor carries requestCode 1; callers cannot choose
        // another value.
        hashMap.put("requestCode", 1);
        hashMap.put("vehicleId", Integer.valueOf(i2));
        // A null address throws IllegalArgumentException after requestCode and vehicleId are
        // stored, but the partly filled object is never returned.
        if (str != null) {
            hashMap.put("headLightAddress", str);
            return;
        }
        throw new IllegalArgumentException("Argument \"headLightAddress\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        // Each key is copied only if present; since the constructor stores all three, the Bundle
        // always holds them, which fromBundle requires.
        if (hashMap.containsKey("requestCode")) {
            bundle.putInt("requestCode", ((Integer) hashMap.get("requestCode")).intValue());
        }
        if (hashMap.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) hashMap.get("vehicleId")).intValue());
        }
        if (hashMap.containsKey("headLightAddress")) {
            bundle.putString("headLightAddress", (String) hashMap.get("headLightAddress"));
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_to_head_light_full_screen;
    }

    public final String getHeadLightAddress() {
        return (String) this.arguments.get("headLightAddress");
    }

    public final int getRequestCode() {
        return ((Integer) this.arguments.get("requestCode")).intValue();
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HeadLightToFullScreenAction.class != obj.getClass()) {
            return false;
        }
        HeadLightToFullScreenAction headLightToFullScreenAction = (HeadLightToFullScreenAction) obj;
        // Checks key presence and then value for each argument; actionId is not compared because
        // it is the same constant for every instance.
        if (this.arguments.containsKey("requestCode") != headLightToFullScreenAction.arguments.containsKey("requestCode") || getRequestCode() != headLightToFullScreenAction.getRequestCode() || this.arguments.containsKey("vehicleId") != headLightToFullScreenAction.arguments.containsKey("vehicleId") || getVehicleId() != headLightToFullScreenAction.getVehicleId() || this.arguments.containsKey("headLightAddress") != headLightToFullScreenAction.arguments.containsKey("headLightAddress")) {
            return false;
        }
        return getHeadLightAddress() == null ? headLightToFullScreenAction.getHeadLightAddress() == null : getHeadLightAddress().equals(headLightToFullScreenAction.getHeadLightAddress());
    }

    @Override
    public final int hashCode() {
        // Starts from the same 31-based combination of requestCode and vehicleId used by the args
        // class, then passes the address hash and the action id to a helper that finishes the
        // value.
        return h_2.b((getVehicleId() + ((getRequestCode() + 31) * 31)) * 31, getHeadLightAddress() != null ? getHeadLightAddress().hashCode() : 0, 31, R.id.action_head_light_to_head_light_full_screen);
    }

    @Override
    public final String toString() {
        return "ActionHeadLightToHeadLightFullScreen(actionId=" + getActionId() + "){requestCode=" + getRequestCode() + ", vehicleId=" + getVehicleId() + ", headLightAddress=" + getHeadLightAddress() + "}";
    }
}
