/*
 * Camera error for a command that failed to run: code 1, with the errno in the message.
 */
package com.zennolia.projectx.camera.hisilicon;

import errors.CameraException;

public final class CommandExecuteError extends CameraException {
    public CommandExecuteError(int errno) {
        super(1, "command execute fail (" + errno + ")");
    }
}
