/*
 * Camera error for a badly formatted command: code 1, with the errno in the message.
 */
package com.zennolia.projectx.camera.hisilicon;

import errors.CameraException;

public final class CommandFormatError extends CameraException {
    public CommandFormatError(int errno) {
        super(1, "command format error (" + errno + ")");
    }
}
