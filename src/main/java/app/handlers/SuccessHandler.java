/*
 * Serves as both a Consumer and an Action. accept ignores its value and runs the same code, so one
 * instance fits the success callbacks of Single and Completable alike. Only kind 7 acts, and
 * target must then be a ViewEventSource.
 */
package app.handlers;

import androidx.navigation.ActionOnlyNavDirections;

import com.zennolia.projectx.R;

import app.ui.ViewEventSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Success callbacks of the add-device and vehicle screens.
 * Kind 7 (add switch boxes, app-only ghost box controller): the controller is stored, so the flow
 * returns to home, where its tile opens the virtual keypad.
 * Kind 11 (vehicle list, delete): nothing is left to do; the list follows the database.
 */
public final class SuccessHandler implements Consumer<Object>, Action {
    public final Object target;
    public final int kind;

    public SuccessHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        run();
    }

    @Override
    public final void run() {
        // Every other kind, including 11, does nothing. Kind 7 hands target and the pop-up-to-home
        // directions to the navigation helper.
        if (kind == 7) {
            androidx.activity.b0_2.a((ViewEventSource) target, new ActionOnlyNavDirections(R.id.action_popup_to_home));
        }
    }
}
