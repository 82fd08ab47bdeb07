/*
 * An RxJava completion action that holds a view model and a kind but does no work with either.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;

/**
 * Completion end of a view model's command chain (app.ui.observers.ChangeObserver case 1, the
 * ghost box power switch: kind 16). Its twin for GhostBoxViewModel2 (app.ui.click2.ChangeObserver
 * case 2) completes with nothing to do: the switch is not set here, the device's state report
 * that follows the command sets it.
 */
public final class ViewModelAction implements Action {
    public final Object viewModel;
    public final int kind;

    public ViewModelAction(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind, 16 included, reaches the default branch and returns, so neither captured
        // field is ever read.
        switch (kind) {
            default:
                return;
        }
    }
}
