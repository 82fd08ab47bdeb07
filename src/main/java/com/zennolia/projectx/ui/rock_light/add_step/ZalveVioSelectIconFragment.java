/*
 * Shows the icon picker for a rock light, filling a list from ZalveVioSelectIconViewModel's
 * iconItems and reacting to the view model's message, loading and editable flags. It also listens
 * on two LiveEventBus keys for connection state from the ghost-box screens. The adapter is made
 * once in onCreate and reattached in each onViewCreated, so it outlives view recreation. Back
 * presses are consumed while the view model is loading.
 */
package com.zennolia.projectx.ui.rock_light.add_step;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.action.ObserverDispatcher;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.listeners.FragmentObserver;
import app.listeners.SelectIconObserver;
import app.ui.DataBindingFragment;
import app.databinding.FragmentZalveVioSelectIconBinding;
import app.devicesetup.MultiCallback2;
import app.devicesetup.MultiCallback3;
import app.ui.click2.ClickDispatcher;
import listeners.FragmentClickListener;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

import java.util.Objects;

public class ZalveVioSelectIconFragment extends DataBindingFragment<ZalveVioSelectIconViewModel, FragmentZalveVioSelectIconBinding> {

    public static final int DEFAULT_INDEX = 0;
    public androidx.appcompat.app.AlertDialog dialog;
    public ZalveVioIconAdapter iconAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onViewCreated, so one adapter lasts across view recreation.
        iconAdapter = new ZalveVioIconAdapter(new MultiCallback3(this, 6), new MultiCallback2(this, 10));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().iconList.setAdapter(iconAdapter);

        getBinding().titleText.setOnClickListener(new FragmentClickListener(this, 13));
        getBinding().actionText.setOnClickListener(new ClickDispatcher(12, this));


        // Every observer uses the view lifecycle owner, so it is removed when the view is
        // destroyed and added again on the next onViewCreated.
        getViewModel().iconItems.observe(getViewLifecycleOwner(), new SelectIconObserver(this, 0));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 26));
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new app.listeners.ObserverDispatcher(this, 1));
        getViewModel().isEditable.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));

        // Bus events are keyed by constants from the ghost-box fragments, so these keys must match
        // what those screens post.
        LiveEventBus.get(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE)
                .observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 23));
        LiveEventBus.get(VirtualKeypadFragment.CONNECT_STATE_ACTION)
                .observe(getViewLifecycleOwner(), new SelectIconObserver(this, 1));

    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final boolean consumesBackPress() {
        // isLoading starts false in the view model; if it were ever set to null, requireNonNull
        // would throw here.
        return Objects.requireNonNull(getViewModel().isLoading.getValue());
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioSelectIconViewModel.Factory(this);
    }
}
