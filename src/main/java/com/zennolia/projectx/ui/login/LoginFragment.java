/*
 * Shows the login screen and connects it to LoginViewModel, which is built by
 * LoginViewModelFactory. Once the view exists, the fragment observes the view model's state,
 * message, sign-in intent and login-success streams and sets click handlers on three views. The
 * constructor registers signInLauncher and hands it to the sign-in intent observer, so an intent
 * published by the view model can be started and its result returns through the launcher's
 * callback. A back press finishes the whole host activity.
 */
package com.zennolia.projectx.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.FragmentLoginBinding;

import app.ui.click2.ActionClickListener;

import app.action.ObserverDispatcher;
import app.rx2.TaggedCallback;
import app.ui.click.ClickHandler;
import app.action.ViewClickDispatcher;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;

public class LoginFragment extends DataBindingFragment<LoginViewModel, FragmentLoginBinding> {

    public static final int requestCode;
    public static final int INITIAL_VALUE = 0;

    public final ActivityResultLauncher signInLauncher;

    public AlertDialog dialog;

    static {
        requestCode = 0;
    }

    @Override
    public final boolean consumesBackPress() {
        // Finishes the host activity instead of going back inside it, and returns true to report
        // the press as consumed.
        requireActivity().finish();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The login screen hides the up arrow in the action bar.
        getActionBarHelper().setDisplayHomeAsUpEnabled(false);

        // Every observer is bound to getViewLifecycleOwner(), so it is removed when the view is
        // destroyed and added again on the next onViewCreated without piling up duplicates.
        getViewModel().state.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 20));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 22));
        // This observer receives the launcher built in the constructor, not the fragment, so the
        // sign-in intent stream can reach it.
        getViewModel().signInIntentEvent.observe(getViewLifecycleOwner(), new UiObserver(signInLauncher, 22));
        getViewModel().loginSuccessEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 17));

        getBinding().firstIcon.setOnClickListener(new ClickHandler(this, 9));
        getBinding().secondIcon.setOnClickListener(new ViewClickDispatcher(this, 7));
        getBinding().messageView.setOnClickListener(new ActionClickListener(this, 11));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new LoginViewModel.LoginViewModelFactory(this);
    }

    /**
     * registerForActivityResult must run before the fragment reaches the created state; calling it
     * in the constructor meets that rule and lets signInLauncher be final.
     */
    public LoginFragment() {
        f3.g_2 contract = new f3.g_2();
        signInLauncher = registerForActivityResult(contract, new TaggedCallback(this, 27));
    }
}
