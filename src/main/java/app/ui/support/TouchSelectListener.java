/*
 * Turns touches on the fragment's color wheel into a selected color. Inside the wheel, a release
 * or a large enough move recomputes an index from the touch point and stores the matching color in
 * the view model.
 */
package app.ui.support;

import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;

public final class TouchSelectListener implements View.OnTouchListener {

    public final BackLightColorFragment fragment;

    public TouchSelectListener(BackLightColorFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent event) {
        BackLightColorFragment ctx = fragment;
        // The result is discarded; the call only throws if the fragment is null.
        ctx.getClass();
        float x = event.getX();
        float y = event.getY();
        int action = event.getAction();
        // Action 1 is ACTION_UP and 2 is ACTION_MOVE. ACTION_DOWN and all other actions change
        // nothing but are still consumed by the true return.
        if (action != 1) {
            // on move, update only when the touch moved at least 5 pixels
            if (action == 2 && ctx.isInsideWheel(x, y)) {
                float abs = Math.abs(ctx.touchX - x);
                float abs2 = Math.abs(ctx.touchY - y);
                // Moving 5 px or more on either axis triggers an update. For example, going from
                // (100,100) to (103,106) qualifies because the y change is 6.
                if (!(abs < 5.0f) || !(abs2 < 5.0f)) {
                    ctx.touchX = x;
                    ctx.touchY = y;
                    ctx.brightness = ctx.indexFromTouch(x, y);
                    ctx.getViewModel().selectedIndex.setValue(ctx.colorFromIndex(ctx.brightness));
                }
            }
        } else {
            if (ctx.isInsideWheel(x, y)) {
                ctx.brightness = ctx.indexFromTouch(x, y);
                ctx.getViewModel().selectedIndex.setValue(ctx.colorFromIndex(ctx.brightness));
            }
            // performClick runs on every release, whether or not the touch ended inside the wheel.
            v.performClick();
        }
        return true;
    }
}
