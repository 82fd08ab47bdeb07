/*
 * Each getter takes the text after the first ':' and parses it to the wanted type. The tag before
 * the colon is never checked.
 */
package com.evsalor.pancam.core.jni.extractor;

/**
 * Reads the value out of a native reply. A reply is a tag and a value joined by the first ':',
 * for example "RET_INT:5", "RET_BOOL:true" or "RET_ERR:-11".
 */
public class NativeValueUtil {

    private static String valueOf(String nativeStr) {
        int index = nativeStr.indexOf(':');
        // With no colon the value is empty. The numeric getters then throw NumberFormatException,
        // and getBoolValue returns false.
        return index < 0 ? "" : nativeStr.substring(index + 1);
    }

    public static int getErrValue(String nativeStr) {
        return Integer.parseInt(valueOf(nativeStr).trim());
    }

    public static boolean getBoolValue(String nativeStr) {
        // Anything other than "true", ignoring case, gives false, for example "RET_BOOL:1".
        return Boolean.parseBoolean(valueOf(nativeStr).trim());
    }

    public static double getDoubleValue(String nativeStr) {
        return Double.parseDouble(valueOf(nativeStr).trim());
    }

    public static int getIntValue(String nativeStr) {
        return Integer.parseInt(valueOf(nativeStr).trim());
    }

    public static long getLongValue(String nativeStr) {
        return Long.parseLong(valueOf(nativeStr).trim());
    }

    public static String getStringValue(String nativeStr) {
        // Not trimmed, unlike the others: "RET_STR: a" gives " a". Later colons stay in the value,
        // so "T:a:b" gives "a:b".
        return valueOf(nativeStr);
    }
}
