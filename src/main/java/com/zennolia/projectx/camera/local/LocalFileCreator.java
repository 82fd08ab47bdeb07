/*
 * Lets Android rebuild LocalFile objects from a Parcel through LocalFile's Parcel constructor, and
 * allocate LocalFile arrays of a requested size.
 */
package com.zennolia.projectx.camera.local;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocalFileCreator implements Parcelable.Creator<LocalFile> {
  @Override
  public LocalFile createFromParcel(Parcel source) {
    return new LocalFile(source);
  }

  @Override
  public LocalFile[] newArray(int size) {
    return new LocalFile[size];
  }
}
