/*
 * Holds the two navigation arguments, an int popupHomeAction and a non-null WCFile named file, in
 * a map. fromBundle validates both arguments before filling the map, the getters read them back,
 * and equals, hashCode and toString are built from the same two values.
 */
package app.gallery;

import android.os.Bundle;
import android.os.Parcelable;

import args.BundleArgs;

import com.zennolia.projectx.camera.WCFile;

import java.io.Serializable;
import java.util.HashMap;

public final class PhotoPlayerFragmentArgs {

    /**
     * Keys are "popupHomeAction" mapped to an Integer and "file" mapped to a WCFile.
     */
    public final HashMap values=new HashMap();


    /**
     * An instance built this way has an empty map, and getPopupHomeAction, hashCode and toString
     * need popupHomeAction present, since the Integer is unboxed.
     */
    public PhotoPlayerFragmentArgs() {}


    @SuppressWarnings("unchecked")
    public static PhotoPlayerFragmentArgs fromBundle(Bundle bundle) {
        PhotoPlayerFragmentArgs args=new PhotoPlayerFragmentArgs();
        // A missing popupHomeAction key throws at once, because it has no default.
        if(!BundleArgs.hasArgument(PhotoPlayerFragmentArgs.class,bundle,"popupHomeAction")) {
            throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
        }
        else {
            int popupHomeAction=bundle.getInt("popupHomeAction");
            // stores popupHomeAction in values and checks that "file" is present
            if(!androidx.activity.i_2.i(popupHomeAction,args.values,"popupHomeAction",bundle,"file")) {
                throw new IllegalArgumentException("Required argument \"file\" is missing and does not have an android:defaultValue");
            }
            else {
                // The check is on the WCFile class, not the value: the type must be Parcelable or
                // Serializable to come out of a Bundle.
                if(!Parcelable.class.isAssignableFrom(WCFile.class)&&!Serializable.class.isAssignableFrom(WCFile.class)) {
                    throw new UnsupportedOperationException(WCFile.class.getName()+" must implement Parcelable or Serializable or must be an Enum.");
                }
                else {
                    WCFile file=bundle.get("file")==null ? null : (WCFile)bundle.get("file");
                    // A present "file" key holding null is rejected just like a missing one.
                    if(file==null) {
                        throw new IllegalArgumentException("Argument \"file\" is marked as non-null but was passed a null value.");
                    }
                    else {
                        args.values.put("file",file);
                        return args;
                    }
                }
            }
        }
    }

    public WCFile getFile() {
        // Returns null when "file" was never stored.
        return this.values.get("file")==null ? null : (WCFile)this.values.get("file");
    }


    public int getPopupHomeAction() {
        return ((Integer)this.values.get("popupHomeAction")).intValue();
    }


    @Override
    public boolean equals(Object object) {
        if(this==object) {
            return true;
        }
        else if(object==null||PhotoPlayerFragmentArgs.class!=object.getClass()) {
            return false;
        }
        else {
            PhotoPlayerFragmentArgs that=(PhotoPlayerFragmentArgs)object;
            // Two instances are equal only when both keys are present or absent alike and the
            // values match; for example action 2 with equal files on both sides compares true.
            if(this.values.containsKey("popupHomeAction")!=that.values.containsKey("popupHomeAction")) {
                return false;
            }
            else if(this.getPopupHomeAction()!=that.getPopupHomeAction()) {
                return false;
            }
            else if(this.values.containsKey("file")!=that.values.containsKey("file")) {
                return false;
            }
            else {
                return this.getFile()==null ? that.getFile()==null : this.getFile().equals(that.getFile());
            }
        }
    }


    @Override
    public int hashCode() {
        // Standard 31-based combination: action 2 with a null file gives (31 + 2) * 31 + 0 = 1023.
        int result=31+this.getPopupHomeAction();
        result=31*result+(this.getFile()!=null ? this.getFile().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WCGalleryPhotoPlayerFragmentArgs{popupHomeAction="+this.getPopupHomeAction()+", file="+this.getFile()+"}";
    }


}
