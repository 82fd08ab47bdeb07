/*
 * Splits native list replies into Java lists and converts video formats to and from their string
 * form.
 */
package com.evsalor.control.core.jni.util;

import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import java.util.LinkedList;
import java.util.List;

/**
 * Converts the list and format strings of native replies. Numbers and strings in a list are
 * separated by ',', video formats (JSON each) by "##". A null or empty string gives an empty list.
 */
public class DataTypeUtil {

    public static List<Integer> splitStringToIntList(String str) {
        List<Integer> list = new LinkedList<Integer>();
        if (str == null || str.isEmpty()) return list;
        // String.split drops trailing empty pieces and blank items are skipped, so "1, 2,,3,"
        // gives [1, 2, 3]. An item that is not a number throws NumberFormatException.
        for (String item : str.split(",")) {
            if (!item.trim().isEmpty()) list.add(Integer.parseInt(item.trim()));
        }
        return list;
    }

    public static List<String> splitStringToStringList(String str) {
        List<String> list = new LinkedList<String>();
        if (str == null || str.isEmpty()) return list;
        // Items are kept untrimmed and empty inner items stay, so "a,,b" gives [a, "", b].
        // Trailing empty items are still dropped by split.
        for (String item : str.split(",")) {
            list.add(item);
        }
        return list;
    }

    public static List<ICatchVideoFormat> splitStringToVideoFormatList(String str) {
        List<ICatchVideoFormat> list = new LinkedList<ICatchVideoFormat>();
        if (str == null || str.isEmpty()) return list;
        for (String item : str.split("##")) {
            ICatchVideoFormat format = ICatchVideoFormat.fromString(item);
            // Items for which ICatchVideoFormat.fromString returns null are left out, so the list
            // can be shorter than the number of "##" pieces.
            if (format != null) list.add(format);
        }
        return list;
    }

    public static ICatchVideoFormat toVideoFormat(String str) {
        // A null input gives null here, and a null format gives null in the overload below.
        return str == null ? null : ICatchVideoFormat.fromString(str);
    }

    public static String toVideoFormat(ICatchVideoFormat format) {
        return format == null ? null : format.toString();
    }
}
