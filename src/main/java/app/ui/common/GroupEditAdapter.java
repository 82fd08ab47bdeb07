/*
 * Drives a two-row list: row 0 is a menu with move, rename and group-selection entries, and row 1
 * is a sub-menu whose layout follows the mode field. A single sub-menu holder carries all three
 * layouts, and each bind shows one ConstraintLayout Group and attaches fresh click listeners.
 * Every listener gets this adapter and reaches the panel through its listener field. Code that
 * changes mode must rebind position 1, as EditMenuClickListener does. setCurrentName stores a name
 * and writes it into rename fields already on screen, using the RecyclerView kept while attached.
 */
package app.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

import app.action.ViewClickDispatcher;
import app.nav.args.WcSettingClickListener;
import app.zalvevio.ZalveVioPanelCallbacks;
import app.ui.click.ClickHandler;
import app.ui.click2.ActionClickListener;
import app.ui.click2.ToggleClickListener;
import app.ui.observers.MultiActionClickListener;

public final class GroupEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the values of mode. onBindViewHolder treats any value not listed here like
     * GROUP_SELECTION_MODE.
     */
    final static int MOVE_MODE = 0;
    final static int RENAME_MODE = 1;
    final static int GROUP_SELECTION_MODE = 3;

    public final LayoutInflater inflater;
    public final Context context;

    /**
     * The constructor only accepts ZalveVioPanelCallbacks, so the listener classes here cast this
     * empty-typed field back to that type before calling it.
     */
    public final GroupEditListener listener;

    /**
     * Sets which sub-menu layout row 1 shows. It is read only during a bind, so a change has no
     * visible effect until that row is rebound.
     */
    public int mode;
    /**
     * Holds the text placed in the rename field on each RENAME_MODE bind. It may be null and is
     * normally set through setCurrentName.
     */
    public String currentName;

    public RecyclerView recyclerView;

    public GroupEditAdapter(Context context, ZalveVioPanelCallbacks listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The first bind of the sub-menu row therefore shows the group-selection controls.
        this.mode = GROUP_SELECTION_MODE;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Fixed count. With the even/odd rule in getItemViewType, this gives one menu row and one sub-menu row.
        return 2;
    }

    // Even positions show the menu (type 0), odd positions the sub-menu (type 1)
    @Override
    public int getItemViewType(int position) {
        return (position % 2 == 0) ? 0 : 1;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so setCurrentName can reach bound rows. It is cleared again in onDetachedFromRecyclerView.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The casts here depend on onCreateViewHolder pairing view type 0 with MenuViewHolder and
        // type 1 with SubMenuViewHolder.
        if (viewHolder.getItemViewType() == 0) {
            onBindMenuViewHolder((MenuViewHolder) viewHolder);
        } else {
            // The same SubMenuViewHolder serves every mode; mode decides only which Group is
            // visible and which listeners are attached.
            switch (mode) {
                case MOVE_MODE:
                    onBindMoveViewHolder((SubMenuViewHolder) viewHolder);
                    break;
                case RENAME_MODE:
                    onBindRenameViewHolder((SubMenuViewHolder) viewHolder);
                    break;
                case GROUP_SELECTION_MODE:
                default:
                    onBindGroupSelectionHolder((SubMenuViewHolder) viewHolder);
                    break;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 maps to the menu layout and every other type to the sub-menu layout.
        if (viewType == 0) {
            return new MenuViewHolder(inflater.inflate(R.layout.adapter_rock_light_edit_menu, parent, false));
        } else {
            return new SubMenuViewHolder(inflater.inflate(R.layout.adapter_rock_light_edit_sub, parent, false));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView parent) {
        // Clearing the reference stops setCurrentName from reaching into a RecyclerView this
        // adapter no longer serves.
        recyclerView = null;
    }

    /**
     * Listeners are created anew on every bind. Each one holds this adapter, so it sees the
     * current listener and mode when clicked.
     */
    private void onBindMenuViewHolder(MenuViewHolder viewHolder) {
        // Passing MOVE_MODE (0) selects the branch that switches mode and rebinds row 1.
        EditMenuClickListener moveListener = new EditMenuClickListener(this, MOVE_MODE);
        viewHolder.moveText.setOnClickListener(moveListener);

        ActionClickListener renameListener = new ActionClickListener(this, 17);
        viewHolder.renameText.setOnClickListener(renameListener);

        ToggleClickListener groupSelectListener = new ToggleClickListener(this, 16);
        viewHolder.groupSelectionText.setOnClickListener(groupSelectListener);
    }

    /**
     * Row 1 binds to this layout after EditMenuClickListener sets MOVE_MODE and notifies position
     * 1.
     */
    private void onBindMoveViewHolder(SubMenuViewHolder viewHolder) {
        String title = context.getString(R.string.label_move_upper);
        viewHolder.titleText.setText(title);

        // All three visibilities are set on every bind because a recycled holder keeps whatever
        // its previous mode left showing.
        viewHolder.moveGroup.setVisibility(View.VISIBLE);
        viewHolder.renameGroup.setVisibility(View.GONE);
        viewHolder.groupSelectionGroup.setVisibility(View.GONE);

        // Passing 1 selects EditMenuClickListener's branch that calls resetPager.
        EditMenuClickListener cancelListener = new EditMenuClickListener(this, 1);
        viewHolder.moveCancelText.setOnClickListener(cancelListener);

        ClickHandler saveListener = new ClickHandler(this, 17);
        viewHolder.moveSaveText.setOnClickListener(saveListener);
    }

    private void onBindRenameViewHolder(SubMenuViewHolder viewHolder) {
        String title = context.getString(R.string.label_rename_upper);
        viewHolder.titleText.setText(title);

        viewHolder.moveGroup.setVisibility(View.GONE);
        viewHolder.renameGroup.setVisibility(View.VISIBLE);
        viewHolder.groupSelectionGroup.setVisibility(View.GONE);

        // The field is refilled from currentName on each rename bind, so an edit typed earlier is
        // replaced whenever this row rebinds.
        viewHolder.renameEdit.setText(currentName);

        ViewClickDispatcher cancelListener = new ViewClickDispatcher(this, 16);
        viewHolder.renameCancelText.setOnClickListener(cancelListener);

        // Unlike the cancel listener, the save listener also receives this row's holder.
        MultiActionClickListener saveListener = new MultiActionClickListener(6, this, viewHolder);
        viewHolder.renameSaveText.setOnClickListener(saveListener);
    }

    private void onBindGroupSelectionHolder(GroupEditAdapter.SubMenuViewHolder viewHolder) {
        String title = context.getString(R.string.label_group_selection_upper);
        viewHolder.titleText.setText(title);

        viewHolder.moveGroup.setVisibility(View.GONE);
        viewHolder.renameGroup.setVisibility(View.GONE);
        viewHolder.groupSelectionGroup.setVisibility(View.VISIBLE);

        // Each listener gets all three option views so one click can set the selected state of
        // every option together.
        TextView optionOne = viewHolder.groupOneText;
        TextView optionTwo = viewHolder.groupTwoText;
        TextView optionThree = viewHolder.groupThreeText;

        // Each option has its own listener. Option two reports selection 2 through
        // GroupOptionClickListener, and option three uses GroupSelectionClickListener with mode 1
        // to report selection 3.
        WcSettingClickListener groupOneListener = new WcSettingClickListener(this, optionOne, optionTwo, optionThree, 1);
        optionOne.setOnClickListener(groupOneListener);

        GroupOptionClickListener groupTwoListener = new GroupOptionClickListener(this, optionOne, optionTwo, optionThree);
        optionTwo.setOnClickListener(groupTwoListener);

        GroupSelectionClickListener groupThreeListener = new GroupSelectionClickListener(this, optionOne, optionTwo, optionThree, 1);
        optionThree.setOnClickListener(groupThreeListener);

        // The same class with mode 0 cancels. It clears a current selection, or calls resetPager
        // when nothing is selected.
        GroupSelectionClickListener cancelListener = new GroupSelectionClickListener(this, optionOne, optionTwo, optionThree, 0);
        viewHolder.groupCancelText.setOnClickListener(cancelListener);

        // Save reports onActionClicked(2, null) and then deselects all three options.
        GroupClearClickListener saveListener = new GroupClearClickListener(this, optionOne, optionTwo, optionThree);
        viewHolder.groupSaveText.setOnClickListener(saveListener);
    }

    /**
     * A row already bound is not rebound when currentName changes, so the new text is both stored
     * for later binds and written straight into the rename fields now on screen.
     */
    public void setCurrentName(@Nullable String currentName) {
        this.currentName = currentName;

        if (recyclerView != null) {
            // Only children currently attached are visited. Holders off screen pick up the name on
            // their next RENAME_MODE bind.
            for (int i = 0, childCount = this.recyclerView.getChildCount(); i < childCount; i++) {
                View child = this.recyclerView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = this.recyclerView.getChildViewHolder(child);

                // This check skips the menu row. A sub-menu row in another mode still gets the
                // text, written into its hidden EditText.
                if (viewHolder instanceof SubMenuViewHolder) {
                    ((SubMenuViewHolder) viewHolder).renameEdit.setText(currentName);
                }
            }
        }
    }

    /**
     * Holds the three entries of the menu row. Their listeners are attached in
     * onBindMenuViewHolder, not here.
     */
    public final static class MenuViewHolder extends RecyclerView.ViewHolder {
        public final TextView moveText;
        public final TextView renameText;
        public final TextView groupSelectionText;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);

            moveText = (TextView) itemView.findViewById(R.id.txt_move);
            renameText = (TextView) itemView.findViewById(R.id.txt_rename);
            groupSelectionText = (TextView) itemView.findViewById(R.id.txt_group_selection);
        }
    }

    /**
     * Holds the views of all three sub-menu layouts at once; the three Group fields switch which
     * set is visible.
     */
    public final static class SubMenuViewHolder extends RecyclerView.ViewHolder {
        public final Group moveGroup;
        public final Group renameGroup;
        public final Group groupSelectionGroup;

        public final TextView titleText;
        public final TextView moveSaveText;
        public final TextView moveCancelText;

        public final EditText renameEdit;
        public final TextView renameSaveText;
        public final TextView renameCancelText;

        public final TextView groupOneText;
        public final TextView groupTwoText;
        public final TextView groupThreeText;
        public final TextView groupSaveText;
        public final TextView groupCancelText;

        public SubMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            moveGroup = (Group) itemView.findViewById(R.id.group_move);
            renameGroup = (Group) itemView.findViewById(R.id.group_rename);
            groupSelectionGroup = (Group) itemView.findViewById(R.id.group_group_selection);

            titleText = (TextView) itemView.findViewById(R.id.txt_title);
            moveSaveText = (TextView) itemView.findViewById(R.id.txt_move_save);
            moveCancelText = (TextView) itemView.findViewById(R.id.txt_move_cancel);

            renameEdit = (EditText) itemView.findViewById(R.id.edt_rename);
            renameSaveText = (TextView) itemView.findViewById(R.id.txt_rename_save);
            renameCancelText = (TextView) itemView.findViewById(R.id.txt_rename_cancel);

            groupOneText = (TextView) itemView.findViewById(R.id.txt_group1);
            groupTwoText = (TextView) itemView.findViewById(R.id.txt_group2);
            groupThreeText = (TextView) itemView.findViewById(R.id.txt_group3);
            groupSaveText = (TextView) itemView.findViewById(R.id.txt_group_save);
            groupCancelText = (TextView) itemView.findViewById(R.id.txt_group_cancel);

            // These listeners last only until the first group-selection bind, which sets new ones
            // on the same three views.
            groupOneText.setOnClickListener(new ViewClickDispatcher(this, 17));
            groupTwoText.setOnClickListener(new ActionClickListener(this, 18));
            groupThreeText.setOnClickListener(new ToggleClickListener(this, 17));
        }
    }

    /**
     * The field has this empty type; the listeners shown here reach the panel by casting it to
     * ZalveVioPanelCallbacks.
     */
    public interface GroupEditListener { }
}
