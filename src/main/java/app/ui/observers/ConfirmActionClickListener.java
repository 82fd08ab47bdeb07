/*
 * Runs one of ten confirm actions when a dialog button is clicked, chosen by the type fixed at
 * construction. Most branches cast the held fragment to the screen the type names, take its view
 * model and hand it, with an action object or one of the view model's fields, to a helper; two
 * branches only call navigateUp. The type and the fragment's class must agree, since each branch
 * casts without checking.
 */
package app.ui.observers;

import android.content.DialogInterface;
import android.webkit.MimeTypeMap;

import androidx.activity.b0_2;

import app.actionmenu.ActionMenuListToSelectIconAction;
import actions.ActionType;
import app.zalvevio.ActionZalveVioToSelectMusicPreset;
import app.ui.BaseFragment;
import app.ui.DataBindingFragment;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListViewModel;

/*
 * Dialog button listener; the type selects which fragment's action runs.
 */
public final class ConfirmActionClickListener implements DialogInterface.OnClickListener {
	public final DataBindingFragment target;
	/**
	 * Picks the branch in onClick; it is final, so one listener always runs the same action.
	 */
	public final int type;

	public ConfirmActionClickListener(DataBindingFragment fragmentBase, int i) {
		this.type = i;
		this.target = fragmentBase;
	}

	/**
	 * Neither the dialog nor the button index i is read, so every button given this listener runs
	 * the same action.
	 */
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		// Type 0 expects AddDeviceSearchFragment, 1 SelectChannelFragment, 2 LowVoltageFragment, 3
		// OverCProtectionFragment, 4 MenuListFragment, 5 ZalveVioLightFragment, 6
		// SelectMusicFragment, 7 ZalveVioSettingCategoryListFragment and 8 WCGalleryFragment. Any
		// other value, including negative ones, expects WCSettingCategoryListFragment.
		switch (this.type) {
			case 0 : {
				ViewModelFragment stateViewModel = (AddDeviceSearchFragment) this.target;
                AddDeviceViewModel addDeviceViewModel = (AddDeviceViewModel) stateViewModel.getViewModel();
                // getClass() throws NullPointerException when getViewModel returned null, so the
                // helper below is not reached with a null view model.
                addDeviceViewModel.getClass();
                // Cases 0 to 2 pass ActionType.defaultAction(), while cases 3 and 4 pass
                // ActionType.alternateAction() to the same b0_2.a call.
                b0_2.a(addDeviceViewModel, ActionType.defaultAction());
				return;
			}
			case 1 : {
				ViewModelFragment stateViewModel2 = (SelectChannelFragment) this.target;
                GhostBoxChannelViewModel ghostBoxChannelViewModel = (GhostBoxChannelViewModel) stateViewModel2.getViewModel();
                ghostBoxChannelViewModel.getClass();
                b0_2.a(ghostBoxChannelViewModel, ActionType.defaultAction());
				return;
			}
			case 2 : {
                ViewModelFragment stateViewModel = (LowVoltageFragment) this.target;
                ChannelStepViewModel channelStepViewModel = (ChannelStepViewModel) stateViewModel.getViewModel();
                channelStepViewModel.getClass();
                b0_2.a(channelStepViewModel, ActionType.defaultAction());
                return;
			}
			case 3 : {
                ViewModelFragment stateViewModel = (OverCProtectionFragment) this.target;
                ProgramStepViewModel programStepViewModel = (ProgramStepViewModel) stateViewModel.getViewModel();
                programStepViewModel.getClass();
                b0_2.a(programStepViewModel, ActionType.alternateAction());
                return;
			}
			case 4 : {
                ViewModelFragment stateViewModel = (MenuListFragment) this.target;
                // The menu screen's view model is cast to ActionMenuListToSelectIconAction, so
                // getViewModel must return that type for this case.
                ActionMenuListToSelectIconAction actionMenuListDirections = (ActionMenuListToSelectIconAction) stateViewModel.getViewModel();
                actionMenuListDirections.getClass();
                b0_2.a(actionMenuListDirections, ActionType.alternateAction());
                return;
			}
			case 5 : {
				ViewModelFragment stateViewModel = (ZalveVioLightFragment) this.target;
				ZalveVioPlayViewModel zalveVioPlayViewModel = (ZalveVioPlayViewModel) stateViewModel.getViewModel();
				zalveVioPlayViewModel.getClass();
				// The navigation action is built with the MIME type the platform maps to the mp3
				// extension; MimeTypeMap returns null when it has no mapping, and that null is
				// passed on as it is.
				b0_2.a(zalveVioPlayViewModel, new ActionZalveVioToSelectMusicPreset(MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3")));
                return;
			}
			case 6 : {
                BaseFragment baseFragment = (SelectMusicFragment) this.target;
                String[] projectionColumns = SelectMusicFragment.PROJECTION_COLUMNS;
                // Cases 6 and 7 do not touch a view model; they only call navigateUp on the
                // fragment.
                baseFragment.navigateUp();
				return;
			}
			case 7 : {
                BaseFragment baseFragment = (ZalveVioSettingCategoryListFragment) this.target;
                baseFragment.navigateUp();
                return;
			}
			case 8 : {
				ViewModelFragment stateViewModel = (WCGalleryFragment) this.target;
				WCGalleryViewModel wCGalleryViewModel = (WCGalleryViewModel) stateViewModel.getViewModel();
				// Case 8 and the default both call b0_2.b with a field of the view model as the
				// second argument, pageSize here and popupHomeAction below. Neither calls
				// getClass() first, so a null view model fails on the field read instead.
				b0_2.b(wCGalleryViewModel, wCGalleryViewModel.pageSize);
				return;
			}
			default : {
				ViewModelFragment stateViewModel = (WCSettingCategoryListFragment) this.target;
				WCSettingCategoryListViewModel wCSettingCategoryListViewModel = (WCSettingCategoryListViewModel) stateViewModel.getViewModel();
				b0_2.b(wCSettingCategoryListViewModel, wCSettingCategoryListViewModel.popupHomeAction);
				return;
			}
        }
    }
}
