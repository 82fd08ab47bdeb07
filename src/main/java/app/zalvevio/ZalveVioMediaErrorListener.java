/*
 * MediaPlayer error callback for the play view model. It stops playback, then posts a localized
 * error message to messageEvent, and in doing so reports the error as handled.
 */
package app.zalvevio;

import android.media.MediaPlayer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

public final class ZalveVioMediaErrorListener implements MediaPlayer.OnErrorListener {

    public final ZalveVioPlayViewModel viewModel;

    public ZalveVioMediaErrorListener(ZalveVioPlayViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        viewModel.stopPlayback(true);
        String message = viewModel.getString2(R.string.msg_media_player_error);
        viewModel.messageEvent.post(message);
        // Returning true tells MediaPlayer that the error was handled, so it does not go on to
        // call its OnCompletionListener.
        return true;
    }
}
