/*
 * Handles a long press on a GhostButton. When the button's keyPadKey has a pairState other than
 * STATE_NOT_PAIR, it calls onDeleteCancel and consumes the press. Otherwise it returns false, so
 * the view's normal long-press handling goes on.
 */
package app.ui.common;

import android.view.View;

import types.PairState;

import com.zennolia.projectx.widget.GhostButton;

public final class GhostButtonLongClickListener implements View.OnLongClickListener {
    public final GhostButton button;
    public final GhostButton.GhostButtonListener callback;

    public GhostButtonLongClickListener(GhostButton button, GhostButton.GhostButtonListener callback) {
        this.button = button;
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        boolean handled = false;

        if (button.keyPadKey.pairState != PairState.STATE_NOT_PAIR) {
            callback.onDeleteCancel();
            handled = true;
        }

        return handled;
    }
}
