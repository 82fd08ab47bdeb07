/*
 * Provides a second multi-screen click listener that works the same way as the confirm listener
 * but covers twenty-one codes. onClick(DialogInterface, int) casts the stored target to the type
 * the code expects and runs that screen's action. Codes 1–10, 12, 14 and 15 hand the screen's view
 * model plus an ActionType to b0_2.a. Codes 17–20 pass a view-model field to b0_2.b, and the
 * remaining codes launch a settings page, a permission request, a media permission request or an
 * image picker.
 */
package app.ui.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.b0_2;

import actions.ActionType;

import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioScanFragment;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

public final class DialogActionClickListener implements DialogInterface.OnClickListener, View.OnClickListener {
    /**
     * Chooses the branch in onClick. Values 0–19 pick their own case, and every other value runs
     * the default branch.
     */
    public final int actionType;
    /**
     * Screen object cast per code. A type that does not match the chosen code throws
     * ClassCastException at click time.
     */
    public final Object target;

    /**
     * The argument may be any of the screens in the switch, not only an activity.
     */
    public DialogActionClickListener(Object activity, int callbackId) {
        this.actionType = callbackId;
        this.target = activity;
    }

    /**
     * The same actions as view clicks (ZalveVioLightFragment 11, ZalveVioScanFragment 12 set it on
     * their buttons); there is no dialog then.
     */
    @Override
    public final void onClick(View view) {
        // A null dialog and id 0 are passed, and the dialog branch reads neither, so the outcome
        // depends only on actionType.
        onClick(null, 0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Object target = this.target;
        switch (this.actionType) {
            case 0:
                // Open this app's system settings page
                StartupActivity act0 = (StartupActivity) target;
                String[] perms0 = StartupActivity.requestablePermissions;
                // The "package:" URI with this app's package name opens the details page for this
                // app only. The activity's intentLauncher receives the result.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + act0.getPackageName()));
                act0.intentLauncher.launch(intent);
                return;
            case 1:
                AddDeviceSearchFragment frag1 = (AddDeviceSearchFragment) target;
                AddDeviceViewModel vm1 = frag1.getViewModel();
                // getClass() throws NullPointerException right away when the fragment yields no
                // view model. The same call guards every later view-model branch.
                vm1.getClass();
                // Codes 1, 2, 7, 8, 10 and 14 send defaultAction(), codes 3, 4, 5, 6 and 9 send
                // ghostBoxAction(), and codes 12 and 15 send zalveVioAction().
                b0_2.a(vm1, ActionType.defaultAction());
                return;
            case 2:
                TriggerDeviceFragment frag2 = (TriggerDeviceFragment) target;
                ChildDeviceViewModel vm2 = frag2.getViewModel();
                vm2.getClass();
                b0_2.a(vm2, ActionType.defaultAction());
                return;
            case 3:
                BackLightColorFragment frag3 = (BackLightColorFragment) target;
                NameStepViewModel vm3 = frag3.getViewModel();
                vm3.getClass();
                b0_2.a(vm3, ActionType.ghostBoxAction());
                return;
            case 4:
                EditFunctionFragment frag4 = (EditFunctionFragment) target;
                IconStepViewModel vm4 = frag4.getViewModel();
                vm4.getClass();
                b0_2.a(vm4, ActionType.ghostBoxAction());
                return;
            case 5:
                OverCProtectionFragment frag5 = (OverCProtectionFragment) target;
                ProgramStepViewModel vm5 = frag5.getViewModel();
                vm5.getClass();
                b0_2.a(vm5, ActionType.ghostBoxAction());
                return;
            case 6:
                SelectIconFragment frag6 = (SelectIconFragment) target;
                IconPickerViewModel vm6 = frag6.getViewModel();
                vm6.getClass();
                b0_2.a(vm6, ActionType.ghostBoxAction());
                return;
            case 7:
                MenuDimmerForKeypadFragment frag7 = (MenuDimmerForKeypadFragment) target;
                MenuDimmerForKeypadViewModel vm7 = frag7.getViewModel();
                vm7.getClass();
                b0_2.a(vm7, ActionType.defaultAction());
                return;
            case 8:
                MenuEngineOffTimeoutFragment frag8 = (MenuEngineOffTimeoutFragment) target;
                MenuEngineOffTimeoutViewModel vm8 = frag8.getViewModel();
                vm8.getClass();
                b0_2.a(vm8, ActionType.defaultAction());
                return;
            case 9:
                MenuLowVoltageFragment frag9 = (MenuLowVoltageFragment) target;
                MenuLowVoltageViewModel vm9 = frag9.getViewModel();
                vm9.getClass();
                b0_2.a(vm9, ActionType.ghostBoxAction());
                return;
            case 10:
                MenuShareCodeFragment frag10 = (MenuShareCodeFragment) target;
                PresetDetailViewModel vm10 = frag10.getViewModel();
                vm10.getClass();
                b0_2.a(vm10, ActionType.defaultAction());
                return;
            case 11:
                ZalveVioLightFragment frag11 = (ZalveVioLightFragment) target;
                // The value launched is the RECORD_AUDIO permission name, so this launcher takes a
                // single permission string as input.
                frag11.mediaPickerLauncher.launch("android.permission.RECORD_AUDIO");
                return;
            case 12:
                ZalveVioScanFragment frag12 = (ZalveVioScanFragment) target;
                ZalveVioEffectViewModel vm12 = frag12.getViewModel();
                vm12.getClass();
                b0_2.a(vm12, ActionType.zalveVioAction());
                return;
            case 13:
                SelectMusicFragment frag13 = (SelectMusicFragment) target;
                String[] cols = SelectMusicFragment.PROJECTION_COLUMNS;
                // The fragment's own media permission request is called with false as its flag,
                // and the class-level PROJECTION_COLUMNS array is only read into a local here.
                frag13.requestMediaPermission(false);
                return;
            case 14:
                ZalveVioSelectIconFragment frag14 = (ZalveVioSelectIconFragment) target;
                ZalveVioSelectIconViewModel vm14 = frag14.getViewModel();
                vm14.getClass();
                b0_2.a(vm14, ActionType.defaultAction());
                return;
            case 15:
                ZalveVioSettingListFragment frag15 = (ZalveVioSettingListFragment) target;
                ZalveVioSettingViewModel vm15 = frag15.getViewModel();
                vm15.getClass();
                b0_2.a(vm15, ActionType.zalveVioAction());
                return;
            case 16:
                ((VehicleProfileFragment) target).pickImageLauncher.launch("image/*");
                return;
            case 17:
                WCGalleryFragment frag17 = (WCGalleryFragment) target;
                WCGalleryViewModel vm17 = frag17.getViewModel();
                // Unlike the other b0_2.b branches, which pass popupHomeAction or channelIndex,
                // this one passes the gallery view model's pageSize field.
                b0_2.b(vm17, vm17.pageSize);
                return;
            case 18:
                WCGalleryPreviewFragment frag18 = (WCGalleryPreviewFragment) target;
                WCFileDownloadViewModel vm18 = frag18.getViewModel();
                // Same call shape as code 8 in the confirm listener, with the download view
                // model's popupHomeAction field.
                b0_2.b(vm18, vm18.popupHomeAction);
                return;
            case 19:
                WCSettingListFragment frag19 = (WCSettingListFragment) target;
                WCSettingViewModel vm19 = frag19.getViewModel();
                // Codes 19 and default both pass the view model's channelIndex field, each from a
                // different view-model type.
                b0_2.b(vm19, vm19.channelIndex);
                return;
            default:
                // Every code outside 0–19 reaches this branch, so the target must be a
                // WCSettingOptionListFragment or the cast throws.
                WCSettingOptionListFragment frag20 = (WCSettingOptionListFragment) target;
                WCSettingListViewModel vm20 = frag20.getViewModel();
                b0_2.b(vm20, vm20.channelIndex);
                return;
        }
    }
}
