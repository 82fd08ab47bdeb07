/*
 * Rebuilds the gallery preview screen's arguments from the Bundle it was opened with. fromBundle
 * checks seven keys in a fixed order: vehicleId, cameraAddress, cameraSsid, popupHomeAction,
 * title, isMobile and fileArr. It copies each into one map and throws IllegalArgumentException
 * naming the first key that is missing. cameraAddress, title and fileArr must also be non-null.
 * The getters, equals, hashCode and toString then read that map.
 */
package app.gallery;

import args.BundleArgs;
import android.os.Bundle;
import android.os.Parcelable;

import com.zennolia.projectx.camera.WCFile;

import java.util.Arrays;
import java.util.HashMap;

public final class WcGalleryPreviewFragmentArgs {
    /**
     * After a successful fromBundle, all seven keys are present. An instance made with the
     * implicit constructor starts empty.
     */
    public final HashMap arguments = new HashMap();

    public static WcGalleryPreviewFragmentArgs fromBundle(Bundle bundle) {
        WcGalleryPreviewFragmentArgs wCGalleryPreviewFragmentArgs = new WcGalleryPreviewFragmentArgs();
        // Each nesting level requires the previous key, so a Bundle missing both vehicleId and
        // title reports only vehicleId.
        if (BundleArgs.hasArgument(WcGalleryPreviewFragmentArgs.class, bundle, "vehicleId")) {
            int i = bundle.getInt("vehicleId");
            HashMap hashMap = wCGalleryPreviewFragmentArgs.arguments;
            // stores "vehicleId" and reports whether "cameraAddress" is present
            if (androidx.activity.i_2.i(i, hashMap, "vehicleId", bundle, "cameraAddress")) {
                String cameraAddress = bundle.getString("cameraAddress");
                if (cameraAddress == null) {
                    throw new IllegalArgumentException("Argument \"cameraAddress\" is marked as non-null but was passed a null value.");
                }
                hashMap.put("cameraAddress", cameraAddress);
                if (bundle.containsKey("cameraSsid")) {
                    // Unlike cameraAddress and title, cameraSsid has no null check, so a present
                    // but null value is stored as null.
                    hashMap.put("cameraSsid", bundle.getString("cameraSsid"));
                    if (bundle.containsKey("popupHomeAction")) {
                        hashMap.put("popupHomeAction", Integer.valueOf(bundle.getInt("popupHomeAction")));
                        if (bundle.containsKey("title")) {
                            String title = bundle.getString("title");
                            if (title == null) {
                                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                            }
                            hashMap.put("title", title);
                            if (bundle.containsKey("isMobile")) {
                                hashMap.put("isMobile", Boolean.valueOf(bundle.getBoolean("isMobile")));
                                if (bundle.containsKey("fileArr")) {
                                    // The Bundle returns a Parcelable[], so its elements are
                                    // copied into a new WCFile[] rather than cast.
                                    // System.arraycopy throws ArrayStoreException if an element is
                                    // not a WCFile.
                                    Parcelable[] parcelableArray = bundle.getParcelableArray("fileArr");
                                    WCFile[] wCFileArr;
                                    if (parcelableArray != null) {
                                        int length = parcelableArray.length;
                                        wCFileArr = new WCFile[length];
                                        // An empty array is accepted and becomes an empty
                                        // WCFile[].
                                        System.arraycopy(parcelableArray, 0, wCFileArr, 0, length);
                                    } else {
                                        wCFileArr = null;
                                    }
                                    // A key that exists but maps to null reaches here as a null
                                    // array and is rejected.
                                    if (wCFileArr != null) {
                                        hashMap.put("fileArr", wCFileArr);
                                    } else {
                                        throw new IllegalArgumentException("Argument \"fileArr\" is marked as non-null but was passed a null value.");
                                    }
                                } else {
                                    throw new IllegalArgumentException("Required argument \"fileArr\" is missing and does not have an android:defaultValue");
                                }
                            } else {
                                throw new IllegalArgumentException("Required argument \"isMobile\" is missing and does not have an android:defaultValue");
                            }
                        } else {
                            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
                        }
                    } else {
                        throw new IllegalArgumentException("Required argument \"popupHomeAction\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"cameraSsid\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"cameraAddress\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"vehicleId\" is missing and does not have an android:defaultValue");
        }
        // Returned only after all seven keys passed; every failure path throws first.
        return wCGalleryPreviewFragmentArgs;
    }

    public final String getCameraAddress() {
        return (String) this.arguments.get("cameraAddress");
    }

    public final String getCameraSsid() {
        return (String) this.arguments.get("cameraSsid");
    }

    public final WCFile[] getFileArr() {
        // Returns the stored array itself, so changes to its elements are visible through later
        // calls.
        return (WCFile[]) this.arguments.get("fileArr");
    }

    public final boolean isMobile() {
        // Unboxes the stored Boolean. On an instance whose map lacks isMobile this throws
        // NullPointerException.
        return ((Boolean) this.arguments.get("isMobile")).booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WcGalleryPreviewFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WcGalleryPreviewFragmentArgs wCGalleryPreviewFragmentArgs = (WcGalleryPreviewFragmentArgs) obj;
        // Fields are checked in the same order fromBundle reads them. For each one, key presence
        // must match before values are compared.
        if (this.arguments.containsKey("vehicleId") != wCGalleryPreviewFragmentArgs.arguments.containsKey("vehicleId") || getVehicleId() != wCGalleryPreviewFragmentArgs.getVehicleId() || this.arguments.containsKey("cameraAddress") != wCGalleryPreviewFragmentArgs.arguments.containsKey("cameraAddress")) {
            return false;
        }
        // String fields are compared null-safely with String.equals.
        if (getCameraAddress() == null ? wCGalleryPreviewFragmentArgs.getCameraAddress() != null : !getCameraAddress().equals(wCGalleryPreviewFragmentArgs.getCameraAddress())) {
            return false;
        }
        if (this.arguments.containsKey("cameraSsid") != wCGalleryPreviewFragmentArgs.arguments.containsKey("cameraSsid")) {
            return false;
        }
        if (getCameraSsid() == null ? wCGalleryPreviewFragmentArgs.getCameraSsid() != null : !getCameraSsid().equals(wCGalleryPreviewFragmentArgs.getCameraSsid())) {
            return false;
        }
        // popupHomeAction is compared as an int, and title presence is checked in the same
        // condition before its value is compared.
        if (this.arguments.containsKey("popupHomeAction") != wCGalleryPreviewFragmentArgs.arguments.containsKey("popupHomeAction") || getPopupHomeAction() != wCGalleryPreviewFragmentArgs.getPopupHomeAction() || this.arguments.containsKey("title") != wCGalleryPreviewFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() == null ? wCGalleryPreviewFragmentArgs.getTitle() != null : !getTitle().equals(wCGalleryPreviewFragmentArgs.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("isMobile") != wCGalleryPreviewFragmentArgs.arguments.containsKey("isMobile") || isMobile() != wCGalleryPreviewFragmentArgs.isMobile() || this.arguments.containsKey("fileArr") != wCGalleryPreviewFragmentArgs.arguments.containsKey("fileArr")) {
            return false;
        }
        // The arrays are compared with the array's own equals, and two null arrays count as equal.
        if (getFileArr() == null ? wCGalleryPreviewFragmentArgs.getFileArr() == null : getFileArr().equals(wCGalleryPreviewFragmentArgs.getFileArr())) {
            return true;
        }
        return false;
    }

    public final int getPopupHomeAction() {
        return ((Integer) this.arguments.get("popupHomeAction")).intValue();
    }

    public final String getTitle() {
        return (String) this.arguments.get("title");
    }

    public final int getVehicleId() {
        // Relies on vehicleId having been stored; fromBundle guarantees it.
        return ((Integer) this.arguments.get("vehicleId")).intValue();
    }

    @Override
    public final int hashCode() {
        int addressHash;
        int ssidHash;
        // Follows the usual 31-multiplier chain, starting from 1. For vehicleId 5 this step gives
        // (31 + 5) * 31 = 1116. Intermediate products may overflow and wrap, which int arithmetic
        // allows.
        int vehicleId = ((1 * 31) + getVehicleId()) * 31;
        if (getCameraAddress() != null) {
            addressHash = getCameraAddress().hashCode();
        } else {
            addressHash = 0;
        }
        // Null strings contribute 0, so a null cameraAddress adds nothing before the next
        // multiplication.
        int withAddress = (vehicleId + addressHash) * 31;
        if (getCameraSsid() != null) {
            ssidHash = getCameraSsid().hashCode();
        } else {
            ssidHash = 0;
        }
        int popupHomeAction = (((withAddress + ssidHash) * 31) + getPopupHomeAction()) * 31;
        int titleHash = 0;
        if (getTitle() != null) {
            titleHash = getTitle().hashCode();
        }
        // isMobile counts as 1 or 0. Arrays.hashCode hashes the array's elements, and gives 0 for
        // a null array.
        return ((((popupHomeAction + titleHash) * 31) + (isMobile() ? 1 : 0)) * 31) + Arrays.hashCode(getFileArr());
    }

    @Override
    public final String toString() {
        return "WCGalleryPreviewFragmentArgs{vehicleId=" + getVehicleId() + ", cameraAddress=" + getCameraAddress() + ", cameraSsid=" + getCameraSsid() + ", popupHomeAction=" + getPopupHomeAction() + ", title=" + getTitle() + ", isMobile=" + isMobile() + ", fileArr=" + getFileArr() + "}";
    }
}
