/*
 * A click handler that switches on kind. Kind 15 takes the GhostButton held as target out of
 * delete mode; every other kind throws.
 */
package clicks;

import android.view.View;

import com.zennolia.projectx.widget.GhostButton;

/**
 * Click listener group; kind selects the action and what target is.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public CancelClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // GhostButton's cancel text: leave the delete confirmation without deleting.
            case 15: {
                GhostButton ghostButton = (GhostButton) this.target;
                ghostButton.setDeleteMode(false);
                return;
            }
            // onClick throws here, on the UI thread, so an instance built with any kind other than
            // 15 fails on its first click.
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
