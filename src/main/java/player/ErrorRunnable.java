/*
 * Forwards a playback error with code 1 to the view's listener, if one is set.
 */
package player;

/**
 * Posted by VideoView: tells its listener that playback failed (1 = unknown media error).
 */
public final class ErrorRunnable implements Runnable {
    public final VideoView view;

    public ErrorRunnable(VideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The listener is read at run time, so one cleared after posting is skipped.
        if (view.listener != null) view.listener.onError(1);
    }
}
