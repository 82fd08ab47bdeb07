package com.zennolia.projectx.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.FragmentLoginBinding;

import app.ui.click2.j_2;

import app.action.a0_2;

public class LoginFragment extends DataBindingFragment<LoginViewModel, FragmentLoginBinding> {

    public static final int requestCode;

    public final ActivityResultLauncher signInLauncher;

    public AlertDialog dialog;

    static {
        requestCode = 0;
    }

    @Override
    public final boolean consumesBackPress() {
        // Back on this screen finishes what b0() returns instead of going back a step, and
        // returning true marks the press as handled.
        requireActivity().finish();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getActionBarHelper().setDisplayHomeAsUpEnabled(false);

        ((LoginViewModel) getViewModel()).state.observe(getViewLifecycleOwner(), new a0_2(this, 20));
        ((LoginViewModel) getViewModel()).messageEvent.observeEvent(getViewLifecycleOwner(), new l9.d_2(this, 22));
        ((LoginViewModel) getViewModel()).signInIntentEvent.observeEvent(getViewLifecycleOwner(), new l9.e_2(signInLauncher, 22));
        ((LoginViewModel) getViewModel()).loginSuccessEvent.observeEvent(getViewLifecycleOwner(), new l9.f_2(this, 17));

        ((FragmentLoginBinding) getBinding()).firstIcon.setOnClickListener(new i6.a_2(this, 9));
        ((FragmentLoginBinding) getBinding()).secondIcon.setOnClickListener(new m9.h_2(this, 7));
        ((FragmentLoginBinding) getBinding()).messageView.setOnClickListener(new j_2(this, 11));
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        // The fragment itself is passed so the factory can read mode from this fragment's
        // LoginFragmentArgs.
        return new LoginViewModel.LoginViewModelFactory(this);
    }

    public LoginFragment() {
        f3.g_2 contract = new f3.g_2();
        // The launcher is registered while the fragment is being constructed, so it already exists
        // when X wires it to signInIntentEvent.
        signInLauncher = (ActivityResultLauncher) registerForActivityResult(contract, new u1.a_2(this, 27));
    }
}
