/*
 * An empty SettingExtra tagged with a kind; it stores the kind and implements nothing else.
 */
package extras;

import com.zennolia.projectx.camera.icatch.IcatchSetting;

/**
 * The extra every IcatchSetting carries (kind 6); it holds nothing the app reads.
 */
public final class SettingExtraImpl implements IcatchSetting.SettingExtra {
    public final int kind;

    public SettingExtraImpl(int kind) {
        this.kind = kind;
    }
}
