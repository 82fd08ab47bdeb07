/*
 * Keeps the fragment's radius equal to half the width of the view this listener is attached to,
 * recomputing it on every layout change.
 */
package app.ui.support;

import android.view.View;

import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;

public final class CenterOffsetLayoutListener implements View.OnLayoutChangeListener {

    public final BackLightColorFragment fragment;

    public CenterOffsetLayoutListener(BackLightColorFragment ctx) {
        this.fragment = ctx;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        BackLightColorFragment ctx = fragment;
        // The result is discarded; the call only throws NullPointerException if fragment is null.
        ctx.getClass();
        BackLightColorFragment UiEventSceneSetupWired = ctx;
        // Integer division truncates: left 0 and right 301 give a radius of 150.
        UiEventSceneSetupWired.radius = (right - left) / 2;
    }
}
