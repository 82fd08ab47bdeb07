/*
 * Menu entry that pairs a title with a navigation action and a sort order, made Parcelable so it
 * can travel in a Bundle. Parceling flattens the NavDirections into its action id and argument
 * bundle. Unparceling rebuilds an anonymous NavDirections from those two values.
 */
package com.zennolia.projectx.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import java.util.Objects;

public class MenuListItem implements Parcelable {

  @NonNull
  public final String title;

  @NonNull
  public final NavDirections target;

  public final int order;

  @NonNull
  public static MenuListItem create(@NonNull final String title, @NonNull final NavDirections target,
      final int order) {
    // Checks only the title for null; the public constructor below checks nothing.
    return new MenuListItem(Objects.requireNonNull(title, "title is null"), target, order);
  }

  public MenuListItem(@NonNull final String title, @NonNull final NavDirections target, final int order) {
    this.title = title;
    this.target = target;
    this.order = order;
  }

  /**
   * Reads title, action id, arguments and order in exactly the order writeToParcel writes them, so
   * a change on either side needs the same change on the other.
   */
  public MenuListItem(@NonNull final Parcel in) {
    this.title = in.readString();
    final int actionId = in.readInt();
    // Passes this class's loader so that Parcelable values inside the arguments can be
    // unmarshalled.
    final Bundle arguments = in.readBundle(getClass().getClassLoader());
    // The rebuilt target keeps only the action id and arguments; its class and identity-based
    // equality differ from the object that was written.
    this.target = new NavDirections() {

      @Override
      public int getActionId() {
        return actionId;
      }

      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
    this.order = in.readInt();
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(@NonNull final Parcel dest, final int flags) {
    dest.writeString(this.title);
    dest.writeInt(this.target.getActionId());
    dest.writeBundle(this.target.getArguments());
    dest.writeInt(this.order);
  }

  public static final Creator<MenuListItem> CREATOR = new Creator<MenuListItem>() {
    @Override
    @NonNull
    public MenuListItem createFromParcel(@NonNull final Parcel in) {
      return new MenuListItem(in);
    }

    @Override
    @NonNull
    public MenuListItem[] newArray(final int size) {
      return new MenuListItem[size];
    }
  };
}
