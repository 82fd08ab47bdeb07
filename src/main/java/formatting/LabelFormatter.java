/*
 * A formatter that serves only kind 5 and returns its input unchanged, so an option and its label
 * are the same text; the context and the simplified flag are not used.
 */
package formatting;

import android.content.Context;

import com.zennolia.projectx.camera.hisilicon.HisiliconSetting;

/**
 * Formatter group (kind). Kind 5 (the video record-type setting): shows the camera's value as it is.
 */
public final class LabelFormatter implements HisiliconSetting.ValueFormatter {
    public final int kind;

    public LabelFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(Context context, String optionOrValue, boolean simplified) {
        // Any other kind throws IllegalStateException instead of formatting.
        if (kind != 5) throw new IllegalStateException("unknown LabelFormatter kind " + kind);
        return optionOrValue;
    }
}
