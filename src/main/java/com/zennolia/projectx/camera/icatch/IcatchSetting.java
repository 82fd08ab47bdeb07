/*
 * Holds one camera setting for the UI: the accessor talks to the camera, the formatter turns raw
 * values into label text, and live data exposes the options, the selected index and the label.
 * setValue stores the raw value, pushes its text to the label if one exists, then finds the value
 * among the current options to update the selected index.
 */
package com.zennolia.projectx.camera.icatch;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;

import java.util.Objects;

public final class IcatchSetting extends SettingKey {

    public final IcatchSettingAccessor accessor;
    public final ValueFormatter formatter;
    public final SettingExtra extra;

    public final MutableLiveData<ValueKey[]> options = new MutableLiveData<>(new ValueKey[0]);
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

    /**
     * Compared with option values by Objects.equals, so the type matters: Integer 1 does not match
     * String "1".
     */
    public Object value;

    public final int typeCode;
    public SettingValueLiveData valueLiveData;

    public interface SettingExtra {}

    public IcatchSetting(WCSettingCategory category, WCSettingType type, int flags, int resId, int typeCode, IcatchSettingAccessor accessor, ValueFormatter formatter) {
        super(category, type, flags, resId);
        this.typeCode = typeCode;
        this.accessor = accessor;
        this.formatter = formatter;
        this.extra = new extras.SettingExtraImpl(6);
    }

    @Override
    public MutableLiveData<Integer> getLiveValue() {
        return selectedIndex;
    }

    @Override
    public MutableLiveData<ValueKey[]> getLiveOptions() {
        return options;
    }

    @Override
    public MutableLiveData<String> getLiveLabel(Context context) {
        // Created on the first request and reused afterwards, so the Context from that first call
        // is the one kept.
        if (valueLiveData == null) valueLiveData = new SettingValueLiveData(this, String.valueOf(value), context);
        return valueLiveData;
    }

    public void indexOfValue(Object value, ValueKey[] options) {
        int i;
        // Linear search: value 2 among options valued 1, 2, 3 stops at i=1, while a missing value
        // runs i up to the length, which then becomes -1. Each option must be an
        // IcatchSettingOption or the cast fails.
        for (i=0;i<options.length;i++) {
            if (Objects.equals(value, ((IcatchSettingOption)options[i]).value)) break;
        }
        if (i >= options.length) i = -1;
        // postValue hands the update to the main thread, so setValue can be called from a
        // background thread and the new index may appear slightly later.
        selectedIndex.postValue(i);
    }

    public void setValue(Object value) {
        this.value = value;
        final MutableLiveData<String> valueLiveData = this.valueLiveData;
        if (valueLiveData != null) valueLiveData.postValue(String.valueOf(value));

        final ValueKey[] options = this.options.getValue();
        Objects.requireNonNull(options); // it should be empty array by default
        indexOfValue(value, options);
    }

    public interface ValueFormatter {
        String format(Context context, Object value, boolean abbreviation);
    }

}
