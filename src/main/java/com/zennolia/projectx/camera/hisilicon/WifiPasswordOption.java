/*
 * Option wrapping a string value that renders itself through the ValueFormatter it was given;
 * HisiliconSetting.updateIndex reads its value when matching.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.task.ValueKey;

public final class WifiPasswordOption extends ValueKey {
    public final HisiliconSetting.ValueFormatter formatter;

    public WifiPasswordOption(String value, HisiliconSetting.ValueFormatter formatter) {
        super(value);
        this.formatter = formatter;
    }

    /**
     * Casts the stored value to String, so it must hold one.
     */
    @Override
    public final String describe(@NonNull Context context, boolean simplified) {
        String value = (String) this.value;
        return formatter.format(context, value, simplified);
    }
}
