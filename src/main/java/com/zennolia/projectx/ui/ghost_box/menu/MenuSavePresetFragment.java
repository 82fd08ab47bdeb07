/*
 * Shows the save-preset menu screen. Its cancel and save buttons each get a click handler built
 * with this fragment, and an observer bound to the view lifecycle watches the MessageViewModel's
 * message event. No view model factory is supplied here, so the one inherited from
 * DataBindingFragment applies.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.DataBindingFragment;
import app.databinding.FragmentMenuSavePresetBinding;
import app.ui.click2.ClickDispatcher;
import app.menu.MessageViewModel;

public class MenuSavePresetFragment extends DataBindingFragment<MessageViewModel, FragmentMenuSavePresetBinding> {

    public static final int selectedIndex = 0;

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This method only defers to the base class; everything else is set up once the view
        // exists.
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);

        // The cancel handler takes the integer first and the fragment second, while the save
        // handler takes the fragment first.
        getBinding().cancelButton.setOnClickListener(new ClickDispatcher(7, this));
        getBinding().saveButton.setOnClickListener(new app.ui.click.ClickHandler(this, 6));
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
        getViewModel().messageEvent.observe(getViewLifecycleOwner(),
                new app.action.ObserverDispatcher(this, 10));

    }


}
