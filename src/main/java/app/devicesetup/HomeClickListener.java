/*
 * A click listener whose action depends on kind; fragment and extra hold what that action needs
 * and are cast to different types for each kind. Kind 0 closes a HomeFragment dialog and sets its
 * loading flag to false. Kind 1 starts reauthentication for HomeSettingFragment, and kind 2
 * navigates up from SelectDeviceFragment. Kind 3 resets slots for a ZalveVio setting, kind 4
 * leaves delete mode on a GhostButton and reports the confirmation, and any other kind forwards a
 * button press to a dialog listener. A kind paired with objects of the wrong type fails with
 * ClassCastException when the view is clicked.
 */
package app.devicesetup;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import connection.ConnectionManager;
import app.ui.support.ListenerNotifier;
import app.action.FormatInitRunnable;
import app.action.RunnableDelegate2;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import app.ui.common.SilentDialogInterface;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.ResetSlotsTask;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;
import com.zennolia.projectx.widget.GhostButton;
import com.zennolia.projectx.widget.PreviewDownloadDialog;

import java.util.Objects;

public final class HomeClickListener implements View.OnClickListener
{
    public final int kind;

    /**
     * Typed Object because each kind expects a different owner, as the casts in onClick show.
     */
    public final Object fragment;

    /**
     * The second object for the chosen kind: a dialog, a dialog listener or a GhostButton
     * listener.
     */
    public final Object extra;

    public HomeClickListener(int param1Int, Object param1Object1, Object param1Object2) 
    {
        this.kind = param1Int;
        this.fragment = param1Object1;
        this.extra = param1Object2;
    }

    public final void onClick(View paramView)
    {
        switch (this.kind)
        {
            default:
                PreviewDownloadDialog previewDownloadDialog = (PreviewDownloadDialog)fragment;
                ((DialogInterface.OnClickListener)extra).onClick(new SilentDialogInterface(), 1);
                previewDownloadDialog.dialog.dismiss();
                return;
            case 0:
                HomeFragment homeFragment = (HomeFragment)fragment;
                AlertDialog homeDialog = (AlertDialog)extra;
                homeFragment.getClass();
                homeDialog.dismiss();
                homeFragment.getViewModel().loading.setValue(Boolean.FALSE);
                return;
            case 1:
                HomeSettingFragment fragment = (HomeSettingFragment)this.fragment;
                AlertDialog dialog = (AlertDialog)this.extra;
                HomeActionsViewModel viewModel = fragment.getViewModel();
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                ListenerNotifier task = new ListenerNotifier(fragment,11);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second. Here ViewModelCallback handles failure, and RunnableDelegate2,
                // which wraps the ListenerNotifier, runs on success.
                final Completable requestTask = viewModel.deviceManager.reauthenticate(activity);
                final RunnableDelegate2 runnableDelegate2 = new RunnableDelegate2(6, task);
                final ViewModelCallback viewModelCallback = new ViewModelCallback(viewModel, 28);
                CallbackCompletableObserver disposable = new CallbackCompletableObserver(viewModelCallback, runnableDelegate2);
                requestTask.subscribe(disposable);
                // The observer is itself a Disposable, and it is handed to addDisposable after
                // subscribing so the view model holds the live subscription.
                viewModel.addDisposable(disposable);
                // The dialog closes at once instead of waiting for reauthentication to finish.
                dialog.dismiss();
                return;
            case 2:
                SelectDeviceFragment fragment1 = (SelectDeviceFragment)this.fragment;
                AlertDialog dialog1 = (AlertDialog)this.extra;
                fragment1.navigateUp();
                dialog1.dismiss();
                return;
            case 3:
                ZalveVioSettingListFragment fragment2 = (ZalveVioSettingListFragment)this.fragment;
                AlertDialog dialog2 = (AlertDialog)this.extra;
                ZalveVioSettingViewModel viewModel2 = fragment2.getViewModel();
                // Acquired before the reset starts and released by the doFinally action, which
                // RxJava runs after completion, error or disposal.
                ConnectionManager.ConnectionState connectionState = viewModel2.eventSource.acquire();
                DeviceManager deviceManager = viewModel2.repository;
                deviceManager.getClass();
                final java.lang.String settingName = viewModel2.settingName;
                // Fails with NullPointerException before any task is built when the view model has
                // no setting name.
                Objects.requireNonNull(settingName, "zalveVioAddress is null");
                final Completable resetTask = DeviceManager.execute(new ResetSlotsTask(deviceManager, viewModel2.settingId, settingName));
                Objects.requireNonNull(connectionState);
                final Completable task2 = resetTask.doFinally(new app.action.ActionRunnable(connectionState, 12));
                final FormatInitRunnable formatInitRunnable = new FormatInitRunnable(11);
                final MultiCallback multiCallback = new MultiCallback(viewModel2, 7);
                // MultiCallback receives errors and FormatInitRunnable runs on completion,
                // following the constructor's order of error consumer first and action second.
                CallbackCompletableObserver observableReference = new CallbackCompletableObserver(multiCallback, formatInitRunnable);
                task2.subscribe(observableReference);
                viewModel2.addDisposable(observableReference);
                // The confirmation dialog closes right after the reset is started, while the reset
                // is still running.
                dialog2.dismiss();
                return;
            case 4:
                GhostButton ghostButton = (GhostButton)this.fragment;
                GhostButton.GhostButtonListener ghostButtonListener = (GhostButton.GhostButtonListener)this.extra;
                final int[][] tintStates = GhostButton.TINT_STATES;
                // Delete mode is switched off before the listener is told, so onDeleteConfirm sees
                // the button back in normal mode.
                ghostButton.setDeleteMode(false);
                ghostButtonListener.onDeleteConfirm(ghostButton);
                return;
        }
    }
}
