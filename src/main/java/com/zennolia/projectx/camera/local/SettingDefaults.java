/*
 * Holds the shared fallback value provider for locally stored settings.
 */
package com.zennolia.projectx.camera.local;

import providers.ValueLabels;

public final class SettingDefaults {

  public static final ValueLabels
      DEFAULT_PROVIDER = new ValueLabels(14);
}
