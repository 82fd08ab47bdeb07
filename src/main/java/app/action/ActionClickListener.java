/*
 * Routes a dialog button press to one of several screen-specific actions, chosen by an integer
 * fixed at construction. The same listener class serves many dialogs: case_ decides which fragment
 * type this.fragment is cast to, so the two must match or the cast throws ClassCastException. Most
 * cases fetch the fragment's view model and pass it, with an ActionType, to b0_2.a. Two cases open
 * the system app-details settings screen, one opens the gallery file under the pager, and every
 * other value reaches the settings-category branch.
 */
package app.action;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import actions.ActionType;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.rock_light.ModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSavePresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListViewModel;

import app.databinding.WcGalleryPreviewBinding;

import java.util.List;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 9 have their own case, and every other value,
     * negatives included, falls through to default.
     */
    public final int case_;
    /**
     * Held for the listener's lifetime and downcast in onClick to whatever type the chosen case
     * expects.
     */
    public final DataBindingFragment fragment;

    public ActionClickListener(DataBindingFragment dataBindingFragment, int i) {
        this.case_ = i;
        this.fragment = dataBindingFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.case_) {
            case 0:
                ChildDeviceViewModel viewModel = ((TriggerDeviceFragment) this.fragment).getViewModel();
                // Calling getClass() on the result throws NullPointerException here, before the
                // call below, if getViewModel returned null.
                viewModel.getClass();
                androidx.activity.b0_2.a(viewModel, ActionType.ghostBox());
                return;
            case 1:
                ChannelStepViewModel viewModel2 = ((LowVoltageFragment) this.fragment).getViewModel();
                viewModel2.getClass();
                androidx.activity.b0_2.a(viewModel2, ActionType.addStep());
                return;
            case 2:
                MenuEngineOffTimeoutViewModel viewModel3 = ((MenuEngineOffTimeoutFragment) this.fragment).getViewModel();
                viewModel3.getClass();
                androidx.activity.b0_2.a(viewModel3, ActionType.ghostBox());
                return;
            case 3:
                ModeViewModel viewModel4 = ((ZalveVioColorFragment) this.fragment).getViewModel();
                viewModel4.getClass();
                androidx.activity.b0_2.a(viewModel4, ActionType.zalveVio());
                return;
            case 4:
                ZalveVioLightFragment zalveVioLightFragment = (ZalveVioLightFragment) this.fragment;
                // The package: URI built from the app's own package name tells the settings screen
                // which app's details to show; requireContext throws IllegalStateException if the
                // fragment is no longer attached.
                Uri uri = Uri.parse("package:" + zalveVioLightFragment.requireContext().getPackageName());
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                zalveVioLightFragment.settingsLauncher.launch(intent);
                return;
            case 5:
                ZalveVioModeViewModel viewModel5 = ((ZalveVioPrismCycleFragment) this.fragment).getViewModel();
                viewModel5.getClass();
                androidx.activity.b0_2.a(viewModel5, ActionType.zalveVio());
                return;
            case 6:
                ZalveVioEditPresetViewModel viewModel6 = ((ZalveVioSavePresetFragment) this.fragment).getViewModel();
                viewModel6.getClass();
                androidx.activity.b0_2.a(viewModel6, ActionType.zalveVio());
                return;
            case 7:
                ZalveVioSelectPresetViewModel viewModel7 = ((ZalveVioSelectPresetFragment) this.fragment).getViewModel();
                viewModel7.getClass();
                androidx.activity.b0_2.a(viewModel7, ActionType.zalveVio());
                return;
            case 8:
                SelectMusicFragment selectMusicFragment = (SelectMusicFragment) this.fragment;
                Uri uri2 = Uri.parse("package:" + selectMusicFragment.requireContext().getPackageName());
                // Same sequence as case 4, run against SelectMusicFragment and its own
                // settingsLauncher.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri2);
                selectMusicFragment.settingsLauncher.launch(intent2);
                return;
            case 9:
                WCGalleryPreviewFragment wCGalleryPreviewFragment = (WCGalleryPreviewFragment) this.fragment;
                // The pager's current page picks the file from the thumbnail adapter's list; both
                // are read at click time, so a page change made while the dialog was open is
                // honoured.
                int currentItem = wCGalleryPreviewFragment.getBinding().pager.getCurrentItem();
                List<WCFile> list = wCGalleryPreviewFragment.thumbnailAdapter.getCurrentList();
                // Guards against a -1 page and a page past the end: with three files, index 3 is
                // skipped and index 2 opens the last file.
                if (currentItem != -1 && currentItem < list.size()) {
                    wCGalleryPreviewFragment.getViewModel().openFile(list.get(currentItem));
                    return;
                }
                return;
            default:
                // Reached for every case_ outside 0 to 9; unlike the other view-model cases, it
                // passes the model's own popupHomeAction to b0_2.b instead of an ActionType.
                WCSettingCategoryListViewModel viewModel8 = ((WCSettingCategoryListFragment) this.fragment).getViewModel();
                androidx.activity.b0_2.b(viewModel8, viewModel8.popupHomeAction);
                return;
        }
    }
}
