/*
 * Adapts HeadLightViewModel2.handleError into an Rx Consumer so it can be passed as an error
 * callback. kind is stored but does not change the behaviour.
 */
package app.headlight;

import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error consumer of HeadLightViewModel2: every kind hands the Throwable to handleError.
 */
public final class HeadLightStateMapper implements Consumer {
    public final HeadLightViewModel2 viewModel;
    public final int kind;

    public HeadLightStateMapper(HeadLightViewModel2 viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        // The value must be a Throwable; anything else fails with ClassCastException.
        viewModel.handleError((Throwable) obj);
    }
}
