/*
 * Builds the message for a native error code; for example, -11 gives "native error: -11".
 */
package com.evsalor.control.core.jni.util;

/**
 * Message text for a native error code.
 */
public class ExceptionUtil {

    public static String getErrorMessage(int errorId) {
        return "native error: " + errorId;
    }
}
