/*
 * Whenever the observed view's layout changes, sets the fragment's radius to half the view's new
 * width.
 */
package app.listeners;

import android.view.View;

import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;

public final class CenterOffsetLayoutListener implements View.OnLayoutChangeListener {
    public final ZalveVioEditFunctionFragment fragment;

    public CenterOffsetLayoutListener(ZalveVioEditFunctionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom
    ) {
        ZalveVioEditFunctionFragment fragment = this.fragment;
        // Integer division truncates, so left 0 and right 301 give radius 150; the height is
        // ignored.
        fragment.radius = (right - left) / 2;
    }
}
