/*
 * LiveData holding a setting's raw string value whose getValue returns it rendered through the
 * owning setting's ValueFormatter instead of raw.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public final class SettingValueLiveData extends MutableLiveData<String> {
    public final HisiliconSetting setting;
    public final Context context;

    public SettingValueLiveData(HisiliconSetting setting, String value, Context context) {
        super(value);
        this.setting = setting;
        this.context = context;
    }

    /**
     * A null stored value throws NullPointerException here; the formatted result itself may be
     * null.
     */
    @Override
    public final String getValue() {
        String value = super.getValue();
        Objects.requireNonNull(value);
        return setting.valueFormatter.format(context, value, false);
    }
}
