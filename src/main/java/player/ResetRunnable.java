/*
 * Forwards a reset event to the view's listener when run, and does nothing if no listener is set
 * at that moment.
 */
package player;

/**
 * Posted by VideoView: tells its listener that the player was reset.
 */
public final class ResetRunnable implements Runnable {
    public final VideoView view;

    public ResetRunnable(VideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.listener != null) view.listener.onReset();
    }
}
