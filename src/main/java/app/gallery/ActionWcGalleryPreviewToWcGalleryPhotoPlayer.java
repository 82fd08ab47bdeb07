/*
 * Carries the two arguments of the navigation action from the gallery preview to the photo player:
 * an int popupHomeAction and a non-null WCFile. Both are kept in one map keyed by argument name.
 * The navigation component reads getActionId and getArguments to perform the move, and the getters
 * read the same map back. equals, hashCode and toString all work over those two keys, so two
 * directions built with equal arguments compare equal.
 */
package app.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionWcGalleryPreviewToWcGalleryPhotoPlayer implements NavDirections {
    /**
     * Keyed by the same names that getArguments writes as Bundle keys. The map is public and
     * mutable, so getArguments reflects whatever it holds when called.
     */
    public final HashMap arguments = new HashMap();

    public ActionWcGalleryPreviewToWcGalleryPhotoPlayer(int popupHomeAction, WCFile file) {
        this.arguments.put("popupHomeAction", Integer.valueOf(popupHomeAction));
        // popupHomeAction is already stored when a null file is rejected. The constructor still
        // throws, so no half-built direction escapes.
        if (file != null) {
            this.arguments.put("file", file);
            return;
        }
        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Only keys present in the map are written, so the Bundle carries exactly the entries the
        // map holds.
        if (this.arguments.containsKey("popupHomeAction")) {
            bundle.putInt("popupHomeAction", ((Integer) this.arguments.get("popupHomeAction")).intValue());
        }
        if (this.arguments.containsKey("file")) {
            WCFile file = (WCFile) this.arguments.get("file");
            // The branch is chosen by WCFile's declared type, not by the value. A null value also
            // goes through putParcelable, because a null fits either kind of entry.
            if (Parcelable.class.isAssignableFrom(WCFile.class) || file == null) {
                bundle.putParcelable("file", Parcelable.class.cast(file));
            } else if (Serializable.class.isAssignableFrom(WCFile.class)) {
                bundle.putSerializable("file", Serializable.class.cast(file));
            } else {
                // Reached only if WCFile is neither Parcelable nor Serializable. The failure then
                // shows up when the Bundle is built, not when the direction is created.
                throw new UnsupportedOperationException(WCFile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_wc_gallery_preview_to_wc_gallery_photo_player;
    }

    public final WCFile getFile() {
        return (WCFile) this.arguments.get("file");
    }

    public final int getPopupHomeAction() {
        // Unboxes the stored Integer. The constructor always stores this key, so it is present on
        // any instance built through it.
        return ((Integer) this.arguments.get("popupHomeAction")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionWcGalleryPreviewToWcGalleryPhotoPlayer.class != obj.getClass()) {
            return false;
        }
        ActionWcGalleryPreviewToWcGalleryPhotoPlayer actionWcGalleryPreviewToWcGalleryPhotoPlayer = (ActionWcGalleryPreviewToWcGalleryPhotoPlayer) obj;
        // Both sides must agree on which keys exist as well as on the values; popupHomeAction is
        // compared as a plain int.
        if (this.arguments.containsKey("popupHomeAction") != actionWcGalleryPreviewToWcGalleryPhotoPlayer.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != actionWcGalleryPreviewToWcGalleryPhotoPlayer.getPopupHomeAction() || this.arguments.containsKey("file") != actionWcGalleryPreviewToWcGalleryPhotoPlayer.arguments.containsKey("file")) {
            return false;
        }
        // Null-safe comparison of the files that delegates to WCFile.equals.
        if (getFile() == null ? actionWcGalleryPreviewToWcGalleryPhotoPlayer.getFile() != null : !getFile().equals(actionWcGalleryPreviewToWcGalleryPhotoPlayer.getFile())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fileHash;
        if (getFile() != null) {
            fileHash = getFile().hashCode();
        } else {
            fileHash = 0;
        }
        // The hash draws only on popupHomeAction, the file's hash and the fixed action id, and
        // equals fixes the first two, so equal directions pass identical inputs. For
        // popupHomeAction 2 the first input is (2 + 31) * 31 = 1023.
        return androidx.activity.h_2.b((getPopupHomeAction() + 31) * 31, fileHash, 31,
                R.id.action_wc_gallery_preview_to_wc_gallery_photo_player);
    }

    @Override
    public final String toString() {
        return "ActionWcGalleryPreviewToWcGalleryPhotoPlayer(actionId=2131230860){popupHomeAction=" + getPopupHomeAction() + ", file=" + getFile() + "}";
    }
}
