// Stand-in for com.to.aboomy.pager2banner.IndicatorView (the Pager2Banner library is not served): a row of dots, one per page, the selected one larger and in its own colour.
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View implements Indicator {
    /** Dot colour. */
    public int m = 0x88FFFFFF;
    /** Selected dot colour. */
    public int n = 0xFFFFFFFF;
    /** Style: 0 round dots, 1 round dots with a wider selected dot. */
    public int r = 0;
    /** Dot radius in px. */
    public int s;
    /** Selected dot radius in px. */
    public int u;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int selected;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        s = a(3.5f);
        u = s;
    }

    /** dip2px */
    public final int a(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        selected = 0;
        setVisibility(pagerCount > 1 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // Jumps straight to the page; the library also moves the dot with the scroll offset.
        selected = count == 0 ? 0 : position % count;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int big = Math.max(s, u);
        int width = count == 0 ? 0 : (count - 1) * (2 * s + 2 * big) + 2 * big + 2 * s * (r == 1 ? 1 : 0);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(2 * big + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int big = Math.max(s, u);
        float cy = getPaddingTop() + big;
        float x = getPaddingLeft() + big;
        for (int i = 0; i < count; i++) {
            boolean isSelected = i == selected;
            paint.setColor(isSelected ? n : m);
            int radius = isSelected ? u : s;
            // Only style 1 differs; any other value draws plain dots, while the library also draws
            // styles such as bezier and dash.
            if (isSelected && r == 1) {
                canvas.drawRoundRect(x - radius, cy - radius, x + radius + 2 * s, cy + radius, radius, radius, paint);
                x += 2 * s;
            } else {
                canvas.drawCircle(x, cy, radius, paint);
            }
            x += 2 * s + 2 * big;
        }
    }
}
