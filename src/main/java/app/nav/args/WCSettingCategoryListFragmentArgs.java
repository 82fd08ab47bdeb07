/*
 * Reads the four arguments of the setting category list screen out of a navigation Bundle into a
 * map. fromBundle is the only code here that fills the map. It checks vehicleId, cameraAddress,
 * cameraSsid and popupHomeAction in that order and throws IllegalArgumentException on the first
 * one missing. The getters, equals, hashCode and toString read that map afterwards.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class WCSettingCategoryListFragmentArgs {
    /**
     * The public constructor leaves this map empty; the int getters unbox their entry, so they
     * throw NullPointerException until fromBundle has stored it.
     */
    public final HashMap values;

    public WCSettingCategoryListFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static WCSettingCategoryListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WCSettingCategoryListFragmentArgs wCSettingCategoryListFragmentArgs = new WCSettingCategoryListFragmentArgs();
        // Set before any read, so values the Bundle unparcels are resolved with this app's class
        // loader.
        bundle.setClassLoader(WCSettingCategoryListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            wCSettingCategoryListFragmentArgs.values.put("vehicleId", Integer.valueOf(bundle.getInt("vehicleId")));
            // The checks are nested, which fixes which error is raised: with vehicleId present but
            // both cameraAddress and cameraSsid absent, the cameraAddress message is raised.
            if (bundle.containsKey("cameraAddress")) {
                String string = bundle.getString("cameraAddress");
                // cameraAddress must be present and non-null, while cameraSsid only has to be
                // present, so a stored null ssid is accepted.
                if (string != null) {
                    wCSettingCategoryListFragmentArgs.values.put("cameraAddress", string);
                    if (bundle.containsKey("cameraSsid")) {
                        wCSettingCategoryListFragmentArgs.values.put("cameraSsid", bundle.getString("cameraSsid"));
                        if (bundle.containsKey("popupHomeAction")) {
                            // popupHomeAction is the last required key; once it is stored all four
                            // entries are in the map and the object is returned.
                            wCSettingCategoryListFragmentArgs.values.put("popupHomeAction", Integer.valueOf(bundle.getInt("popupHomeAction")));
                            return wCSettingCategoryListFragmentArgs;
                        }
                        throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"cameraSsid\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public final String getCameraAddress() {
        return (String) this.values.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.values.get("cameraSsid");
    }

    public final int getPopupHomeAction() {
        return ((Integer) this.values.get("popupHomeAction")).intValue();
    }

    public final int getVehicleId() {
        return ((Integer) this.values.get("vehicleId")).intValue();
    }

    /**
     * Compares key presence and values pair by pair; cameraSsid uses a null-aware equals, so two
     * null ssids count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WCSettingCategoryListFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WCSettingCategoryListFragmentArgs wCSettingCategoryListFragmentArgs = (WCSettingCategoryListFragmentArgs) obj;
        if (this.values.containsKey("vehicleId") != wCSettingCategoryListFragmentArgs.values.containsKey("vehicleId") || getVehicleId() != wCSettingCategoryListFragmentArgs.getVehicleId() || this.values.containsKey("cameraAddress") != wCSettingCategoryListFragmentArgs.values.containsKey("cameraAddress")) {
            return false;
        }
        if (getCameraAddress() == null ? wCSettingCategoryListFragmentArgs.getCameraAddress() != null : !getCameraAddress().equals(wCSettingCategoryListFragmentArgs.getCameraAddress())) {
            return false;
        }
        if (this.values.containsKey("cameraSsid") != wCSettingCategoryListFragmentArgs.values.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() == null ? wCSettingCategoryListFragmentArgs.getCameraSsid() != null : !getCameraSsid().equals(wCSettingCategoryListFragmentArgs.getCameraSsid())) {
            return false;
        }
        if (this.values.containsKey("popupHomeAction") == wCSettingCategoryListFragmentArgs.values.containsKey("popupHomeAction") && getPopupHomeAction() == wCSettingCategoryListFragmentArgs.getPopupHomeAction()) {
            return true;
        }
        return false;
    }

    /**
     * Folds the values in key order with factor 31; for example, vehicleId 1, a null address and
     * ssid, and popupHomeAction 2 give ((32×31)×31)×31 + 2 = 953314.
     */
    public final int hashCode() {
        return getPopupHomeAction() + ((((((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "WCSettingCategoryListFragmentArgs{vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + "}";
    }
}
