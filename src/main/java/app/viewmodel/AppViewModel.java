/*
 * Base view model that is its own lifecycle owner: the constructor drives its registry to RESUMED
 * and onCleared drives it to DESTROYED, so anything observed with this owner stays active for the
 * view model's whole life. It also relays navigation commands: observeUiState registers an
 * observer, observeResult unregisters one, and observeNavigation hands a command to each
 * registered observer in registration order. Disposables added through addDisposable are disposed
 * when onCleared runs.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.ui.NavCommand;
import app.ui.ViewEventSource;

import java.util.ArrayList;

import app.listeners.ObserverDispatcher;

public abstract class AppViewModel extends AndroidViewModel implements LifecycleOwner, ViewEventSource {
    /**
     * Duplicates are allowed: a dispatcher registered twice receives each command twice and needs
     * two observeResult calls to be gone.
     */
    public final ArrayList<Observer<NavCommand>> observers = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final CompositeDisposable disposables;

    public AppViewModel(Application application) {
        super(application);
        CompositeDisposable disposables;
        // rxjava3 is optional; without it the container stays null
        try {
            disposables = new CompositeDisposable();
        } catch (NoClassDefFoundError ignored) {
            disposables = null;
        }
        this.disposables = disposables;

        // Reaching RESUMED here means LiveData observed with this owner starts delivering at once,
        // with no screen driving the lifecycle.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public final void observeUiState(ObserverDispatcher dispatcher) {
        observers.add(dispatcher);
    }

    @Override
    public final void observeResult(ObserverDispatcher observer) {
        // Removes only the first equal entry; an observer that was never registered is ignored.
        observers.remove(observer);
    }

    @Override
    public final void observeNavigation(NavCommand command) {
        for (Observer<NavCommand> observer : observers) observer.onChanged(command);
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void addDisposable(Disposable disposable) {
        // Fails loudly rather than silently dropping the disposable when the container could not
        // be built.
        if (disposables == null) throw new IllegalStateException("need implementation rxjava3 library");
        disposables.add(disposable);
    }

    /** addDisposable under the name some lambda groups call it by. */
    public final void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    public final String getString(int resId) {
        return getApplication().getString(resId);
    }

    public final String getString2(int resId) {
        return getApplication().getString(resId);
    }

    @Override
    public void onCleared() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // clear disposes every added disposable but keeps the container usable, unlike dispose.
        if (disposables != null) disposables.clear();
    }
}
