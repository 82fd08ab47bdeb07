/*
 * Draws the image inside a five-sided outline whose bottom-right corner is cut off diagonally,
 * then strokes the same outline as a border. The paint and path are created once in the
 * constructor and set up again on every onDraw.
 */
package com.zennolia.projectx.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.zennolia.projectx.R;

public class FrameClipImageView extends AppCompatImageView {
    public final Paint borderPaint;
    public final Path clipPath;

    public FrameClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        borderPaint = new Paint();
        clipPath = new Path();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        borderPaint.setColor(ContextCompat.getColor(getContext(), R.color.dark4));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(10);

        clipPath.reset();
        clipPath.moveTo(0, 0);
        clipPath.lineTo(getWidth(), 0);
        // The corner cut is measured from one fifth of the height. For a 200 by 100 view, the
        // right edge stops at y=80 and the bottom edge ends at x=180.
        clipPath.lineTo(getWidth(), (getHeight() / 5) * 4);
        clipPath.lineTo(getWidth() - (getHeight() / 5), getHeight());
        clipPath.lineTo(0, getHeight());
        clipPath.lineTo(0, 0);

        // The image is clipped to the path before super.onDraw runs. The border is drawn
        // afterwards, so it sits on top. The 10 px stroke is centred on the path, so only its
        // inner half survives the clip.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.drawPath(clipPath, borderPaint);
    }
}
