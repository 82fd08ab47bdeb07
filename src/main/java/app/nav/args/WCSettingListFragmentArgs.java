/*
 * Rebuilds the setting-list screen's five arguments from the Bundle it was opened with. fromBundle
 * requires every key, rejects nulls for cameraAddress and category, and stores the values in a
 * name-keyed map. The typed getters, equals, hashCode and toString read only that map, so an
 * instance is a value object over the Bundle contents at the time it was parsed.
 */
package app.nav.args;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.zennolia.projectx.camera.WCSettingCategory;

import java.io.Serializable;
import java.util.HashMap;

public final class WCSettingListFragmentArgs {
    /**
     * Filled only by fromBundle. A directly constructed instance starts empty, and its int getters
     * then fail on unboxing a missing value.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static WCSettingListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        WCSettingListFragmentArgs __result = new WCSettingListFragmentArgs();
        // Setting the class loader before any read lets the Bundle unmarshal the app's own
        // Parcelable or Serializable types, such as the category value read below.
        bundle.setClassLoader(WCSettingListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vehicleId")) {
            int vehicleId;
            // getInt is reached only after containsKey succeeds, so the 0 default that getInt
            // returns for a missing key is never used here.
            vehicleId = bundle.getInt("vehicleId");
            __result.arguments.put("vehicleId", vehicleId);
        } else {
            // Each required key throws at once when absent, so later keys are not read and no
            // partial instance is returned.
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cameraAddress")) {
            String cameraAddress;
            cameraAddress = bundle.getString("cameraAddress");
            // A present key holding a null String is rejected the same way as a wrong type that
            // getString turns into null.
            if (cameraAddress == null) {
                throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("cameraAddress", cameraAddress);
        } else {
            throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cameraSsid")) {
            String cameraSsid;
            // cameraSsid may be null; only its presence is required.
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
        if (bundle.containsKey("category")) {
            WCSettingCategory category;
            // The declared class is tested, so for an enum category (always Serializable) this
            // passes and the value is read with the untyped get and cast. A stored value of
            // another type fails the cast with ClassCastException.
            if (Parcelable.class.isAssignableFrom(WCSettingCategory.class) || Serializable.class.isAssignableFrom(WCSettingCategory.class)) {
                category = (WCSettingCategory) bundle.get("category");
            } else {
                throw new UnsupportedOperationException(WCSettingCategory.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A present but null category is rejected even though the key exists.
            if (category == null) {
                throw new IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("category", category);
        } else {
            throw new IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public int getVehicleId() {
        // Unboxes the stored Integer; after fromBundle succeeds this key is always present.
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
    public WCSettingCategory getCategory() {
        return (WCSettingCategory) arguments.get("category");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WCSettingListFragmentArgs that = (WCSettingListFragmentArgs) object;
        // Compares presence and then value for each argument in declaration order, stopping at the
        // first difference.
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
        if (arguments.containsKey("category") != that.arguments.containsKey("category")) {
            return false;
        }
        if (getCategory() != null ? !getCategory().equals(that.getCategory()) : that.getCategory() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and folds each field with multiplier 31. No action id is added, unlike the
        // direction classes. For vehicleId 3 with all else 0 or null: 34, 1054, 32674, 1012894,
        // 31399714.
        int result = 1;
        result = 31 * result + getVehicleId();
        result = 31 * result + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0);
        result = 31 * result + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0);
        result = 31 * result + getPopupHomeAction();
        result = 31 * result + (getCategory() != null ? getCategory().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every argument through its getter, so a null cameraSsid shows as "null".
        return "WCSettingListFragmentArgs{"
                + "vehicleId=" + getVehicleId()
                + ", cameraAddress=" + getCameraAddress()
                + ", cameraSsid=" + getCameraSsid()
                + ", popupHomeAction=" + getPopupHomeAction()
                + ", category=" + getCategory()
                + "}";
    }
}
