/*
 * Handles clicks in the group editor and casts target to whatever its kind expects. Kind 16
 * expects a GroupEditAdapter and kind 17 expects a sub-menu view holder.
 */
package app.ui.click2;

import android.view.View;

import app.ui.common.GroupEditAdapter;
import app.zalvevio.ZalveVioPanelCallbacks;

/**
 * Click listener group of the rock light group editor; kind selects the action and what target
 * is.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToggleClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // The menu's group selection: the sub-menu switches to the three group options.
            case 16: {
                GroupEditAdapter groupEditAdapter = (GroupEditAdapter) this.target;
                // mode is set before the listener call and the refresh, so the rebound row already
                // sees mode 3.
                groupEditAdapter.mode = 3;
                ((ZalveVioPanelCallbacks) groupEditAdapter.listener).onItemChosen(2);
                // Rebinds only the item at position 1, with no payload, and leaves the other rows
                // untouched.
                groupEditAdapter.notifyItemRangeChanged(1, 1, null);
                return;
            }
            // Only the third group label ends up selected.
            case 17: {
                GroupEditAdapter.SubMenuViewHolder subMenuViewHolder = (GroupEditAdapter.SubMenuViewHolder) this.target;
                // Clearing the other two labels first leaves exactly one label selected, whatever
                // the state was before.
                subMenuViewHolder.groupOneText.setSelected(false);
                subMenuViewHolder.groupTwoText.setSelected(false);
                subMenuViewHolder.groupThreeText.setSelected(true);
                return;
            }
            default:
                // Any kind other than 16 or 17 fails here at click time, not when the listener is
                // constructed.
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
