/*
 * One object plays two RxJava callback roles on the scan view model: as an Action it navigates,
 * and as a Consumer it reports an error. Each method acts only for its own kind and returns
 * silently for any other, so an instance built with kind 8 does nothing when used as a Consumer.
 */
package settings;

import androidx.navigation.ActionOnlyNavDirections;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.ScanViewModel;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Merged lambdas of the device pick screen (the app's own code), chosen by kind. Kind 8 (Action):
 * the picked device was stored, so the screen goes back to home. Kind 28 (Consumer of the error):
 * storing failed, so its message is shown.
 */
public final class BoundCallback implements Action, Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public BoundCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
                // Navigation uses a directions object that carries only the action id, so the home
                // destination gets no arguments.
                androidx.activity.b0_2.a((ScanViewModel) target, new ActionOnlyNavDirections(R.id.action_popup_to_home));
                return;
            default:
                return;
        }
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 28:
                ((ScanViewModel) target).messageEvent.post(error.getMessage());
                return;
            default:
                return;
        }
    }
}
