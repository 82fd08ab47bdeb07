/*
 * Carries a position and a duration captured when it was built, and hands them unchanged to the
 * view's listener when run.
 */
package player;

/**
 * Posted by PlaybackHandler: tells the VideoView's listener the playing position and duration.
 */
public final class ProgressRunnable implements Runnable {
    public final VideoView view;
    public final long position;
    public final long duration;

    public ProgressRunnable(VideoView view, long position, long duration) {
        this.view = view;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void run() {
        // The listener is read at run time, so a listener set or cleared after posting decides who
        // hears it.
        if (view.listener != null) view.listener.onProgress(position, duration);
    }
}
