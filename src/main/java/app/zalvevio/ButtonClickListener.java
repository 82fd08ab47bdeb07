/*
 * Routes a dialog button click by kind, and dismisses the dialog in both branches. Kind 0 deletes
 * a preset through the preset view model's database and ties the subscription to that view model.
 * Any other kind asks the settings view model to send one setting.
 */
package app.zalvevio;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.camera.task.SettingKey;

import com.zennolia.projectx.ui.rock_light.ZalveVioPresetAdapter;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.schedulers.Schedulers;


import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Click handler for dialog buttons. With kind 0 the target is a ZalveVioSelectPresetFragment and
 * the argument a preset item. Any other kind expects a settings item listener and a SettingKey.
 */
public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Closed at the end of each branch; the click does not wait for the work it starts.
     */
    public final AlertDialog dialog;
    public final int kind;
    public final Object argument;
    public final Object target;

    public ButtonClickListener(Object target, Object argument, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ZalveVioSelectPresetFragment fragment = (ZalveVioSelectPresetFragment) this.target;
                ZalveVioPresetAdapter.Item item = (ZalveVioPresetAdapter.Item) this.argument;
                ZalveVioSelectPresetViewModel presetListViewModel = fragment.getViewModel();
                // The delete runs on the io scheduler, and its completion or error is delivered on
                // the main thread, where the handlers can touch UI state.
                Completable operation = presetListViewModel.database.presetDao().delete(item.preset)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                // The first argument receives any error from the delete, and the second runs on
                // completion and does nothing.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(
                        new ZalveVioPresetsHandler(presetListViewModel, 1), new NoOpRunnable());
                operation.subscribe(observer);
                // Handing the observer to the view model lets the subscription be disposed
                // together with the view model's other subscriptions.
                presetListViewModel.addDisposable(observer);
                // Dismissed at once, before the delete finishes; a failure is reported only
                // through the error handler.
                this.dialog.dismiss();
                return;
            }
            default: {
                WCSettingListFragment.SettingItemListener listener = (WCSettingListFragment.SettingItemListener) this.target;
                SettingKey key = (SettingKey) this.argument;
                // The setting goes through the view model of the fragment the listener holds, and
                // then the dialog closes.
                listener.fragment.getViewModel().sendSetting(key);
                this.dialog.dismiss();
                return;
            }
        }
    }
}
