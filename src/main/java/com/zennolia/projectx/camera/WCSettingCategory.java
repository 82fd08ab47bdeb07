/*
 * Lists three setting categories, each pairing an icon drawable with a label string resource;
 * UNDEFINE has 0 for both, an ID Android never assigns, so neither can be loaded.
 */
package com.zennolia.projectx.camera;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.NavigationArg;

public enum WCSettingCategory implements NavigationArg {
    VIDEO(R.drawable.ic_video_setting, R.string.label_video_settings_upper),
    CAMERA(R.drawable.ic_camera_setting, R.string.label_camera_settings_upper),
    SYSTEM(R.drawable.ic_systemsetting, R.string.label_system_settings_upper),
    UNDEFINE(0, 0),;

    public final int iconRes;
    public final int labelRes;

    WCSettingCategory(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

}
