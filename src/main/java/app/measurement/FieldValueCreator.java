/*
 * Rebuilds a FieldValueRecord from a Parcel. It reads a header that gives the end position, then
 * reads field headers until that position, stores each known field id 1 to 8 in a local, and skips
 * unknown ids. It checks the end and constructs the record. Fields that are absent keep their
 * defaults of 0 or null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import parcels.ParcelReader;

public final class FieldValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        Double d = null;
        // n is the position the loop reads up to and checkEnd later checks against.
        int n = ParcelReader.readHeader(parcel);
        long j = 0;
        String str = null;
        Float f = null;
        Long l = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        while (parcel.dataPosition() < n) {
            int k = parcel.readInt();
            // The cast keeps the low 16 bits of the field header as the field id; the full header
            // k is passed on to the readers.
            switch ((char) k) {
                case 1:
                    i = ParcelReader.readInt(k, parcel);
                    break;
                case 2:
                    str = ParcelReader.readString(k, parcel);
                    break;
                case 3:
                    j = ParcelReader.readLong(k, parcel);
                    break;
                case 4:
                    l = ParcelReader.readLongObject(k, parcel);
                    break;
                case 5:
                    // A declared size of zero means a null Float; otherwise checkSize must accept
                    // four bytes before the float is read.
                    int m = ParcelReader.readSize(k, parcel);
                    if (m != 0) {
                        ParcelReader.checkSize(parcel, m, 4);
                        f = parcel.readFloat();
                        break;
                    } else {
                        f = null;
                        break;
                    }
                case 6:
                    str2 = ParcelReader.readString(k, parcel);
                    break;
                case 7:
                    str3 = ParcelReader.readString(k, parcel);
                    break;
                case 8:
                    int m2 = ParcelReader.readSize(k, parcel);
                    if (m2 != 0) {
                        // Same as field 5 but for an eight-byte double.
                        ParcelReader.checkSize(parcel, m2, 8);
                        d = parcel.readDouble();
                        break;
                    } else {
                        d = null;
                        break;
                    }
                default:
                    // Unknown ids are skipped rather than failing the whole read.
                    ParcelReader.skipUnknownField(k, parcel);
                    break;
            }
        }
        ParcelReader.checkEnd(n, parcel);
        // Arguments follow field id order, 1 through 8.
        return new FieldValueRecord(i, str, j, l, f, str2, str3, d);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FieldValueRecord[i];
    }
}
