/*
 * Camera error for an unclassified command failure: code 1, with the errno in the message.
 */
package com.zennolia.projectx.camera.hisilicon;

import errors.CameraException;

public final class CommandUnknownError extends CameraException {
    public CommandUnknownError(int errno) {
        super(1, "command unknown error (" + errno + ")");
    }
}
