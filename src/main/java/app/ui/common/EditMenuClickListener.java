/*
 * Handles the move and cancel entries of GroupEditAdapter. With mode 0 it switches the adapter to
 * MOVE_MODE, reports item 0 to the panel callbacks and rebinds the sub-menu row at position 1.
 * With mode 1, or any other value, it calls resetPager.
 */
package app.ui.common;

import android.view.View;

import app.zalvevio.ZalveVioPanelCallbacks;

public final class EditMenuClickListener implements View.OnClickListener {
    public final GroupEditAdapter adapter;
    public final int mode;

    public EditMenuClickListener(GroupEditAdapter adapter, int mode) {
        this.adapter = adapter;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                adapter.mode = GroupEditAdapter.MOVE_MODE;
                ((ZalveVioPanelCallbacks) adapter.listener).onItemChosen(0);
                adapter.notifyItemRangeChanged(1, 1, null);
                break;
            case 1:
            default:
                ((ZalveVioPanelCallbacks) adapter.listener).resetPager();
                break;
        }
    }
}
