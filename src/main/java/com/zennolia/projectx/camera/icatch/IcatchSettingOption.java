/*
 * Pairs an option value of any type with the formatter of the setting it belongs to.
 */
package com.zennolia.projectx.camera.icatch;

import android.content.Context;

import androidx.annotation.NonNull;

import app.camera.task.ValueKey;

/**
 * Holds one selectable value of an IcatchSetting.
 */
public final class IcatchSettingOption extends ValueKey {
    public final IcatchSetting.ValueFormatter formatter;

    public IcatchSettingOption(Object value, IcatchSetting.ValueFormatter formatter) {
        super(value);
        this.formatter = formatter;
    }

    /**
     * Passes the raw value, whatever its type, to the formatter, which decides the text for the
     * given Context.
     */
    @Override
    public final String describe(@NonNull Context context, boolean simplified) {
        Object value = this.value;
        return formatter.format(context, value, simplified);
    }
}
