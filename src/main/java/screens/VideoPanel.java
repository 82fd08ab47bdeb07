/*
 * Holder class that cannot be instantiated; it exists only to nest the abstract listener type.
 */
package screens;

import player.VerifyCodeFragment;

/**
 * A panel showing a VideoView; its ListenerImpl is the VideoView listener the view casts to when
 * a source cannot be opened.
 */
public final class VideoPanel {
    private VideoPanel() {
    }

    /**
     * A VideoView listener that also hears an error code when the source cannot be set.
     */
    public abstract static class ListenerImpl implements VerifyCodeFragment {
        public void onSourceError(int code) {
            // Forwards the source error to onError, so a subclass that does not override this
            // method handles both errors the same way.
            onError(code);
        }
    }
}
