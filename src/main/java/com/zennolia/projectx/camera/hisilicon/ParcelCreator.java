/*
 * Implements Parcelable.Creator for HisiliconFile: each object is rebuilt through its Parcel
 * constructor, and newArray returns an empty typed array of the requested size.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<HisiliconFile> {
    public ParcelCreator() {}

    @Override
    public final HisiliconFile createFromParcel(Parcel source) {
        return new HisiliconFile(source);
    }

    @Override
    public final HisiliconFile[] newArray(int size) {
        return new HisiliconFile[size];
    }
}
