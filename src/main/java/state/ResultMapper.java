/*
 * Formatter for a HiSilicon camera setting that returns the given text unchanged, ignoring the
 * context and the simplified flag.
 */
package state;

import android.content.Context;

import com.zennolia.projectx.camera.hisilicon.HisiliconSetting;

/**
 * HiSilicon setting formatters (kind). Kind 8 (the camera anti-flicker setting): shows the
 * camera's value as it is.
 */
public final class ResultMapper implements HisiliconSetting.ValueFormatter {
    public final int kind;

    public ResultMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(Context context, String optionOrValue, boolean simplified) {
        // Any other kind throws, so a formatter made with the wrong kind fails on its first use.
        if (kind != 8) throw new IllegalStateException("unknown state.ResultMapper kind " + kind);
        return optionOrValue;
    }
}
