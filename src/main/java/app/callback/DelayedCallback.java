/*
 * Applies a timer tick to its target according to a kind fixed at construction. Any kind other
 * than 10 throws on the first tick, so a new kind must be handled before it is used.
 */
package app.callback;

import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.wc_gallery.VideoPlayerViewModel;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Consumers (target, kind). Kind 10 (WCVideoView.startProgressTimer, every 100 ms): the playing
 * position, in whole seconds, goes to the view's time-update listener (the gallery player's
 * callbacks).
 */
public final class DelayedCallback implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public DelayedCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Object tick) {
        if (kind != 10) throw new IllegalStateException("unknown DelayedCallback kind " + kind);
        WCVideoView view = (WCVideoView) target;
        WCVideoView.OnTimeUpdateListener listener = view.timeUpdateListener;
        if (listener != null) {
            VideoPlayerViewModel.PlayerListener callbacks = (VideoPlayerViewModel.PlayerListener) listener;
            // Integer division by 1000 drops the milliseconds, so a position of 12999 ms reports
            // 12. With no listener set, the tick is dropped. The listener must be a PlayerListener
            // or the cast throws.
            callbacks.viewModel.position.setValue((int) (view.getCurrentPosition() / 1000L));
        }
    }
}
