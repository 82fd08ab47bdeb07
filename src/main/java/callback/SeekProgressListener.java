/*
 * Turns a LineSeekBar progress callback into a call on a Listener that serves several bars. Each
 * instance keeps the bar's source id and sends it along with the progress and the fromUser flag,
 * so one listener can tell the bars apart.
 */
package callback;

import app.databinding.LineSeekBarBindingAdapters;

/**
 * The progress callback a binding class gives a LineSeekBar: forwards each change to the binding
 * with the id of the bar it was set on.
 */
public final class SeekProgressListener implements LineSeekBarBindingAdapters.ProgressListener {
    public final Listener mListener;
    /**
     * Set once in the constructor and passed unchanged on every callback.
     */
    public final int mSourceId;

    public SeekProgressListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onProgressChanged(int progress, boolean fromUser) {
        this.mListener._internalCallbackOnProgressChanged(this.mSourceId, progress, fromUser);
    }

    public interface Listener {
        void _internalCallbackOnProgressChanged(int sourceId, int progress, boolean fromUser);
    }
}
