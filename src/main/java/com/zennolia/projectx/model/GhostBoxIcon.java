/*
 * Catalogs every icon a ghost box button can show. Each constant carries a normal drawable, a
 * selected-state drawable, an upper-case label string, a category and a toggleable flag, all fixed
 * when the class loads. Code reads these public fields directly and turns the label into text with
 * getLabel. GhostBoxIconLabelComparator sorts constants by that text. The last four constants are
 * SYSTEM entries for loading, connecting, the master button and adding a device.
 */
package com.zennolia.projectx.model;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zennolia.projectx.R;

public enum GhostBoxIcon {

  /**
   * Each entry from here through ICON_FH has its own selected drawable, named with the _s suffix.
   * Every LIGHTING entry is toggleable, while ACCESSORIES entries use both values of the flag.
   */
  ICON_IGNITION(R.drawable.gb_ic_ignition, R.drawable.gb_ic_ignition_s, R.string.label_ignition_upper, IconType.ACCESSORIES, false),
  ICON_RADIO(R.drawable.gb_ic_radio, R.drawable.gb_ic_radio_s, R.string.label_radio_cb_upper, IconType.ACCESSORIES, false),
  ICON_AIR(R.drawable.gb_ic_air, R.drawable.gb_ic_air_s, R.string.label_air_upper, IconType.ACCESSORIES, false),
  ICON_LIGHT_BAR(R.drawable.gb_ic_lightbar, R.drawable.gb_ic_lightbar_s, R.string.label_light_bar_upper, IconType.LIGHTING, true),
  ICON_START(R.drawable.gb_ic_start, R.drawable.gb_ic_start_s, R.string.label_start_upper, IconType.ACCESSORIES, false),
  ICON_CAMERA(R.drawable.gb_ic_camera, R.drawable.gb_ic_camera_s, R.string.label_camera_upper, IconType.ACCESSORIES, false),
  ICON_GRILLE(R.drawable.gb_ic_grille, R.drawable.gb_ic_grille_s, R.string.label_grille_upper, IconType.LIGHTING, true),
  ICON_WHIP(R.drawable.gb_ic_whip, R.drawable.gb_ic_whip_s, R.string.label_whip_upper, IconType.LIGHTING, true),
  ICON_LOW_BEAM(R.drawable.gb_ic_lowbeam, R.drawable.gb_ic_lowbeam_s, R.string.label_low_beam_upper, IconType.LIGHTING, true),
  ICON_TRANS(R.drawable.gb_ic_trans, R.drawable.gb_ic_trans_s, R.string.label_trans_upper, IconType.ACCESSORIES, false),
  ICON_AMBER(R.drawable.gb_ic_amber, R.drawable.gb_ic_amber_s, R.string.label_amber_upper, IconType.LIGHTING, true),
  ICON_REVERSE(R.drawable.gb_ic_reverse, R.drawable.gb_ic_reverse_s, R.string.label_reverse_upper, IconType.LIGHTING, true),
  /**
   * Both arrow entries are ACCESSORIES but toggleable, unlike most accessories listed before them.
   */
  ICON_ARROW_UP(R.drawable.gb_ic_arrowup, R.drawable.gb_ic_arrowup_s, R.string.label_up_upper, IconType.ACCESSORIES, true),
  ICON_ARROW_DOWN(R.drawable.gb_ic_arrowdown, R.drawable.gb_ic_arrowdown_s, R.string.label_down_upper, IconType.ACCESSORIES, true),
  ICON_CUBE_LIGHTS(R.drawable.gb_ic_cubelights, R.drawable.gb_ic_cubelights_s, R.string.label_cube_lights_upper, IconType.LIGHTING, true),
  /**
   * Shares R.string.label_aux_upper with ICON_AUX_BATTERY, so both show the same text and
   * GhostBoxIconLabelComparator returns 0 for the pair.
   */
  ICON_AUX_LIGHTNING(R.drawable.gb_ic_aux_lightning, R.drawable.gb_ic_aux_lightning_s, R.string.label_aux_upper, IconType.ACCESSORIES, true),
  ICON_EMERGENCY(R.drawable.gb_ic_emergency, R.drawable.gb_ic_emergency_s, R.string.label_emergency_upper, IconType.ACCESSORIES, true),
  ICON_DEFROST(R.drawable.gb_ic_defrost, R.drawable.gb_ic_defrost_s, R.string.label_defrost_upper, IconType.ACCESSORIES, false),
  ICON_COOLER(R.drawable.gb_ic_cooler, R.drawable.gb_ic_cooler_s, R.string.label_int_cooler_upper, IconType.ACCESSORIES, false),
  ICON_R_CAMERA(R.drawable.gb_ic_rcamera, R.drawable.gb_ic_rcamera_s, R.string.label_r_camera_upper, IconType.ACCESSORIES, false),
  ICON_HORN(R.drawable.gb_ic_horn, R.drawable.gb_ic_horn_s, R.string.label_horn_upper, IconType.ACCESSORIES, false),
  ICON_CB_RADIO(R.drawable.gb_ic_cbradio, R.drawable.gb_ic_cbradio_s, R.string.label_cb_radio_upper, IconType.ACCESSORIES, false),
  ICON_SPOT(R.drawable.gb_ic_spot, R.drawable.gb_ic_spot_s, R.string.label_spot_upper, IconType.LIGHTING, true),
  ICON_AIR_COMPRES(R.drawable.gb_ic_compres, R.drawable.gb_ic_compres_s, R.string.label_air_compres_upper, IconType.ACCESSORIES, false),
  ICON_PA_SYSTEM(R.drawable.gb_ic_pasystem, R.drawable.gb_ic_pasystem_s, R.string.label_pa_system_upper, IconType.ACCESSORIES, false),
  ICON_ROCK_LIGHTS(R.drawable.gb_ic_rocklights, R.drawable.gb_ic_rocklights_s, R.string.label_rock_lights_upper, IconType.LIGHTING, true),
  ICON_PUMP(R.drawable.gb_ic_pump, R.drawable.gb_ic_pump_s, R.string.label_pump_upper, IconType.ACCESSORIES, false),
  ICON_GPS(R.drawable.gb_ic_gps, R.drawable.gb_ic_gps_s, R.string.label_gps_upper, IconType.ACCESSORIES, false),
  ICON_FUEL_1(R.drawable.gb_ic_fuel1, R.drawable.gb_ic_fuel1_s, R.string.label_fuel1_upper, IconType.ACCESSORIES, false),
  ICON_FUEL_2(R.drawable.gb_ic_fuel2, R.drawable.gb_ic_fuel2_s, R.string.label_fuel2_upper, IconType.ACCESSORIES, false),
  ICON_FRIDGE(R.drawable.gb_ic_fridge, R.drawable.gb_ic_fridge_s, R.string.label_fridge_upper, IconType.ACCESSORIES, false),
  ICON_FRONT(R.drawable.gb_ic_front, R.drawable.gb_ic_front_s, R.string.label_front_upper, IconType.ACCESSORIES, false),
  ICON_REAR(R.drawable.gb_ic_rear, R.drawable.gb_ic_rear_s, R.string.label_rear_upper, IconType.ACCESSORIES, false),
  ICON_STEREO(R.drawable.gb_ic_stereo, R.drawable.gb_ic_stereo_s, R.string.label_stereo_upper, IconType.ACCESSORIES, false),
  ICON_OVERDRIVE(R.drawable.gb_ic_overdrive, R.drawable.gb_ic_overdrive_s, R.string.label_overdrive_upper, IconType.ACCESSORIES, false),
  ICON_INVERT(R.drawable.gb_ic_invert, R.drawable.gb_ic_invert_s, R.string.label_invert_upper, IconType.ACCESSORIES, false),
  ICON_FAN_1(R.drawable.gb_ic_fan1, R.drawable.gb_ic_fan1_s, R.string.label_fan1_upper, IconType.ACCESSORIES, false),
  ICON_FAN_2(R.drawable.gb_ic_fan2, R.drawable.gb_ic_fan2_s, R.string.label_fan2_upper, IconType.ACCESSORIES, false),
  ICON_LINE_LOCK(R.drawable.gb_ic_linelock, R.drawable.gb_ic_linelock_s, R.string.label_line_lock_upper, IconType.ACCESSORIES, false),
  /**
   * Has the same label, type and toggleable flag as ICON_AUX_LIGHTNING; the two differ only in
   * their two drawables.
   */
  ICON_AUX_BATTERY(R.drawable.gb_ic_aux_battery, R.drawable.gb_ic_aux_battery_s, R.string.label_aux_upper, IconType.ACCESSORIES, true),
  ICON_SWAY_BAR(R.drawable.gb_ic_swaybar, R.drawable.gb_ic_swaybar_s, R.string.label_sway_bar_upper, IconType.ACCESSORIES, false),
  ICON_GAUGES(R.drawable.gb_ic_gauges, R.drawable.gb_ic_gauges_s, R.string.label_gauges_upper, IconType.ACCESSORIES, false),
  ICON_ROOF(R.drawable.gb_ic_roof, R.drawable.gb_ic_roof_s, R.string.label_roof_upper, IconType.LIGHTING, true),
  ICON_ECU(R.drawable.gb_ic_ecu, R.drawable.gb_ic_ecu_s, R.string.label_ecu_upper, IconType.ACCESSORIES, false),
  ICON_AUX1(R.drawable.gb_ic_aux1, R.drawable.gb_ic_aux1_s, R.string.label_aux1_upper, IconType.ACCESSORIES, true),
  ICON_AUX2(R.drawable.gb_ic_aux2, R.drawable.gb_ic_aux2_s, R.string.label_aux2_upper, IconType.ACCESSORIES, true),
  ICON_BUMPER(R.drawable.gb_ic_bumper, R.drawable.gb_ic_bumper_s, R.string.label_bumper_upper, IconType.LIGHTING, true),
  ICON_AIR_HORN(R.drawable.gb_ic_airhorn, R.drawable.gb_ic_airhorn_s, R.string.label_air_horn_upper, IconType.ACCESSORIES, false),
  ICON_FOG(R.drawable.gb_ic_fog, R.drawable.gb_ic_fog_s, R.string.label_fog_upper, IconType.LIGHTING, true),
  ICON_WORK(R.drawable.gb_ic_work, R.drawable.gb_ic_work_s, R.string.label_work_upper, IconType.LIGHTING, true),
  ICON_HIGH_BEAM(R.drawable.gb_ic_highbeam, R.drawable.gb_ic_highbeam_s, R.string.label_high_beam_upper, IconType.LIGHTING, true),
  ICON_WINCH(R.drawable.gb_ic_winch, R.drawable.gb_ic_winch_s, R.string.label_winch_upper, IconType.ACCESSORIES, false),
  ICON_PROJECT_X(R.drawable.gb_ic_projectx, R.drawable.gb_ic_projectx_s, R.string.label_project_x_upper, IconType.ACCESSORIES, true),
  ICON_WILD(R.drawable.gb_ic_wild, R.drawable.gb_ic_wild_s, R.string.label_the_wild_upper, IconType.ACCESSORIES, true),
  ICON_WEREWOLF(R.drawable.gb_ic_wolf, R.drawable.gb_ic_wolf_s, R.string.label_werewolf_upper, IconType.ACCESSORIES, true),
  ICON_DUST(R.drawable.gb_ic_dust, R.drawable.gb_ic_dust_s, R.string.label_dust_upper, IconType.LIGHTING, true),
  ICON_CARGO(R.drawable.gb_ic_cargo, R.drawable.gb_ic_cargo_s, R.string.label_cargo_upper, IconType.LIGHTING, true),
  ICON_FH(R.drawable.gb_ic_fh, R.drawable.gb_ic_fh_s, R.string.label_fun_haver_upper, IconType.ACCESSORIES, true),

  /**
   * SYSTEM entries pass 0 as selectedIconRes because they have no selected variant. Loading
   * resource 0 throws Resources.NotFoundException, so check for 0 before drawing a selected state.
   */
  ICON_LOADING(R.drawable.animation_load, 0, R.string.label_paring_upper, IconType.SYSTEM, false),
  /**
   * Uses the same animated drawable as ICON_LOADING and differs only in its label resource.
   */
  ICON_CONNECTING(R.drawable.animation_load, 0, R.string.label_loading_upper, IconType.SYSTEM, false),
  ICON_MASTER(R.drawable.gb_btn_01, 0, R.string.label_master_upper, IconType.SYSTEM, false),
  ICON_ADD_DEVICE(R.drawable.gb_btn_adddevice_cross, 0, R.string.label_add_device_upper, IconType.SYSTEM, false),
  /**
   * New constants go above this semicolon. values() and ordinal() follow declaration order, so the
   * insertion point changes the ordinal of every constant after it.
   */
  ;

  /**
   * Groups icons into lighting, accessory and system entries. Every SYSTEM constant is
   * non-toggleable and has 0 as its selected drawable.
   */
  public enum IconType {

    LIGHTING,
    ACCESSORIES,
    SYSTEM,
    ;
  }

  /**
   * Drawable for the normal state; for SYSTEM entries this may be an animation resource.
   */
  public final int iconRes;

  /**
   * Drawable for the selected state, or 0 when none exists.
   */
  public final int selectedIconRes;

  /**
   * String resource id, not text; use getLabel or Context.getString to get the displayed label.
   */
  public final int labelRes;

  /**
   * Category of the icon; it is never null for the declared constants.
   */
  public final IconType type;

  /**
   * True for every LIGHTING icon and for some accessories such as the arrows and aux entries.
   */
  public final boolean toggleable;

  /**
   * Runs once per constant during class initialization, so these values are shared by all code in
   * the process.
   */
  GhostBoxIcon(@DrawableRes final int iconRes, @DrawableRes final int selectedIconRes,
      @StringRes final int labelRes, final IconType type, final boolean toggleable) {
    this.iconRes = iconRes;
    this.selectedIconRes = selectedIconRes;
    this.labelRes = labelRes;
    this.type = type;
    this.toggleable = toggleable;
  }

  /**
   * Unlike DeviceType.getLabel, this does not check the context first; a null context fails with
   * NullPointerException at getString. The text follows the configuration current at call time.
   */
  public final String getLabel(@NonNull final Context context) {
    return context.getString(this.labelRes);
  }
}
