/*
 * Wraps one raw option value of a local setting; describe casts that value to String and lets the
 * setting's provider turn it into display text.
 */
package com.zennolia.projectx.camera.local;

import android.content.Context;

import app.camera.task.ValueKey;

public final class SettingOption extends ValueKey {

  public final LocalSetting.SettingValueProvider provider;

  @Override
  public final String describe(Context context, boolean isIndicator) {
    String name = (String) value;
    return provider.resolve(context, name, isIndicator);
  }

  public SettingOption(String value, LocalSetting.SettingValueProvider provider) {
    super(value);
    this.provider = provider;
  }
}
