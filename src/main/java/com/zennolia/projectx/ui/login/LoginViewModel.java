package com.zennolia.projectx.ui.login;

import android.app.Application;
import android.content.Intent;

import androidx.activity.i_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.LoginHandler;

import db.g_2;
import db.o_2;

import event.SingleLiveEvent;

import hb.d_2;
import hb.f_2;
import hb.h_2;
import hb.r_2;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.observers.e_2;

import app.action.n_2;

import app.nav.LoginFragmentArgs;

import app.devicesetup.y_2;

import status.ConnectionManager;

import va.m_2;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

/**
 * Runs one login at a time. login returns without doing anything when holder.start() gives null.
 * The running login is kept in disposable until onCleared.
 */
public final class LoginViewModel extends AppViewModel {

    public final int mode;
    public final AccountManager deviceManager;
    public final MutableLiveData state;

    public final SingleLiveEvent<String> messageEvent = i_2.e(LoginViewModel.class, "mMessageEvent");
    public final SingleLiveEvent<Intent> signInIntentEvent = i_2.e(LoginViewModel.class, "mSignInIntentEvent");

    public final SingleLiveEvent<Void> loginSuccessEvent = i_2.e(LoginViewModel.class, "mLoginSuccessEvent");

    public final ConnectionManager holder = new ConnectionManager();

    public final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> disposable = new AtomicReference<>();

    public LoginViewModel(Application application, int mode) {
        super(application);

        deviceManager = AccountManager.getInstance(application);

        this.mode = mode;
        // state is the same LiveData as holder.busy, so observers of state follow holder's busy
        // flag.
        state = holder.busy;

        deviceManager.loginType.observe(this, new e_2(this, 23));
    }

    @Override
    public final void onCleared() {
        // Disposing here stops a login still running when the view model is cleared.
        // getAndSet(null) makes sure this happens only once.
        io.reactivex.rxjava3.disposables.Disposable subscription = disposable.getAndSet(null);
        if (subscription != null) {
            subscription.dispose();
        }

        super.onCleared();
    }

    public final void login(FragmentActivity owner, AccountManager.LoginType loginType) {
        ConnectionManager.ConnectionState connectionState = holder.start();
        if (connectionState == null) {
            return;
        }

        AtomicReference<io.reactivex.rxjava3.disposables.Disposable> disposable = this.disposable;
        AccountManager deviceManager = this.deviceManager;

        m_2 signInAction;

        // LoginType.NONE only reauthenticates. Every other type builds a LoginHandler sign-in,
        // preceded by reauthenticate when an account is already active.
        if (loginType == AccountManager.LoginType.NONE) {
            o_2 signOut = deviceManager.reauthenticate(owner);
            if ((Object) signOut instanceof bb.c_2) {
                signInAction = ((bb.c_2) (Object) signOut).a();
            } else {
                signInAction = new db.v_2<>(signOut);
            }
        } else {
            // A weak reference lets the handler hold the owner without keeping it from being
            // garbage collected while sign-in is pending.
            WeakReference reference = new WeakReference<>(owner);
            LoginHandler handler = new LoginHandler(deviceManager, loginType, reference);
            d_2 source = new d_2<>(handler);
            b9.d_2 onError = new b9.d_2(deviceManager, 3);
            r_2 signIn = new h_2<>(source, ab.a_2.c, onError).i(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).g(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

            // Sign out of the current account first, if there is one
            io.reactivex.rxjava3.core.Completable before;
            if (deviceManager.loginType.getValue() != AccountManager.LoginType.NONE) {
                before = deviceManager.reauthenticate(owner);
            } else {
                before = g_2.a;
            }
            signInAction = new gb.a_2<>(before, signIn);
        }

        // The connectionState taken from holder.start() is wrapped around signInAction together
        // with n_2.
        m_2 finished = new f_2<>(signInAction, new n_2(connectionState, 6));
        // Values from the sign-in go to signInIntentEvent, which LoginFragment passes to its
        // launcher.
        cb.i_2 observer = new cb.i_2<>(new u1.a_2(signInIntentEvent, 28), new y_2(this, 3), ab.a_2.b);
        finished.d(observer);
        // Stored so onCleared can dispose the running login.
        disposable.getAndSet(observer);
    }

    public static final class LoginViewModelFactory extends FragmentViewModelFactory {

        public final int mode;

        public LoginViewModelFactory(androidx.fragment.app.Fragment fragment) {
            super(fragment);
            // mode comes from the popupHomeAction navigation argument of the fragment that
            // requested this factory.
            this.mode = LoginFragmentArgs.fromBundle(fragment.requireArguments()).getPopupHomeAction();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new LoginViewModel(application, mode);
        }
    }
}
