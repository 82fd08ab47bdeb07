/*
 * Dispatches on kind to one of several view models. Most kinds treat the value as a Throwable and
 * post its message to that model's messageEvent. Kind 24 ignores the value and sets isSaving to
 * true. Each kind fixes the concrete type the constructor must have been given; a mismatch fails
 * with ClassCastException when accept runs.
 */
package app.devicesetup;

import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumer lambda group (viewModel, kind) on the view models' request chains: the error ends post
 * the failure's message to the screen (20 NameStepViewModel, key backlight colour; 27 / 28
 * HomeActionsViewModel, sign-out / re-authentication), and 24 marks MenuLowVoltageViewModel as
 * saving when its request is subscribed (DeferredActionRunnable 1 clears it in doFinally); 29 posts
 * WifiScanViewModel's error when saving the picked headlight failed; 1 VehicleViewModel's (log-out);
 * 22 IconPickerViewModel's (key icon save).
 */
public final class ViewModelCallback implements Consumer<Object> {
    public final Object viewModel;
    public final int kind;

    public ViewModelCallback(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Kinds 20, 22, 1 and 29 each cast to their own view model. Every other kind, not only 27
        // and 28, falls to the default branch.
        switch (kind) {
            case 20:
                ((NameStepViewModel) viewModel).messageEvent.post(((Throwable) value).getMessage());
                return;
            case 22:
                ((com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel) viewModel).messageEvent.post(((Throwable) value).getMessage());
                return;
            case 1:
                ((com.zennolia.projectx.ui.vehicle.VehicleViewModel) viewModel).messageEvent.post(((Throwable) value).getMessage());
                return;
            case 29:
                ((com.zennolia.projectx.ui.home.WifiScanViewModel) viewModel).messageEvent.post(((Throwable) value).getMessage());
                return;
            // The value is never cast here, so this branch accepts whatever the chain passes in.
            case 24:
                ((MenuLowVoltageViewModel) viewModel).isSaving.setValue(Boolean.TRUE);
                return;
            // A value that is not a Throwable fails here with ClassCastException. getMessage may
            // return null, and that null is posted as it is.
            default:
                ((HomeActionsViewModel) viewModel).messageEvent.post(((Throwable) value).getMessage());
        }
    }
}
