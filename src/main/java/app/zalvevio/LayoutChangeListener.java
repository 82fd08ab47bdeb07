/*
 * Reacts to a view's layout change in one of two ways, chosen by kind. Kind 0 stores half the new
 * width as a color fragment's radius. Any other kind offsets a group button by fractions of its
 * own current size, taken from the group's rateA and rateB.
 */
package app.zalvevio;

import android.view.View;

import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

/**
 * Kind 0 sets a ZalveVioColorFragment's radius; any other kind positions a ZalveVioGroupButton.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            default: {
                ZalveVioGroupButton button = (ZalveVioGroupButton) this.target;
                // A vertical group swaps the offset axes
                if (button.vertical) {
                    // The offsets scale with the button's size after layout, for example rateB
                    // 0.25 and width 80 give translationX 20. In the vertical case rateA is
                    // negated, so a positive rateA moves the button up instead of sideways.
                    button.setTranslationX(button.zalveVioGroup.rateB * button.getWidth());
                    float shift = -button.zalveVioGroup.rateA;
                    button.setTranslationY(shift * button.getHeight());
                    return;
                }
                button.setTranslationX(button.zalveVioGroup.rateA * button.getWidth());
                float shift = button.zalveVioGroup.rateB;
                button.setTranslationY(shift * button.getHeight());
                return;
            }
            // Kind 0 falls out of the switch to the radius assignment: half the new width, rounded
            // down, for example left 10 and right 111 give 50.
            case 0:
        }
        ((ZalveVioColorFragment) this.target).radius = (right - left) / 2;
    }
}
