/*
 * Turns an Android layout resource id, together with the root view inflated from that layout, into
 * the data binding object for that layout. When the class loads, a static SparseIntArray is filled
 * that maps each of 95 R.layout ids to a local number from 1 to 95. getDataBinder looks the id up
 * and switches on that number. Each case checks that the view's tag equals one exact
 * "layout/..._0" string and only then constructs the binding class; a missing or different tag
 * throws. Layout ids that are not in the table yield null. collectDependencies names two more
 * mappers in other packages, which the androidx data binding runtime can consult for those other
 * layouts.
 */
package com.zennolia.projectx;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.databinding.ToolbarNavHostBinding;
import app.databinding.PopupMessageBinding;
import app.databinding.LoginSocialBinding;
import app.databinding.ColorPickerBinding;
import app.databinding.AddStepBinding;
import app.databinding.WcVideoBindingImpl;
import app.databinding.HomeItemBindingImpl;
import app.databinding.TwoTextButtonBinding;
import app.databinding.DeviceListBinding;
import app.databinding.GhostBoxStepBinding;
import app.databinding.FragmentZalveVioEditFunctionBinding2;
import app.databinding.DeviceSharingBinding;
import app.databinding.MainListBinding;
import app.databinding.GhostBoxIconItemBinding;
import app.databinding.ConstraintItemBinding;
import app.databinding.DialogAddGhostBoxOccupiedBindingImpl;
import app.databinding.FragmentAddDeviceSearchBindingImpl;
import app.databinding.FragmentMenuButtonNumberBindingImpl;
import app.databinding.ZalveVioBinding;
import app.databinding.SelectMusicBindingImpl;
import app.databinding.MessageItemBindingImpl;
import app.databinding.SharedDeviceItemBindingImpl;
import app.databinding.AddDeviceItemBindingImpl;
import app.databinding.ChangeWifiPasswordDialogBindingImpl;
import app.databinding.DeviceListBindingImpl;
import app.databinding.DimmerMenuBindingImpl;
import app.databinding.ZalveVioBinding3;
import app.databinding.VehicleDeviceListBindingImpl;
import app.databinding.MainListBindingImpl;
import app.databinding.SelectMusicItemBindingImpl;
import app.databinding.AddDeviceSearchItemBindingImpl;
import app.databinding.ActionButtonBinding;
import app.databinding.ColorPickerPanelBinding;
import app.databinding.EngineTimeoutBinding;
import app.databinding.ZalveVioBinding4;
import app.databinding.DeviceListBinding2;
import app.databinding.MainListBinding2;
import app.databinding.SelectVehicleItemBinding2;
import app.databinding.SwitchBoxItemBinding;
import app.databinding.ConfirmDialogBindingImpl;
import app.databinding.AddStepBindingImpl;
import app.databinding.MenuListBindingImpl;
import app.databinding.ZalveVioEditBindingImpl;
import app.databinding.GhostBoxSettingsBinding;
import app.databinding.WifiDeviceItemBinding;
import app.databinding.BannerItemBinding;
import app.databinding.DeviceOccupiedBinding;
import app.databinding.FragmentGhostBox10Binding;
import app.databinding.LowVoltageBinding;
import app.databinding.ZalveVioScanBindingImpl;
import app.databinding.VehicleFormBindingImpl;
import app.databinding.VehicleItemBinding;
import app.databinding.HomeDeviceItemBinding2;
import app.databinding.DeviceOccupiedBinding2;
import app.databinding.GhostBoxBinding;
import app.databinding.EditNameBinding;
import app.databinding.AddStepBinding2;
import app.databinding.GhostBoxBinding2;
import app.databinding.GalleryPhotoBindingImpl;
import app.databinding.MenuListItemBindingImpl;
import app.databinding.DialogDeviceOccupiedBindingImpl;
import app.databinding.FragmentGhostBox8Binding;
import app.databinding.FragmentMenuSelectPresetBinding;
import app.databinding.FragmentZalveVioSelectPresetBinding;
import app.databinding.PresetItemBindingImpl;
import app.databinding.GalleryFileItemBindingImpl;
import app.databinding.MenuPresetItemBindingImpl;
import app.databinding.MessageDialogBindingImpl;
import app.databinding.CameraControlBinding;
import app.databinding.ShareCodeMenuBindingImpl;
import app.databinding.ZalveVioMenuItemBinding;
import app.databinding.GhostBoxItemBinding;
import app.databinding.WcGalleryItemBindingImpl;
import app.databinding.SingleClickItemBindingImpl;
import app.databinding.DialogProgressBindingImpl;
import app.databinding.PlayerControlsBinding;
import app.databinding.GhostBoxAddStepBinding;
import app.databinding.ZalveVioMenuBinding;
import app.databinding.WcGalleryViewBinding;
import app.databinding.WcSettingCategoryItemBinding;
import app.databinding.ZalveVioIconItemBinding;
import app.databinding.ShareCodeInputBinding;
import app.databinding.HomeBannerBinding;
import app.databinding.ZalveVioFragmentBinding2;
import app.databinding.GhostBoxBindingImpl;
import app.databinding.WcGalleryItemBindingImpl2;
import app.databinding.WcSettingItemBindingImpl;
import app.databinding.ZalveVioPresetItemBinding;
import app.databinding.SyncDeviceBinding;
import app.databinding.SettingsBinding;
import app.databinding.ZalveVioBinding6;
import app.databinding.DeviceListBinding3;
import app.databinding.GalleryPreviewBinding;
import app.databinding.WcSettingItemBinding;
import app.databinding.AdapterZalveVioSettingListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the androidx DataBinderMapper contract. The two getDataBinder overloads resolve only
 * the layouts registered in INTERNAL_LAYOUT_ID_LOOKUP and return null for any other id, and
 * collectDependencies supplies further mappers. All three methods are final, so a subclass can
 * neither widen nor change the mapping.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder treats 0 as "not a layout of this mapper". A layout numbered 0 could
   * not be told apart from an unknown id and would never be bound. Every constant must stay unique
   * and positive. Each one needs both a put in the static block and a case in the switch in
   * getDataBinder, or its layout silently resolves to null.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYSTARTUP = 2;

  /**
   * The numbers follow the alphabetical order of the layout file names they stand for. They are
   * private and used only inside this class, so renumbering after inserting a layout is harmless
   * as long as the constant, its put and its case change together.
   */
  private static final int LAYOUT_ADAPTERADDDEVICEITEM = 3;

  private static final int LAYOUT_ADAPTERADDDEVICESEARCHITEM = 4;

  private static final int LAYOUT_ADAPTERADDSWITCHBOXESITEM = 5;

  private static final int LAYOUT_ADAPTERHOMEBANNERITEM = 6;

  private static final int LAYOUT_ADAPTERHOMEDEVICEITEM = 7;

  private static final int LAYOUT_ADAPTERMENULISTITEM = 8;

  private static final int LAYOUT_ADAPTERMENUSELECTPRESETITEM = 9;

  private static final int LAYOUT_ADAPTERROCKLIGHTEDITMODEITEM = 10;

  private static final int LAYOUT_ADAPTERROCKLIGHTSELECTICON = 11;

  private static final int LAYOUT_ADAPTERROCKLIGHTSELECTPRESETITEM = 12;

  private static final int LAYOUT_ADAPTERROCKLIGHTSETTINGLISTITEM = 13;

  private static final int LAYOUT_ADAPTERSELECTDEVICEITEM = 14;

  private static final int LAYOUT_ADAPTERSELECTICON = 15;

  private static final int LAYOUT_ADAPTERSELECTKEYPADITEM = 16;

  private static final int LAYOUT_ADAPTERSELECTMUSICITEM = 17;

  private static final int LAYOUT_ADAPTERSELECTVEHICLEITEM = 18;

  private static final int LAYOUT_ADAPTERSELECTWIFIDEVICEITEM = 19;

  private static final int LAYOUT_ADAPTERVEHICLESEARCHLIST = 20;

  private static final int LAYOUT_ADAPTERWCGALLERYPHOTOITEM = 21;

  private static final int LAYOUT_ADAPTERWCGALLERYPREVIEWITEM = 22;

  private static final int LAYOUT_ADAPTERWCGALLERYVIDEOITEM = 23;

  private static final int LAYOUT_ADAPTERWCSETTINGCATEGORYLISTITEM = 24;

  private static final int LAYOUT_ADAPTERWCSETTINGLISTITEM = 25;

  private static final int LAYOUT_ADAPTERWCSETTINGOPTIONLISTITEM = 26;

  /**
   * Numbers 27 to 39 cover the dialog_ layouts; the block from 3 to 26 above covers the adapter_
   * layouts, and 1 and 2 cover the activity_ layouts.
   */
  private static final int LAYOUT_DIALOGADDDEVICENOTICE = 27;

  private static final int LAYOUT_DIALOGADDGHOSTBOXOCCUPIED = 28;

  private static final int LAYOUT_DIALOGCHANGEWIFIPASSWORD = 29;

  private static final int LAYOUT_DIALOGCUSTOM1BUTTON = 30;

  private static final int LAYOUT_DIALOGCUSTOM2BUTTON = 31;

  private static final int LAYOUT_DIALOGDELETEDEVICECHECK = 32;

  private static final int LAYOUT_DIALOGDELETEGHOSTBOXCHECK = 33;

  private static final int LAYOUT_DIALOGDEVICEOCCUPIED = 34;

  private static final int LAYOUT_DIALOGNOTICE = 35;

  private static final int LAYOUT_DIALOGPREVIEWDOWNLOAD = 36;

  private static final int LAYOUT_DIALOGSHARECODE = 37;

  private static final int LAYOUT_DIALOGSYNCHRONIZATION = 38;

  private static final int LAYOUT_DIALOGTITLEMESSAGE = 39;

  /**
   * The fragment_ layouts take every remaining number from 40 up to 95, so this group is the
   * largest of the four.
   */
  private static final int LAYOUT_FRAGMENTADDDEVICE = 40;

  private static final int LAYOUT_FRAGMENTADDDEVICESEARCH = 41;

  private static final int LAYOUT_FRAGMENTADDSWITCHBOXES = 42;

  private static final int LAYOUT_FRAGMENTBACKLIGHTCOLOR = 43;

  private static final int LAYOUT_FRAGMENTEDITFUNCTION = 44;

  /**
   * The names compare as text, not as numbers, so fragment_ghost_box_10 gets 45,
   * fragment_ghost_box_12 gets 46 and fragment_ghost_box_8 gets 47. The text "10" and "12" sort
   * before "8".
   */
  private static final int LAYOUT_FRAGMENTGHOSTBOX10 = 45;

  private static final int LAYOUT_FRAGMENTGHOSTBOX12 = 46;

  private static final int LAYOUT_FRAGMENTGHOSTBOX8 = 47;

  private static final int LAYOUT_FRAGMENTHEADLIGHT = 48;

  private static final int LAYOUT_FRAGMENTHEADLIGHTFULLSCREEN = 49;

  private static final int LAYOUT_FRAGMENTHOME = 50;

  private static final int LAYOUT_FRAGMENTHOMESETTING = 51;

  private static final int LAYOUT_FRAGMENTLOGIN = 52;

  private static final int LAYOUT_FRAGMENTLOWVOLTAGE = 53;

  private static final int LAYOUT_FRAGMENTMENUBUTTONNUMBER = 54;

  private static final int LAYOUT_FRAGMENTMENUDIMMERFORKEYPAD = 55;

  private static final int LAYOUT_FRAGMENTMENUENGINEOFFTIMEOUT = 56;

  private static final int LAYOUT_FRAGMENTMENULIST = 57;

  private static final int LAYOUT_FRAGMENTMENULOWVOLTAGE = 58;

  private static final int LAYOUT_FRAGMENTMENUSAVEPRESET = 59;

  private static final int LAYOUT_FRAGMENTMENUSELECTPRESET = 60;

  private static final int LAYOUT_FRAGMENTMENUSHARECODE = 61;

  private static final int LAYOUT_FRAGMENTOVERCPROTECTION = 62;

  private static final int LAYOUT_FRAGMENTROCKLIGHT = 63;

  private static final int LAYOUT_FRAGMENTROCKLIGHTCAM = 64;

  private static final int LAYOUT_FRAGMENTROCKLIGHTCOLOR = 65;

  private static final int LAYOUT_FRAGMENTROCKLIGHTEDITFUNCTION = 66;

  private static final int LAYOUT_FRAGMENTROCKLIGHTFULLSCREEN = 67;

  private static final int LAYOUT_FRAGMENTROCKLIGHTLIGHT = 68;

  private static final int LAYOUT_FRAGMENTROCKLIGHTPRISMCYCLE = 69;

  private static final int LAYOUT_FRAGMENTROCKLIGHTSAVEPRESET = 70;

  private static final int LAYOUT_FRAGMENTROCKLIGHTSCAN = 71;

  private static final int LAYOUT_FRAGMENTROCKLIGHTSELECTICON = 72;

  private static final int LAYOUT_FRAGMENTROCKLIGHTSELECTPRESET = 73;

  private static final int LAYOUT_FRAGMENTROCKLIGHTSETTINGCATEGORYLIST = 74;

  private static final int LAYOUT_FRAGMENTROCKLIGHTSETTINGLIST = 75;

  private static final int LAYOUT_FRAGMENTSELECTCHANNEL = 76;

  private static final int LAYOUT_FRAGMENTSELECTDEVICE = 77;

  private static final int LAYOUT_FRAGMENTSELECTICON = 78;

  private static final int LAYOUT_FRAGMENTSELECTKEYPAD = 79;

  private static final int LAYOUT_FRAGMENTSELECTMUSIC = 80;

  private static final int LAYOUT_FRAGMENTSELECTVEHICLE = 81;

  private static final int LAYOUT_FRAGMENTSELECTWIFIDEVICE = 82;

  private static final int LAYOUT_FRAGMENTTRIGGERDEVICE = 83;

  private static final int LAYOUT_FRAGMENTVEHICLEPROFILE = 84;

  /**
   * The same text ordering applies here: fragment_virtual_keypad_10 is 85, _12 is 86 and _8 is 87.
   * A new keypad size would need its own slot, and every later number would move.
   */
  private static final int LAYOUT_FRAGMENTVIRTUALKEYPAD10 = 85;

  private static final int LAYOUT_FRAGMENTVIRTUALKEYPAD12 = 86;

  private static final int LAYOUT_FRAGMENTVIRTUALKEYPAD8 = 87;

  private static final int LAYOUT_FRAGMENTWCGALLERY = 88;

  private static final int LAYOUT_FRAGMENTWCGALLERYPHOTOPLAYER = 89;

  private static final int LAYOUT_FRAGMENTWCGALLERYPREVIEW = 90;

  private static final int LAYOUT_FRAGMENTWCGALLERYVIDEOPLAYER = 91;

  private static final int LAYOUT_FRAGMENTWCSETTINGCATEGORYLIST = 92;

  private static final int LAYOUT_FRAGMENTWCSETTINGDEVICEINFO = 93;

  private static final int LAYOUT_FRAGMENTWCSETTINGLIST = 94;

  /**
   * 95 is both the largest local number and the count of constants, which is why the lookup table
   * below is created with capacity 95.
   */
  private static final int LAYOUT_FRAGMENTWCSETTINGOPTIONLIST = 95;

  /**
   * Holds the keys, which are R.layout resource ids, and the values, which are the local numbers
   * above. The capacity of 95 sizes the internal arrays for exactly the 95 puts in the static
   * block, so filling the table never has to grow them. SparseIntArray keeps its keys sorted and
   * finds a key by binary search, so each lookup in getDataBinder costs about seven comparisons
   * for 95 entries. Because the field is public, other code reads the same instance this class
   * switches on.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(95);

  static {
    // Runs once, during class initialisation and before any method of this class can execute, so
    // getDataBinder always sees the full table. Each put pairs one resource id with one local
    // number. If two layouts were given the same number, both would reach the same case, and that
    // case's tag check would reject one of them. Putting the same resource id twice keeps only the
    // later value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_startup, LAYOUT_ACTIVITYSTARTUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_device_item, LAYOUT_ADAPTERADDDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_device_search_item, LAYOUT_ADAPTERADDDEVICESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_add_switch_boxes_item, LAYOUT_ADAPTERADDSWITCHBOXESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_banner_item, LAYOUT_ADAPTERHOMEBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_home_device_item, LAYOUT_ADAPTERHOMEDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_menu_list_item, LAYOUT_ADAPTERMENULISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_menu_select_preset_item, LAYOUT_ADAPTERMENUSELECTPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rock_light_edit_mode_item, LAYOUT_ADAPTERROCKLIGHTEDITMODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rock_light_select_icon, LAYOUT_ADAPTERROCKLIGHTSELECTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rock_light_select_preset_item, LAYOUT_ADAPTERROCKLIGHTSELECTPRESETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_rock_light_setting_list_item, LAYOUT_ADAPTERROCKLIGHTSETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_device_item, LAYOUT_ADAPTERSELECTDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_icon, LAYOUT_ADAPTERSELECTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_keypad_item, LAYOUT_ADAPTERSELECTKEYPADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_music_item, LAYOUT_ADAPTERSELECTMUSICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_vehicle_item, LAYOUT_ADAPTERSELECTVEHICLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_select_wifi_device_item, LAYOUT_ADAPTERSELECTWIFIDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_vehicle_search_list, LAYOUT_ADAPTERVEHICLESEARCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wc_gallery_photo_item, LAYOUT_ADAPTERWCGALLERYPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wc_gallery_preview_item, LAYOUT_ADAPTERWCGALLERYPREVIEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wc_gallery_video_item, LAYOUT_ADAPTERWCGALLERYVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wc_setting_category_list_item, LAYOUT_ADAPTERWCSETTINGCATEGORYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wc_setting_list_item, LAYOUT_ADAPTERWCSETTINGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_wc_setting_option_list_item, LAYOUT_ADAPTERWCSETTINGOPTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_device_notice, LAYOUT_DIALOGADDDEVICENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_add_ghost_box_occupied, LAYOUT_DIALOGADDGHOSTBOXOCCUPIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_wifi_password, LAYOUT_DIALOGCHANGEWIFIPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_1_button, LAYOUT_DIALOGCUSTOM1BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_2_button, LAYOUT_DIALOGCUSTOM2BUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_device_check, LAYOUT_DIALOGDELETEDEVICECHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_ghost_box_check, LAYOUT_DIALOGDELETEGHOSTBOXCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_device_occupied, LAYOUT_DIALOGDEVICEOCCUPIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_notice, LAYOUT_DIALOGNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preview_download, LAYOUT_DIALOGPREVIEWDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_code, LAYOUT_DIALOGSHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_synchronization, LAYOUT_DIALOGSYNCHRONIZATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_title_message, LAYOUT_DIALOGTITLEMESSAGE);
    // Example of the path a lookup takes: R.layout.fragment_add_device is stored with value 40.
    // getDataBinder then enters case 40 and, if the tag is "layout/fragment_add_device_0", returns
    // a new DeviceListBinding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device, LAYOUT_FRAGMENTADDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_device_search, LAYOUT_FRAGMENTADDDEVICESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_switch_boxes, LAYOUT_FRAGMENTADDSWITCHBOXES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_back_light_color, LAYOUT_FRAGMENTBACKLIGHTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_function, LAYOUT_FRAGMENTEDITFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ghost_box_10, LAYOUT_FRAGMENTGHOSTBOX10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ghost_box_12, LAYOUT_FRAGMENTGHOSTBOX12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ghost_box_8, LAYOUT_FRAGMENTGHOSTBOX8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_light, LAYOUT_FRAGMENTHEADLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_head_light_full_screen, LAYOUT_FRAGMENTHEADLIGHTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_setting, LAYOUT_FRAGMENTHOMESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_low_voltage, LAYOUT_FRAGMENTLOWVOLTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_button_number, LAYOUT_FRAGMENTMENUBUTTONNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_dimmer_for_keypad, LAYOUT_FRAGMENTMENUDIMMERFORKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_engine_off_timeout, LAYOUT_FRAGMENTMENUENGINEOFFTIMEOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_list, LAYOUT_FRAGMENTMENULIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_low_voltage, LAYOUT_FRAGMENTMENULOWVOLTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_save_preset, LAYOUT_FRAGMENTMENUSAVEPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_select_preset, LAYOUT_FRAGMENTMENUSELECTPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_share_code, LAYOUT_FRAGMENTMENUSHARECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_over_c_protection, LAYOUT_FRAGMENTOVERCPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light, LAYOUT_FRAGMENTROCKLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_cam, LAYOUT_FRAGMENTROCKLIGHTCAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_color, LAYOUT_FRAGMENTROCKLIGHTCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_edit_function, LAYOUT_FRAGMENTROCKLIGHTEDITFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_full_screen, LAYOUT_FRAGMENTROCKLIGHTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_light, LAYOUT_FRAGMENTROCKLIGHTLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_prism_cycle, LAYOUT_FRAGMENTROCKLIGHTPRISMCYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_save_preset, LAYOUT_FRAGMENTROCKLIGHTSAVEPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_scan, LAYOUT_FRAGMENTROCKLIGHTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_select_icon, LAYOUT_FRAGMENTROCKLIGHTSELECTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_select_preset, LAYOUT_FRAGMENTROCKLIGHTSELECTPRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_setting_category_list, LAYOUT_FRAGMENTROCKLIGHTSETTINGCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rock_light_setting_list, LAYOUT_FRAGMENTROCKLIGHTSETTINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_channel, LAYOUT_FRAGMENTSELECTCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device, LAYOUT_FRAGMENTSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_icon, LAYOUT_FRAGMENTSELECTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_keypad, LAYOUT_FRAGMENTSELECTKEYPAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_music, LAYOUT_FRAGMENTSELECTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_vehicle, LAYOUT_FRAGMENTSELECTVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_wifi_device, LAYOUT_FRAGMENTSELECTWIFIDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trigger_device, LAYOUT_FRAGMENTTRIGGERDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_profile, LAYOUT_FRAGMENTVEHICLEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virtual_keypad_10, LAYOUT_FRAGMENTVIRTUALKEYPAD10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virtual_keypad_12, LAYOUT_FRAGMENTVIRTUALKEYPAD12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_virtual_keypad_8, LAYOUT_FRAGMENTVIRTUALKEYPAD8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_gallery, LAYOUT_FRAGMENTWCGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_gallery_photo_player, LAYOUT_FRAGMENTWCGALLERYPHOTOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_gallery_preview, LAYOUT_FRAGMENTWCGALLERYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_gallery_video_player, LAYOUT_FRAGMENTWCGALLERYVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_setting_category_list, LAYOUT_FRAGMENTWCSETTINGCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_setting_device_info, LAYOUT_FRAGMENTWCSETTINGDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_setting_list, LAYOUT_FRAGMENTWCSETTINGLIST);
    // This is the ninety-fifth and last put, matching the capacity given to the table and the
    // highest constant, 95.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wc_setting_option_list, LAYOUT_FRAGMENTWCSETTINGOPTIONLIST);
  }

  /**
   * Lists the other mappers whose layouts this one does not resolve, so that the caller can try
   * them when getDataBinder returns null here. Every call builds new mapper instances; nothing is
   * cached in this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two mappers added below, so the list never resizes.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The androidx base adapters mapper is added first, so it comes before the second mapper in
    // the returned list.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper comes from another package of the program and is constructed with no arguments,
    // like the first one. The list keeps the order in which the mappers were added.
    result.add(new com.wp.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. It looks up layoutId, and if the layout is registered it requires
   * a non-null tag, compares that tag with the exact string expected for the layout, and
   * constructs that layout's binding with the given component and view. For example, given
   * R.layout.fragment_home, the lookup gives 50, case 50 accepts the tag "layout/fragment_home_0",
   * and a HomeBannerBinding is returned. Unregistered ids return null without touching the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layout id comes back as 0, the SparseIntArray default, because no key maps
    // to it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only the positive numbers 1 to 95 go on to the tag check. For any other id the method skips
    // directly to the null return below, so a view without a tag causes no error when its layout
    // belongs to another mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and kept in a final local, so the equality test and the error message
      // in a case both use the same object.
      final Object tag = view.getTag();
      // A null tag is rejected here with a general message, before any case runs. Without this
      // check the case would still fail, because "...".equals(null) is false, but it would throw
      // an IllegalArgumentException naming the layout instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case block ends in either a return or a throw, so no case can fall through into the
      // next one even though there are no break statements. There is no default branch. The table
      // only ever yields 1 to 95, and each of those numbers has a case.
      switch(localizedLayoutId) {
        // Binding class names do not follow the layout names: activity_main is bound by
        // ToolbarNavHostBinding. The return inside a case is therefore the only place that ties a
        // layout to its class, and changing a layout's binding means editing just that one line.
        case  LAYOUT_ACTIVITYMAIN: {
          // The literal is the receiver of equals, so the comparison cannot throw, whatever object
          // the tag is. A tag that is not exactly this string, including the tag of a different
          // layout inflated by mistake, drops through to the throw below.
          if ("layout/activity_main_0".equals(tag)) {
            return new ToolbarNavHostBinding(component, view);
          }
          // The message names the expected layout and appends the received tag by string
          // concatenation, so the tag's own toString value appears in the exception text.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // activity_startup resolves to ConstraintItemBinding. This is another case where the class
        // name gives no hint of which layout it binds.
        case  LAYOUT_ACTIVITYSTARTUP: {
          if ("layout/activity_startup_0".equals(tag)) {
            return new ConstraintItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDDEVICEITEM: {
          if ("layout/adapter_add_device_item_0".equals(tag)) {
            return new AddDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDDEVICESEARCHITEM: {
          if ("layout/adapter_add_device_search_item_0".equals(tag)) {
            return new AddDeviceSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_device_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERADDSWITCHBOXESITEM: {
          if ("layout/adapter_add_switch_boxes_item_0".equals(tag)) {
            return new SwitchBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_add_switch_boxes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOMEBANNERITEM: {
          if ("layout/adapter_home_banner_item_0".equals(tag)) {
            return new BannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_banner_item is invalid. Received: " + tag);
        }
        // adapter_home_device_item, number 7, builds HomeDeviceItemBinding2. Classes with a
        // numeric suffix are distinct classes, so swapping HomeDeviceItemBinding2 for a similarly
        // named class here would bind the wrong views.
        case  LAYOUT_ADAPTERHOMEDEVICEITEM: {
          if ("layout/adapter_home_device_item_0".equals(tag)) {
            return new HomeDeviceItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_home_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMENULISTITEM: {
          if ("layout/adapter_menu_list_item_0".equals(tag)) {
            return new MenuListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_menu_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERMENUSELECTPRESETITEM: {
          if ("layout/adapter_menu_select_preset_item_0".equals(tag)) {
            return new MenuPresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_menu_select_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROCKLIGHTEDITMODEITEM: {
          if ("layout/adapter_rock_light_edit_mode_item_0".equals(tag)) {
            return new SingleClickItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_edit_mode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROCKLIGHTSELECTICON: {
          if ("layout/adapter_rock_light_select_icon_0".equals(tag)) {
            return new ZalveVioIconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROCKLIGHTSELECTPRESETITEM: {
          if ("layout/adapter_rock_light_select_preset_item_0".equals(tag)) {
            return new ZalveVioPresetItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_select_preset_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERROCKLIGHTSETTINGLISTITEM: {
          if ("layout/adapter_rock_light_setting_list_item_0".equals(tag)) {
            return new AdapterZalveVioSettingListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_rock_light_setting_list_item is invalid. Received: " + tag);
        }
        // adapter_select_device_item, number 14, builds HomeItemBindingImpl rather than a class
        // named after device selection. The tag must still be
        // "layout/adapter_select_device_item_0".
        case  LAYOUT_ADAPTERSELECTDEVICEITEM: {
          if ("layout/adapter_select_device_item_0".equals(tag)) {
            return new HomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTICON: {
          if ("layout/adapter_select_icon_0".equals(tag)) {
            return new GhostBoxIconItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTKEYPADITEM: {
          if ("layout/adapter_select_keypad_item_0".equals(tag)) {
            return new SharedDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_keypad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTMUSICITEM: {
          if ("layout/adapter_select_music_item_0".equals(tag)) {
            return new SelectMusicItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_music_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTVEHICLEITEM: {
          if ("layout/adapter_select_vehicle_item_0".equals(tag)) {
            return new SelectVehicleItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_vehicle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSELECTWIFIDEVICEITEM: {
          if ("layout/adapter_select_wifi_device_item_0".equals(tag)) {
            return new WifiDeviceItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_select_wifi_device_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVEHICLESEARCHLIST: {
          if ("layout/adapter_vehicle_search_list_0".equals(tag)) {
            return new VehicleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_vehicle_search_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWCGALLERYPHOTOITEM: {
          if ("layout/adapter_wc_gallery_photo_item_0".equals(tag)) {
            return new GalleryPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wc_gallery_photo_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWCGALLERYPREVIEWITEM: {
          if ("layout/adapter_wc_gallery_preview_item_0".equals(tag)) {
            return new GalleryFileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wc_gallery_preview_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWCGALLERYVIDEOITEM: {
          if ("layout/adapter_wc_gallery_video_item_0".equals(tag)) {
            return new WcGalleryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wc_gallery_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWCSETTINGCATEGORYLISTITEM: {
          if ("layout/adapter_wc_setting_category_list_item_0".equals(tag)) {
            return new WcSettingCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wc_setting_category_list_item is invalid. Received: " + tag);
        }
        // The next two layouts have nearly identical binding class names:
        // adapter_wc_setting_list_item (25) builds WcSettingItemBindingImpl, while
        // adapter_wc_setting_option_list_item (26) builds WcSettingItemBinding. They are separate
        // bindings, so each must keep its own class.
        case  LAYOUT_ADAPTERWCSETTINGLISTITEM: {
          if ("layout/adapter_wc_setting_list_item_0".equals(tag)) {
            return new WcSettingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wc_setting_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERWCSETTINGOPTIONLISTITEM: {
          if ("layout/adapter_wc_setting_option_list_item_0".equals(tag)) {
            return new WcSettingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_wc_setting_option_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDDEVICENOTICE: {
          if ("layout/dialog_add_device_notice_0".equals(tag)) {
            return new TwoTextButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_device_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDGHOSTBOXOCCUPIED: {
          if ("layout/dialog_add_ghost_box_occupied_0".equals(tag)) {
            return new DialogAddGhostBoxOccupiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_ghost_box_occupied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHANGEWIFIPASSWORD: {
          if ("layout/dialog_change_wifi_password_0".equals(tag)) {
            return new ChangeWifiPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_change_wifi_password is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM1BUTTON: {
          if ("layout/dialog_custom_1_button_0".equals(tag)) {
            return new ActionButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_1_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCUSTOM2BUTTON: {
          if ("layout/dialog_custom_2_button_0".equals(tag)) {
            return new ConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_2_button is invalid. Received: " + tag);
        }
        // dialog_delete_device_check (32) and dialog_delete_ghost_box_check (33) build
        // DeviceOccupiedBinding and DeviceOccupiedBinding2 respectively. Neither is the class used
        // for dialog_device_occupied (34), which builds DialogDeviceOccupiedBindingImpl.
        case  LAYOUT_DIALOGDELETEDEVICECHECK: {
          if ("layout/dialog_delete_device_check_0".equals(tag)) {
            return new DeviceOccupiedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_device_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETEGHOSTBOXCHECK: {
          if ("layout/dialog_delete_ghost_box_check_0".equals(tag)) {
            return new DeviceOccupiedBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete_ghost_box_check is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDEVICEOCCUPIED: {
          if ("layout/dialog_device_occupied_0".equals(tag)) {
            return new DialogDeviceOccupiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_device_occupied is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNOTICE: {
          if ("layout/dialog_notice_0".equals(tag)) {
            return new MessageDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWDOWNLOAD: {
          if ("layout/dialog_preview_download_0".equals(tag)) {
            return new DialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_download is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHARECODE: {
          if ("layout/dialog_share_code_0".equals(tag)) {
            return new ShareCodeInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSYNCHRONIZATION: {
          if ("layout/dialog_synchronization_0".equals(tag)) {
            return new SyncDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_synchronization is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTITLEMESSAGE: {
          if ("layout/dialog_title_message_0".equals(tag)) {
            return new PopupMessageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_title_message is invalid. Received: " + tag);
        }
        // fragment_add_device (40) builds DeviceListBinding, while fragment_add_switch_boxes (42)
        // builds DeviceListBindingImpl. Other fragments use DeviceListBinding2 and
        // DeviceListBinding3, so the suffix is the only thing that tells these four classes apart
        // in this file.
        case  LAYOUT_FRAGMENTADDDEVICE: {
          if ("layout/fragment_add_device_0".equals(tag)) {
            return new DeviceListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDDEVICESEARCH: {
          if ("layout/fragment_add_device_search_0".equals(tag)) {
            return new FragmentAddDeviceSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_device_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDSWITCHBOXES: {
          if ("layout/fragment_add_switch_boxes_0".equals(tag)) {
            return new DeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_switch_boxes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBACKLIGHTCOLOR: {
          if ("layout/fragment_back_light_color_0".equals(tag)) {
            return new ColorPickerPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_back_light_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITFUNCTION: {
          if ("layout/fragment_edit_function_0".equals(tag)) {
            return new AddStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_function is invalid. Received: " + tag);
        }
        // The three ghost box fragments go to different classes: _10 builds
        // FragmentGhostBox10Binding, _12 builds GhostBoxBinding and _8 builds
        // FragmentGhostBox8Binding. The local numbers 45, 46 and 47 follow text order, not the
        // numeric suffix.
        case  LAYOUT_FRAGMENTGHOSTBOX10: {
          if ("layout/fragment_ghost_box_10_0".equals(tag)) {
            return new FragmentGhostBox10Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_box_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHOSTBOX12: {
          if ("layout/fragment_ghost_box_12_0".equals(tag)) {
            return new GhostBoxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_box_12 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGHOSTBOX8: {
          if ("layout/fragment_ghost_box_8_0".equals(tag)) {
            return new FragmentGhostBox8Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ghost_box_8 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLIGHT: {
          if ("layout/fragment_head_light_0".equals(tag)) {
            return new CameraControlBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEADLIGHTFULLSCREEN: {
          if ("layout/fragment_head_light_full_screen_0".equals(tag)) {
            return new PlayerControlsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_head_light_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new HomeBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMESETTING: {
          if ("layout/fragment_home_setting_0".equals(tag)) {
            return new SettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginSocialBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOWVOLTAGE: {
          if ("layout/fragment_low_voltage_0".equals(tag)) {
            return new GhostBoxStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_low_voltage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUBUTTONNUMBER: {
          if ("layout/fragment_menu_button_number_0".equals(tag)) {
            return new FragmentMenuButtonNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_button_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUDIMMERFORKEYPAD: {
          if ("layout/fragment_menu_dimmer_for_keypad_0".equals(tag)) {
            return new DimmerMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_dimmer_for_keypad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUENGINEOFFTIMEOUT: {
          if ("layout/fragment_menu_engine_off_timeout_0".equals(tag)) {
            return new EngineTimeoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_engine_off_timeout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENULIST: {
          if ("layout/fragment_menu_list_0".equals(tag)) {
            return new MenuListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENULOWVOLTAGE: {
          if ("layout/fragment_menu_low_voltage_0".equals(tag)) {
            return new LowVoltageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_low_voltage is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUSAVEPRESET: {
          if ("layout/fragment_menu_save_preset_0".equals(tag)) {
            return new EditNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_save_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUSELECTPRESET: {
          if ("layout/fragment_menu_select_preset_0".equals(tag)) {
            return new FragmentMenuSelectPresetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_select_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMENUSHARECODE: {
          if ("layout/fragment_menu_share_code_0".equals(tag)) {
            return new ShareCodeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_menu_share_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOVERCPROTECTION: {
          if ("layout/fragment_over_c_protection_0".equals(tag)) {
            return new GhostBoxAddStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_over_c_protection is invalid. Received: " + tag);
        }
        // The fragment_rock_light layouts, numbers 63 to 75, are bound by classes whose names
        // start with ZalveVio, AddStep, ColorPicker and FragmentZalveVio. Each pairing is fixed
        // only by the return in its own case.
        case  LAYOUT_FRAGMENTROCKLIGHT: {
          if ("layout/fragment_rock_light_0".equals(tag)) {
            return new ZalveVioFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTCAM: {
          if ("layout/fragment_rock_light_cam_0".equals(tag)) {
            return new ZalveVioBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_cam is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTCOLOR: {
          if ("layout/fragment_rock_light_color_0".equals(tag)) {
            return new ColorPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_color is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTEDITFUNCTION: {
          if ("layout/fragment_rock_light_edit_function_0".equals(tag)) {
            return new FragmentZalveVioEditFunctionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_edit_function is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTFULLSCREEN: {
          if ("layout/fragment_rock_light_full_screen_0".equals(tag)) {
            return new ZalveVioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_full_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTLIGHT: {
          if ("layout/fragment_rock_light_light_0".equals(tag)) {
            return new ZalveVioBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_light is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTPRISMCYCLE: {
          if ("layout/fragment_rock_light_prism_cycle_0".equals(tag)) {
            return new ZalveVioBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_prism_cycle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTSAVEPRESET: {
          if ("layout/fragment_rock_light_save_preset_0".equals(tag)) {
            return new ZalveVioEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_save_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTSCAN: {
          if ("layout/fragment_rock_light_scan_0".equals(tag)) {
            return new ZalveVioScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTSELECTICON: {
          if ("layout/fragment_rock_light_select_icon_0".equals(tag)) {
            return new AddStepBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTSELECTPRESET: {
          if ("layout/fragment_rock_light_select_preset_0".equals(tag)) {
            return new FragmentZalveVioSelectPresetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_select_preset is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTSETTINGCATEGORYLIST: {
          if ("layout/fragment_rock_light_setting_category_list_0".equals(tag)) {
            return new ZalveVioMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_setting_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROCKLIGHTSETTINGLIST: {
          if ("layout/fragment_rock_light_setting_list_0".equals(tag)) {
            return new ZalveVioMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rock_light_setting_list is invalid. Received: " + tag);
        }
        // fragment_select_channel (76) builds GhostBoxBindingImpl, a different class from
        // GhostBoxBinding, which case 46 uses for fragment_ghost_box_12.
        case  LAYOUT_FRAGMENTSELECTCHANNEL: {
          if ("layout/fragment_select_channel_0".equals(tag)) {
            return new GhostBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDEVICE: {
          if ("layout/fragment_select_device_0".equals(tag)) {
            return new DeviceListBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTICON: {
          if ("layout/fragment_select_icon_0".equals(tag)) {
            return new AddStepBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTKEYPAD: {
          if ("layout/fragment_select_keypad_0".equals(tag)) {
            return new DeviceSharingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_keypad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTMUSIC: {
          if ("layout/fragment_select_music_0".equals(tag)) {
            return new SelectMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTVEHICLE: {
          if ("layout/fragment_select_vehicle_0".equals(tag)) {
            return new VehicleDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTWIFIDEVICE: {
          if ("layout/fragment_select_wifi_device_0".equals(tag)) {
            return new DeviceListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_wifi_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIGGERDEVICE: {
          if ("layout/fragment_trigger_device_0".equals(tag)) {
            return new GhostBoxSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trigger_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLEPROFILE: {
          if ("layout/fragment_vehicle_profile_0".equals(tag)) {
            return new VehicleFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_profile is invalid. Received: " + tag);
        }
        // The virtual keypad fragments, numbers 85 to 87, build GhostBoxBinding2,
        // PresetItemBindingImpl and GhostBoxItemBinding. As with the ghost box group, the _8
        // layout has the highest number.
        case  LAYOUT_FRAGMENTVIRTUALKEYPAD10: {
          if ("layout/fragment_virtual_keypad_10_0".equals(tag)) {
            return new GhostBoxBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_keypad_10 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRTUALKEYPAD12: {
          if ("layout/fragment_virtual_keypad_12_0".equals(tag)) {
            return new PresetItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_keypad_12 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRTUALKEYPAD8: {
          if ("layout/fragment_virtual_keypad_8_0".equals(tag)) {
            return new GhostBoxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_keypad_8 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWCGALLERY: {
          if ("layout/fragment_wc_gallery_0".equals(tag)) {
            return new WcGalleryViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_gallery is invalid. Received: " + tag);
        }
        // fragment_wc_gallery_photo_player (89) builds WcGalleryItemBindingImpl2, not
        // WcGalleryItemBindingImpl, which case 23 uses for adapter_wc_gallery_video_item.
        case  LAYOUT_FRAGMENTWCGALLERYPHOTOPLAYER: {
          if ("layout/fragment_wc_gallery_photo_player_0".equals(tag)) {
            return new WcGalleryItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_gallery_photo_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWCGALLERYPREVIEW: {
          if ("layout/fragment_wc_gallery_preview_0".equals(tag)) {
            return new GalleryPreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_gallery_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWCGALLERYVIDEOPLAYER: {
          if ("layout/fragment_wc_gallery_video_player_0".equals(tag)) {
            return new WcVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_gallery_video_player is invalid. Received: " + tag);
        }
        // The four wc setting fragments, numbers 92 to 95, are bound by MainListBinding,
        // MessageItemBindingImpl, MainListBindingImpl and MainListBinding2, in that order.
        case  LAYOUT_FRAGMENTWCSETTINGCATEGORYLIST: {
          if ("layout/fragment_wc_setting_category_list_0".equals(tag)) {
            return new MainListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_setting_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWCSETTINGDEVICEINFO: {
          if ("layout/fragment_wc_setting_device_info_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_setting_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWCSETTINGLIST: {
          if ("layout/fragment_wc_setting_list_0".equals(tag)) {
            return new MainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_setting_list is invalid. Received: " + tag);
        }
        // This is the last case, number 95. After it the switch ends, and any value without a case
        // would fall through to the null return.
        case  LAYOUT_FRAGMENTWCSETTINGOPTIONLIST: {
          if ("layout/fragment_wc_setting_option_list_0".equals(tag)) {
            return new MainListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wc_setting_option_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout is not registered here, because
    // every registered number returns or throws inside the switch. A null result tells the caller
    // to look for the layout in another mapper, such as those listed by collectDependencies.
    return null;
  }

  /**
   * Handles a layout whose binding spans an array of root views. It returns null for an empty
   * array and for any unregistered layout. For a registered layout it reads only the tag of
   * views[0] and throws if that tag is null. No case follows that check, so every input that does
   * not throw ends with a null result.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test runs before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException. A null array reference throws a
    // NullPointerException on views.length.
    if(views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload, with 0 again meaning the layout is
    // not in this mapper's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] onward are never read here.
      final Object tag = views[0].getTag();
      // As in the single-view method, a registered layout whose first root view has no tag is
      // rejected with a RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whether the array was non-empty, the layout was
    // known or not, or the tag was present.
    return null;
  }
}
