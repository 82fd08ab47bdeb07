/*
 * Fragment base that resolves its view model type from the first type argument of its direct
 * superclass and obtains the instance in onCreate, optionally through a factory a subclass
 * supplies. When the view model implements ViewEventSource, onCreate registers a new dispatcher
 * with observeUiState. onDestroy then passes that same dispatcher to observeResult, pairing the
 * two calls across the fragment's life. getViewModel throws while no instance exists.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.listeners.ObserverDispatcher;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ViewModelFragment<VM extends ViewModel> extends BaseFragment {
    public VM viewModel;
    /** The dispatcher onCreate adds to a ViewEventSource view model; onDestroy removes this same one. */
    public ObserverDispatcher uiStateDispatcher;

    public final VM getViewModel() {
        // Null before onCreate and for abstract view model types.
        if (viewModel == null)
            throw new IllegalStateException(
                    "getViewModel() must be called after onCreate()" +
                            " and set the first generic class " +
                            "that extends the ViewModel class.");
        return viewModel;
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // get class
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Only the direct superclass is inspected, so a class extending a concrete subclass of
        // this one fails the check; for DataBindingFragment subclasses the first of the two
        // arguments is used.
        if (!(genericSuperclass instanceof ParameterizedType)
                || ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments().length < 1
                || !ViewModel.class.isAssignableFrom(
                (Class<?>) ((ParameterizedType) genericSuperclass)
                        .getActualTypeArguments()[0]
        )) {
            throw new IllegalArgumentException("Fragment " + this
                    + " needs to set the first generic class " +
                    "that instanceof the ViewModel class.");
        }

        // init viewModel
        Class<VM> vmClass = (Class<VM>) ((ParameterizedType) genericSuperclass)
                .getActualTypeArguments()[0];

        int modifiers = vmClass.getModifiers();
        // An abstract view model type leaves viewModel null, and getViewModel then throws.
        if (Modifier.isAbstract(modifiers)) {
            viewModel = null;
        } else {
            // A non-null factory from getViewModelFactory builds the instance, and otherwise the
            // provider's default factory is used. Either way the instance is scoped to this
            // fragment and reused across configuration changes.
            ViewModelProvider.Factory vmFactory = getViewModelFactory();
            if (vmFactory != null) {
                ViewModelProvider viewModelProvider = new ViewModelProvider(this, vmFactory);
                viewModel = viewModelProvider.get(vmClass);
            } else {
                ViewModelProvider viewModelProvider = new ViewModelProvider(this);
                viewModel = viewModelProvider.get(vmClass);
            }
        }
        // UI-state observation starts here; onDestroy removes this same dispatcher again.
        if (viewModel instanceof ViewEventSource) {
            ((ViewEventSource)viewModel).observeUiState(
                    uiStateDispatcher = new ObserverDispatcher(this, 13));
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        // uiStateDispatcher was assigned in onCreate under the same check, so the dispatcher
        // passed here is the one that onCreate handed to observeUiState.
        if (viewModel instanceof ViewEventSource) {
            ((ViewEventSource)viewModel).observeResult(
                    uiStateDispatcher);
        }
        super.onDestroy();
    }

    @Nullable
    public ViewModelProvider.Factory getViewModelFactory() {
        // Override to supply a factory, for example for view models whose constructors need
        // arguments.
        return null;
    }

    /*===========================*
     |      consts               |
     *===========================*/

    public static final int DEFAULT_ARG2 = 0;

    /** getViewModel under the name the lambda groups call it by. */
    public final VM getViewModel2() {
        return getViewModel();
    }
}
