/*
 * Lists the settings of one category. onCreate resolves the category's label as the title and
 * builds the adapter. onViewCreated sets the title, attaches the adapter, and observes the view
 * model's settings, session, loading, message and Wi-Fi hint streams plus two connection-state
 * events. A toolbar item turns on the view model's advanced mode and runs its pending task, and
 * onFlagChanged avoids opening a second loading dialog while one is showing.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import androidx.lifecycle.ViewModelProvider;

import adapters.ItemClickCallback;
import app.databinding.WcSettingListBinding;
import app.model2.Checks;
import app.ui.click2.ChangeObserver;
import app.listeners.FragmentObserver;
import app.listeners.ObserverDispatcher;
import app.nav.args.WCSettingListObserver;
import app.nav.args.WCSettingListFragmentArgs;
import app.zalvevio.SwitchingCallback;
import app.util.Toasts;
import app.ui.DataBindingFragment;

import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;

public class WCSettingListFragment extends DataBindingFragment<WCSettingViewModel, WcSettingListBinding> {

    public static final int DEFAULT_VALUE = 0;
    
    public AlertDialog dialog;

    public WCSettingAdapter adapter;
    public String title;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final WCSettingCategory category = WCSettingListFragmentArgs.fromBundle(requireArguments()).getCategory();
        // requireContext is valid in onCreate because the fragment is attached by then; an unknown
        // labelRes throws Resources.NotFoundException.
        title = requireContext().getString(category.labelRes);

        // The adapter gets an anonymous SettingItemListener bound to this fragment instance.
        adapter = new WCSettingAdapter(new ItemClickCallback(this, 15), new SettingItemListener() {
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the advance item is handled here; returning false for any other item lets the rest
        // of the menu handling see it.
        if (item.getItemId() == com.zennolia.projectx.R.id.toolbar_advance_click) {
            WCSettingViewModel viewModel = getViewModel();
            // The flag is set before the pending task runs, so the task sees advanced mode on. The
            // task is read with get and left in place, so every tap runs it again.
            viewModel.advancedMode = true;
            Toasts.create(viewModel.getApplication(), com.zennolia.projectx.R.string.msg_enter_advance_mode).show();
            Runnable runnable = viewModel.pendingTask.get();
            if (runnable != null) {
                runnable.run();
            }

            return true;
        }

        return false;
    }


    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The title was resolved in onCreate; here it only goes to the action bar each time the
        // view is created.
        getActionBarHelper().setTitle(title);

        getBinding().recyclerView.setAdapter(adapter);

        getViewModel().settingsLiveData.observe(getViewLifecycleOwner(), new FragmentObserver(adapter, 10));
        getViewModel().sessionLiveData.observe(getViewLifecycleOwner(), new ChangeObserver(this, 28));

        getViewModel().loadingLiveData.observe(getViewLifecycleOwner(), new SwitchingCallback(this, 28));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.gallery.FragmentObserver(this, 3));
        getViewModel().wifiHintEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 11));

        LiveEventBus.get(HeadLightFragment.CONNECT_STATE_EVENT).observe(getViewLifecycleOwner(), new FragmentObserver(this, 11));
        // Like the other observers here, these use the view lifecycle owner and end with the view.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new WCSettingListObserver(this, 1));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new WCSettingViewModel.WCSettingViewModelFactory(this);
    }

    /**
     * The setting adapter's listener of this screen (an inner class of the fragment): the adapter's
     * rows reach the fragment and its view model through it.
     */
    public class SettingItemListener implements WCSettingAdapter.WCSettingListener {
        public final WCSettingListFragment fragment = WCSettingListFragment.this;
    }

    /**
     * WCSettingListObserver kind 0: a loading flag. True opens the loading dialog unless one is
     * showing, false dismisses it (as the session-state observer does).
     */
    public final void onFlagChanged(Boolean loading) {
        if (Boolean.TRUE.equals(loading)) {
            // A new dialog is created only when none exists or the last one is no longer showing,
            // so repeated true values do not stack dialogs.
            if (dialog == null || !dialog.isShowing()) {
                dialog = app.ui.common.LoadingDialogFactory.createLoadingDialog(requireContext());
            }
        } else if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
