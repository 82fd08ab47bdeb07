/*
 * Forwards a playback completion to the view's listener, if one is set.
 */
package player;

/**
 * Posted by VideoView: tells its listener that the playback completed.
 */
public final class CompletionRunnable implements Runnable {
    public final VideoView view;

    public CompletionRunnable(VideoView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The listener is read when the runnable runs, not when it is posted, so a listener
        // cleared in between receives nothing.
        if (view.listener != null) view.listener.onCompletion();
    }
}
