package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;
import app.model2.Checks;
import app.databinding.MenuDimmerForKeypadBinding;
import app.ui.click.ClickHandler;
import handlers.EventObserver;
import app.action.ViewClickDispatcher;
import app.menu.MenuDimmerKeypadObserver;
import observers.StateChangeObserver;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

/**
 * Keypad dimmer menu. While a save runs it swallows the back press, and it listens for keypad
 * connection changes from both the ghost box and the virtual keypad screens.
 */
public class MenuDimmerForKeypadFragment extends DataBindingFragment<MenuDimmerForKeypadViewModel, MenuDimmerForKeypadBinding> {

    public static final int selectedIndex = 0;
    public androidx.appcompat.app.b_2 dialog;

    @Override
    public final boolean consumesBackPress() {
        // Back is consumed only while isSaving holds true. The view model starts it at false, so
        // back works until a save begins.
        return getViewModel().isSaving.getValue();
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new MenuDimmerForKeypadViewModel.Factory(this);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new MenuDimmerKeypadObserver(this, 0));
        getBinding().cancelButton.setOnClickListener(new ClickHandler(this, 7));
        getBinding().confirmButton.setOnClickListener(new ViewClickDispatcher(this, 4));
        getViewModel().isSaving.observe(getViewLifecycleOwner(),
                new StateChangeObserver(this, 8));
        // These connection keys are app-wide and owned by other fragments. They are registered
        // with this view's lifecycle owner, like the view-model streams.
        Checks.watch(GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).observeEvent(getViewLifecycleOwner(),
                new EventObserver(this, 7));
        Checks.watch(VirtualKeypadFragment.CONNECT_STATE_ACTION).observeEvent(getViewLifecycleOwner(),
                new MenuDimmerKeypadObserver(this, 1));
    }

}
