/*
 * Serves two buttons of the group-selection sub-menu, chosen by mode. Mode 0 acts as cancel; 1, or
 * any other value, selects option three and reports selection 3. Both paths call the adapter's
 * listener cast to ZalveVioPanelCallbacks and set the three option views' selected state to match
 * what was reported.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

import app.zalvevio.ZalveVioPanelCallbacks;

public final class GroupSelectionClickListener implements View.OnClickListener {
    public final GroupEditAdapter adapter;
    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;

    public final int mode;

    public GroupSelectionClickListener(GroupEditAdapter adapter, TextView optionOne, TextView optionTwo, TextView optionThree, int mode) {
        this.mode = mode;
        this.adapter = adapter;

        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                onCancelClick();
                break;
            case 1:
            default:
                onItemClick();
                break;
        }
    }

    private void onItemClick() {
        ((ZalveVioPanelCallbacks) adapter.listener).onSelectionChanged(3);
        optionOne.setSelected(false);
        optionTwo.setSelected(false);
        optionThree.setSelected(true);
    }

    private void onCancelClick() {
        GroupEditAdapter.GroupEditListener listener = adapter.listener;

        // Cancel works in two steps. If any option is selected, it reports selection 0 and clears
        // all three; resetPager runs only when nothing is selected. Example: with option two
        // selected, the first cancel clears it and a second cancel resets the pager.
        if ((optionOne.isSelected() || optionTwo.isSelected() || optionThree.isSelected())) {
            ((ZalveVioPanelCallbacks) listener).onSelectionChanged(0);

            optionOne.setSelected(false);
            optionTwo.setSelected(false);
            optionThree.setSelected(false);
        } else {
            ((ZalveVioPanelCallbacks) listener).resetPager();
        }
    }
}
