/*
 * Parses the option-list screen's six arguments out of its opening Bundle into a name-keyed map.
 * Each key must be present. cameraAddress, title and settingType must also be non-null, while
 * cameraSsid may be null. The getters, equals, hashCode and toString then work only from the map,
 * which matches what the option-list navigation action writes under the same names.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.camera.WCSettingType;

import java.io.Serializable;
import java.util.HashMap;

public final class WCSettingOptionListFragmentArgs {
    /**
     * Populated only by fromBundle, in the order the keys are checked there.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static WCSettingOptionListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WCSettingOptionListFragmentArgs __result = new WCSettingOptionListFragmentArgs();
        // The class loader must be set before the first read, so that the WCSettingType value can
        // be unmarshalled from the Bundle.
        bundle.setClassLoader(WCSettingOptionListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // Read only after containsKey is true, so a missing key raises an exception below
            // instead of silently becoming 0.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            // The first missing key ends parsing; the keys after it are never read.
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cameraAddress")) {
            String cameraAddress;
            cameraAddress = bundle.getString("cameraAddress");
            // A null here means the key exists but holds null or a non-String value; either way
            // the argument is rejected.
            if (cameraAddress == null) {
                throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cameraAddress", cameraAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cameraSsid")) {
            String cameraSsid;
            // Unlike cameraAddress and title, a null cameraSsid is accepted and stored.
            cameraSsid = bundle.getString("cameraSsid");
            __result.arguments.put("cameraSsid", cameraSsid);
        } else {
            throw new IllegalArgumentException("Required argument \"cameraSsid\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("popupHomeAction")) {
            int popupHomeAction;
            popupHomeAction = bundle.getInt("popupHomeAction");
            __result.arguments.put("popupHomeAction", popupHomeAction);
        } else {
            throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            // The same null rule as cameraAddress: presence of the key alone is not enough.
            if (title == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("settingType")) {
            WCSettingType settingType;
            // The check is on WCSettingType's class, so it gives the same answer on every call.
            // Enums pass it as Serializable, and the value is then read with the untyped get and
            // cast.
            if (Parcelable.class.isAssignableFrom(WCSettingType.class) || Serializable.class.isAssignableFrom(WCSettingType.class)) {
                settingType = (WCSettingType) bundle.get("settingType");
            } else {
                throw new UnsupportedOperationException(WCSettingType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present key holding null fails here, after the type check.
            if (settingType == null) {
                throw new IllegalArgumentException("Argument \"settingType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("settingType", settingType);
        } else {
            throw new IllegalArgumentException("Required argument \"settingType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getVehicleId() {
        // Unboxes the Integer put by fromBundle; present on any successfully parsed instance.
        return (int) arguments.get("vehicleId");
    }

    @NonNull
    public String getCameraAddress() {
        return (String) arguments.get("cameraAddress");
    }

    @NonNull
    public String getCameraSsid() {
        return (String) arguments.get("cameraSsid");
    }

    public int getPopupHomeAction() {
        return (int) arguments.get("popupHomeAction");
    }

    @NonNull
    public String getTitle() {
        return (String) arguments.get("title");
    }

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
        WCSettingOptionListFragmentArgs that = (WCSettingOptionListFragmentArgs) object;
        // For every argument, presence is compared before value, so the result depends only on
        // what fromBundle stored.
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
        // Folds the six arguments in order with multiplier 31, starting at 1. For vehicleId 1 with
        // all else 0 or null: 32, 992, 30752, 953312, 29552672, 916132832.
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
        result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
        result = 31 * result + getPopupHomeAction();
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSettingType() != null ? getSettingType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Values come from the getters, so a null cameraSsid prints as "null".
        return "WCSettingOptionListFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", cameraAddress=" + getCameraAddress()
                + ", cameraSsid=" + getCameraSsid()
                + ", popupHomeAction=" + getPopupHomeAction()
                + ", title=" + getTitle()
                + ", settingType=" + getSettingType()
                + "}";
    }
}
