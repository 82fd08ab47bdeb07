/*
 * Turns touches on the colour wheel into a colour selection. Down and move events inside the
 * circle store the touch point, work out the wheel index and send it to the view model.
 */
package o6;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.ui.rock_light.ModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;

/**
 * Touch listener lambda group. Case 2: a touch inside the colour wheel of the rock light colour
 * screen picks the colour under the finger and queues it for the light.
 */
public final class k_2 implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        ZalveVioColorFragment fragment = (ZalveVioColorFragment) target;
        int action = event.getActionMasked();
        // Of the remaining events only up is consumed; cancel and the others return false.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP;
        }
        float x = event.getX();
        float y = event.getY();
        if (!fragment.isInsideCircle(x, y)) {
            // Outside the circle the event is still consumed, so the gesture keeps arriving here
            // and a later move back inside selects again.
            return true;
        }
        fragment.touchX = x;
        fragment.touchY = y;
        fragment.selectedIndex = fragment.getIndexAt(x, y);
        // The wheel index is sent as is; RgbColor.fromMode reads such an index as a colour.
        fragment.getViewModel().setMode(fragment.selectedIndex);
        return true;
    }
}
