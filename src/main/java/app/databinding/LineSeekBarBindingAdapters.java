/*
 * Static helpers that connect a LineSeekBar to data binding. One pushes a progress value into the
 * bar. The other installs a single LineSeekBarListener that passes seek events to up to four
 * callbacks, whose shapes are the three nested interfaces plus an inverse listener.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import com.zennolia.projectx.widget.LineSeekBar;

import callback.ProgressChangeListener;
import callback.SeekProgressListener;
import callback.SeekStopListener;

public final class LineSeekBarBindingAdapters {


    public interface ProgressListener {
        void onProgressChanged(int progress, boolean fromUser);
    }

    public interface StopTrackingListener {
        void onStopTrackingTouch(LineSeekBar seekBar);
    }

    public interface StartTrackingListener {
        void onStartTrackingTouch(LineSeekBar seekBar);
    }

    public static void bindProgress(LineSeekBar squareSeekBar, Integer newProgress) {
        // A null Integer is ignored, leaving the current progress, instead of throwing when
        // unboxed.
        if(newProgress==null)
            return;
        squareSeekBar.setProgress(newProgress);
    }



    public static void bindListener(LineSeekBar view,
                              final ProgressChangeListener startListener, final SeekStopListener stopListener, final SeekProgressListener progressListener,
                              final InverseBindingListener progressChange) {
        // With all four callbacks null, any previous listener is cleared. Otherwise one listener
        // is built, and its constructor takes progress, inverse, start and stop in that order, not
        // in this method's order.
        if (startListener == null && stopListener == null && progressListener == null &&
            progressChange == null) {
            view.setLineSeekBarChangeListener(null);
        } else {
            view.setLineSeekBarChangeListener(new LineSeekBarListener(progressListener, progressChange, startListener, stopListener));
        }
    }
}
