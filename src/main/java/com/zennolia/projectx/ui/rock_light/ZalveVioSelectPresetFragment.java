/*
 * Preset picker. It builds a preset adapter once per fragment, attaches it to the list on each
 * view creation, and feeds it from presetsData. Cancel and select clicks go to their handlers, and
 * connect-state events from the shared bus key are observed for the view's lifetime.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import app.actionmenu.ConsumerAdapter;
import app.databinding.ZalveVioSelectPresetBinding;
import app.ui.click.ClickHandler;
import app.ui.observers.ChangeObserver;
import app.ui.observers.ObserverDispatcher;
import app.ui.observers.UiObserver;

public class ZalveVioSelectPresetFragment extends DataBindingFragment<ZalveVioSelectPresetViewModel, ZalveVioSelectPresetBinding> {

    public static final int initialIndex = 0;

    /**
     * Created in onCreate rather than in onViewCreated, so the same adapter instance is reattached
     * when the view is recreated.
     */
    public ZalveVioPresetAdapter presetAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Item events go to ConsumerAdapter with selector 7. The row listener is an anonymous
        // subclass with an empty body, so it behaves exactly like PresetActionListener.
        presetAdapter = new ZalveVioPresetAdapter(new ConsumerAdapter(this, 7), new PresetActionListener(this) {
        });
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // recycle view & adapter
        getBinding().presetList.setAdapter(presetAdapter);
        // UiObserver with selector 27 receives each presetsData emission while the view exists.
        getViewModel().presetsData.observe(
                getViewLifecycleOwner(), new UiObserver(this, 27)
        );
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 22));
        getBinding().cancelButton.setOnClickListener(
                new ClickHandler(this, 13)
        );
        // select button listener (case 12 writes the picked preset to the light)
        getBinding().selectButton.setOnClickListener(
                new ViewClickDispatcher(this, 12)
        );
        // Shared connect-state key from ZalveVioFragment, observed only while this view exists.
        LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).observe(getViewLifecycleOwner(), new ChangeObserver(this, 28));
    }

    /**
     * The preset list's row listener: the rows' binding reaches this screen (its view model,
     * inflater and context) through it.
     */
    public static class PresetActionListener implements ZalveVioPresetAdapter.Listener {
        /**
         * Final and set only by the constructor, so the listener keeps the reference to the
         * fragment it was built with.
         */
        public final ZalveVioSelectPresetFragment fragment;

        public PresetActionListener(ZalveVioSelectPresetFragment fragment) {
            this.fragment = fragment;
        }
    }

    //================= initialization =========================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioSelectPresetViewModel.Factory(this);
    }

}
