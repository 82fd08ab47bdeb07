/*
 * Parcelable value holding an integer id and a name, so media entries can pass between Android
 * components in a Parcel.
 */
package com.zennolia.projectx.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Objects;

public class MediaItem implements Parcelable {

  public final int id;

  public final String name;

  /**
   * Rejects a null name with NullPointerException; the id is not checked, so any int is kept.
   */
  public MediaItem(final int id, @NonNull final String name) {
    this.id = id;
    this.name = Objects.requireNonNull(name, "name is null");
  }

  /**
   * Reads id, then name, in the same order writeToParcel writes them; change both together. Name
   * is not null-checked on this path.
   */
  public MediaItem(@NonNull final Parcel in) {
    this.id = in.readInt();
    this.name = in.readString();
  }

  @Override
  public final int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.name);
  }

  /**
   * Android finds this static field by name to rebuild instances; newArray only allocates, leaving
   * every element null.
   */
  public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
    @Override
    public MediaItem createFromParcel(@NonNull final Parcel in) {
      return new MediaItem(in);
    }

    @Override
    @NonNull
    public MediaItem[] newArray(final int size) {
      return new MediaItem[size];
    }
  };
}
