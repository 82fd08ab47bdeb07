/*
 * Navigation action that carries seven arguments from the gallery screen to the preview screen.
 * The constructor checks the arguments that must not be null and stores every value in a HashMap
 * keyed by argument name. getArguments copies that map into a Bundle for the navigation component,
 * and getActionId supplies the action's resource id. The typed getters read back from the same
 * map, and equals, hashCode and toString are built from those getters, with the action id added to
 * the hash and the text.
 */
package app.gallery;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;

import java.util.Arrays;
import java.util.HashMap;

public final class ActionWcGalleryToWcGalleryPreview implements NavDirections {
    /**
     * Maps each argument name to its boxed value. The constructor always stores all seven keys, so
     * the containsKey checks below succeed for instances built here unless the public map is
     * changed afterwards.
     */
    public final HashMap arguments;

    /**
     * The null checks run in nesting order cameraAddress, title, fileArr, so the first null among
     * them is the one reported. cameraSsid is stored without a check and may be null. vehicleId,
     * popupHomeAction and isMobile are primitives, so they cannot be null.
     */
    public ActionWcGalleryToWcGalleryPreview(int vehicleId, String cameraAddress, String cameraSsid, int popupHomeAction, String title, boolean isMobile, WCFile[] fileArr) {
        this.arguments = new HashMap();
        this.arguments.put("vehicleId", vehicleId);
        if (cameraAddress != null) {
            this.arguments.put("cameraAddress", cameraAddress);
            this.arguments.put("cameraSsid", cameraSsid);
            this.arguments.put("popupHomeAction", popupHomeAction);
            if (title != null) {
                this.arguments.put("title", title);
                this.arguments.put("isMobile", isMobile);
                if (fileArr != null) {
                    this.arguments.put("fileArr", fileArr);
                    return;
                }
                throw new IllegalArgumentException("Argument \"fileArr\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        // Each key is copied with the Bundle method that matches its type: ints for vehicleId and
        // popupHomeAction, a boolean for isMobile, strings for the text values, and
        // putParcelableArray for fileArr. That last call compiles because WCFile[] is an array of
        // Parcelable.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("vehicleId")) {
            bundle.putInt("vehicleId", (Integer) this.arguments.get("vehicleId"));
        }
        if (this.arguments.containsKey("cameraAddress")) {
            bundle.putString("cameraAddress", (String) this.arguments.get("cameraAddress"));
        }
        if (this.arguments.containsKey("cameraSsid")) {
            bundle.putString("cameraSsid", (String) this.arguments.get("cameraSsid"));
        }
        if (this.arguments.containsKey("popupHomeAction")) {
            bundle.putInt("popupHomeAction", (Integer) this.arguments.get("popupHomeAction"));
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("isMobile")) {
            bundle.putBoolean("isMobile", (Boolean) this.arguments.get("isMobile"));
        }
        if (this.arguments.containsKey("fileArr")) {
            bundle.putParcelableArray("fileArr", (WCFile[]) this.arguments.get("fileArr"));
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            // Requires an exact class match rather than instanceof, so only another
            // ActionWcGalleryToWcGalleryPreview can be equal.
            if (ActionWcGalleryToWcGalleryPreview.class != object.getClass()) {
                return false;
            }
            ActionWcGalleryToWcGalleryPreview wcGallery2FragmentToWcGalleryPreview = (ActionWcGalleryToWcGalleryPreview) object;
            // Presence on both sides is compared before the value, and the || short-circuits, so
            // the getter is reached only when both sides agree that the key exists.
            if (this.arguments.containsKey("vehicleId") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("vehicleId") || getVehicleId() != wcGallery2FragmentToWcGalleryPreview.getVehicleId() || this.arguments.containsKey("cameraAddress") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("cameraAddress")) {
                return false;
            }
            // Strings are compared by content, with a null-safe branch in which null equals only
            // null.
            if (getCameraAddress() != null) {
                if (!getCameraAddress().equals(wcGallery2FragmentToWcGalleryPreview.getCameraAddress())) {
                    return false;
                }
            } else if (wcGallery2FragmentToWcGalleryPreview.getCameraAddress() != null) {
                return false;
            }
            if (this.arguments.containsKey("cameraSsid") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("cameraSsid")) {
                return false;
            }
            if (getCameraSsid() != null) {
                if (!getCameraSsid().equals(wcGallery2FragmentToWcGalleryPreview.getCameraSsid())) {
                    return false;
                }
            } else if (wcGallery2FragmentToWcGalleryPreview.getCameraSsid() != null) {
                return false;
            }
            if (this.arguments.containsKey("popupHomeAction") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != wcGallery2FragmentToWcGalleryPreview.getPopupHomeAction() || this.arguments.containsKey("title") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(wcGallery2FragmentToWcGalleryPreview.getTitle()) : wcGallery2FragmentToWcGalleryPreview.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("isMobile") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("isMobile") || isMobile() != wcGallery2FragmentToWcGalleryPreview.isMobile() || this.arguments.containsKey("fileArr") != wcGallery2FragmentToWcGalleryPreview.arguments.containsKey("fileArr")) {
                return false;
            }
            // Arrays do not override equals, so this compares the two WCFile arrays by reference.
            // Two distinct arrays that hold the same files are not equal here.
            if (getFiles() != null) {
                if (!getFiles().equals(wcGallery2FragmentToWcGalleryPreview.getFiles())) {
                    return false;
                }
                return true;
            } else if (wcGallery2FragmentToWcGalleryPreview.getFiles() == null) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    @Override
    public final int getActionId() {
        return R.id.action_wc_gallery_to_wc_gallery_preview;
    }

    public final WCFile[] getFiles() {
        return (WCFile[]) this.arguments.get("fileArr");
    }

    public final int getPopupHomeAction() {
        return ((Integer) this.arguments.get("popupHomeAction"));
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final int getVehicleId() {
        return ((Integer) this.arguments.get("vehicleId"));
    }

    public final boolean isMobile() {
        return ((Boolean) this.arguments.get("isMobile"));
    }

    @Override
    public final int hashCode() {
        // Rolling 31-based hash over the seven arguments in declaration order. Nulls count as 0,
        // booleans as 1 or 0, and the file array counts by content through Arrays.hashCode. For
        // example, vehicleId 2 starts the chain at (2 + 31) * 31 = 1023. Overflow wraps, as int
        // arithmetic does, and the action id is added after the final multiply.
        int hashCode = (((((((((((((getVehicleId() + 31) * 31) + (getCameraAddress() != null ? getCameraAddress().hashCode() : 0)) * 31) + (getCameraSsid() != null ? getCameraSsid().hashCode() : 0)) * 31) + getPopupHomeAction()) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (isMobile() ? 1 : 0)) * 31) + Arrays.hashCode(getFiles())) * 31;
        return hashCode + R.id.action_wc_gallery_to_wc_gallery_preview;
    }

    @Override
    public final String toString() {
        // Arrays use Object.toString, so fileArr prints as a type name and identity hash rather
        // than its elements.
        return "ActionWcGalleryToWcGalleryPreview(actionId=" + R.id.action_wc_gallery_to_wc_gallery_preview + "){vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + ", title=" + getTitle() + ", isMobile=" + isMobile() + ", fileArr=" + getFiles() + "}";
    }
}
