/*
 * An RxJava consumer that ignores each tick value and copies the MediaPlayer's current position
 * into the view model's position LiveData.
 */
package callbacks;

import android.media.MediaPlayer;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Kind 5: the play screen's 200 ms tick; the player's position, in seconds, is published.
 */
public final class DispatchConsumer implements Consumer {
    public final int kind;
    public final ZalveVioPlayViewModel viewModel;
    public final MediaPlayer player;

    public DispatchConsumer(int kind, ZalveVioPlayViewModel viewModel, MediaPlayer player) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.player = player;
    }

    @Override
    public final void accept(Object tick) {
        // Integer division drops the milliseconds, so 61999 ms becomes 61. setValue must be called
        // on the main thread.
        viewModel.position.setValue(player.getCurrentPosition() / 1000);
    }
}
