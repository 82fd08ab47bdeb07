/*
 * Carries a count, an index and a string-to-integer map across a Parcel. writeToParcel writes
 * count, then index, then the map as a Bundle, and the Parcel constructor reads them back in that
 * same order, so the two must change together.
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;

public final class ParcelState implements Parcelable {

    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelState$Creator();
    public int count;
    public HashMap<String, Integer> values;
    public int index = -1;

    public ParcelState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // values must be non-null and hold no null entries here, or the loop below throws while
        // unboxing.
        out.writeInt(count);
        out.writeInt(index);
        Bundle valuesBundle = new Bundle();
        for (Iterator<String> it = values.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            valuesBundle.putInt(key, values.get(key).intValue());
        }
        out.writeBundle(valuesBundle);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; an empty Bundle gives an empty map.
     */
    public ParcelState(Parcel in) {
        this.index = -1;
        this.count = in.readInt();
        this.index = in.readInt();
        Bundle bundle = in.readBundle(ParcelState.class.getClassLoader());
        values = new HashMap();
        for (Iterator<String> it = bundle.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            values.put(key, bundle.getInt(key));
        }
    }
}
