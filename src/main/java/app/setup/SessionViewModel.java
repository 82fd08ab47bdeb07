/*
 * A q3.b_2 view model over g7.d_2 values that also stores a name.
 */
package app.setup;

import android.app.Application;

import q3.b_2;

public final class SessionViewModel extends b_2<g7.d_2> {

    public String name;

    public SessionViewModel(final Application application) {
        super(application);
    }
}
