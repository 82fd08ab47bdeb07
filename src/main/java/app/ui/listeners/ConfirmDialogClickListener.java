/*
 * Provides one click listener class for many screens. The constructor stores a target object and
 * an integer code, and onClick(DialogInterface, int) switches on that code and casts the target to
 * the screen type that branch expects. Most branches fetch the screen's view model and pass it to
 * b0_2.a with an ActionType, or to b0_2.b with one of its fields. Code 0 launches a permission
 * request, and code 7 prepares a file for a camera capture. The dialog and button index are never
 * read.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import androidx.activity.b0_2;
import androidx.core.content.FileProvider;

import actions.ActionType;

import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import com.zennolia.projectx.ui.wc_gallery.VideoPlayerViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoViewModel;

import java.io.File;
import java.util.UUID;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener, android.view.View.OnClickListener {

    /**
     * Chooses the branch in onClick. Values 0–8 pick their own case, and every other value falls
     * to the default branch.
     */
    public final int actionType;
    /**
     * Screen object that the action runs on. If its type does not match the one the code casts to,
     * the click throws ClassCastException.
     */
    public final Object target;

    /**
     * Despite the parameter name, the object may be any of the fragments cast to in the switch.
     */
    public ConfirmDialogClickListener(Object activity, int callbackId) {
        this.actionType = callbackId;
        this.target = activity;
    }

    // Also wired as a plain view click listener (e.g. the back button of the backlight step).
    @Override
    public final void onClick(android.view.View view) {
        // Passes a null dialog and id 0. Because the dialog handler reads neither, a view click
        // runs exactly the branch chosen by actionType.
        onClick((DialogInterface) null, 0);
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        Object target = this.target;
        switch (this.actionType) {
            case 0:
                StartupActivity act0 = (StartupActivity) target;
                String[] perms0 = StartupActivity.requestablePermissions;
                // Requests every entry of StartupActivity.requestablePermissions in a single
                // launch. The result goes to whatever callback the activity registered on
                // permissionLauncher.
                act0.permissionLauncher.launch(StartupActivity.requestablePermissions);
                return;
            case 1:
                SelectChannelFragment frag1 = (SelectChannelFragment) target;
                GhostBoxChannelViewModel vm1 = frag1.getViewModel();
                // getClass() throws NullPointerException right away if the fragment returned no
                // view model, before b0_2 is reached. The same call recurs in the other view-model
                // branches.
                vm1.getClass();
                b0_2.a(vm1, ActionType.defaultAction());
                return;
            case 2:
                BackLightColorFragment frag2 = (BackLightColorFragment) target;
                NameStepViewModel vm2 = frag2.getViewModel();
                vm2.getClass();
                b0_2.a(vm2, ActionType.defaultAction());
                return;
            case 3:
                SelectIconFragment frag3 = (SelectIconFragment) target;
                IconPickerViewModel vm3 = frag3.getViewModel();
                vm3.getClass();
                b0_2.a(vm3, ActionType.defaultAction());
                return;
            case 4:
                MenuDimmerForKeypadFragment frag4 = (MenuDimmerForKeypadFragment) target;
                MenuDimmerForKeypadViewModel vm4 = frag4.getViewModel();
                vm4.getClass();
                // Codes 4 and 6 pass ActionType.ghostBoxAction(). Codes 1, 2, 3 and 5 pass
                // defaultAction().
                b0_2.a(vm4, ActionType.ghostBoxAction());
                return;
            case 5:
                MenuLowVoltageFragment frag5 = (MenuLowVoltageFragment) target;
                MenuLowVoltageViewModel vm5 = frag5.getViewModel();
                vm5.getClass();
                b0_2.a(vm5, ActionType.defaultAction());
                return;
            case 6:
                MenuShareCodeFragment frag6 = (MenuShareCodeFragment) target;
                PresetDetailViewModel vm6 = frag6.getViewModel();
                vm6.getClass();
                b0_2.a(vm6, ActionType.ghostBoxAction());
                return;
            case 7:
                VehicleProfileFragment frag7 = (VehicleProfileFragment) target;
                VehicleViewModel vm7 = frag7.getViewModel();
                Context context7 = frag7.requireContext();
                vm7.getClass();

                // Clear old temporary images and pick a fresh file for the camera
                File cacheDir = new File(context7.getCacheDir(), "TempImage");
                // Stays null when the cache folder can be neither found nor created, and then no
                // camera launch happens.
                File outFile = null;
                // exists() is tested first because mkdirs() returns false for a folder that is
                // already there.
                if (cacheDir.exists() || cacheDir.mkdirs()) {
                    // listFiles can return null on an I/O error, which skips cleanup. A failed
                    // delete only posts a message, and the loop goes on to the next file.
                    File[] children = cacheDir.listFiles();
                    if (children != null) {
                        for (File child : children) {
                            if (!child.delete()) {
                                vm7.messageEvent.post(child.getAbsolutePath() + " delete failed");
                            }
                        }
                    }
                    // The folder was just emptied, so a random UUID plus ".jpg" gives a new name.
                    // The file itself is not created here.
                    outFile = new File(cacheDir, UUID.randomUUID().toString() + ".jpg");
                } else {
                    vm7.messageEvent.post(cacheDir.getAbsolutePath() + " mkdirs failed");
                }

                if (outFile != null) {
                    // The fragment keeps the plain file URI. The camera instead receives a content
                    // URI whose authority is the package name plus ".fileprovider", and that
                    // authority must match a FileProvider declared for the app or getUriForFile
                    // throws.
                    frag7.photoUri = Uri.fromFile(outFile);
                    Uri fileProviderUri = FileProvider.getUriForFile(frag7.requireContext(), frag7.requireContext().getPackageName() + ".fileprovider", outFile);
                    frag7.takePictureLauncher.launch(fileProviderUri);
                }
                return;
            case 8:
                WCGalleryVideoPlayerFragment frag8 = (WCGalleryVideoPlayerFragment) target;
                VideoPlayerViewModel vm8 = frag8.getViewModel();
                // Codes 8 and default call b0_2.b with the view model's popupHomeAction field
                // rather than passing an ActionType to b0_2.a.
                b0_2.b(vm8, vm8.popupHomeAction);
                return;
            default:
                // Any code outside 0–8 reaches this branch, so the target must be a
                // WCSettingDeviceInfoFragment.
                WCSettingDeviceInfoFragment frag9 = (WCSettingDeviceInfoFragment) target;
                WCSettingDeviceInfoViewModel vm9 = frag9.getViewModel();
                b0_2.b(vm9, vm9.popupHomeAction);
                return;
        }
    }
}
