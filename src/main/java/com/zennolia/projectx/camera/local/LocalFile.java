/*
 * Represents a camera file stored on the phone. It adds the backing java.io.File to the WCFile
 * fields, builds its Uri from that path, and writes the File after the base fields when parcelled.
 */
package com.zennolia.projectx.camera.local;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import app.camera.task.FileType;

import com.zennolia.projectx.camera.WCFile;

import java.io.File;

class LocalFile extends WCFile {
  public static final Parcelable.Creator<LocalFile> CREATOR = new LocalFileCreator();

  public final File file;

  @Override
  public final Uri getUri() {
    return Uri.fromFile(file);
  }

  public LocalFile(String address, FileType type, String name, long size, long dateTime, File file) {
    super(address, type, name, size, dateTime, null);
    this.file = file;
  }

  public LocalFile(Parcel in) {
    super(in);
    // This must read in the same order that writeToParcel writes: the base fields first, then the
    // File.
    file = (File) in.readSerializable();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    out.writeSerializable(file);
  }
}
