/*
 * Describes one configurable setting as a SettingKey that carries a string key, a label, the
 * current string value and a ValueFormatter. Three LiveData objects expose it to observers: the
 * option list (empty at first), the index of the selected option (-1 at first) and a label holder
 * created lazily by getLiveLabel. setValue stores a new value, pushes it to the label holder if
 * one exists, then recomputes the selected index against the options currently held.
 */
package com.zennolia.projectx.camera.hisilicon;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;
import app.state.ResultHandler;

import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;

import java.util.Objects;

public final class HisiliconSetting extends SettingKey {
    public HisiliconSetting(WCSettingCategory category,
                     WCSettingType settingType, int iconDrawable, int name, String key, String label, ValueFormatter valueFormatter) {
        super(category, settingType, iconDrawable, name);
        this.key = key;
        this.label = label;
        this.valueFormatter = valueFormatter;

    }

    public interface OptionsMarker {
    }

    /**
     * Turns a raw option or value into display text for a Context; simplified asks for a shorter
     * form, and the result may be null.
     */
    public interface ValueFormatter {
        @Nullable
        String format(@NonNull Context context, String optionOrValue, boolean simplified);
    }

    public final String key;
    public final String label;
    public String value;
    public SettingValueLiveData liveValue;
    public final MutableLiveData<ValueKey[]> optionsLiveData = new MutableLiveData<>(new ValueKey[0]);
    public final MutableLiveData<Integer> indexLiveData = new MutableLiveData<>(-1);

    public final ValueFormatter valueFormatter;

    public final OptionsMarker extra = new ResultHandler(9);

    @Override
    public final MutableLiveData<ValueKey[]> getLiveOptions() {
        return optionsLiveData;
    }

    @Override
    public final MutableLiveData<Integer> getLiveValue() {
        return indexLiveData;
    }

    /**
     * Built on the first call with the value and Context of that moment; later calls return the
     * same object and ignore their Context argument.
     */
    @Override
    public final MutableLiveData<String> getLiveLabel(@NonNull Context context) {
        if (liveValue == null) {
            liveValue = new SettingValueLiveData(this, value, context);
        }
        return liveValue;
    }

    /**
     * Scans options in order and posts the index of the first one whose value equals value by
     * Objects.equals, or -1 if none does; for value b and options a, b it posts 1. Each option
     * must be a WifiPasswordOption, or the cast throws ClassCastException.
     */
    public final void updateIndex(String value, ValueKey[] options) {
        int selection = -1;

        for (int i = 0; i < options.length; i++) {
            ValueKey option = options[i];

            if (Objects.equals(value, (String) ((WifiPasswordOption) option).value)) {
                selection = i;
                break;
            }
        }
        indexLiveData.postValue(selection);
    }

    /**
     * The value is stored before the index is recomputed; with the initial empty options array the
     * posted index is -1.
     */
    public final void setValue(String value) {
        this.value = value;

        MutableLiveData<String> liveValue = this.liveValue;
        if (liveValue != null) {
            liveValue.postValue(value);
        }

        ValueKey[] options = optionsLiveData.getValue();
        Objects.requireNonNull(options);
        updateIndex(value, options);
    }


}
