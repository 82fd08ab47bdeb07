/*
 * Forwards every error from the headlight fragment's camera streams to
 * HeadLightViewModel2.handleError; kind does not change what happens.
 */
package headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of HeadLightFragment's camera steps: every kind hands the Throwable to the view
 * model's handleError.
 */
public final class HeadLightErrorAction implements Consumer {
    public final HeadLightViewModel2 viewModel;
    public final int kind;

    public HeadLightErrorAction(HeadLightViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a Throwable; the cast fails for anything else.
        viewModel.handleError((Throwable) obj);
    }
}
