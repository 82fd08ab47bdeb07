package app.setup;

import android.app.Application;

import app.viewmodel.GenericViewModel;

/**
 * GenericViewModel fixed to String, with nothing added beyond the constructor.
 */
public final class StringViewModel extends GenericViewModel<String> {

    public StringViewModel(final Application application) {
        super(application);
    }
}
