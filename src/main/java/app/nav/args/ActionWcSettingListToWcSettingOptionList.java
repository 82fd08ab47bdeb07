/*
 * Builds the navigation action from the setting list to one setting's option list, carrying six
 * named arguments in a single map. The constructor validates most arguments and fills the map.
 * getArguments turns the map into a Bundle, choosing parcel or serial form for the setting type.
 * Typed getters read the map back, and equals, hashCode and toString are built only from those
 * getters plus the action id.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingType;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionWcSettingListToWcSettingOptionList implements NavDirections {
    /**
     * Keys are argument names. vehicleId and popupHomeAction are held as boxed Integers,
     * cameraAddress, cameraSsid and title as Strings, and settingType as a WCSettingType.
     */
    public final HashMap arguments = new HashMap();

    public ActionWcSettingListToWcSettingOptionList(int vehicleId, @NonNull String cameraAddress, @NonNull String cameraSsid, int popupHomeAction, @NonNull String title, @NonNull WCSettingType settingType) {
        // Checks run in argument order. A null title therefore throws only after vehicleId,
        // cameraAddress, cameraSsid and popupHomeAction are already in the map, and the half-built
        // instance is discarded with the exception.
        this.arguments.put("vehicleId", vehicleId);
        if (cameraAddress == null) {
            throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("cameraAddress", cameraAddress);
        // cameraSsid is stored without a null check, so a null passes into the map and then into
        // the Bundle as a null String.
        this.arguments.put("cameraSsid", cameraSsid);
        this.arguments.put("popupHomeAction", popupHomeAction);
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("title", title);
        if (settingType == null) {
            throw new IllegalArgumentException("Argument \"settingType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("settingType", settingType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
        // Only keys present in the map are copied. Ints go in with putInt and Strings with
        // putString, under the same names fromBundle on the receiving side looks for.
        Bundle __result = new Bundle();
        if (arguments.containsKey("vehicleId")) {
            int vehicleId = (int) arguments.get("vehicleId");
            __result.putInt("vehicleId", vehicleId);
        }
        if (arguments.containsKey("cameraAddress")) {
            String cameraAddress = (String) arguments.get("cameraAddress");
            __result.putString("cameraAddress", cameraAddress);
        }
        if (arguments.containsKey("cameraSsid")) {
            String cameraSsid = (String) arguments.get("cameraSsid");
            __result.putString("cameraSsid", cameraSsid);
        }
        if (arguments.containsKey("popupHomeAction")) {
            int popupHomeAction = (int) arguments.get("popupHomeAction");
            __result.putInt("popupHomeAction", popupHomeAction);
        }
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        if (arguments.containsKey("settingType")) {
            WCSettingType settingType = (WCSettingType) arguments.get("settingType");
            // The test is on the declared class, not the runtime value, so every call takes the
            // same branch for a given WCSettingType. A null value goes through putParcelable
            // because casting null succeeds for any type. Any Java enum is Serializable, so an
            // enum type reaches the putSerializable branch unless it also implements Parcelable.
            if (Parcelable.class.isAssignableFrom(WCSettingType.class) || settingType == null) {
                __result.putParcelable("settingType", Parcelable.class.cast(settingType));
            } else if (Serializable.class.isAssignableFrom(WCSettingType.class)) {
                __result.putSerializable("settingType", Serializable.class.cast(settingType));
            } else {
                // Thrown only when WCSettingType implements neither interface. Because the check
                // is on the class, this happens on every call, not just for some values.
                throw new UnsupportedOperationException(WCSettingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_wc_setting_list_to_wc_setting_option_list;
    }

    @SuppressWarnings("unchecked")
    public int getVehicleId() {
        // Unboxes the stored Integer; the constructor always puts this key, so it is present for
        // any instance built normally.
        return (int) arguments.get("vehicleId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCameraAddress() {
        return (String) arguments.get("cameraAddress");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCameraSsid() {
        return (String) arguments.get("cameraSsid");
    }

    @SuppressWarnings("unchecked")
    public int getPopupHomeAction() {
        return (int) arguments.get("popupHomeAction");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public WCSettingType getSettingType() {
        return (WCSettingType) arguments.get("settingType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionWcSettingListToWcSettingOptionList that = (ActionWcSettingListToWcSettingOptionList) object;
        // Each argument is checked first for presence, then for value. Ints are compared with !=
        // and objects with equals, with null treated as equal only to null.
        if (arguments.containsKey("vehicleId") != that.arguments.containsKey("vehicleId")) {
            return false;
        }
        if (getVehicleId() != that.getVehicleId()) {
            return false;
        }
        if (arguments.containsKey("cameraAddress") != that.arguments.containsKey("cameraAddress")) {
            return false;
        }
        if (getCameraAddress() != null ? !getCameraAddress().equals(that.getCameraAddress()) : that.getCameraAddress() != null) {
            return false;
        }
        if (arguments.containsKey("cameraSsid") != that.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() != null ? !getCameraSsid().equals(that.getCameraSsid()) : that.getCameraSsid() != null) {
            return false;
        }
        if (arguments.containsKey("popupHomeAction") != that.arguments.containsKey("popupHomeAction")) {
            return false;
        }
        if (getPopupHomeAction() != that.getPopupHomeAction()) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("settingType") != that.arguments.containsKey("settingType")) {
            return false;
        }
        if (getSettingType() != null ? !getSettingType().equals(that.getSettingType()) : that.getSettingType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Fields are folded in declaration order with multiplier 31. For example, vehicleId 5 with
        // all other fields 0 or null gives 36, then 1116, then 34596, then 1072476, then 33246756,
        // then 1030649436, before the action id is added.
        result = 31 * result + getVehicleId();
        result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
        result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
        result = 31 * result + getPopupHomeAction();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSettingType() != null ? getSettingType().hashCode() : 0);
        // Adding the action id keeps this hash distinct from a fragment-args hash over the same
        // values.
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionWcSettingListToWcSettingOptionList(actionId=" + getActionId() + "){"
                + "vehicleId=" + getVehicleId()
                + ", cameraAddress=" + getCameraAddress()
                + ", cameraSsid=" + getCameraSsid()
                + ", popupHomeAction=" + getPopupHomeAction()
                + ", title=" + getTitle()
                + ", settingType=" + getSettingType()
                + "}";
    }
}
