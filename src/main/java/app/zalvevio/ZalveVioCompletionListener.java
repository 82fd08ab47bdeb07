/*
 * Restarts playback on the view model when a track ends, moving to the next playlist entry.
 */
package app.zalvevio;

import android.media.MediaPlayer;

import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;

public final class ZalveVioCompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Example: with 3 items and mediaIndex 2, (2 + 1) % 3 = 0, so playback returns to the first
     * item; an empty array makes the modulo divide by zero.
     */
    @Override public final void onCompletion(final MediaPlayer mediaPlayer) {
        // advance to the next item, wrapping around at the end
        fragment.playPlaylist(
          fragment.mediaItems, (fragment.mediaIndex + 1) % fragment.mediaItems.length
        );
    }

    public ZalveVioCompletionListener(
        ZalveVioPlayViewModel fragment) {
        this.fragment = fragment;
    }

    public final ZalveVioPlayViewModel fragment;

}
