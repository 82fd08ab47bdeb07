/*
 * Holds one shared TaskHandler built with the argument 7.
 */
package com.zennolia.projectx.camera.hisilicon;

import app.state.TaskHandler;

public final class DefaultSettingHolder {
    public static final TaskHandler HANDLER = new TaskHandler(7);
}
