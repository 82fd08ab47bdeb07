/*
 * Reads the two arguments of the device info setting screen, popupHomeAction and version, from a
 * navigation Bundle into a map. fromBundle fills the map, checking popupHomeAction before version
 * and throwing IllegalArgumentException on the first one missing; version must also be non-null.
 * The getters, equals, hashCode and toString read that map.
 */
package app.nav.args;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class WCSettingDeviceInfoFragmentArgs {
    public final HashMap values;

    public WCSettingDeviceInfoFragmentArgs() {
        this.values = new HashMap();
    }

    @NonNull
    public static WCSettingDeviceInfoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WCSettingDeviceInfoFragmentArgs wCSettingDeviceInfoFragmentArgs = new WCSettingDeviceInfoFragmentArgs();
        // Set before any read, so the Bundle unparcels with this app's class loader.
        bundle.setClassLoader(WCSettingDeviceInfoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("popupHomeAction")) {
            wCSettingDeviceInfoFragmentArgs.values.put("popupHomeAction", Integer.valueOf(bundle.getInt("popupHomeAction")));
            if (bundle.containsKey("version")) {
                String string = bundle.getString("version");
                if (string != null) {
                    wCSettingDeviceInfoFragmentArgs.values.put("version", string);
                    return wCSettingDeviceInfoFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"version\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxes the stored entry, so it throws NullPointerException on an instance made with the
     * public constructor, whose map stays empty.
     */
    public final int getPopupHomeAction() {
        return ((Integer) this.values.get("popupHomeAction")).intValue();
    }

    @NonNull
    public final String getVersion() {
        return (String) this.values.get("version");
    }

    /**
     * Equal when both carry the same popupHomeAction and the same key presence and value for
     * version.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WCSettingDeviceInfoFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WCSettingDeviceInfoFragmentArgs wCSettingDeviceInfoFragmentArgs = (WCSettingDeviceInfoFragmentArgs) obj;
        if (this.values.containsKey("popupHomeAction") != wCSettingDeviceInfoFragmentArgs.values.containsKey("popupHomeAction") || getPopupHomeAction() != wCSettingDeviceInfoFragmentArgs.getPopupHomeAction() || this.values.containsKey("version") != wCSettingDeviceInfoFragmentArgs.values.containsKey("version")) {
            return false;
        }
        if (getVersion() == null ? wCSettingDeviceInfoFragmentArgs.getVersion() != null : !getVersion().equals(wCSettingDeviceInfoFragmentArgs.getVersion())) {
            return false;
        }
        return true;
    }

    /**
     * A two-term fold with factor 31; for example, popupHomeAction 5 and a null version give (5 +
     * 31) × 31 = 1116.
     */
    public final int hashCode() {
        return ((getPopupHomeAction() + 31) * 31) + (getVersion() != null ? getVersion().hashCode() : 0);
    }

    public final String toString() {
        return "WCSettingDeviceInfoFragmentArgs{popupHomeAction=" + getPopupHomeAction() + ", version=" + getVersion() + "}";
    }
}
