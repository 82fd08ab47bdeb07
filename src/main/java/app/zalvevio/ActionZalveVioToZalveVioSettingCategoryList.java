/*
 * Bundles the arguments for the settings-list action: one int and three strings, one of which may
 * be null. The constructor checks the two required strings in order and stores all four values in
 * a name-keyed map. getArguments() copies every present key into a Bundle for the navigation
 * library, and getActionId() names the action. The getters, equals, hashCode and toString read
 * that same map, so every field, including a null cameraSsid, takes part in equality and hashing.
 */
package app.zalvevio;

import android.os.Bundle;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation action to the settings list. vehicleId, zalveVioAddress and cameraAddress are
 * required, and cameraSsid may be null.
 */
public final class ActionZalveVioToZalveVioSettingCategoryList implements NavDirections {
    /**
     * Backing map for every getter. With this constructor it always holds four keys, and only
     * cameraSsid's value can be null.
     */
    public final HashMap arguments = new HashMap();

    public ActionZalveVioToZalveVioSettingCategoryList(int vehicleId, String zalveVioAddress, String cameraAddress, String cameraSsid) {
        // vehicleId goes in first, so a later null check that throws leaves behind a partly filled
        // map that no caller ever receives.
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        // zalveVioAddress is checked before cameraAddress, so when both are null the exception
        // names zalveVioAddress.
        if (zalveVioAddress == null) {
            throw new IllegalArgumentException("Argument \"zalveVioAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("zalveVioAddress", zalveVioAddress);
        // cameraAddress is rejected when null, just like zalveVioAddress.
        if (cameraAddress == null) {
            throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cameraAddress", cameraAddress);
        // cameraSsid is stored even when null, so its key is always present and getArguments() puts a null
        // string into the Bundle.
        this.arguments.put("cameraSsid", cameraSsid);
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The four keys are written in the order the constructor stored them. A key is written
        // only when the map contains it.
        if (this.arguments.containsKey("vehicleId")) {
            __result.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("zalveVioAddress")) {
            __result.putString("zalveVioAddress", (String) this.arguments.get("zalveVioAddress"));
        }
        if (this.arguments.containsKey("cameraAddress")) {
            __result.putString("cameraAddress", (String) this.arguments.get("cameraAddress"));
        }
        if (this.arguments.containsKey("cameraSsid")) {
            __result.putString("cameraSsid", (String) this.arguments.get("cameraSsid"));
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // getActionId() returns the same resource id for every instance, whatever the arguments.
        return R.id.action_rock_light_to_rock_light_setting_category_list;
    }

    public int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public String getZalveVioAddress() {
        return (String) this.arguments.get("zalveVioAddress");
    }

    public String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public String getCameraSsid() {
        // Can return null, because the constructor stores cameraSsid without a check.
        return (String) this.arguments.get("cameraSsid");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionZalveVioToZalveVioSettingCategoryList that = (ActionZalveVioToZalveVioSettingCategoryList) object;
        // The fields are compared in the same order as the constructor: vehicleId, then
        // zalveVioAddress, cameraAddress and cameraSsid. The first difference returns false.
        if (this.arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId") || getVehicleId() != that.getVehicleId() || this.arguments.containsKey("zalveVioAddress") != that.arguments.containsKey("zalveVioAddress")) {
            return false;
        }
        if (getZalveVioAddress() != null) {
            if (!getZalveVioAddress().equals(that.getZalveVioAddress())) {
                return false;
            }
        } else if (that.getZalveVioAddress() != null) {
            return false;
        }
        // Key presence is checked before the value, so an entry stored as null still differs from
        // a missing entry.
        if (this.arguments.containsKey("cameraAddress") != that.arguments.containsKey("cameraAddress")) {
            return false;
        }
        if (getCameraAddress() != null) {
            if (!getCameraAddress().equals(that.getCameraAddress())) {
                return false;
            }
        } else if (that.getCameraAddress() != null) {
            return false;
        }
        // Example: two instances with vehicleId 5 and matching addresses, one with cameraSsid null
        // and one with "abc". Both have the key, the first value is null and the other is not, so
        // the result is false.
        if (this.arguments.containsKey("cameraSsid") != that.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() != null) {
            if (!getCameraSsid().equals(that.getCameraSsid())) {
                return false;
            }
        } else if (that.getCameraSsid() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int result = 1 * 31;
        // Fields are folded in order with factor 31, and a null string adds 0. vehicleId 5 starts
        // at (31 + 5) * 31 = 1116, before the address hashes, the SSID hash and getActionId().
        return androidx.activity.h_2.b((((((result + getVehicleId()) * 31) + (getZalveVioAddress() != null ? getZalveVioAddress().hashCode() : 0)) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31, getCameraSsid() != null ? getCameraSsid().hashCode() : 0, 31, getActionId());
    }

    public String toString() {
        // The action id in this text is a literal. A null cameraSsid prints as "null".
        return "ActionZalveVioToZalveVioSettingCategoryList(actionId=2131230846){vehicleId=" + getVehicleId() + ", zalveVioAddress=" + getZalveVioAddress() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + "}";
    }
}
