/*
 * Label stream for one setting whose getValue ignores the stored string and formats the setting's
 * current raw value, unabbreviated, on every read.
 */
package com.zennolia.projectx.camera.icatch;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

public final class SettingValueLiveData extends MutableLiveData<String> {

    public final IcatchSetting setting;
    public final Context context;

    public SettingValueLiveData(IcatchSetting setting, String value, Context context) {
        super(value);
        this.setting = setting;
        this.context = context;
    }

    @Override
    public String getValue() {
        final IcatchSetting.ValueFormatter formatter = setting.formatter;
        final Object value = setting.value;
        // A setting whose formatter is null throws here, so any setting that gets a label needs a
        // formatter.
        return formatter.format(context, value, false);
    }

}
