/*
 * Navigates by a NavDirections object, taking its action id and argument bundle and routing them
 * through BaseFragment.navigate, which defers the step while state is saved.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.Objects;

public final class NavDirectionAction implements NavCommand {
    @NonNull
    public final NavDirections directions;

    public NavDirectionAction(@NonNull NavDirections directions) {
        this.directions = directions;
    }

    @Override
    public void execute(@NonNull ViewModelFragment fragment) {
        // Fails fast with a clear message if directions was null at construction.
        Objects.requireNonNull(directions, "directions is null");

        fragment.navigate(directions.getActionId(), directions.getArguments());
    }
}
