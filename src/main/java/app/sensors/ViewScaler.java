/*
 * Scales a view hierarchy's pixel sizes from a design size to the current screen. The constructor
 * derives one scaleFactor from the display's real metrics. scaleViewTree applies that factor
 * depth-first through scaleView, which multiplies layout sizes, margins, ConstraintLayout extras,
 * padding, translations, elevation, text size and some widget-specific sizes. Each scaled view is
 * tagged under viewTagKey, so a second pass over the same tree leaves already scaled views
 * unchanged. Every result goes through roundScale, which truncates but keeps small non-zero values
 * visible.
 */
package app.sensors;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.display.DisplayManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.cardview.widget.CardView;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

public final class ViewScaler {
    /**
     * Ratio of the screen's shorter side in real pixels to the design width.
     */
    public final float baseScale;
    /**
     * baseScale corrected by the design density over the current density; this is the multiplier
     * scaleView uses.
     */
    public final float scaleFactor;

    // Tag key marking views that have already been scaled
    public static final int viewTagKey;

    public static final boolean hasConstraintLayout = true;

    public static final boolean hasCardView = true;

    static {
        // The loop reads the counter and increments it atomically, so the key is the counter's
        // starting value.
        final AtomicInteger idCounter = new AtomicInteger(50331648);
        int key;
        while (true) {
            key = idCounter.get();
            if (idCounter.compareAndSet(key, key + 1))
                break;
        }
        viewTagKey = key;
    }

    public ViewScaler(Context context, int designWidth, int designHeight, int designDpi) {
        Objects.requireNonNull(context, "context is null");
        Objects.requireNonNull(1, "scaleMode is null");
        final Resources res = context.getResources();
        // In a layout editor preview both factors are 1, which makes scaleView return at once.
        if (new View(context).isInEditMode()) {
            baseScale = 1f;
            scaleFactor = 1f;
        } else {
            final DisplayMetrics metrics = new DisplayMetrics();
            ((DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE)).getDisplay(Display.DEFAULT_DISPLAY).getRealMetrics(metrics);
            final int pxWidth = metrics.widthPixels;
            final int pxHeight = metrics.heightPixels;
            // Using the shorter side keeps the factor the same in portrait and landscape.
            float designDimension = (pxWidth < pxHeight) ? pxWidth : pxHeight;
            baseScale = designDimension / (float)designWidth;
            // Example: a shorter side of 1080 px and a designWidth of 360 give baseScale 3; with
            // designDpi 160 on a 480 dpi screen, scaleFactor is 3 × 160 / 480 = 1.
            scaleFactor = baseScale * ((float)designDpi / res.getDisplayMetrics().densityDpi);
        }
    }

    // Truncates to int, but keeps non-zero values below one pixel at +/-1
    public static int roundScale(float fpxs) {
        // Example: 0.4 gives 1, -0.4 gives -1, 2.9 gives 2, -2.9 gives -2, and 0 stays 0.
        return (fpxs > 0f && fpxs < 1f) ? 1 : (fpxs < 0f && fpxs > -1f) ? -1 : (int)fpxs;
    }

    public static void scaleView(@NonNull View view, float scaleFactor) {
        Objects.requireNonNull(view, "view is null");
        // A factor of exactly 1 changes nothing, and a tagged view was already scaled; in both
        // cases the method returns before any change and without tagging.
        if (scaleFactor == 1f || view.getTag(viewTagKey) != null)
            return;
        ViewGroup.MarginLayoutParams pmm;
        ViewGroup.LayoutParams pam = view.getLayoutParams();
        if (pam != null) {
            // Only positive sizes are scaled, so negative special values such as MATCH_PARENT and
            // WRAP_CONTENT stay intact, and zero stays unchanged.
            if (pam.width > 0)
                pam.width = roundScale(pam.width * scaleFactor);
            if (pam.height > 0)
                pam.height = roundScale(pam.height * scaleFactor);
            if (pam instanceof ViewGroup.MarginLayoutParams) {
                pmm = (ViewGroup.MarginLayoutParams)pam;
                pmm.topMargin = roundScale(pmm.topMargin * scaleFactor);
                pmm.bottomMargin = roundScale(pmm.bottomMargin * scaleFactor);
                int mValue;
                // Relative start and end margins are scaled through their accessors when they are
                // set; otherwise the absolute left and right fields are used.
                if (pmm.isMarginRelative()) {
                    mValue = pmm.getMarginStart();
                    pmm.setMarginStart(roundScale(mValue * scaleFactor));
                    mValue = pmm.getMarginEnd();
                    pmm.setMarginEnd(roundScale(mValue * scaleFactor));
                } else {
                    pmm.leftMargin = roundScale(pmm.leftMargin * scaleFactor);
                    pmm.rightMargin = roundScale(pmm.rightMargin * scaleFactor);
                }
                if (hasConstraintLayout && (pam instanceof ConstraintLayout.LayoutParams)) {
                    final ConstraintLayout.LayoutParams pcm = (ConstraintLayout.LayoutParams)pam;
                    // Values equal to Integer.MIN_VALUE are skipped, so that value passes through
                    // unchanged instead of being multiplied.
                    if (pcm.goneLeftMargin != Integer.MIN_VALUE)
                        pcm.goneLeftMargin = roundScale(pcm.goneLeftMargin * scaleFactor);
                    if (pcm.goneTopMargin != Integer.MIN_VALUE)
                        pcm.goneTopMargin = roundScale(pcm.goneTopMargin * scaleFactor);
                    if (pcm.goneRightMargin != Integer.MIN_VALUE)
                        pcm.goneRightMargin = roundScale(pcm.goneRightMargin * scaleFactor);
                    if (pcm.goneBottomMargin != Integer.MIN_VALUE)
                        pcm.goneBottomMargin = roundScale(pcm.goneBottomMargin * scaleFactor);
                    if (pcm.goneStartMargin != Integer.MIN_VALUE)
                        pcm.goneStartMargin = roundScale(pcm.goneStartMargin * scaleFactor);
                    if (pcm.goneEndMargin != Integer.MIN_VALUE)
                        pcm.goneEndMargin = roundScale(pcm.goneEndMargin * scaleFactor);
                    if (pcm.guideBegin != Integer.MIN_VALUE)
                        pcm.guideBegin = roundScale(pcm.guideBegin * scaleFactor);
                    if (pcm.guideEnd != Integer.MIN_VALUE)
                        pcm.guideEnd = roundScale(pcm.guideEnd * scaleFactor);
                    // Match-constraint limits are scaled only when positive, so zero and other
                    // non-positive values stay as they were set.
                    if (pcm.matchConstraintMinWidth > 0)
                        pcm.matchConstraintMinWidth = roundScale(pcm.matchConstraintMinWidth * scaleFactor);
                    if (pcm.matchConstraintMinHeight > 0)
                        pcm.matchConstraintMinHeight = roundScale(pcm.matchConstraintMinHeight * scaleFactor);
                    if (pcm.matchConstraintMaxWidth > 0)
                        pcm.matchConstraintMaxWidth = roundScale(pcm.matchConstraintMaxWidth * scaleFactor);
                    if (pcm.matchConstraintMaxHeight > 0)
                        pcm.matchConstraintMaxHeight = roundScale(pcm.matchConstraintMaxHeight * scaleFactor);
                    if (view instanceof Barrier) {
                        final Barrier barrier = (Barrier)view;
                        barrier.setMargin(roundScale(barrier.getMargin()));
                    }
                }
            }
            // Setting the layout params again makes the view request a new layout with the changed
            // values.
            view.setLayoutParams(pam);
        }
        // Translations and Z also go through roundScale, so fractional offsets are truncated to
        // whole pixels.
        view.setTranslationX(roundScale(view.getTranslationX() * scaleFactor));
        view.setTranslationY(roundScale(view.getTranslationY() * scaleFactor));
        view.setTranslationZ(roundScale(view.getTranslationZ() * scaleFactor));
        view.setZ(roundScale(view.getZ() * scaleFactor));
        view.setMinimumHeight(roundScale(view.getMinimumHeight() * scaleFactor));
        view.setMinimumWidth(roundScale(view.getMinimumWidth() * scaleFactor));
        view.setPadding(
                roundScale(view.getPaddingLeft() * scaleFactor),
                roundScale(view.getPaddingTop() * scaleFactor),
                roundScale(view.getPaddingRight() * scaleFactor),
                roundScale(view.getPaddingBottom() * scaleFactor));
        view.setElevation(roundScale(view.getElevation() * scaleFactor));
        if (view instanceof TextView) {
            final TextView textView = (TextView)view;
            // getTextSize returns pixels, so the new size is set in COMPLEX_UNIT_PX to avoid a
            // second density conversion.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, roundScale(textView.getTextSize() * scaleFactor));
        } else if (hasCardView && (view instanceof CardView)) {
            final CardView cardView = (CardView)view;
            cardView.getContentPaddingLeft();
            cardView.getContentPaddingTop();
            cardView.getContentPaddingRight();
            cardView.getContentPaddingBottom();
            cardView.getUseCompatPadding();
            // A CardView gets its radius and both elevations scaled; a ListView or GridView gets
            // its divider, column width and spacings scaled in the branch below instead.
            cardView.setRadius(roundScale(cardView.getRadius() * scaleFactor));
            cardView.setCardElevation(roundScale(cardView.getCardElevation() * scaleFactor));
            cardView.setMaxCardElevation(roundScale(cardView.getMaxCardElevation() * scaleFactor));
        } else {
            if (view instanceof ListView) {
                final ListView listView = (ListView)view;
                listView.setDividerHeight(roundScale(listView.getDividerHeight() * scaleFactor));
            } else if (view instanceof GridView) {
                final GridView gridView = (GridView)view;
                gridView.setColumnWidth(roundScale(gridView.getColumnWidth() * scaleFactor));
                gridView.setVerticalSpacing(roundScale(gridView.getVerticalSpacing() * scaleFactor));
                gridView.setHorizontalSpacing(roundScale(gridView.getHorizontalSpacing() * scaleFactor));
            }
        }
        // Tagging last marks the view as done; only null is checked, so any non-null value would
        // serve.
        view.setTag(viewTagKey, 0);
    }

    public final void scaleViewTree(@NonNull View view) {
        Objects.requireNonNull(view, "view is null");
        // Each parent is scaled before its children, and every child goes through its own tag
        // check.
        final boolean isGroup = (view instanceof ViewGroup);
        scaleView(view, scaleFactor);
        if (isGroup) {
            final ViewGroup group = (ViewGroup)view;
            // Children are read by index, and the child count is read again on every iteration.
            for (int i = 0; i < group.getChildCount(); i++)
                scaleViewTree(group.getChildAt(i));
        }
    }
}
