/*
 * Settings screen: three text views get click handlers, one shows the app version, and messages
 * from HomeActionsViewModel are observed with the view lifecycle.
 */
package com.zennolia.projectx.ui.home;

import android.os.Bundle;
import android.view.View;

import app.ui.click.ClickHandler;
import app.databinding.FragmentHomeSettingBinding;
import app.devicesetup.HomeActionsViewModel;
import app.ui.DataBindingFragment;
import app.action.ViewClickDispatcher;
import app.ui.click2.ActionClickListener;
import app.ui.observers.UiObserver;

public class HomeSettingFragment extends DataBindingFragment<HomeActionsViewModel, FragmentHomeSettingBinding> {

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().titleText.setOnClickListener(new ClickHandler(this, 8));
        getBinding().valueText.setOnClickListener(new ViewClickDispatcher(this, 6));
        // The version string is prefixed with "V", giving V1.2.0.
        getBinding().actionText.setText(String.format("V%s", "1.2.0"));
        getBinding().subtitleText.setOnClickListener(new ActionClickListener(this, 10));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 19));
    }
}
