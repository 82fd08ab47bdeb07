/*
 * Lists each setting with an int value; values repeat across settings, for example VIDEO_FLIP and
 * CAMERA_MIRROR both carry 4, so value cannot identify a setting and the constant itself must be
 * used.
 */
package com.zennolia.projectx.camera;

import com.zennolia.projectx.model.NavigationArg;

public enum WCSettingType implements NavigationArg {
    VIDEO_RESOLUTION(2),
    VIDEO_FLIP(4),
    VIDEO_MIRROR(4),
    VIDEO_ANTI_FLICKER(2),
    VIDEO_LOOP_RECORD(2),
    VIDEO_RECORD_TYPE(2),
    CAMERA_RESOLUTION(2),
    CAMERA_FLIP(4),
    CAMERA_MIRROR(4),
    CAMERA_ANTI_FLICKER(2),
    SYSTEM_G_SENSOR(2),
    SYSTEM_FORMAT(5),
    SYSTEM_DEFAULT_SETTING(5),
    SYSTEM_CHANGE_WIFI_PASSWORD(1),
    SYSTEM_DEVICE_INFO(1),
    SYSTEM_FIRMWARE_VERSION(3),
    SYSTEM_HEADLIGHT_POSITION(4),
    SYSTEM_ACC_ENABLE(4),
    SYSTEM_PARKING_MODE(4),
    UNDEFINE(6);

    public final int value;

    WCSettingType(int value) {
        this.value = value;
    }

}
