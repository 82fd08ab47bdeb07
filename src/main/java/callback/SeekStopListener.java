/*
 * Turns a LineSeekBar stop-tracking callback into a call on a Listener that serves several bars.
 * The stored source id goes out together with the bar that was released, so the listener knows
 * which bar ended its drag and can read its final state.
 */
package callback;

import app.databinding.LineSeekBarBindingAdapters;

import com.zennolia.projectx.widget.LineSeekBar;

/**
 * The end-of-drag callback a binding class gives a LineSeekBar: forwards it to the binding with
 * the id of the bar it was set on.
 */
public final class SeekStopListener implements LineSeekBarBindingAdapters.StopTrackingListener {
    public final Listener mListener;
    public final int mSourceId;

    public SeekStopListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onStopTrackingTouch(LineSeekBar seekBar) {
        // The fixed id and the bar that was passed in reach the listener in one call.
        this.mListener._internalCallbackOnStopTrackingTouch(this.mSourceId, seekBar);
    }

    public interface Listener {
        void _internalCallbackOnStopTrackingTouch(int sourceId, LineSeekBar seekBar);
    }
}
