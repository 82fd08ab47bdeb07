/*
 * Serves as the save button of GroupEditAdapter's group-selection sub-menu. It reports
 * onActionClicked(2, null) to the panel callbacks, then clears the selected state of all three
 * option views. The callback runs first, so it is called while the options still show their
 * earlier selection.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

import app.zalvevio.ZalveVioPanelCallbacks;

public final class GroupClearClickListener implements View.OnClickListener {
    public final GroupEditAdapter adapter;

    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;

    public GroupClearClickListener(GroupEditAdapter adapter, TextView optionOne, TextView optionTwo, TextView optionThree) {
        this.adapter = adapter;

        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    @Override
    public void onClick(View v) {
        ((ZalveVioPanelCallbacks) adapter.listener).onActionClicked(2, null);
        optionOne.setSelected(false);
        optionTwo.setSelected(false);
        optionThree.setSelected(false);
    }
}
