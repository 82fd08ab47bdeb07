/*
 * Rebuilds the video player screen's arguments from its Bundle. The arguments are an int
 * popupHomeAction, which must be present, and a WCFile, which must be present and non-null.
 * fromBundle checks them in that order and stores both in one map. The getters, equals, hashCode
 * and toString then read that map.
 */
package app.gallery;

import args.BundleArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.camera.WCFile;

import java.io.Serializable;
import java.util.HashMap;

public final class WcGalleryVideoPlayerFragmentArgs {
    public final HashMap arguments = new HashMap();

    public static WcGalleryVideoPlayerFragmentArgs fromBundle(Bundle bundle) {
        WcGalleryVideoPlayerFragmentArgs wCGalleryVideoPlayerFragmentArgs = new WcGalleryVideoPlayerFragmentArgs();
        // popupHomeAction is checked first, so a Bundle lacking both keys reports popupHomeAction.
        if (BundleArgs.hasArgument(WcGalleryVideoPlayerFragmentArgs.class, bundle, "popupHomeAction")) {
            int i = bundle.getInt("popupHomeAction");
            // stores "popupHomeAction" and reports whether "file" is present
            if (androidx.activity.i_2.i(i, wCGalleryVideoPlayerFragmentArgs.arguments, "popupHomeAction", bundle, "file")) {
                // Depends only on WCFile's class: if it implements neither Parcelable nor
                // Serializable, parsing fails here whatever the Bundle holds.
                if (Parcelable.class.isAssignableFrom(WCFile.class) || Serializable.class.isAssignableFrom(WCFile.class)) {
                    // Reads the raw entry and casts it, so an entry that is not a WCFile throws
                    // ClassCastException.
                    WCFile wCFile = (WCFile) bundle.get("file");
                    // A file key that is present but null is rejected, just like a missing one.
                    if (wCFile != null) {
                        wCGalleryVideoPlayerFragmentArgs.arguments.put("file", wCFile);
                    } else {
                        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
                    }
                } else {
                    throw new UnsupportedOperationException(WCFile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
        }
        return wCGalleryVideoPlayerFragmentArgs;
    }

    public final WCFile getFile() {
        return (WCFile) this.arguments.get("file");
    }

    public final int getPopupHomeAction() {
        // Unboxes the stored Integer, which fromBundle always puts in before returning.
        return ((Integer) this.arguments.get("popupHomeAction")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WcGalleryVideoPlayerFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WcGalleryVideoPlayerFragmentArgs wCGalleryVideoPlayerFragmentArgs = (WcGalleryVideoPlayerFragmentArgs) obj;
        // Key presence must match first; popupHomeAction is then compared as an int.
        if (this.arguments.containsKey("popupHomeAction") != wCGalleryVideoPlayerFragmentArgs.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != wCGalleryVideoPlayerFragmentArgs.getPopupHomeAction() || this.arguments.containsKey("file") != wCGalleryVideoPlayerFragmentArgs.arguments.containsKey("file")) {
            return false;
        }
        // Null-safe file comparison through WCFile.equals.
        if (getFile() == null ? wCGalleryVideoPlayerFragmentArgs.getFile() != null : !getFile().equals(wCGalleryVideoPlayerFragmentArgs.getFile())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int fileHash;
        int popupHomeAction = (1 * 31) + getPopupHomeAction();
        if (getFile() != null) {
            fileHash = getFile().hashCode();
        } else {
            fileHash = 0;
        }
        // For popupHomeAction 2 and a null file: 31 + 2 = 33, then 33 * 31 + 0 = 1023.
        return (popupHomeAction * 31) + fileHash;
    }

    @Override
    public final String toString() {
        return "WCGalleryVideoPlayerFragmentArgs{popupHomeAction=" + getPopupHomeAction() + ", file=" + getFile() + "}";
    }
}
