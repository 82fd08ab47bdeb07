/*
 * Same lifecycle-owner and navigation-relay base as AppViewModel, but built on ViewModel with no
 * Application and with onCleared final, so subclasses cannot add to the teardown. The registry
 * reaches RESUMED in the constructor and DESTROYED in onCleared, and observeNavigation passes a
 * command to each observer added by observeUiState and not yet removed by observeResult.
 */
package app.viewmodel;

import android.annotation.SuppressLint;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import androidx.lifecycle.ViewModel;

import app.ui.NavCommand;
import app.ui.ViewEventSource;

import java.util.ArrayList;

import app.listeners.ObserverDispatcher;

public abstract class PlainViewModel extends ViewModel implements LifecycleOwner, ViewEventSource {
    /**
     * Iterated directly by observeNavigation, so an observer that registers or unregisters from
     * inside onChanged makes the loop throw ConcurrentModificationException.
     */
    public final ArrayList<Observer<NavCommand>> observers = new ArrayList<>();

    @SuppressLint("StaticFieldLeak")
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final CompositeDisposable disposables;

    public PlainViewModel() {
        CompositeDisposable disposables;
        // rxjava3 is optional; without it the container stays null
        try {
            disposables = new CompositeDisposable();
        } catch (NoClassDefFoundError ignored) {
            disposables = null;
        }
        this.disposables = disposables;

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
        // Removes the first equal entry only; a dispatcher added twice stays registered once.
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

    @Override
    public final void onCleared() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // The lifecycle events run first, so observers bound to this owner are removed at
        // DESTROYED before the disposables are cleared.
        if (disposables != null) disposables.clear();
    }
}
