/*
 * Forwards the first-frame event to the view's listener when run, and does nothing if no listener
 * is set at that moment.
 */
package player;

/**
 * Posted by VideoView: tells its listener that the first frame is showing.
 */
public final class InputContent implements Runnable {
    public final VideoView view;

    public InputContent(VideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        if (view.listener != null) view.listener.onFirstFrame();
    }
}
