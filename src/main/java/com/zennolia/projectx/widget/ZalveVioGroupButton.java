/*
 * Shows one ZalveVioState group as an image button. Its activated and selected state, visibility,
 * background and on-screen offset are derived from that group in refreshState, which each
 * state-changing setter calls. In move mode the button can be dragged by touch inside its parent,
 * clamped to the parent's bounds, and a touch that ends without movement counts as a click. In
 * multi-select edit mode the button is selected only when the group's timeout matches multipleId.
 */
package com.zennolia.projectx.widget;

import app.ui.common.ZalveVioLongClickListener;
import app.ui.common.SwipeDirectionTracker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.zennolia.projectx.R;

import app.action.FragmentActionListener;
import app.model.ZalveVioState;
import app.zalvevio.LayoutChangeListener;

public class ZalveVioGroupButton extends AppCompatImageView {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public boolean editMultiMode = false;
    public boolean moveMode = false;

    public int multipleId = 0;

    public int groupIndex = 0;

    public boolean vertical = false;

    /**
     * Until this is set, refreshState does nothing; setZalveVioGroup ignores null, so passing null
     * keeps the previous group.
     */
    public ZalveVioState zalveVioGroup;

    public SwipeDirectionTracker dragHelper;

    /**
     * These hold the finger position minus the translation at touch-down, so setting translation
     * to raw minus down keeps the grab offset during a drag.
     */
    public float downX;
    public float downY;

    public ZalveVioGroupButton(Context context, AttributeSet AttributeSet) {
        super(context, AttributeSet, 0);
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public int getMultipleId() {
        return multipleId;
    }

    @Override
    public final boolean performClick() {
        return super.performClick();
    }

    public void setEditMultiMode(boolean editMultiMode) {
        this.editMultiMode = editMultiMode;
    }

    public void setIsMoveMode(boolean isMoveMode) {
        this.moveMode = isMoveMode;
        refreshState();
    }

    public void setIsVertical(boolean isVertical) {
        this.vertical = isVertical;
        refreshState();
    }

    public void setListener(ZalveVioGroupButtonListener listener) {

        // A null listener clears both the click and the long-click handlers.
        setOnClickListener((listener != null) ? new FragmentActionListener(8, this, listener) : null);
        setOnLongClickListener((listener != null) ? new ZalveVioLongClickListener(this, listener) : null);
    }

    public void setMultipleId(int multipleId) {
        this.multipleId = multipleId;
        refreshState();
    }

    public void setZalveVioGroup(ZalveVioState zalveVioGroup) {

        if (zalveVioGroup == null) {
            return;
        }
        this.zalveVioGroup = zalveVioGroup;
        // groupIndex mirrors the group's deviceId.
        groupIndex = zalveVioGroup.deviceId;
        refreshState();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Called first so normal press and long-click handling still runs, and click handling
        // outside move mode. The method then always returns true and consumes the event.
        if (moveMode && event.getAction() == MotionEvent.ACTION_UP) {
            // In move mode the release reaches the base class as a cancel, so the stock click
            // cannot fire; a click is issued below only when no drag happened.
            MotionEvent cancelEvent = MotionEvent.obtain(event);
            cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
        } else {
            super.onTouchEvent(event);
        }

        // 假设moveModel 是false 那么不会影响按钮本身的OnClick事件
        // 假设moveModel 是true 那么此控件会消费事件
        if (moveMode) {
            float rawX = event.getRawX();
            float rawY = event.getRawY();
            ViewGroup parentView = (ViewGroup) getParent();
            int parentWidth = parentView.getWidth();
            int parentHeight = parentView.getHeight();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // 记录按钮移动本身的距离
                    bringToFront();
                    dragHelper = new SwipeDirectionTracker(getContext());
                    dragHelper.trackTouch(event);
                    // With translation 30 and touch-down at raw x 200, 170 is stored; moving to
                    // 250 then sets the translation to 80.
                    downX = rawX - this.getTranslationX();
                    downY = rawY - this.getTranslationY();
                    break;

                case MotionEvent.ACTION_UP:

                    // A release with neither movement flag set by the tracker is treated as a tap.
                    if (false == (dragHelper.movedX || dragHelper.movedY)) {
                        performClick();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    dragHelper.trackTouch(event);
                    // Translation changes only after the tracker reports movement on either axis.
                    if ((dragHelper.movedX || dragHelper.movedY)) {
                        // This keeps the button inside the parent: with left 10, width 50 and a
                        // parent width of 300, the translation stays within -10 to 240.
                        if (rawX - downX + this.getLeft() < 0) {
                            setTranslationX(-this.getLeft());
                        } else if (rawX - downX + this.getLeft() + this.getWidth() > parentWidth) {
                            setTranslationX(parentWidth - this.getLeft() - this.getWidth());
                        } else {
                            setTranslationX(rawX - downX);
                        }

                        if (rawY - downY + this.getTop() < 0) {
                            setTranslationY(-this.getTop());
                        } else if (rawY - downY + this.getTop() + this.getHeight() > parentHeight) {
                            setTranslationY(parentHeight - this.getTop() - this.getHeight());
                        } else {
                            setTranslationY(rawY - downY);
                        }
                    }

                    break;
            }
        }
        return true;
    }

    public final void refreshState() {

        if (zalveVioGroup == null) {
            return;
        }

        if (!moveMode) {
            if (!editMultiMode) {
                setActivated(zalveVioGroup.hasEnabledLed());
                setSelected(zalveVioGroup.isAnyLedSelected());
                setVisibility((zalveVioGroup.autoOn) ? View.VISIBLE : View.GONE);
                setBackgroundResource(zalveVioGroup.autoOff ? R.drawable.selector_zalvevio_cam : R.drawable.selector_zalvevio);

                // Before layout the size is zero, so offsets computed from it would be zero; a
                // layout change listener is added instead of positioning the button now.
                if (getWidth() == 0 || getHeight() == 0) {
                    addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
                } else {
                    // Offsets are fractions of the button's own size, and vertical mode swaps the
                    // axes and negates one. With rateA 0.5, rateB 2 and a 40 px square, the
                    // offsets are 20, 80 in normal mode and 80, -20 in vertical mode.
                    if (vertical) {
                        setTranslationX(zalveVioGroup.rateB * getWidth());
                        setTranslationY(-zalveVioGroup.rateA * getHeight());
                    } else {
                        setTranslationX(zalveVioGroup.rateA * getWidth());
                        setTranslationY(zalveVioGroup.rateB * getHeight());
                    }
                }
                return;
            }
        }
        // in move mode nothing is selected; in multi-select mode only the matching group is
        setSelected(!moveMode && zalveVioGroup.timeout == multipleId);
        setActivated(true);
    }

    public interface ZalveVioGroupButtonListener {

        boolean onButtonLongPress();

        void onButtonClick(ZalveVioGroupButton button);
    }
}
