/*
 * Navigation directions from the setting category list to the setting list, holding five arguments
 * in a map. The constructor stores vehicleId, cameraAddress, cameraSsid, popupHomeAction and
 * category, and rejects a null address or category. getArguments turns the map into the Bundle
 * handed on by navigation, and getActionId returns the action's resource id. The getters, equals,
 * hashCode and toString all read back from the same map.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingCategory;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionWcSettingCategoryListToWcSettingList implements NavDirections {
    /**
     * Keyed by argument name, with boxed values; the constructor stores every key before it
     * returns, so for an instance it built each containsKey check below succeeds.
     */
    public final HashMap arguments;

    /**
     * Ints go in with putInt and strings with putString under the same names; a null cameraSsid is
     * copied as null.
     */
    @Override
    @NonNull
    public final Bundle getArguments() {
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
            bundle.putInt("popupHomeAction", ((Integer) this.arguments.get("popupHomeAction")).intValue());
        }
        if (this.arguments.containsKey("category")) {
            WCSettingCategory wCSettingCategory = (WCSettingCategory) this.arguments.get("category");
            // The test looks at the WCSettingCategory class, not at the value: if the class
            // implements Parcelable, or the value is null, it is stored as a Parcelable; otherwise
            // it is stored as a Serializable if the class implements that; any other type throws.
            if (Parcelable.class.isAssignableFrom(WCSettingCategory.class) || wCSettingCategory == null) {
                bundle.putParcelable("category", Parcelable.class.cast(wCSettingCategory));
            } else if (Serializable.class.isAssignableFrom(WCSettingCategory.class)) {
                bundle.putSerializable("category", Serializable.class.cast(wCSettingCategory));
            } else {
                throw new UnsupportedOperationException(WCSettingCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_wc_setting_category_list_to_wc_setting_list;
    }

    /**
     * Marked non-null because the constructor refuses a null address; getCameraSsid has no such
     * mark, since null is accepted there.
     */
    @NonNull
    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    @NonNull
    public final WCSettingCategory getCategory() {
        return (WCSettingCategory) this.arguments.get("category");
    }

    /**
     * Two directions are equal when each key is present in both or in neither and the values
     * match: ints by value, and strings and category through equals with null handled.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionWcSettingCategoryListToWcSettingList.class != obj.getClass()) {
            return false;
        }
        ActionWcSettingCategoryListToWcSettingList actionWcSettingCategoryListToWcSettingList = (ActionWcSettingCategoryListToWcSettingList) obj;
        if (this.arguments.containsKey("vehicleId") != actionWcSettingCategoryListToWcSettingList.arguments.containsKey("vehicleId") || getVehicleId() != actionWcSettingCategoryListToWcSettingList.getVehicleId() || this.arguments.containsKey("cameraAddress") != actionWcSettingCategoryListToWcSettingList.arguments.containsKey("cameraAddress")) {
            return false;
        }
        if (getCameraAddress() == null ? actionWcSettingCategoryListToWcSettingList.getCameraAddress() != null : !getCameraAddress().equals(actionWcSettingCategoryListToWcSettingList.getCameraAddress())) {
            return false;
        }
        if (this.arguments.containsKey("cameraSsid") != actionWcSettingCategoryListToWcSettingList.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() == null ? actionWcSettingCategoryListToWcSettingList.getCameraSsid() != null : !getCameraSsid().equals(actionWcSettingCategoryListToWcSettingList.getCameraSsid())) {
            return false;
        }
        if (this.arguments.containsKey("popupHomeAction") != actionWcSettingCategoryListToWcSettingList.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != actionWcSettingCategoryListToWcSettingList.getPopupHomeAction() || this.arguments.containsKey("category") != actionWcSettingCategoryListToWcSettingList.arguments.containsKey("category")) {
            return false;
        }
        if (getCategory() == null ? actionWcSettingCategoryListToWcSettingList.getCategory() != null : !getCategory().equals(actionWcSettingCategoryListToWcSettingList.getCategory())) {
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

    /**
     * Folds vehicleId, address, ssid, popupHomeAction and category with factor 31 and adds the
     * action id last. For example, vehicleId 1, popupHomeAction 0 and zero hashes for the rest
     * give 916132832 before the id is added; int overflow wraps.
     */
    public final int hashCode() {
        return ((((getPopupHomeAction() + ((((((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0)) * 31)) * 31) + (getCategory() != null ? getCategory().hashCode() : 0)) * 31) + R.id.action_wc_setting_category_list_to_wc_setting_list;
    }

    public final String toString() {
        return "ActionWcSettingCategoryListToWcSettingList(actionId=2131230863){vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + ", category=" + getCategory() + "}";
    }

    /**
     * vehicleId is stored before any check, and cameraAddress is checked before category, so a
     * null address throws first even when category is also null; cameraSsid and popupHomeAction
     * are taken as given.
     */
    public ActionWcSettingCategoryListToWcSettingList(int vehicleId, @NonNull String cameraAddress, String cameraSsid, int popupHomeAction, @NonNull WCSettingCategory category) {
        this.arguments = new HashMap();
        this.arguments.put("vehicleId", Integer.valueOf(vehicleId));
        if (cameraAddress != null) {
            this.arguments.put("cameraAddress", cameraAddress);
            this.arguments.put("cameraSsid", cameraSsid);
            this.arguments.put("popupHomeAction", Integer.valueOf(popupHomeAction));
            if (category != null) {
                this.arguments.put("category", category);
                return;
            }
            throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }
}
