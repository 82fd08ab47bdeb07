/*
 * Lists the device categories the app shows, each pairing a string label resource with a drawable
 * selector icon. getLabel turns the label into text through a Context, and forDeviceType converts
 * a DeviceKind into one of these constants.
 */
package com.zennolia.projectx.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zennolia.projectx.R;

import java.util.Objects;

import model.DeviceKind;

public enum DeviceType {

  HEADLIGHT(R.string.label_headlight_upper, R.drawable.selector_optx),
  ROCK_LIGHT(R.string.label_rock_light_upper, R.drawable.selector_rox),
  SWITCH_BOXES(R.string.label_ghost_box_system_upper, R.drawable.selector_ghostbox),
  GHOST_BOX(R.string.label_ghost_box_upper, R.drawable.selector_ghostbox),
  KEYPAD_WITH_GHOST_BOX(R.string.label_ghost_box_system_with_keypad_upper, R.drawable.selector_keypad_with_ghost_box),
  GHOST_BOX_CONTROLLER(R.string.label_ghost_box_system_app_control_only_upper, R.drawable.selector_ghostbox_controller),
  ;

  public final int labelRes;
  public final int iconRes;

  DeviceType(@StringRes final int labelRes, @DrawableRes final int iconRes) {
    this.labelRes = labelRes;
    this.iconRes = iconRes;
  }

  /**
   * A null context fails here with a named NullPointerException rather than inside getString.
   */
  public final String getLabel(@NonNull final Context context) {
    Objects.requireNonNull(context, "context is null");
    return context.getString(this.labelRes);
  }

  /**
   * HEADLIGHT, SWITCH_BOXES and GHOST_BOX_CONTROLLER are never returned. A null kind throws
   * NullPointerException before the switch runs.
   */
  @NonNull
  public static DeviceType forDeviceType(@NonNull final DeviceKind deviceType) {
    Objects.requireNonNull(deviceType, "deviceType is null");
    // Mapped by the kind's declaration order
    switch (deviceType.ordinal()) {
      // Reordering or inserting constants in DeviceKind changes which type comes back without any
      // compile error; for example, a new kind placed first would take KEYPAD_WITH_GHOST_BOX.
      case 0:
        return DeviceType.KEYPAD_WITH_GHOST_BOX;
      case 1:
        return DeviceType.GHOST_BOX;
      case 2:
        return DeviceType.ROCK_LIGHT;
      // Ordinals 3 and above throw, so a new DeviceKind constant has no mapping until a case is
      // added.
      default:
        throw new IllegalArgumentException(deviceType + " not implemented");
    }
  }
}
