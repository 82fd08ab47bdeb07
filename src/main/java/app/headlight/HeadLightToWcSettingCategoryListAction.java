/*
 * Describes navigation from the headlight screen to a camera setting category list. It carries the
 * vehicle id, the required camera address, the camera SSID and a set popupHomeAction. The
 * constructor fills the map, and getArguments copies each present key into a Bundle. equals,
 * hashCode and toString use the same four values. This mirrors the gallery action, but without the
 * isMobile and dualType flags.
 */
package app.headlight;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class HeadLightToWcSettingCategoryListAction implements NavDirections {
    public final HashMap<String, Object> arguments;

    public HeadLightToWcSettingCategoryListAction(int i2, String str, String str2) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        hashMap.put("vehicleId", Integer.valueOf(i2));
        // Only the address is checked; a null SSID is stored and later passed to the Bundle as a
        // null string.
        if (str != null) {
            hashMap.put("cameraAddress", str);
            hashMap.put("cameraSsid", str2);
            // popupHomeAction is not a constructor parameter; every instance gets the
            // action_popup_to_head_light id.
            hashMap.put("popupHomeAction", Integer.valueOf(R.id.action_popup_to_head_light));
            return;
        }
        // Reached for a null address; vehicleId is already stored, but the object is never handed
        // out.
        throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        // Guards keep absent keys out of the Bundle; with the constructor storing all four, the
        // Bundle always gets all four.
        if (hashMap.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) hashMap.get("vehicleId")).intValue());
        }
        if (hashMap.containsKey("cameraAddress")) {
            bundle.putString("cameraAddress", (String) hashMap.get("cameraAddress"));
        }
        if (hashMap.containsKey("cameraSsid")) {
            bundle.putString("cameraSsid", (String) hashMap.get("cameraSsid"));
        }
        if (hashMap.containsKey("popupHomeAction")) {
            bundle.putInt("popupHomeAction", ((Integer) hashMap.get("popupHomeAction")).intValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_to_wc_setting_category_list;
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HeadLightToWcSettingCategoryListAction.class != obj.getClass()) {
            return false;
        }
        HeadLightToWcSettingCategoryListAction headLightToWcSettingCategoryListAction = (HeadLightToWcSettingCategoryListAction) obj;
        // The checks stop at the first difference, so later getters, including the unboxing ones,
        // run only while earlier fields matched.
        if (this.arguments.containsKey("vehicleId") != headLightToWcSettingCategoryListAction.arguments.containsKey("vehicleId") || getVehicleId() != headLightToWcSettingCategoryListAction.getVehicleId() || this.arguments.containsKey("cameraAddress") != headLightToWcSettingCategoryListAction.arguments.containsKey("cameraAddress")) {
            return false;
        }
        // Two null addresses are equal, and a null never equals a non-null one; the SSID check
        // uses the same rule.
        if (getCameraAddress() == null ? headLightToWcSettingCategoryListAction.getCameraAddress() != null : !getCameraAddress().equals(headLightToWcSettingCategoryListAction.getCameraAddress())) {
            return false;
        }
        if (this.arguments.containsKey("cameraSsid") != headLightToWcSettingCategoryListAction.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() == null ? headLightToWcSettingCategoryListAction.getCameraSsid() != null : !getCameraSsid().equals(headLightToWcSettingCategoryListAction.getCameraSsid())) {
            return false;
        }
        // popupHomeAction is unboxed before comparing, so equal ids match regardless of which
        // Integer object holds them.
        if (this.arguments.containsKey("popupHomeAction") != headLightToWcSettingCategoryListAction.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != headLightToWcSettingCategoryListAction.getPopupHomeAction()) {
            return false;
        }
        return true;
    }

    public final int getPopupHomeAction() {
        return ((Integer) this.arguments.get("popupHomeAction")).intValue();
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public final int hashCode() {
        // Folds vehicleId, address, SSID and popupHomeAction with multiplier 31, then adds a
        // constant; e.g. vehicleId 3 starts at (3+31)*31 = 1054, with null strings adding 0.
        return ((((((((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0)) * 31) + getPopupHomeAction()) * 31) + 2131230795;
    }

    @Override
    public final String toString() {
        // The output includes the action id, read through getActionId, ahead of the four argument
        // values.
        return "ActionHeadLightToWcSettingCategoryList(actionId=" + getActionId() + "){vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + "}";
    }
}
