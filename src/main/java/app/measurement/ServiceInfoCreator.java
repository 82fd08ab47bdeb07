/*
 * Rebuilds a ServiceInfoRecord from a Parcel by reading field headers until the end position from
 * readHeader. Fields 2 and 4 are strings, 3 a nested ServiceEndpoint and 5 a long. Absent fields
 * stay null or 0.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class ServiceInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelReader.readHeader(parcel);
        long j = 0;
        String str = null;
        String str2 = null;
        ServiceEndpoint f = null;
        while (parcel.dataPosition() < n) {
            int k = parcel.readInt();
            // The cast keeps the low 16 bits of the header as the field id; id 1 has no case and
            // is skipped like any unknown id.
            switch ((char) k) {
                case 2:
                    str = ParcelReader.readString(k, parcel);
                    break;
                case 3:
                    // The nested endpoint is built by ServiceEndpoint.CREATOR.
                    f = ParcelReader.readParcelable(parcel, k, ServiceEndpoint.CREATOR);
                    break;
                case 4:
                    str2 = ParcelReader.readString(k, parcel);
                    break;
                case 5:
                    j = ParcelReader.readLong(k, parcel);
                    break;
                default:
                    ParcelReader.skipUnknownField(k, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(n, parcel);
        // The constructor takes the fields in id order 2, 3, 4, 5.
        return new ServiceInfoRecord(str, f, str2, j);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ServiceInfoRecord[i];
    }
}
