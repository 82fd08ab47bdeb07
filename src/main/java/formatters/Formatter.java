/*
 * A value formatter that serves only kind 12 and returns the value as text, ignoring the context
 * and the abbreviation flag; any other kind throws.
 */
package formatters;

import android.content.Context;

import com.zennolia.projectx.camera.icatch.IcatchSetting;

/**
 * iCatch setting formatters (kind). Kind 12 (the light-frequency property 54790): shows the value as its text.
 */
public final class Formatter implements IcatchSetting.ValueFormatter {
    public final int kind;

    public Formatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(Context context, Object value, boolean abbreviation) {
        if (kind != 12) throw new IllegalStateException("unknown Formatter kind " + kind);
        // A null value becomes the text "null".
        return String.valueOf(value);
    }
}
