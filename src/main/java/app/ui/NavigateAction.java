/*
 * Deferred navigate call that BaseFragment.navigate queues in pendingActions while the fragment
 * manager's state is saved, and that onStart later runs.
 */
package app.ui;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;

public final class NavigateAction implements Runnable {

    @IdRes
    public final int destinationId;

    @Nullable
    public final Bundle args;

    @Nullable
    public final NavOptions navOptions;

    @Nullable
    public final Navigator.Extras extras;

    public final BaseFragment fragment;

    public NavigateAction(BaseFragment fragment,
                          @IdRes int destinationId,
                          @Nullable Bundle args) {
        this.fragment = fragment;
        this.destinationId = destinationId;
        this.args = args;
        // The only constructor leaves options and extras null, so queued navigation behaves like
        // the immediate navigate call.
        this.navOptions = null;
        this.extras = null;
    }

    @Override
    public void run() {
        // The controller is looked up when the action runs, not when it was queued.
        NavController navController = fragment.getNavController();

        navController.navigate(destinationId, args, navOptions, extras);
    }
}
