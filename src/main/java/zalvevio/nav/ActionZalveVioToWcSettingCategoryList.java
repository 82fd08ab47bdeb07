/*
 * Holds navigation arguments in a public map and hands them to the navigation library as an action
 * id plus a Bundle: vehicleId, a required cameraAddress, cameraSsid and an int read back as
 * popupHomeAction. The constructor fills the map, and getArguments(), the getters, equals and
 * hashCode all read it back by key. StopRecordingNavigation builds one from the view model's
 * settingId, settingType and settingValue.
 */
package zalvevio.nav;

import android.os.Bundle;

import androidx.activity.b0_2;

import com.zennolia.projectx.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionZalveVioToWcSettingCategoryList implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * cameraAddress is the only argument this constructor checks for null; cameraSsid is handed on
     * without a check here.
     */
    public ActionZalveVioToWcSettingCategoryList(int vehicleId, String cameraAddress, String cameraSsid) {
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        if (cameraAddress == null) {
            throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cameraAddress", cameraAddress);
        // Stores cameraSsid and popupHomeAction
        b0_2.l(this.arguments, "cameraSsid", cameraSsid, R.id.action_popup_to_rock_light, "popupHomeAction");
    }

    @Override
    public final int getActionId() {
        return R.id.action_rock_light_to_wc_setting_category_list;
    }

    @Override
    public final Bundle getArguments() {
        // Each entry is copied only if its key is present, so a removed entry is left out of the
        // Bundle rather than written as a default.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", ((Integer) this.arguments.get("vehicleId")).intValue());
        }
        if (this.arguments.containsKey("cameraAddress")) {
            bundle.putString("cameraAddress", (String) this.arguments.get("cameraAddress"));
        }
        if (this.arguments.containsKey("cameraSsid")) {
            bundle.putString("cameraSsid", (String) this.arguments.get("cameraSsid"));
        }
        if (this.arguments.containsKey("popupHomeAction")) {
            // popupHomeAction is written as a primitive int. The stored value must be an Integer
            // or the cast throws ClassCastException.
            bundle.putInt("popupHomeAction", ((Integer) this.arguments.get("popupHomeAction")).intValue());
        }
        return bundle;
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    public final int getPopupHomeAction() {
        // If the popupHomeAction entry is absent, the cast yields null and intValue() throws
        // NullPointerException.
        return ((Integer) this.arguments.get("popupHomeAction")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean sameCameraAddress;
        boolean sameCameraSsid;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ActionZalveVioToWcSettingCategoryList actionZalveVioToWcSettingCategoryList = (ActionZalveVioToWcSettingCategoryList) obj;
        // Fields are compared in the order vehicleId, cameraAddress, cameraSsid, popupHomeAction,
        // each first by key presence and then by value. The first difference returns false.
        if (this.arguments.containsKey("vehicleId") != actionZalveVioToWcSettingCategoryList.arguments.containsKey("vehicleId") || getVehicleId() != actionZalveVioToWcSettingCategoryList.getVehicleId() || this.arguments.containsKey("cameraAddress") != actionZalveVioToWcSettingCategoryList.arguments.containsKey("cameraAddress")) {
            return false;
        }
        if (getCameraAddress() != null) {
            sameCameraAddress = getCameraAddress().equals(actionZalveVioToWcSettingCategoryList.getCameraAddress());
        } else {
            sameCameraAddress = actionZalveVioToWcSettingCategoryList.getCameraAddress() == null;
        }
        if (!sameCameraAddress || this.arguments.containsKey("cameraSsid") != actionZalveVioToWcSettingCategoryList.arguments.containsKey("cameraSsid")) {
            return false;
        }
        // A null cameraSsid equals only another null cameraSsid.
        if (getCameraSsid() != null) {
            sameCameraSsid = getCameraSsid().equals(actionZalveVioToWcSettingCategoryList.getCameraSsid());
        } else {
            sameCameraSsid = actionZalveVioToWcSettingCategoryList.getCameraSsid() == null;
        }
        if (!sameCameraSsid || this.arguments.containsKey("popupHomeAction") != actionZalveVioToWcSettingCategoryList.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != actionZalveVioToWcSettingCategoryList.getPopupHomeAction()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int cameraSsidHash;
        // Hashes the same four fields that equals compares. With vehicleId 5 and a null address
        // and SSID, vehicleId here is (5 + 31) * 31 = 1116, and partialHash below becomes (1116 *
        // 31 + 0) * 31 = 1072476.
        int vehicleId = ((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
        if (getCameraSsid() != null) {
            cameraSsidHash = getCameraSsid().hashCode();
        } else {
            cameraSsidHash = 0;
        }
        int partialHash = ((vehicleId * 31) + cameraSsidHash) * 31;
        // Adds popupHomeAction, multiplies by 31 and adds a fixed constant. Overflow wraps
        // silently, and objects that equals() accepts share all four inputs, so they still get the
        // same hash.
        return ((getPopupHomeAction() + partialHash) * 31) + 2131230850;
    }

    @Override
    public final String toString() {
        // The actionId is literal text here, not a call to getActionId().
        return "ActionZalveVioToWcSettingCategoryList(actionId=2131230850){vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + "}";
    }
}
