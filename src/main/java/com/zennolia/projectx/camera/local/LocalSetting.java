/*
 * Models a camera setting whose value is kept on the phone rather than on the camera. A
 * SettingSource supplies the selected raw value and the allowed raw values, and each raw value is
 * wrapped in a SettingOption so that the SettingValueProvider can turn it into display text. The
 * setting publishes the options array, the index of the selected value and a lazily made label
 * through LiveData. getInstance builds the headlight-position setting from the LocalCamSetting
 * preferences and caches it by type.
 */
package com.zennolia.projectx.camera.local;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.SettingKey;
import app.camera.task.ValueKey;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;

import formatting.ValueFormatters;

import java.util.HashMap;
import java.util.Objects;

public final class LocalSetting extends SettingKey {

  public static final HashMap<WCSettingType, SettingKey> cache = new HashMap<>();

  public final MutableLiveData<ValueKey[]> options = new MutableLiveData<>(new ValueKey[0]);
  /**
   * Holds the index of selectedValue within options, or -1 when it matches none; getLiveValue
   * exposes this index, not the raw string.
   */
  public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(-1);

  public final SettingSource source;
  public final SettingValueProvider provider;
  public String selectedValue;
  public SettingValueLiveData valueLiveData;

  public LocalSetting(
          WCSettingCategory category,
          WCSettingType type,
          int iconRes,
          int labelRes,
          SettingSource source,
          SettingValueProvider provider) {
    super(category, type, iconRes, labelRes);
    this.source = source;
    this.provider = provider;
    String prefValue = source.getSelectedValue();
    // This runs while options still holds its empty initial array, so it posts -1; the call after
    // the options are posted sets the real index. postValue delivers on the main thread later, and
    // only the last pending value is kept.
    setSelectedValue(prefValue);
    String[] values = source.getOptionValues();
    SettingOption[] options = new SettingOption[values.length];
    for (int i = 0; i < options.length; i++) {
      options[i] = new SettingOption(values[i], this.provider);
    }
    this.options.postValue(options);
    updateSelectedIndex(this.selectedValue, options);
  }

  public static synchronized SettingKey getInstance(Context context, String address, WCSettingType type) {
    SettingKey setting = cache.get(type);
    if (setting == null) {
      SharedPreferences preferences = context.getSharedPreferences("LocalCamSetting", Context.MODE_PRIVATE);
      if (type == WCSettingType.SYSTEM_HEADLIGHT_POSITION) {
        // Example: the address "AA:BB" gives the preference key "AA:BB:HEADLIGHT_POSITION", and an
        // unset key reads as "RIGHT".
        String key = address + ":HEADLIGHT_POSITION";
        final String[] optionValues = new String[]{"LEFT", "RIGHT"};
        SettingSource source = new PreferenceSource(preferences, key, optionValues) {

          @Override
          public String getSelectedValue() {
            return preferences.getString(key, optionValues[1]);
          }

          @Override
          public String[] getOptionValues() {
            return optionValues;
          }
        };

        switch (type) {
          case SYSTEM_HEADLIGHT_POSITION:
            setting = new LocalSetting(WCSettingCategory.SYSTEM, type,
                    R.drawable.ic_headlightposition,
                    R.string.label_headlight_position_driver_side_upper,
                    source,
                    new ValueFormatters(15)
            );
            break;
          default:
            setting = new LocalSetting(WCSettingCategory.UNDEFINE, type, 0, 0,
                    source,
                    SettingDefaults.DEFAULT_PROVIDER
            );
        }

        cache.put(type, setting);
      }
    }
    return setting;
  }

  @Override
  public final MutableLiveData getLiveValue() {
    return selectedIndex;
  }

  @Override
  public final MutableLiveData getLiveOptions() {
    return options;
  }

  @Override
  public final MutableLiveData getLiveLabel(Context context) {
    if (valueLiveData == null) {
      // Created on the first request with the current selectedValue and the first caller's
      // Context; later calls return it unchanged and ignore their Context.
      valueLiveData = new SettingValueLiveData(this, selectedValue, context);
    }
    return valueLiveData;
  }

  /**
   * Posts the position of the first option whose raw value equals value, or -1 if none matches.
   * For example, "RIGHT" among LEFT, RIGHT gives 1. Every option must be a SettingOption.
   */
  public final void updateSelectedIndex(Object value, ValueKey[] options) {
    int selectedIndex = -1;
    for (int i = 0; i < options.length; ++i) {
      if (Objects.equals(value, ((SettingOption) options[i]).value)) {
        selectedIndex = i;
        break;
      }
    }
    this.selectedIndex.postValue(selectedIndex);
  }

  /**
   * Updates only memory and LiveData and writes nothing to SharedPreferences. The label LiveData
   * is updated only once it exists, and options must be non-null.
   */
  public final void setSelectedValue(String value) {
    selectedValue = value;
    if (valueLiveData != null) {
      valueLiveData.postValue(value);
    }
    ValueKey[] options = this.options.getValue();
    Objects.requireNonNull(options);
    updateSelectedIndex(value, options);
  }

  /**
   * A setting stored as a string preference under key; the option values are fixed.
   */
  public static class PreferenceSource implements SettingSource {
    public final SharedPreferences prefs;
    public final String key;
    public final String[] optionValues;

    public PreferenceSource(SharedPreferences prefs, String key, String[] optionValues) {
      this.prefs = prefs;
      this.key = key;
      this.optionValues = optionValues;
    }

    @Override
    public String getSelectedValue() {
      // Falls back to the last option when the key is absent, so optionValues needs at least one
      // entry.
      return prefs.getString(key, optionValues[optionValues.length - 1]);
    }

    @Override
    public String[] getOptionValues() {
      return optionValues;
    }
  }

  public interface SettingSource {
    String getSelectedValue();
    String[] getOptionValues();
  }

  public interface SettingValueProvider {
    /**
     * Turns a raw option value into display text; isIndicator is false when SettingValueLiveData
     * resolves the label.
     */
    String resolve(Context context, String name, boolean isIndicator);
  }
}
