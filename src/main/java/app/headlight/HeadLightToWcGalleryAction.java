/*
 * Describes navigation from the headlight screen to a camera gallery, carrying six arguments. The
 * constructor stores the vehicle id, the required camera address, the camera SSID and the isMobile
 * flag. It also sets popupHomeAction to action_popup_to_head_light and dualType to true.
 * getArguments copies each present key into a Bundle with the put method that matches its type.
 * equals and hashCode compare all six values.
 */
package app.headlight;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class HeadLightToWcGalleryAction implements NavDirections {
    public final HashMap<String, Object> arguments;

    public HeadLightToWcGalleryAction(int i2, String str, String str2, boolean z) {
        HashMap<String, Object> hashMap = new HashMap<>();
        this.arguments = hashMap;
        hashMap.put("vehicleId", Integer.valueOf(i2));
        // Only cameraAddress is null-checked; cameraSsid is stored as given, so it may be null,
        // and the Bundle then carries a null string under that key.
        if (str != null) {
            hashMap.put("cameraAddress", str);
            hashMap.put("cameraSsid", str2);
            // These two values never come from the caller: every instance has the same popup
            // target and dualType true.
            hashMap.put("popupHomeAction", Integer.valueOf(R.id.action_popup_to_head_light));
            hashMap.put("isMobile", Boolean.valueOf(z));
            hashMap.put("dualType", Boolean.TRUE);
            return;
        }
        // Thrown for a null address; vehicleId is already in the map by then, but the instance
        // never leaves the constructor.
        throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap<String, Object> hashMap = this.arguments;
        // Each containsKey guard keeps absent keys out of the Bundle, whereas the int and boolean
        // getters unbox directly and throw NullPointerException on an absent key.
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
        if (hashMap.containsKey("isMobile")) {
            bundle.putBoolean("isMobile", ((Boolean) hashMap.get("isMobile")).booleanValue());
        }
        if (hashMap.containsKey("dualType")) {
            bundle.putBoolean("dualType", ((Boolean) hashMap.get("dualType")).booleanValue());
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_head_light_to_wc_gallery;
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    public final boolean getDualType() {
        return ((Boolean) this.arguments.get("dualType")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HeadLightToWcGalleryAction.class != obj.getClass()) {
            return false;
        }
        HeadLightToWcGalleryAction headLightToWcGalleryAction = (HeadLightToWcGalleryAction) obj;
        if (this.arguments.containsKey("vehicleId") != headLightToWcGalleryAction.arguments.containsKey("vehicleId") || getVehicleId() != headLightToWcGalleryAction.getVehicleId() || this.arguments.containsKey("cameraAddress") != headLightToWcGalleryAction.arguments.containsKey("cameraAddress")) {
            return false;
        }
        // A null check comes before equals, so two null addresses count as equal and a null never
        // matches a non-null value; the SSID check below follows the same rule.
        if (getCameraAddress() == null ? headLightToWcGalleryAction.getCameraAddress() != null : !getCameraAddress().equals(headLightToWcGalleryAction.getCameraAddress())) {
            return false;
        }
        if (this.arguments.containsKey("cameraSsid") != headLightToWcGalleryAction.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() == null ? headLightToWcGalleryAction.getCameraSsid() != null : !getCameraSsid().equals(headLightToWcGalleryAction.getCameraSsid())) {
            return false;
        }
        // The boxed values are unboxed before comparing, so equal numbers and flags match even
        // when held in different Integer or Boolean objects.
        if (this.arguments.containsKey("popupHomeAction") != headLightToWcGalleryAction.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != headLightToWcGalleryAction.getPopupHomeAction() || this.arguments.containsKey("isMobile") != headLightToWcGalleryAction.arguments.containsKey("isMobile") || isMobile() != headLightToWcGalleryAction.isMobile() || this.arguments.containsKey("dualType") != headLightToWcGalleryAction.arguments.containsKey("dualType") || getDualType() != headLightToWcGalleryAction.getDualType()) {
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
        // Folds the six values in constructor order with multiplier 31, counting each boolean as 1
        // or 0 and each null string as 0, then adds a constant last; e.g. vehicleId 2 starts the
        // chain at (2+31)*31 = 1023.
        return ((((((((((((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0)) * 31) + getPopupHomeAction()) * 31) + (isMobile() ? 1 : 0)) * 31) + (getDualType() ? 1 : 0)) * 31) + 2131230794;
    }

    public final boolean isMobile() {
        return ((Boolean) this.arguments.get("isMobile")).booleanValue();
    }

    @Override
    public final String toString() {
        // Calls every getter, so it throws on an instance whose map lacks an int or boolean key.
        return "ActionHeadLightToWcGallery(actionId=" + getActionId() + "){vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + ", isMobile=" + isMobile() + ", dualType=" + getDualType() + "}";
    }
}
