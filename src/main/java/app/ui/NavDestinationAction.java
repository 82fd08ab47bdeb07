/*
 * Navigates to a fixed destination id with no arguments, going through BaseFragment.navigate so
 * the step is queued while the fragment's state is saved.
 */
package app.ui;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

public final class NavDestinationAction implements NavCommand {
    @IdRes
    public final int destinationId;

    public NavDestinationAction(@IdRes int destinationId) {
        this.destinationId = destinationId;
    }

    @Override
    public void execute(@NonNull ViewModelFragment fragment) {
        fragment.navigate(destinationId, null);
    }
}
