/*
 * Camera error for a command of the wrong type: code 1, with the errno in the message.
 */
package com.zennolia.projectx.camera.hisilicon;

import errors.CameraException;

public final class CommandTypeError extends CameraException {
    public CommandTypeError(int errno) {
        super(1, "command type error (" + errno + ")");
    }
}
