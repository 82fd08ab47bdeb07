package com.zennolia.projectx.ui.login;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.b_2;
import androidx.fragment.app.n_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.databinding.FragmentLoginBinding;

import app.ui.click2.j_2;

import app.action.a0_2;

public class LoginFragment extends DataBindingFragment<LoginViewModel, FragmentLoginBinding> {

    public static final int requestCode;

    public final n_2 signInLauncher;

    public b_2 dialog;

    static {
        requestCode = 0;
    }

    @Override
    public final boolean consumesBackPress() {
        // Back on this screen finishes what b0() returns instead of going back a step, and
        // returning true marks the press as handled.
        b0().finish();
        return true;
    }

    @Override
    public final void X(Bundle savedInstanceState, View view) {
        super.X(savedInstanceState, view);

        getSupportActionBar().o(false);

        ((LoginViewModel) getViewModel()).state.observe(A(), new a0_2(this, 20));
        ((LoginViewModel) getViewModel()).messageEvent.observeEvent(A(), new l9.d_2(this, 22));
        ((LoginViewModel) getViewModel()).signInIntentEvent.observeEvent(A(), new l9.e_2(signInLauncher, 22));
        ((LoginViewModel) getViewModel()).loginSuccessEvent.observeEvent(A(), new l9.f_2(this, 17));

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
        signInLauncher = (n_2) a0(new u1.a_2(this, 27), contract);
    }
}
