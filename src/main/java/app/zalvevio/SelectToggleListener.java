/*
 * Click listener whose behaviour is fixed by the kind given at construction. Kind 0 ignores
 * clicks, and any other kind flips the clicked view's selected state on each click.
 */
package app.zalvevio;

import android.view.View;

public final class SelectToggleListener implements View.OnClickListener {
    public final int kind;

    public SelectToggleListener(int i) {
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Clicks are consumed without any action.
                return;
            default:
                view.setSelected(!view.isSelected());
                return;
        }
    }
}
