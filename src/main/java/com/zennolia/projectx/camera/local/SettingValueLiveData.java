/*
 * Label LiveData for a LocalSetting that stores the raw selected value. getValue returns that
 * value resolved through the setting's provider with isIndicator false, and it throws if the
 * stored value is null.
 */
package com.zennolia.projectx.camera.local;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

public final class SettingValueLiveData extends MutableLiveData<String> {

  public final Context context;
  public final LocalSetting local;

  public SettingValueLiveData(LocalSetting local, String initValue, Context context) {
    super(initValue);
    this.local = local;
    this.context = context;
  }

  @Override
  public final String getValue() {
    String value = super.getValue();
    Objects.requireNonNull(value);
    return local.provider.resolve(context, value, false);
  }
}
