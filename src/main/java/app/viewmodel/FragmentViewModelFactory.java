/*
 * Builds view models for a fragment through the saved-state factory machinery, with the fragment's
 * arguments as default state. create ignores the key, requested class and SavedStateHandle and
 * returns whatever the subclass's createViewModel builds from the stored Application.
 */
package app.viewmodel;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Objects;

public abstract class FragmentViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Application application;

    public FragmentViewModelFactory(Fragment fragment) {
        // A null fragment fails here with this message, before fragment.getArguments() is read.
        super(Objects.requireNonNull(fragment, "fragment is null"), fragment.getArguments());
        // requireActivity throws IllegalStateException when the fragment is not attached, so the
        // factory must be built after attachment.
        application = fragment.requireActivity().getApplication();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // Unchecked cast: if createViewModel returns something other than modelClass, the
        // ClassCastException appears where the caller uses the result.
        return (T) createViewModel(application);
    }

    public abstract ViewModel createViewModel(Application application);
}
