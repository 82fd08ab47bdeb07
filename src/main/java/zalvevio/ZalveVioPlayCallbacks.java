/*
 * Both methods act on the shared ZalveVioPlayViewModel: run asks it to re-evaluate the idle timer
 * after the light's state changes, and accept clears the pending restart flag. The value accept
 * receives is never inspected, so any emission counts.
 */
package zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Callbacks of the music play view model. Kind 0 runs when the light was switched on or off, kind
 * 1 when the idle timer starts.
 */
public final class ZalveVioPlayCallbacks implements Action, Consumer {
    public final ZalveVioPlayViewModel viewModel;
    public final int kind;

    public ZalveVioPlayCallbacks(ZalveVioPlayViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The light's on/off state decides whether music mode keeps running, so the idle timer is
        // checked again.
        viewModel.updateIdleTimer();
    }

    @Override
    public final void accept(Object obj) {
        // Kind 1: a running timer is what a restart asked for, so the request is used up.
        viewModel.timerRestart = false;
    }
}
