/*
 * Reads the gallery fragment's navigation arguments out of a Bundle and exposes them through typed
 * getters. fromBundle validates the required keys in a fixed order, throws
 * IllegalArgumentException on the first one missing, and fills the map. equals, hashCode and
 * toString are derived from the six getters, so two instances read from bundles with the same six
 * values are equal and hash alike.
 */
package app.gallery;

import android.os.Bundle;

import java.util.HashMap;

public final class WCGalleryFragmentArgs {
    /**
     * Public and mutable. The getters that unbox throw NullPointerException when their key is
     * absent, as in an instance made with the implicit constructor instead of fromBundle.
     */
    public final HashMap arguments = new HashMap();

    public static WCGalleryFragmentArgs fromBundle(Bundle bundle) {
        WCGalleryFragmentArgs wcGallery2FragmentArgs = new WCGalleryFragmentArgs();
        // Sets the class loader the Bundle uses when it unparcels its contents.
        bundle.setClassLoader(WCGalleryFragmentArgs.class.getClassLoader());
        // Keys are checked in the order vehicleId, cameraAddress, cameraSsid, popupHomeAction,
        // isMobile, dualType, so a bundle missing several keys reports the first of them. For
        // example, a bundle lacking both cameraSsid and dualType fails on cameraSsid.
        if (bundle.containsKey("vehicleId")) {
            wcGallery2FragmentArgs.arguments.put("vehicleId", bundle.getInt("vehicleId"));
            if (bundle.containsKey("cameraAddress")) {
                // cameraAddress must be present and non-null. cameraSsid only has to be present
                // and may hold null.
                String string = bundle.getString("cameraAddress");
                if (string == null) {
                    throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
                }
                wcGallery2FragmentArgs.arguments.put("cameraAddress", string);
                if (!bundle.containsKey("cameraSsid")) {
                    throw new IllegalArgumentException("Required argument \"cameraSsid\" is missing and does not have an android:defaultValue");
                }
                wcGallery2FragmentArgs.arguments.put("cameraSsid", bundle.getString("cameraSsid"));
                if (!bundle.containsKey("popupHomeAction")) {
                    throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
                }
                wcGallery2FragmentArgs.arguments.put("popupHomeAction", bundle.getInt("popupHomeAction"));

                if (!bundle.containsKey("isMobile")) {
                    throw new IllegalArgumentException("Required argument \"isMobile\" is missing and does not have an android:defaultValue");
                }
                wcGallery2FragmentArgs.arguments.put("isMobile", bundle.getBoolean("isMobile"));
                if (!bundle.containsKey("dualType")) {
                    throw new IllegalArgumentException("Required argument \"dualType\" is missing and does not have an android:defaultValue");
                }
                wcGallery2FragmentArgs.arguments.put("dualType", bundle.getBoolean("dualType"));
                return wcGallery2FragmentArgs;
            }
            throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    public final boolean isDualType() {
        return ((Boolean) this.arguments.get("dualType"));
    }

    public final boolean isMobile() {
        return ((Boolean) this.arguments.get("isMobile"));
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (this == object) {
            return true;
        }
        if (object != null) {
            if (WCGalleryFragmentArgs.class != object.getClass()) {
                return false;
            }
            WCGalleryFragmentArgs wcGallery2FragmentArgs = (WCGalleryFragmentArgs) object;
            // As in the preview action, presence on both sides is compared before the value, and
            // the || short-circuits.
            if (this.arguments.containsKey("vehicleId") != wcGallery2FragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != wcGallery2FragmentArgs.getVehicleId() || this.arguments.containsKey("cameraAddress") != wcGallery2FragmentArgs.arguments.containsKey("cameraAddress")) {
                return false;
            }
            if (getCameraAddress() != null) {
                if (!getCameraAddress().equals(wcGallery2FragmentArgs.getCameraAddress())) {
                    return false;
                }
            } else if (wcGallery2FragmentArgs.getCameraAddress() != null) {
                return false;
            }
            if (this.arguments.containsKey("cameraSsid") != wcGallery2FragmentArgs.arguments.containsKey("cameraSsid")) {
                return false;
            }
            if (getCameraSsid() != null) {
                if (!getCameraSsid().equals(wcGallery2FragmentArgs.getCameraSsid())) {
                    return false;
                }
            } else if (wcGallery2FragmentArgs.getCameraSsid() != null) {
                return false;
            }
            // The remaining three arguments are primitives, so one chained condition compares
            // presence and value for each of them and clears result on any mismatch.
            if (this.arguments.containsKey("popupHomeAction") != wcGallery2FragmentArgs.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != wcGallery2FragmentArgs.getPopupHomeAction() || this.arguments.containsKey("isMobile") != wcGallery2FragmentArgs.arguments.containsKey("isMobile") || isMobile() != wcGallery2FragmentArgs.isMobile() || this.arguments.containsKey("dualType") != wcGallery2FragmentArgs.arguments.containsKey("dualType") || isDualType() != wcGallery2FragmentArgs.isDualType()) {
                result = false;
            }
            return result;
        }
        return false;
    }

    public final int getPopupHomeAction() {
        return ((Integer) this.arguments.get("popupHomeAction"));
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId"));
    }

    @Override
    public final int hashCode() {
        int i;
        // Same 31-based chain as the preview action, over six arguments and with no action id.
        // Booleans add 1 or 0. For example, if the chain is h = 10 after popupHomeAction, isMobile
        // true and dualType false give (10 + 1) * 31 + 0 = 341.
        int hashCode = (((((((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0)) * 31) + getPopupHomeAction()) * 31;
        if (isMobile()) {
            i = 1;
        } else {
            i = 0;
        }
        int i2 = (hashCode + i) * 31;
        if (isDualType()) {
            i = 1;
        } else {
            i = 0;
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "WCGalleryFragmentArgs{vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + ", isMobile=" + isMobile() + ", dualType=" + isDualType() + "}";
    }
}
