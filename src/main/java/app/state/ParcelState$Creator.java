/*
 * Rebuilds ParcelState objects from a Parcel for Android's Parcelable machinery and allocates
 * typed arrays of them.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

/** The Parcelable creator of ParcelState (reads what writeToParcel wrote). */
public final class ParcelState$Creator implements Parcelable.Creator<ParcelState> {
    @Override
    public ParcelState createFromParcel(Parcel in) {
        // The ParcelState(Parcel) constructor must read its fields in the same order that
        // writeToParcel wrote them.
        return new ParcelState(in);
    }

    @Override
    public ParcelState[] newArray(int size) {
        // Every element of the new array starts as null.
        return new ParcelState[size];
    }
}
