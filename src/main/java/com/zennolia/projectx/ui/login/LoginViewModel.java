/*
 * Holds the login screen's state and runs sign-in as an RxJava chain. It keeps the AccountManager
 * instance, a ConnectionManager whose live state is exposed as state, and three keyed event
 * streams for messages, sign-in intents and login success. login acquires a connection state,
 * builds either a reauthenticate-only chain or a reauthenticate-then-sign-in chain, runs
 * ActionIndexRunnable with that state when the chain ends, and stores the subscription in one
 * atomic slot. onCleared disposes whatever is in that slot. LoginViewModelFactory supplies the
 * mode from the fragment's navigation arguments.
 */
package com.zennolia.projectx.ui.login;

import android.app.Application;
import android.content.Intent;

import androidx.activity.i_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.LoginHandler;

import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty;
import io.reactivex.rxjava3.core.Completable;

import com.jeremyliao.liveeventbus.core.Observable;

import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoFinally;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.observers.UiObserver;

import app.action.ActionIndexRunnable;

import app.nav.LoginFragmentArgs;

import app.devicesetup.MultiCallback3;

import connection.ConnectionManager;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

public final class LoginViewModel extends AppViewModel {

    public final int mode;
    public final AccountManager deviceManager;
    public final MutableLiveData state;

    public final Observable<String> messageEvent = i_2.e(LoginViewModel.class, "mMessageEvent");
    public final Observable<Intent> signInIntentEvent = i_2.e(LoginViewModel.class, "mSignInIntentEvent");

    public final Observable<Void> loginSuccessEvent = i_2.e(LoginViewModel.class, "mLoginSuccessEvent");

    /**
     * login proceeds only when holder.acquire() returns a non-null state, and state points at
     * holder.liveState so the screen observes the same value.
     */
    public final ConnectionManager holder = new ConnectionManager();

    /**
     * Holds the latest login subscription so onCleared can dispose it.
     */
    public final AtomicReference<io.reactivex.rxjava3.disposables.Disposable> disposable = new AtomicReference<>();

    public LoginViewModel(Application application, int mode) {
        super(application);

        deviceManager = AccountManager.getInstance(application);

        this.mode = mode;
        state = holder.liveState;

        // Observes the account's login type with this view model as lifecycle owner.
        deviceManager.loginType.observe(this, new UiObserver(this, 23));
    }

    @Override
    public final void onCleared() {
        // getAndSet(null) empties the slot before disposing, so a second call finds null and does
        // nothing.
        io.reactivex.rxjava3.disposables.Disposable subscription = disposable.getAndSet(null);
        if (subscription != null) {
            subscription.dispose();
        }

        super.onCleared();
    }

    public final void login(FragmentActivity owner, AccountManager.LoginType loginType) {
        ConnectionManager.ConnectionState connectionState = holder.acquire();
        // With no state available, the method returns before building or subscribing any chain,
        // and the stored subscription is left untouched.
        if (connectionState == null) {
            return;
        }

        AtomicReference<io.reactivex.rxjava3.disposables.Disposable> disposable = this.disposable;
        AccountManager deviceManager = this.deviceManager;

        io.reactivex.rxjava3.core.Observable signInAction;

        // With LoginType.NONE, the chain is just reauthenticate turned into an Observable so both
        // branches share one type. A Completable that can fuse to an Observable is converted
        // directly; any other Completable is wrapped.
        if (loginType == AccountManager.LoginType.NONE) {
            Completable signOut = deviceManager.reauthenticate(owner);
            if ((Object) signOut instanceof io.reactivex.rxjava3.internal.fuseable.FuseToObservable) {
                signInAction = ((io.reactivex.rxjava3.internal.fuseable.FuseToObservable) (Object) signOut).fuseToObservable();
            } else {
                signInAction = new io.reactivex.rxjava3.internal.operators.completable.CompletableToObservable<>(signOut);
            }
        } else {
            // The activity is held through a WeakReference, so the pending sign-in does not keep
            // the activity reachable.
            WeakReference reference = new WeakReference<>(owner);
            LoginHandler handler = new LoginHandler(deviceManager, loginType, reference);
            ObservableCreate source = new ObservableCreate<>(handler);
            app.camera.task.MainThreadRunnable onError = new app.camera.task.MainThreadRunnable(deviceManager, 3);
            // doOnLifecycle adds MainThreadRunnable as the dispose action, with an empty subscribe
            // hook. The handler is subscribed on the main thread and its items are delivered there
            // too.
            io.reactivex.rxjava3.core.Observable signIn = new ObservableDoOnLifecycle<>(source, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer(), onError).subscribeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

            // Sign out of the current account first, if there is one
            io.reactivex.rxjava3.core.Completable before;
            // Example: if the current type is NONE, before is an empty Completable and signIn
            // starts at once. Otherwise reauthenticate must complete first, and an error from it
            // ends the chain before signIn is subscribed.
            if (deviceManager.loginType.getValue() != AccountManager.LoginType.NONE) {
                before = deviceManager.reauthenticate(owner);
            } else {
                before = CompletableEmpty.INSTANCE;
            }
            signInAction = new io.reactivex.rxjava3.internal.operators.mixed.CompletableAndThenObservable<>(before, signIn);
        }

        // The connectionState taken from holder.start() is wrapped around signInAction together
        // with ActionIndexRunnable.
        io.reactivex.rxjava3.core.Observable finished = new ObservableDoFinally<>(signInAction, new ActionIndexRunnable(connectionState, 6));
        // Items go to a consumer built with signInIntentEvent, errors go to MultiCallback3, and
        // completion runs an empty action.
        LambdaObserver observer = new LambdaObserver<>(new u1.a_2(signInIntentEvent, 28), new MultiCallback3(this, 3), io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer());
        finished.subscribe(observer);
        // Stores the new subscription so onCleared can dispose it.
        disposable.getAndSet(observer);
    }

    public static final class LoginViewModelFactory extends FragmentViewModelFactory {

        public final int mode;

        public LoginViewModelFactory(androidx.fragment.app.Fragment fragment) {
            super(fragment);
            // requireArguments throws if the fragment was started without arguments; the mode is
            // the popupHomeAction argument.
            this.mode = LoginFragmentArgs.fromBundle(fragment.requireArguments()).getPopupHomeAction();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new LoginViewModel(application, mode);
        }
    }

    /** login() under the name the sign-in button's click group calls it by. */
    public final void signIn(FragmentActivity owner, AccountManager.LoginType loginType) {
        login(owner, loginType);
    }
}
