/*
 * Resizes the video's container whenever message 0 arrives, which VideoView sends after a layout
 * change or a new surface type. It reads the view size, the video size and the sample aspect ratio
 * straight from VideoView's fields, picks a target box for the current surface type, and gives
 * that box to both the container and the render view. It is built with the no-argument Handler
 * constructor, so it runs on the looper of the thread that creates the VideoView, and it also
 * receives the runnables VideoView posts to it.
 */
package player;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

public final class LayoutHandler extends Handler {
    private final VideoView videoView;

    public LayoutHandler(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void handleMessage(Message msg) {
        VideoView mAndroidMediaController = this.videoView;
        if (msg.what == 0) {
            double view_width = (double) mAndroidMediaController.getWidth();
            double view_height = (double) mAndroidMediaController.getHeight();
            // A zero view width or height, as before the first layout, skips the whole pass;
            // onLayout sends the message again when the bounds change.
            if (view_width * view_height != 0.0d) {
                // Nothing is done until the player has reported a non-zero video size, so the
                // ratio below never divides by zero.
                if (mAndroidMediaController.videoWidth * mAndroidMediaController.videoHeight != 0) {
                    double video_width = (double) mAndroidMediaController.videoWidth;
                    double video_height = (double) mAndroidMediaController.videoHeight;
                    double video_ratio = video_width / video_height;
                    double view_ratio = view_width / view_height;
                    // any other surface type fills the whole view
                    double target_width = view_width;
                    double target_height = view_height;
                    switch (VideoView.surfaceType) {
                        case 0:
                            // fit inside the view, keeping the video ratio
                            if (view_ratio < video_ratio) {
                                // Example: a 1080x1920 view showing a 1920x1080 video gives
                                // view_ratio 0.5625, below video_ratio 1.777..., so the width
                                // stays 1080 and the height becomes 1080 / 1.777... = 607.5.
                                target_height = view_width / video_ratio;
                            } else {
                                target_width = view_height * video_ratio;
                            }
                            break;
                        // Unlike case 0, cases 2 and 3 are not clamped, so one side can come out
                        // larger than the view.
                        case 2:
                            // fit to the view width
                            target_height = view_width / video_ratio;
                            break;
                        case 3:
                            // fit to the view height
                            target_width = view_height * video_ratio;
                            break;
                        case 4:
                            // fit inside the view as 16:9
                            if (view_ratio < 1.7777777777777777D) {
                                target_height = view_width / 1.7777777777777777D;
                            } else {
                                target_width = view_height * 1.7777777777777777D;
                            }
                            break;
                        case 5:
                            // fit inside the view as 4:3
                            if (view_ratio < 1.3333333333333333D) {
                                target_height = view_width / 1.3333333333333333D;
                            } else {
                                target_width = view_height * 1.3333333333333333D;
                            }
                            break;
                        case 6:
                            // the video's own size
                            target_width = video_width;
                            target_height = video_height;
                            break;
                    }
                    // Flooring drops the fraction, so 607.5 becomes 607; a result under one pixel
                    // fails the positive check below and leaves the render view's video size as it
                    // was.
                    int media_target_width = (int) Math.floor(target_width);
                    int media_target_height = (int) Math.floor(target_height);
                    // -2 is WRAP_CONTENT and 17 is Gravity.CENTER, so the container keeps its
                    // computed size and stays centred in the VideoView.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2,17);
                    layoutParams.width = (int) Math.floor(target_width);
                    layoutParams.height = (int) Math.floor(target_height);
                    mAndroidMediaController.container.setLayoutParams(layoutParams);
                    if (mAndroidMediaController.renderView != null) {
                        View view = mAndroidMediaController.renderView.getView();
                        view.setLayoutParams(view.getLayoutParams());
                        if (media_target_width > 0 && media_target_height > 0) {
                            mAndroidMediaController.renderView.setVideoSize(media_target_width, media_target_height);
                        }
                        // The sample aspect ratio is passed on only when both parts are positive,
                        // so a ratio the player has not reported does not replace the render
                        // view's current one.
                        if (mAndroidMediaController.sarNum > 0 && mAndroidMediaController.sarDen > 0) {
                            mAndroidMediaController.renderView.setVideoSampleAspectRatio(mAndroidMediaController.sarNum, mAndroidMediaController.sarDen);
                        }
                    }
                    mAndroidMediaController.container.requestLayout();
                    mAndroidMediaController.container.invalidate();
                }
            }
        }
    }
}
