/*
 * Maps a setting's stored value to the label shown for it; the supported kind returns the name
 * unchanged and ignores both the context and the indicator flag.
 */
package providers;

import android.content.Context;

import com.zennolia.projectx.camera.local.LocalSetting;

/**
 * Value providers of the local camera settings (kind). Kind 14 (SettingDefaults.DEFAULT_PROVIDER,
 * settings of no known type): an option shows its stored value as it is.
 */
public final class ValueLabels implements LocalSetting.SettingValueProvider {
    public final int kind;

    public ValueLabels(int kind) {
        this.kind = kind;
    }

    @Override
    public final String resolve(Context context, String name, boolean isIndicator) {
        // Any other kind throws, so a provider built with the wrong kind fails on first use
        // instead of returning a label.
        if (kind != 14) throw new IllegalStateException("unknown ValueLabels kind " + kind);
        return name;
    }
}
