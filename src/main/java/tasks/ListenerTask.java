/*
 * Runnable that reports a fixed error code to a panel listener when run.
 */
package tasks;

import screens.VideoPanel;

/**
 * Runnables (listener, kind). Kind 5 (player.VideoView, when a source cannot be set): the panel's
 * listener hears error code 5.
 */
public final class ListenerTask implements Runnable {
    public final VideoPanel.ListenerImpl listener;
    public final int kind;

    public ListenerTask(VideoPanel.ListenerImpl listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 5) throw new IllegalStateException("unknown ListenerTask kind " + kind);
        // Goes through onSourceError, so a listener that overrides it can tell this case apart
        // from other errors; by default the call reaches onError.
        listener.onSourceError(5);
    }
}
