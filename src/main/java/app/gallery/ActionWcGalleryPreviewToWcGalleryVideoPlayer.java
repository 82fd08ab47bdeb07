/*
 * Holds the arguments for the navigation action from the gallery preview to the video player.
 * These are an int popupHomeAction and a non-null WCFile, stored in a map under their argument
 * names. getArguments turns the map into the Bundle the navigation component hands to the
 * destination, and getActionId names the action to run. The getters, equals, hashCode and toString
 * all read the same two map entries.
 */
package app.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class ActionWcGalleryPreviewToWcGalleryVideoPlayer implements NavDirections {
    /**
     * Argument names double as Bundle keys. Callers can still edit the public map after
     * construction, and later getArguments calls see those edits.
     */
    public final HashMap arguments = new HashMap();

    public ActionWcGalleryPreviewToWcGalleryVideoPlayer(int popupHomeAction, WCFile file) {
        this.arguments.put("popupHomeAction", Integer.valueOf(popupHomeAction));
        // The file check comes after popupHomeAction is stored. A null file still aborts
        // construction with IllegalArgumentException.
        if (file != null) {
            this.arguments.put("file", file);
            return;
        }
        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Copies only the keys the map holds, so a removed entry is simply absent from the Bundle.
        if (this.arguments.containsKey("popupHomeAction")) {
            bundle.putInt("popupHomeAction", ((Integer) this.arguments.get("popupHomeAction")).intValue());
        }
        if (this.arguments.containsKey("file")) {
            WCFile file = (WCFile) this.arguments.get("file");
            // Decided by whether the WCFile class implements Parcelable. A null file takes this
            // branch too, since a null value needs no particular entry kind.
            if (Parcelable.class.isAssignableFrom(WCFile.class) || file == null) {
                bundle.putParcelable("file", Parcelable.class.cast(file));
            } else if (Serializable.class.isAssignableFrom(WCFile.class)) {
                bundle.putSerializable("file", Serializable.class.cast(file));
            } else {
                // Only when WCFile implements neither interface. The error surfaces at Bundle
                // creation, not at construction.
                throw new UnsupportedOperationException(WCFile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_wc_gallery_preview_to_wc_gallery_video_player;
    }

    public final WCFile getFile() {
        return (WCFile) this.arguments.get("file");
    }

    public final int getPopupHomeAction() {
        // Relies on the constructor having stored the Integer. If the key is removed from the
        // public map, unboxing the missing value throws NullPointerException.
        return ((Integer) this.arguments.get("popupHomeAction")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionWcGalleryPreviewToWcGalleryVideoPlayer.class != obj.getClass()) {
            return false;
        }
        ActionWcGalleryPreviewToWcGalleryVideoPlayer actionWcGalleryPreviewToWcGalleryVideoPlayer = (ActionWcGalleryPreviewToWcGalleryVideoPlayer) obj;
        // Key presence must match on both sides before values are compared, and popupHomeAction is
        // compared by int value.
        if (this.arguments.containsKey("popupHomeAction") != actionWcGalleryPreviewToWcGalleryVideoPlayer.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != actionWcGalleryPreviewToWcGalleryVideoPlayer.getPopupHomeAction() || this.arguments.containsKey("file") != actionWcGalleryPreviewToWcGalleryVideoPlayer.arguments.containsKey("file")) {
            return false;
        }
        // A null file equals only another null file; otherwise WCFile.equals decides.
        if (getFile() == null ? actionWcGalleryPreviewToWcGalleryVideoPlayer.getFile() != null : !getFile().equals(actionWcGalleryPreviewToWcGalleryVideoPlayer.getFile())) {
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
        // Built only from popupHomeAction, the file hash (0 for null) and the constant action id,
        // so objects that are equal by equals give the same inputs. For popupHomeAction 0 the
        // first input is 31 * 31 = 961.
        return androidx.activity.h_2.b((getPopupHomeAction() + 31) * 31, fileHash, 31,
                R.id.action_wc_gallery_preview_to_wc_gallery_video_player);
    }

    @Override
    public final String toString() {
        return "ActionWcGalleryPreviewToWcGalleryVideoPlayer(actionId=2131230861){popupHomeAction=" + getPopupHomeAction() + ", file=" + getFile() + "}";
    }
}
