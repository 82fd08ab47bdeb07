/*
 * Preset editor screen. onCreate reads the preset id from the fragment arguments and picks a
 * "save" title for -1 or an "edit" title for any other id, and onViewCreated applies that title.
 * Cancel and save clicks go to two handlers, and the view-model messages and shared connect-state
 * events are observed for the view's lifetime.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.databinding.FragmentZalveVioSavePresetBinding;
import app.ui.click.ClickHandler;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;
import app.zalvevio.ZalveVioSavePresetFragmentArgs;

import com.zennolia.projectx.R;

public class ZalveVioSavePresetFragment extends DataBindingFragment<ZalveVioEditPresetViewModel, FragmentZalveVioSavePresetBinding> {

    public static final int initialIndex = 0;

    /**
     * Computed once in onCreate, so the title survives view recreation without rereading the
     * arguments.
     */
    public String titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException if the fragment was created without
        // arguments. An id of -1 yields the save label, and any other id, such as 3, yields the
        // edit label.
        int presetId = ZalveVioSavePresetFragmentArgs.fromBundle(requireArguments()).getPresetId();
        titleText = getString(presetId == -1 ? R.string.label_save_preset_upper : R.string.label_edit_preset_upper);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set in onViewCreated because the action bar helper is applied per view, while the string
        // itself was resolved earlier in onCreate.
        getActionBarHelper().setTitle(titleText);
        getBinding().cancelButton.setOnClickListener(
                new ClickHandler(this, 12)
        );
        getBinding().saveButton.setOnClickListener(
                new ViewClickDispatcher(this, 11)
        );
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 27));
        // Bound to the view lifecycle, so the connect-state observer is removed when the view is
        // destroyed.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new UiObserver(this, 26));
    }

    //=============== initialization ============================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioEditPresetViewModel.Factory(this);
    }

}
