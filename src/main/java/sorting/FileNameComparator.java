/*
 * Comparator whose kind selects what it compares: kind 0 orders files by the first PREFIX_LENGTH
 * characters of their names, and any other kind orders device list items by display name.
 */
package sorting;

import com.zennolia.projectx.ui.add_device.DeviceListAdapter;

import java.io.File;
import java.util.Comparator;

public final class FileNameComparator extends Object implements Comparator {

    public final int kind;

    public FileNameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(
        final Object first,
        final Object second) {
        switch (kind) {
            case 0: {
                File lhs = (File) first;
                File rhs = (File) second;

                // compare only the fixed-length name prefix
                int prefixLength = CrashEventWriter.PREFIX_LENGTH;

                // Names with equal prefixes compare as 0 even if the rest differs, and a name
                // shorter than 15 characters makes substring throw
                // StringIndexOutOfBoundsException.
                String lhsPrefix = lhs.getName().substring(0, prefixLength);
                String rhsPrefix = rhs.getName().substring(0, prefixLength);

                return lhsPrefix.compareTo(rhsPrefix);
            }

            default: {
                DeviceListAdapter.DeviceItem lhs = (DeviceListAdapter.DeviceItem) first;
                DeviceListAdapter.DeviceItem rhs = (DeviceListAdapter.DeviceItem) second;

                // Case-sensitive String order; a null displayName on the left throws
                // NullPointerException.
                return lhs.displayName.compareTo(rhs.displayName);
            }
        }
    }

}
