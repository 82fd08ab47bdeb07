/*
 * Camera error for a command that was not found: code 1, with the errno in the message.
 */
package com.zennolia.projectx.camera.hisilicon;

import errors.CameraException;

public final class CommandNotFoundError extends CameraException {
    public CommandNotFoundError(int errno) {
        super(1, "command not found (" + errno + ")");
    }
}
