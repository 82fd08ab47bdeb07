/*
 * Draws a horizontal seek bar as a background line, a round-capped dot at the current position
 * and, optionally, a line from the track's start to that dot. setProgress and touch seeks both
 * pass through updateProgress, which clamps to [min, max] and notifies the listener only on a real
 * change. Stroke widths follow the content size through updateStrokeWidths on each size change.
 * updateColors swaps in fixed colors while the bar is disabled. Redraws are requested with
 * postInvalidate, which may be called from any thread.
 */
package com.zennolia.projectx.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.ui.theme.ThemeAttrs;

import com.zennolia.projectx.R;

public class LineSeekBar extends View {

    public float progressThickness;
    public float finishProgressThickness;
    public float progressBackgroundThickness;

    public int progressColor;
    public int finishProgressColor;
    public int progressBackgroundColor;

    public boolean directionInvert;

    public final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint finishProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint progressBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public int min;
    public int max;
    public int progress;

    public boolean showFinishProgress;

    public LineSeekBarChangeListener changeListener;
    public boolean seekable;

    /**
     * While this is true, the postInvalidate override drops redraw requests, so the setter calls
     * in the constructor schedule no redraws before the view is configured.
     */
    public boolean initializing;
    /**
     * These record whether setMin or setMax has run; each of those setters clamps against the
     * other bound only once that bound has been set.
     */
    public boolean minSet;
    public boolean maxSet;

    public LineSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.lineSeekBarStyle, R.style.Widget_AppCompat_LineSeekBar);

        // The indexes passed to the getters below are positions in ThemeAttrs.attrIds, not
        // attribute ids; reordering that array changes which attribute each line reads.
        TypedArray progressArray = context.obtainStyledAttributes(attrs, ThemeAttrs.attrIds, R.attr.lineSeekBarStyle, R.style.Widget_AppCompat_LineSeekBar);

        initializing = true;

        // flags
        setDirectionInvert(progressArray.getBoolean(4, directionInvert));
        setIsShowFinishProgress(progressArray.getBoolean(7, showFinishProgress));
        setIsSeekable(progressArray.getBoolean(12, seekable));

        // progress, min, max
        setMin(progressArray.getInt(3, min));
        // setMin ran while maxSet was still false, so it stored min unchecked. setMax now raises
        // max to min if needed, so min 10 with max 5 gives max 10, and setProgress then clamps the
        // start value into that range.
        setMax(progressArray.getInt(1, max));
        setProgress(progressArray.getInt(2, progress));

        // thickness attrs
        progressThickness = progressArray.getFloat(11, progressThickness);
        finishProgressThickness = progressArray.getFloat(6, finishProgressThickness);
        progressBackgroundThickness = progressArray.getFloat(9, progressBackgroundThickness);

        // color attrs
        progressColor = progressArray.getColor(10, progressColor);
        finishProgressColor = progressArray.getColor(5, finishProgressColor);
        progressBackgroundColor = progressArray.getColor(8, progressBackgroundColor);

        setEnabled(progressArray.getBoolean(0, false));

        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        finishProgressPaint.setStyle(Paint.Style.STROKE);
        finishProgressPaint.setStrokeCap(Paint.Cap.ROUND);

        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        progressBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        updateColors();

        initializing = false;
        progressArray.recycle();
    }

    /**
     * Clamps newProgress into [min, max], so 150 with range 0..100 becomes 100. It returns early
     * when the clamped value equals the current one, so the listener only hears real changes.
     * fromUser is true only for touch seeks and false for setProgress.
     */
    public final synchronized void updateProgress(int newProgress, boolean fromUser) {

        newProgress = (newProgress < min) ? min : Math.min(newProgress, max);

        if (newProgress == progress) {
            return;
        }

        progress = newProgress;

        // changes are done, redraw the seek bar
        postInvalidate();

        if (changeListener != null) {
            changeListener.onProgressChanged(this, newProgress, fromUser);
        }
    }

    public final void seekToTouch(MotionEvent event) {
        // radius is half the content height; the track is inset by it at both ends, the same as in
        // onDraw.
        final int radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;

        // Maps x to a value by dividing by pixels per unit. With width 220, no padding and height
        // 20, radius is 10 and the track is 200 px; max 100 gives 2 px per unit, so x 110 yields
        // 50. updateProgress clamps touches that fall outside the track.
        int touchProgress = Math.round((event.getX() - radius - getPaddingStart()) / ((getWidth() - (2 * radius) - getPaddingStart() - getPaddingEnd()) / (float) max));

        if (directionInvert) {
            // Mirrors the value so the bar fills from the other side: x 60 in the example above
            // gives 25, or 75 when inverted.
            touchProgress = max - touchProgress;
        }

        updateProgress(touchProgress, true);
    }

    public final void updateStrokeWidths(int w, int h) {

        final float widthPercent = 50f;
        final int widthReferenceSize = Math.min(w - getPaddingStart() - getPaddingEnd(), h - getPaddingTop() - getPaddingBottom());

        // Thickness is treated as a value out of 50 that is subtracted from 50. Thickness 40 with
        // a 20 px reference gives (50 - 40) / 50 * 20 = 4 px, and thickness 0 gives the full 20
        // px.
        final float progressStrokeWidth = (widthPercent - progressThickness) / widthPercent * widthReferenceSize;
        final float finishProgressStrokeWidth = (widthPercent - finishProgressThickness) / widthPercent * widthReferenceSize;
        final float progressBackgroundStrokeWidth = (widthPercent - progressBackgroundThickness) / widthPercent * widthReferenceSize;

        progressPaint.setStrokeWidth(progressStrokeWidth);
        finishProgressPaint.setStrokeWidth(finishProgressStrokeWidth);
        progressBackgroundPaint.setStrokeWidth(progressBackgroundStrokeWidth);

        postInvalidate();
    }

    public final void updateColors() {
        // While the bar is disabled, fixed colors replace the three configured ones; the
        // configured values stay stored and return when the bar is enabled again.
        progressPaint.setColor(isEnabled() ? progressColor : 0xff959595);
        finishProgressPaint.setColor(isEnabled() ? finishProgressColor : 0xff959595);
        progressBackgroundPaint.setColor(isEnabled() ? progressBackgroundColor : 0x80959595);

        postInvalidate();
    }

    public int getFinishProgressColor() {
        return finishProgressColor;
    }

    public float getFinishProgressThickness() {
        return finishProgressThickness;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getMin() {
        return min;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public int getProgressBackgroundColor() {
        return progressBackgroundColor;
    }

    public float getProgressBackgroundThickness() {
        return progressBackgroundThickness;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public float getProgressThickness() {
        return progressThickness;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The position ratio is progress over max, so progress 50 of 100 puts endX halfway along
        // the track.
        final float ratio = progress / (float) max;
        final int radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        final int centerY = getPaddingTop() + radius;
        final int startPadding = getPaddingStart();
        final int endPadding = getPaddingEnd();
        int startX = radius + startPadding;
        int endX = startX + ((int) ((((getWidth() - startPadding - endPadding) - (2 * radius)) * ratio)));
        int finishEndX;
        // Inverted mode mirrors both points across the view. finishEndX becomes the track's far
        // end and endX is reflected, so the finish line runs from the far end to the dot.
        if (directionInvert) {
            finishEndX = getWidth() - (startX - startPadding + endPadding);
            endX = getWidth() - (endX - startPadding + endPadding);
        } else {
            finishEndX = startX;
        }

        // background
        canvas.drawLine(startX, centerY, getWidth() - radius - endPadding, centerY, progressBackgroundPaint);
        // A zero-length line with a round cap draws as a dot of the stroke width, which marks the
        // current position.
        canvas.drawLine(endX, centerY, endX, centerY, progressPaint);

        if (showFinishProgress) {
            canvas.drawLine(finishEndX, centerY, endX, centerY, finishProgressPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        updateStrokeWidths(w, h);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are still consumed when the bar is disabled or not seekable, but nothing
        // changes.
        if (!isEnabled() || !seekable) {
            return true;
        }

        LineSeekBarChangeListener l = changeListener;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (l != null) {
                    l.onStartSeek(this);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                break;

            // Cancel falls through to the up case, so the listener gets onStopSeek for both.
            case MotionEvent.ACTION_CANCEL:

            case MotionEvent.ACTION_UP:
                if (l != null) {
                    l.onStopSeek(this);
                }
                break;

            default:
                return true;
        }

        // This is reached for down, move, up and cancel, so the value follows the finger from the
        // first touch until release.
        seekToTouch(event);

        return true;
    }

    @Override
    public final void postInvalidate() {
        if (!initializing) {
            super.postInvalidate();
        }
    }

    public void setDirectionInvert(boolean directionInvert) {
        this.directionInvert = directionInvert;
        postInvalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        updateColors();
    }

    public void setFinishProgressColor(int finishProgressColor) {
        this.finishProgressColor = finishProgressColor;
        updateColors();
    }

    public void setFinishProgressThickness(float finishProgressThickness) {
        this.finishProgressThickness = finishProgressThickness;
        // Before the first layout, width and height are zero, which gives zero strokes until
        // onSizeChanged recomputes them with the real size.
        updateStrokeWidths(getWidth(), getHeight());
    }

    public void setIsSeekable(boolean seekable) {
        this.seekable = seekable;
    }

    public void setIsShowFinishProgress(boolean showFinishProgress) {
        this.showFinishProgress = showFinishProgress;
        postInvalidate();
    }

    public void setLineSeekBarChangeListener(final LineSeekBarChangeListener lineSeekBarChangeListener) {
        this.changeListener = lineSeekBarChangeListener;
    }

    public synchronized void setMax(int max) {

        // Raises max to min once min is known; a max equal to min is allowed. When min is not yet
        // set, the value is stored as is, with no progress clamp and no redraw.
        if (minSet && max < min) {
            max = min;
        }
        maxSet = true;

        if ((minSet) && max != this.max) {
            this.max = max;
            // Progress is lowered directly rather than through updateProgress, so the listener is
            // not told about this change.
            if (progress > max) {
                progress = max;
            }
            postInvalidate();
        } else {
            this.max = max;
        }
    }

    public synchronized void setMin(int min) {

        // Mirrors setMax: this lowers min to max once max is known, and raises progress into range
        // without calling the listener.
        if (maxSet && min > max) {
            min = max;
        }
        minSet = true;

        if (maxSet && min != this.min) {
            this.min = min;
            if (progress < min) {
                progress = min;
            }
            postInvalidate();
        } else {
            this.min = min;
        }
    }

    public synchronized void setProgress(int progress) {
        updateProgress(progress, false);
    }

    public void setProgressBackgroundColor(int progressBackgroundColor) {
        this.progressBackgroundColor = progressBackgroundColor;
        updateColors();
    }

    public void setProgressBackgroundThickness(float progressBackgroundThickness) {
        this.progressBackgroundThickness = progressBackgroundThickness;
        updateStrokeWidths(getWidth(), getHeight());
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        updateColors();
    }

    public void setProgressThickness(float progressThickness) {
        this.progressThickness = progressThickness;
        updateStrokeWidths(getWidth(), getHeight());
    }

    public interface LineSeekBarChangeListener {

        void onStartSeek(LineSeekBar seekBar);

        void onStopSeek(LineSeekBar seekBar);

        void onProgressChanged(LineSeekBar seekBar, int progress, boolean fromUser);
    }
}
