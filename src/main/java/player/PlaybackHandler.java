/*
 * Runs two self-repeating polls for VideoView on the main looper. Message 0 reads the position and
 * duration while the player is playing, moves playbackPhase to 1 or 3, posts the matching runnable
 * to the VideoView's eventHandler and schedules the next tick. Message 2 runs every 500 ms; when
 * tcpDropFrames is on, it covers the view with a black ImageView after repeated zero output frame
 * rates and removes it once the rate settles. The counters for message 2 are static fields of
 * VideoView, so every instance shares them.
 */
package player;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.FrameLayout;
import android.widget.ImageView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PlaybackHandler extends Handler {
    private final VideoView videoView;

    public PlaybackHandler(VideoView videoView, Looper looper) {
        super(looper);
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message msg) {
        VideoView mAndroidMediaController = this.videoView;
        if (msg.what == 0) {
            IMediaPlayer mp = mAndroidMediaController.mediaPlayer;
            if (mp == null) {
                return;
            }
            // A paused or not-yet-started player ends the chain, because the reschedule below is
            // only reached while playing; startPlayback and resumePlayback send message 0 again.
            if (mp.isPlaying()) {
                long pos = mAndroidMediaController.mediaPlayer.getCurrentPosition();
                long duration = mAndroidMediaController.mediaPlayer.getDuration();

                // The first playing tick after the phase left 1 posts InputContent instead of
                // progress, and still reschedules.
                if (mAndroidMediaController.playbackPhase != 1) {
                    mAndroidMediaController.playbackPhase = 1;
                    mAndroidMediaController.eventHandler.post(new InputContent(mAndroidMediaController));
                } else if (duration <= 0 || pos <= duration + 1000) {
                    // Reached while the position is at most one second past the duration, and on
                    // every tick when the duration is 0 or less.
                    mAndroidMediaController.lastPosition = pos;
                    mAndroidMediaController.eventHandler.post(new ProgressRunnable(mAndroidMediaController, pos, duration));
                } else {
                    // The phase check stops this tick and the completion listener from both
                    // posting CompletionRunnable for the same end.
                    if (mAndroidMediaController.playbackPhase != 3) {
                        mAndroidMediaController.playbackPhase = 3;
                        mAndroidMediaController.lastPosition = 0;
                        mAndroidMediaController.eventHandler.post(new CompletionRunnable(mAndroidMediaController));
                    }
                    return;
                }
                // Lines ticks up with whole seconds: at pos 2350 the delay is 650 ms, so the next
                // tick lands near 3000.
                sendEmptyMessageDelayed(0, 1000 - (pos % 1000));
            }
        } else if (msg.what == 2) {
            if (VideoView.sharedPlayer != null && mAndroidMediaController.tcpDropFrames) {
                float fps = VideoView.sharedPlayer.getVideoOutputFramesPerSecond();
                // Three zero-rate ticks in a row, about 1.5 s apart, add the overlay, sized to the
                // video dimensions and centred.
                if (fps <= 0) {
                    VideoView.steadyFrameCount = 0;
                    VideoView.unsteadyFrameCount = 0;
                    VideoView.lowFpsCount++;
                    if (VideoView.lowFpsCount >= 3) {
                        VideoView.lowFpsCount = 0;
                        if (mAndroidMediaController.overlayView == null) {
                            mAndroidMediaController.overlayView = new ImageView(mAndroidMediaController.context);
                            mAndroidMediaController.overlayView.setBackgroundColor(mAndroidMediaController.getResources().getColor(android.R.color.black));
                            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2,17);
                            lp.width = mAndroidMediaController.videoWidth;
                            lp.height = mAndroidMediaController.videoHeight;
                            mAndroidMediaController.overlayView.setLayoutParams(lp);
                            mAndroidMediaController.addView(mAndroidMediaController.overlayView);
                        }
                    }
                } else {
                    float fpsv = VideoView.sharedPlayer.getTargetVideoOutputFramesPerSecond();
                    VideoView.lowFpsCount = 0;
                    // With no target rate reported, four non-zero ticks in a row remove the
                    // overlay.
                    if (!(fpsv > 0)) {
                        VideoView.steadyFrameCount++;
                        if (VideoView.steadyFrameCount >= 4) {
                            VideoView.steadyFrameCount = 0;
                            if (mAndroidMediaController.overlayView != null) {
                                mAndroidMediaController.removeView(mAndroidMediaController.overlayView);
                                mAndroidMediaController.overlayView = null;
                            }
                        }

                    } else if (!(((double) fps) >= ((double) fpsv) - 2.5d) || !(((double) fps) <= ((double) fpsv) + 2.5d)) {
                        // The measured rate is outside 2.5 fps of the target: with a target of 25,
                        // a rate of 21 counts as unsteady since 21 < 22.5. Nine such ticks also
                        // remove the overlay.
                        VideoView.steadyFrameCount = 0;
                        VideoView.unsteadyFrameCount++;
                        if (VideoView.unsteadyFrameCount >= 9) {
                            VideoView.unsteadyFrameCount = 0;
                            if (mAndroidMediaController.overlayView != null) {
                                mAndroidMediaController.removeView(mAndroidMediaController.overlayView);
                                mAndroidMediaController.overlayView = null;
                            }
                        }

                    } else {
                        VideoView.unsteadyFrameCount = 0;
                        VideoView.steadyFrameCount++;
                        if (VideoView.steadyFrameCount >= 4) {
                            VideoView.steadyFrameCount = 0;
                            if (mAndroidMediaController.overlayView != null) {
                                mAndroidMediaController.removeView(mAndroidMediaController.overlayView);
                                mAndroidMediaController.overlayView = null;
                            }
                        }

                    }
                }
            }
            // Reposts whatever the checks found, including when tcpDropFrames is off; only
            // removeMessages(2) ends the chain.
            sendEmptyMessageDelayed(2, 500);
        }
    }
}
