/*
 * Forwards a long press to the callback's onButtonLongPress and returns its result, so the
 * callback decides whether the press is consumed. The stored button is not read.
 */
package app.ui.common;

import android.view.View;

import com.zennolia.projectx.widget.ZalveVioGroupButton;

public final class ZalveVioLongClickListener implements View.OnLongClickListener {
    public final ZalveVioGroupButton button;
    public final ZalveVioGroupButton.ZalveVioGroupButtonListener callback;

    public ZalveVioLongClickListener(ZalveVioGroupButton button, ZalveVioGroupButton.ZalveVioGroupButtonListener callback) {
        this.button = button;
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View v) {
        return this.callback.onButtonLongPress();
    }
}
