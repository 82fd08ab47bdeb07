/*
 * Handles clicks on the second group option. It reports selection 2 to the panel callbacks, then
 * marks the second option view as selected and the other two as not selected. All three views come
 * from the same sub-menu row bound by GroupEditAdapter.
 */
package app.ui.common;

import android.view.View;
import android.widget.TextView;

import app.zalvevio.ZalveVioPanelCallbacks;

public final class GroupOptionClickListener implements View.OnClickListener {
    public final GroupEditAdapter adapter;

    public final TextView optionOne;
    public final TextView optionTwo;
    public final TextView optionThree;

    public GroupOptionClickListener(GroupEditAdapter adapter, TextView optionOne, TextView optionTwo, TextView optionThree) {
        this.adapter = adapter;

        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
    }

    @Override
    public void onClick(View view) {
        ((ZalveVioPanelCallbacks) adapter.listener).onSelectionChanged(2);
        optionOne.setSelected(false);
        optionTwo.setSelected(true);
        optionThree.setSelected(false);
    }
}
