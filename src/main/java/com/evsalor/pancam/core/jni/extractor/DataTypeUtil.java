/*
 * Static helpers that turn native reply strings into Java values. A null input gives null, or an
 * empty list for image sizes.
 */
package com.evsalor.pancam.core.jni.extractor;

import com.evsalor.reliant.customer.type.ICatchAudioFormat;
import com.evsalor.reliant.customer.type.ICatchImageSize;
import com.evsalor.reliant.customer.type.ICatchVideoFormat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedList;
import java.util.List;

/**
 * Converts the strings of native replies. A frame reply is "frameSize,presentationTime", an image
 * size list is "WxH" entries separated by ','; formats are JSON.
 */
public class DataTypeUtil {

    /**
     * Null for a null or malformed reply.
     */
    public static PartialFrameInfo toPartialFrameInfo(String str) {
        if (str == null) return null;
        // Extra fields are ignored, so "4096,1.5,7" gives size 4096 and time 1.5.
        String[] parts = str.split(",");
        // A reply with a single field, such as "4096", returns null.
        if (parts.length < 2) return null;
        try {
            return new PartialFrameInfo(Integer.parseInt(parts[0].trim()), Double.parseDouble(parts[1].trim()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<ICatchImageSize> toImageSizes(String str) {
        List<ICatchImageSize> list = new LinkedList<ICatchImageSize>();
        if (str == null || str.isEmpty()) return list;
        // "1920x1080, 1280x720" gives two entries once each item is trimmed. An item without
        // exactly one 'x', such as "1920", is skipped.
        for (String item : str.split(",")) {
            String[] size = item.trim().split("x");
            if (size.length == 2) {
                // A non-numeric item such as "axb" passes the length check but throws
                // NumberFormatException here, unlike toPartialFrameInfo, which catches it.
                list.add(new ICatchImageSize(Integer.parseInt(size[0]), Integer.parseInt(size[1])));
            }
        }
        return list;
    }

    /**
     * The csd buffers are not part of the string; callers fill them separately.
     */
    public static ICatchVideoFormat toPartialVideoFormat(String str) {
        return str == null ? null : ICatchVideoFormat.fromString(str);
    }

    public static ICatchAudioFormat toPartialAudioFormat(String str) {
        return str == null ? null : ICatchAudioFormat.fromString(str);
    }
}
