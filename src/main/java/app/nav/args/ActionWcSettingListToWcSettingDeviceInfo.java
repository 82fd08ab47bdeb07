/*
 * Holds the two arguments for the navigation action from the setting list to the device-info
 * screen, in one name-keyed map. The constructor fills the map. getArguments copies the map into a
 * new Bundle for the navigation library, and the typed getters read it back. equals, hashCode and
 * toString all go through those getters, so they see the same values the Bundle carries.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;

import java.util.HashMap;

public final class ActionWcSettingListToWcSettingDeviceInfo implements NavDirections {
    /**
     * Keys are the Bundle argument names. Values are a boxed Integer for popupHomeAction and a
     * String for version. The map is public and mutable, so any key removed from it also
     * disappears from getArguments and the getters.
     */
    public final HashMap arguments = new HashMap();

    public ActionWcSettingListToWcSettingDeviceInfo(int popupHomeAction, @NonNull String version) {
        this.arguments.put("popupHomeAction", popupHomeAction);
        this.arguments.put("version", version);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        // A new Bundle is built on every call. Each key is copied only if it is present in the
        // map, so the Bundle never holds a key the map lacks.
        Bundle __result = new Bundle();
        if (arguments.containsKey("popupHomeAction")) {
            int popupHomeAction = (int) arguments.get("popupHomeAction");
            __result.putInt("popupHomeAction", popupHomeAction);
        }
        if (arguments.containsKey("version")) {
            String version = (String) arguments.get("version");
            __result.putString("version", version);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_wc_setting_list_to_wc_setting_device_info;
    }

    @SuppressWarnings("unchecked")
    public int getPopupHomeAction() {
        return (int) arguments.get("popupHomeAction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVersion() {
        return (String) arguments.get("version");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionWcSettingListToWcSettingDeviceInfo that = (ActionWcSettingListToWcSettingDeviceInfo) object;
        // Presence of each key is compared before its value, so a direction lacking a key never
        // equals one that has it.
        if (arguments.containsKey("popupHomeAction") != that.arguments.containsKey("popupHomeAction")) {
            return false;
        }
        if (getPopupHomeAction() != that.getPopupHomeAction()) {
            return false;
        }
        if (arguments.containsKey("version") != that.arguments.containsKey("version")) {
            return false;
        }
        if (getVersion() != null ? !getVersion().equals(that.getVersion()) : that.getVersion() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + getPopupHomeAction();
        result = 31 * result + (getVersion() != null ? getVersion().hashCode() : 0);
        // The action id is mixed in last, so equal arguments under a different action hash
        // differently. For popupHomeAction 2 and a null version: 31*1+2 = 33, then 31*33+0 = 1023,
        // then 31*1023 + actionId = 31713 + actionId.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionWcSettingListToWcSettingDeviceInfo(actionId=" + getActionId() + "){"
                + "popupHomeAction=" + getPopupHomeAction()
                + ", version=" + getVersion()
                + "}";
    }
}
