/*
 * Adapts the seek bar's start-tracking callback to a binding listener that can serve several bars.
 */
package callback;

import app.databinding.LineSeekBarBindingAdapters;

import com.zennolia.projectx.widget.LineSeekBar;

/**
 * The start-of-drag callback a binding class gives a LineSeekBar: forwards it to the binding with
 * the id of the bar it was set on.
 */
public final class ProgressChangeListener implements LineSeekBarBindingAdapters.StartTrackingListener {
    public final Listener mListener;
    public final int mSourceId;

    public ProgressChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onStartTrackingTouch(LineSeekBar seekBar) {
        // The stored source id tells the listener which bar began tracking, so one listener can
        // serve many bars.
        this.mListener._internalCallbackOnStartTrackingTouch(this.mSourceId, seekBar);
    }

    public interface Listener {
        void _internalCallbackOnStartTrackingTouch(int sourceId, LineSeekBar seekBar);
    }
}
