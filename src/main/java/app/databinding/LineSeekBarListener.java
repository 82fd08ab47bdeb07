/*
 * Adapts the LineSeekBar change callback to separate start, stop and progress listeners plus an
 * inverse binding listener, all held in final fields. Each event checks its own listener for null,
 * so any subset may be absent.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import com.zennolia.projectx.widget.LineSeekBar;

import callback.ProgressChangeListener;
import callback.SeekProgressListener;
import callback.SeekStopListener;

public final class LineSeekBarListener implements LineSeekBar.LineSeekBarChangeListener {
    public final LineSeekBarBindingAdapters.ProgressListener progressListener;
    public final InverseBindingListener changeListener;
    public final LineSeekBarBindingAdapters.StartTrackingListener startListener;
    public final LineSeekBarBindingAdapters.StopTrackingListener stopListener;

    /**
     * Arguments are stored as given. This order differs from the parameters of
     * LineSeekBarBindingAdapters.bindListener, so callers must match it exactly.
     */
    public LineSeekBarListener(SeekProgressListener progressListener,
                               InverseBindingListener changeListener,
                               ProgressChangeListener startListener,
                               SeekStopListener stopListener) {

        this.progressListener = progressListener;
        this.changeListener = changeListener;
        this.startListener = startListener;
        this.stopListener = stopListener;

    }

    @Override
    public final void onStartSeek(LineSeekBar seekBar) {
        if (startListener != null)
            startListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public final void onStopSeek(LineSeekBar seekBar) {
        if (stopListener != null)
            stopListener.onStopTrackingTouch(seekBar);
    }

    @Override
    public final void onProgressChanged(LineSeekBar seekBar, int progress, boolean fromUser) {
        // The progress callback runs before changeListener, so it sees the new value before the
        // two-way binding writes it back. Both run for programmatic changes too, since fromUser is
        // passed along, not checked.
        if (progressListener != null)
            progressListener.onProgressChanged(progress, fromUser);
        if (changeListener != null)
            changeListener.onChange();
    }


}
