/*
 * An RxJava error consumer for a failed light mode change. If the requested mode was MUSIC it
 * first undoes the music playback, then it posts the error's message to the view model's
 * messageEvent.
 */
package callbacks;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Consumer;
import lighting.LightMode;

/**
 * Error consumer of a mode change (kind 7: the music play screen). The message goes to the screen;
 * a failed switch to music stops the playback started for it.
 */
public final class ModeChangeCallback implements Consumer<Throwable> {
    public final int kind;
    public final ZalveVioPlayViewModel viewModel;
    public final LightMode mode;

    public ModeChangeCallback(int kind, ZalveVioPlayViewModel viewModel, LightMode mode) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.mode = mode;
    }

    @Override
    public final void accept(Throwable throwable) {
        // Only MUSIC stops playback. Any other mode, null included, just posts the message.
        if (mode == LightMode.MUSIC) {
            viewModel.stopPlayback(true);
        }
        viewModel.messageEvent.post(throwable.getMessage());
    }
}
