/*
 * Focus listener whose kind picks the action: kind 1 ends an in-place rename of a home device tile
 * when its name field loses focus.
 */
package o6;

import android.view.View;

import com.zennolia.projectx.ui.home.HomeDeviceAdapter;

/**
 * Merged focus-change lambdas (the app's own code). Kind 1: the name field of a home device tile
 * being renamed; when it loses focus the rename ends as if the rename button had been pressed
 * (that click detaches this listener before the row refreshes).
 */
public final class c_2 implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public c_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 1: {
                HomeDeviceAdapter.DeviceViewHolder holder = (HomeDeviceAdapter.DeviceViewHolder) target;
                if (!hasFocus) {
                    // performClick runs the button's own click handler, so the rename ends by the
                    // same path a tap takes; gaining focus does nothing.
                    holder.binding.removeButton.performClick();
                }
                return;
            }
            default:
                // Every other kind ignores focus changes.
                return;
        }
    }
}
