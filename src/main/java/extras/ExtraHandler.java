/*
 * A value formatter that serves only kind 7 and returns the setting's value as text; the context
 * and the abbreviation flag are ignored.
 */
package extras;

import android.content.Context;

import com.zennolia.projectx.camera.icatch.IcatchSetting;

/**
 * iCatch setting formatters (kind). Kind 7 (property 55077): shows the value as its text.
 */
public final class ExtraHandler implements IcatchSetting.ValueFormatter {
    public final int kind;

    public ExtraHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(Context context, Object value, boolean abbreviation) {
        if (kind != 7) throw new IllegalStateException("unknown ExtraHandler kind " + kind);
        // String.valueOf turns a null value into the text "null".
        return String.valueOf(value);
    }
}
