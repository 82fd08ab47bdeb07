package app.setup;

import android.app.Application;

import app.viewmodel.StatefulViewModel;

/**
 * Adds only a public mutable name, which stays null until assigned.
 */
public final class SessionViewModel extends StatefulViewModel {

    public String name;

    public SessionViewModel(final Application application) {
        super(application);
    }
}
