/*
 * Parcelable creator that rebuilds IcatchFile objects from a Parcel and allocates arrays of them.
 */
package com.zennolia.projectx.camera.icatch;

import android.os.Parcel;
import android.os.Parcelable;

public final class IcatchFile$Creator implements Parcelable.Creator {
    @Override
    public final IcatchFile createFromParcel(Parcel source) {
        return new IcatchFile(source);
    }

    @Override
    public final IcatchFile[] newArray(int size) {
        return new IcatchFile[size];
    }
}
