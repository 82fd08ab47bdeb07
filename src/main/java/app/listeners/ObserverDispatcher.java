/*
 * Routes LiveData updates to one of many screen and view-model actions, picked by an integer case
 * number fixed at construction. onChanged switches on caseId and casts the stored target and the
 * incoming value to the types that case expects. Depending on the case, it opens or dismisses
 * dialogs, shows snackbars, hands lists to adapters, keeps at least one light function on,
 * reorders setting categories or runs a navigation command. The dispatcher keeps no state of its
 * own between calls; each case reads or writes fields on its own target.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.action.DismissDialogClickListener;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import app.camera.task.ProgressTask;
import connection.ConnectionManager;
import app.databinding.FragmentWcGalleryVideoPlayerBinding;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.NavCommand;
import app.ui.ScreenSize;
import app.ui.ViewModelFragment;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;
import app.ui.observers.ConfirmActionClickListener;
import app.sensors.ViewScaler;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;

import sorting.SortOrderComparator;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ObserverDispatcher implements Observer {
    /**
     * Selects the branch in onChanged: values 0 to 12 have their own cases, and any other value
     * falls to the navigation default.
     */
    public final int caseId;
    /**
     * Must be of the type the chosen case casts to, or the first update throws ClassCastException.
     */
    public final Object target;

    public ObserverDispatcher(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * LiveData calls observers on the main thread, which the dialog-creating cases and the
     * setValue calls below rely on.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object next) {
        int caseId = this.caseId;
        Object target = this.target;
        switch (caseId) {
            case 0:
                ZalveVioEditViewModel viewModel = (ZalveVioEditViewModel) target;
                Boolean enabled = (Boolean) next;
                viewModel.getClass();
                // Only a change to false can leave every function off, so a true value ends the
                // case at once.
                if (enabled.booleanValue()) {
                    return;
                }
                MutableLiveData whiteEnabled = viewModel.isWhiteEnabled;
                Boolean whiteValue = (Boolean) whiteEnabled.getValue();
                // requireNonNull makes this case throw if any of the three flags has no value yet,
                // so all three must be set before this observer fires.
                Objects.requireNonNull(whiteValue);
                if (whiteValue.booleanValue()) {
                    return;
                }
                MutableLiveData amberEnabled = viewModel.isAmberEnabled;
                Boolean amberValue = (Boolean) amberEnabled.getValue();
                Objects.requireNonNull(amberValue);
                if (amberValue.booleanValue()) {
                    return;
                }
                MutableLiveData colorEnabled = viewModel.isColorEnabled;
                Boolean colorValue = (Boolean) colorEnabled.getValue();
                Objects.requireNonNull(colorValue);
                if (colorValue.booleanValue()) {
                    return;
                }
                // At least one function has to stay on
                whiteEnabled.setValue(Boolean.TRUE);
                // White is the fallback: with white, amber and color all false, white becomes true
                // and the other two are written false again before the message goes out.
                Boolean off = Boolean.FALSE;
                amberEnabled.setValue(off);
                colorEnabled.setValue(off);
                // The text is sent through messageEvent, so the screen is told why its choice was
                // overridden.
                String message = viewModel.getString2(R.string.msg_at_lease_one_function_on);
                viewModel.messageEvent.post(message);
                return;
            case 1:
                ZalveVioSelectIconFragment iconFragment = (ZalveVioSelectIconFragment) target;
                Boolean loading = (Boolean) next;
                iconFragment.getClass();
                // A true value with no showing dialog creates a loading dialog and keeps it in the
                // fragment's dialog field, so a later false value can dismiss it.
                if (loading.booleanValue()) {
                    Dialog dialog = iconFragment.dialog;
                    if (dialog == null || !dialog.isShowing()) {
                        iconFragment.dialog = LoadingDialogFactory.createLoadingDialog(iconFragment.requireContext());
                        return;
                    }
                }
                Dialog shownDialog = iconFragment.dialog;
                // A dialog that is null or already hidden needs no dismissing.
                if (shownDialog == null || !shownDialog.isShowing()) {
                    return;
                }
                iconFragment.dialog.dismiss();
                return;
            case 2:
                ZalveVioSettingCategoryListFragment categoryListFragment = (ZalveVioSettingCategoryListFragment) target;
                String categoryMessage = (String) next;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // message must arrive while the view exists; cases 3 and 9 follow the same
                // pattern.
                Snackbar.make(categoryListFragment.requireView(), categoryMessage, Snackbar.LENGTH_SHORT).show();
                return;
            case 3:
                ZalveVioSettingListFragment settingListFragment = (ZalveVioSettingListFragment) target;
                String settingMessage = (String) next;
                Snackbar.make(settingListFragment.requireView(), settingMessage, Snackbar.LENGTH_SHORT).show();
                return;
            case 4:
                SelectVehicleFragment selectVehicleFragment = (SelectVehicleFragment) target;
                List vehicles = (List) next;
                // The whole received list replaces the adapter's contents, so the fragment's
                // adapter field must already be set.
                selectVehicleFragment.adapter.submitList(vehicles);
                return;
            // Cases 5 and 6 receive the adapter itself as target rather than a fragment.
            case 5:
                ((VehicleAdapter2) target).submitList((List) next);
                return;
            case 6:
                ((PhotoGroupAdapter) target).submitList((List) next);
                return;
            case 7:
                WCGalleryFragment galleryFragment = (WCGalleryFragment) target;
                // Only STATE_DISCONNECTED leads on to the dialog; any other state returns without
                // action.
                if (next != DeviceState.STATE_DISCONNECTED) {
                    galleryFragment.getClass();
                    return;
                }
                Context context = galleryFragment.requireContext();
                int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                Context themedContext = new ContextThemeWrapper(context, theme);
                LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                new ViewScaler(themedContext, screenSize.width, screenSize.height, screenSize.density);
                ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                // The dialog cannot be closed by back or an outside touch, so its one positive
                // button, handled by ConfirmActionClickListener with the fragment and case 8, is
                // how it ends.
                builder.setCancelable(false);
                builder.setTitle(R.string.label_rock_light_disconnected);
                builder.setMessage(R.string.msg_rock_light_disconnected);
                builder.setPositiveButton(galleryFragment.getString(R.string.label_confirm_upper), new ConfirmActionClickListener(galleryFragment, 8));
                builder.show();
                return;
            case 8:
                WCGalleryVideoPlayerFragment videoPlayerFragment = (WCGalleryVideoPlayerFragment) target;
                Long position = (Long) next;
                WCVideoView videoView = videoPlayerFragment.getBinding2().videoView;
                long positionValue = position;
                videoView.getClass();
                // The ProgressTask built from the video view and the received position runs as a
                // Completable on the RxJava io scheduler, away from the main thread that delivered
                // the update; the returned Disposable is not kept.
                new CompletableFromAction(new ProgressTask(videoView, positionValue)).subscribeOn(Schedulers.io()).subscribe();
                return;
            case 9:
                WCSettingCategoryListFragment wcCategoryListFragment = (WCSettingCategoryListFragment) target;
                String wcCategoryMessage = (String) next;
                Snackbar.make(wcCategoryListFragment.requireView(), wcCategoryMessage, Snackbar.LENGTH_SHORT).show();
                return;
            case 10:
                WCSettingCategoryListViewModel categoryViewModel = (WCSettingCategoryListViewModel) target;
                List categories = (List) next;
                categoryViewModel.getClass();
                // List.remove(Object) drops only the first UNDEFINE entry and changes the received
                // list in place, so that list must be mutable.
                categories.remove(WCSettingCategory.UNDEFINE);
                // Sorting happens after the removal, and the same list object is then published to
                // categoriesLiveData.
                Collections.sort(categories, new SortOrderComparator(3));
                categoryViewModel.categoriesLiveData.setValue(categories);
                return;
            case 11:
                WCSettingListFragment wcSettingListFragment = (WCSettingListFragment) target;
                String attentionMessage = (String) next;
                // Inflated with a null parent, so the layout's root layout parameters are not
                // applied here; the dialog supplies the window.
                View dialogView = wcSettingListFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                Context dialogContext = wcSettingListFragment.requireContext();
                ImmersiveDialogBuilder attentionBuilder = new ImmersiveDialogBuilder(dialogContext);
                attentionBuilder.setView(dialogView);
                attentionBuilder.setCancelable(false);
                // The dialog is created before the button is wired because
                // DismissDialogClickListener is given this dialog instance.
                AlertDialog attentionDialog = attentionBuilder.create();
                TextView titleView = (TextView) dialogView.findViewById(R.id.txt_title);
                // 0 is View.VISIBLE, so the title row of this shared layout is shown for this
                // case.
                titleView.setVisibility(0);
                titleView.setText(R.string.label_attention);
                ((TextView) dialogView.findViewById(R.id.txt_content)).setText(attentionMessage);
                Button button = (Button) dialogView.findViewById(R.id.btn_mid);
                button.setText(wcSettingListFragment.getString(R.string.label_ok_upper));
                button.setOnClickListener(new DismissDialogClickListener(attentionDialog, 12));
                attentionDialog.show();
                return;
            case 12:
                WCSettingOptionListFragment optionListFragment = (WCSettingOptionListFragment) target;
                ConnectionManager.ConnectionStatus connectionStatus = (ConnectionManager.ConnectionStatus) next;
                optionListFragment.getClass();
                // Only ordinals 0 and 2 act: 0 dismisses a showing dialog, 2 opens a loading
                // dialog when none is showing, and every other ordinal is ignored; because the
                // branch follows enum declaration order, reordering ConnectionStatus constants
                // changes what happens.
                int ordinal = connectionStatus.ordinal();
                if (ordinal == 0) {
                    Dialog activeDialog = optionListFragment.dialog;
                    if (activeDialog == null || !activeDialog.isShowing()) {
                        return;
                    }
                    optionListFragment.dialog.dismiss();
                    return;
                }
                if (ordinal == 2) {
                    Dialog loadingDialog = optionListFragment.dialog;
                    if (loadingDialog == null || !loadingDialog.isShowing()) {
                        // Kept in the fragment's dialog field so a later ordinal-0 update can
                        // dismiss it.
                        optionListFragment.dialog = LoadingDialogFactory.createLoadingDialog(optionListFragment.requireContext());
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any caseId outside 0 to 12 lands here, so the target must be a ViewModelFragment
                // and the value a NavCommand.
                ViewModelFragment viewModelFragment = (ViewModelFragment) target;
                NavCommand navCommand = (NavCommand) next;
                viewModelFragment.getClass();
                // The command is run against this fragment.
                navCommand.execute(viewModelFragment);
                return;
        }
    }
}
