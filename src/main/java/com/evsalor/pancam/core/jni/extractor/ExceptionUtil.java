/*
 * Builds a message with the code appended: -11 gives "native error: -11".
 */
package com.evsalor.pancam.core.jni.extractor;

/**
 * Message text for a native error code.
 */
public class ExceptionUtil {

    public static String getErrorMessage(int errCode) {
        return "native error: " + errCode;
    }
}
