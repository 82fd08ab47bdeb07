/*
 * A q3.b_2 view model for String values with no added members.
 */
package app.setup;

import android.app.Application;

import q3.b_2;

public final class StringViewModel extends b_2<String> {

    public StringViewModel(final Application application) {
        super(application);
    }
}
