/*
 * Comparator whose sortMode selects one of three orders. Mode 0 puts WCFile objects newest first
 * by createTime, mode 1 orders strings by their characters from index 4 onward, and any other mode
 * uses natural String order.
 */
package app.gallery;

import com.zennolia.projectx.camera.WCFile;

import java.util.Comparator;

public final class GalleryComparator implements Comparator {
    public final int sortMode;

    public GalleryComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (sortMode) {
            case 0:
                // The arguments are swapped so that the larger createTime sorts first; for
                // example, 200 sorts before 100.
                return Long.compare(((WCFile) o2).createTime, ((WCFile) o1).createTime);
            case 1: {
                // Compares the characters after the first four, then the lengths
                String first = (String) o1;
                String second = (String) o2;
                int min = Math.min(first.length(), second.length());
                // For example, "ABCD12" and "WXYZ11" first differ at index 5, where '2' is greater
                // than '1', so the first string sorts after. Strings shorter than five characters
                // skip the loop and compare by length only.
                for (int i = 4; i < min; i++) {
                    char firstChar = first.charAt(i);
                    char secondChar = second.charAt(i);
                    if (firstChar != secondChar) {
                        return firstChar < secondChar ? -1 : 1;
                    }
                }
                return Integer.compare(first.length(), second.length());
            }
            default:
                return ((String) o1).compareTo(((String) o2));
        }
    }
}
