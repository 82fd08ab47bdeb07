/*
 * Converts a file into the string the native layer takes, which is ICatchFile.toString().
 */
package com.evsalor.pancam.core.util.type;

import com.evsalor.reliant.customer.type.ICatchFile;

/**
 * The form in which a camera file is handed to the pancam native layer.
 */
public class NativeFile {

    public static String toICatchFile(ICatchFile file) {
        return file.toString();
    }
}
