/*
 * A provider that serves only kind 15 and returns the option name unchanged, whether it is shown
 * as an indicator or not; any other kind throws.
 */
package formatting;

import android.content.Context;

import com.zennolia.projectx.camera.local.LocalSetting;

/**
 * Value providers (kind). Kind 15 (the local headlight-position setting, values "LEFT" / "RIGHT"):
 * an option shows its value as it is.
 */
public final class ValueFormatters implements LocalSetting.SettingValueProvider {
    public final int kind;

    public ValueFormatters(int kind) {
        this.kind = kind;
    }

    @Override
    public final String resolve(Context context, String name, boolean isIndicator) {
        if (kind != 15) throw new IllegalStateException("unknown ValueFormatters kind " + kind);
        // Example: "LEFT" is displayed as "LEFT".
        return name;
    }
}
