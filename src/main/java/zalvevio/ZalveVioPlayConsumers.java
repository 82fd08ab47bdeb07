/*
 * Stops playback through the view model when it receives Boolean true; any other value, including
 * null or false, is ignored because Boolean.TRUE.equals tolerates null.
 */
package zalvevio;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 1 takes the idle timer's tick: music mode has been idle for the whole period, so playback
 * and capture stop.
 */
public final class ZalveVioPlayConsumers implements Consumer {
    public final ZalveVioPlayViewModel viewModel;
    public final int kind;

    public ZalveVioPlayConsumers(ZalveVioPlayViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void accept(Object obj) {
        if (Boolean.TRUE.equals(obj)) {
            viewModel.stopPlayback(true);
        }
    }
}
