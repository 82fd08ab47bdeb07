/*
 * Keeps six ZalveVioGroupButton views and a check box in step with a ZalveVioViewModel2.
 * mDirtyFlags uses bit 0 for a deviceInfo change, bit 1 for a new view model, bit 2 for the three
 * edit-mode fields and bit 3 for groupSelecting. E maps observed fields onto these bits, and w()
 * takes and clears them, running each block whose mask matches. Setting the model through K sets
 * bits 1 to 3, so every block runs. The constructor sets only bit 0, so before a model arrives
 * only the group and listener blocks run, both with null values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

/**
 * The binding of fragment_rock_light (the rock light screen): finds the views by id and keeps the
 * root. A pass binds the view model's group listener and the stored groups to the six group buttons.
 */
public final class ZalveVioFragmentBinding2 extends ZalveVioFragmentBinding {

    /**
     * Slot numbers 1 to 17 match the casts in the private constructor; the public constructor's 18
     * is one more than the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.overlay, 1);
        sViewsWithIds.put(R.id.option_one, 2);
        sViewsWithIds.put(R.id.option_two, 3);
        sViewsWithIds.put(R.id.option_three, 4);
        sViewsWithIds.put(R.id.option_four, 5);
        sViewsWithIds.put(R.id.option_five, 6);
        sViewsWithIds.put(R.id.option_six, 7);
        sViewsWithIds.put(R.id.enabled_check, 8);
        sViewsWithIds.put(R.id.content_layout, 9);
        sViewsWithIds.put(R.id.footer_layout, 10);
        sViewsWithIds.put(R.id.icon_view, 11);
        sViewsWithIds.put(R.id.title_text, 12);
        sViewsWithIds.put(R.id.subtitle_text, 13);
        sViewsWithIds.put(R.id.description_text, 14);
        sViewsWithIds.put(R.id.action_text, 15);
        sViewsWithIds.put(R.id.pager, 16);
        sViewsWithIds.put(R.id.banner_pager, 17);
    }

    private long mDirtyFlags = -1L;

    /**
     * enabledCheck is two-way bound to the view model's groupSelecting (camera mode): a tick turns
     * it on (ZalveVioFragment then shows the camera page), a group without camera turns it off.
     */
    private final androidx.databinding.InverseBindingListener enabledCheckCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Read at change time, so the tick goes to whichever model is current; with no model
            // it is dropped.
            ZalveVioViewModel2 viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.groupSelecting.setValue(enabledCheck.isChecked());
            }
        }
    };

    public ZalveVioFragmentBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 18, sViewsWithIds));
    }

    private ZalveVioFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (ZalveVioGroupButton) bindings[2], (ZalveVioGroupButton) bindings[3], (ZalveVioGroupButton) bindings[4], (ZalveVioGroupButton) bindings[5], (ZalveVioGroupButton) bindings[6], (ZalveVioGroupButton) bindings[7], (CheckBox) bindings[8], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[10], (AppCompatImageView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], (TextView) bindings[15], (ViewPager2) bindings[16], (ViewPager2) bindings[17]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        G();
    }

    @Override
    public boolean K(int variableId, Object value) {
        if (variableId == 9) {
            mViewModel = (ZalveVioViewModel2) value;
            synchronized (this) {
                // 14 is bits 1, 2 and 3: a new model reruns the group, edit-mode and check-box
                // blocks and reattaches both listeners.
                mDirtyFlags |= 14L;
            }
            s(9);
            G();
            return true;
        }
        return false;
    }

    @Override
    public boolean A() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    /** Field 0 is the view model's deviceInfo: a new row re-binds the six group buttons. */
    @Override
    public boolean E(Object object, int localFieldId, int fieldId) {
        // Fields 1 to 3, which w() pairs with otaRunning, preparing and selectedGroup, all set bit
        // 2, so any one of them reapplies all three edit-mode values to every button.
        if ((localFieldId == 1 || localFieldId == 2 || localFieldId == 3) && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        // Field 4, which w() pairs with groupSelecting, sets bit 3 and reruns only the checked
        // state.
        if (localFieldId == 4 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        // Bit 0 reruns the group assignment and also reapplies the group listener.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The group buttons get the view model's group listener, and each its group of the stored row
     * (deviceInfo's zalveVioStates, index 0-5 for option one to six), as the full-screen binding does.
     */
    @Override
    public void w() {
        long flags;
        synchronized (this) {
            // Taken and cleared under the lock, so bits set during the pass wait for the next
            // pass.
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ZalveVioViewModel2 viewModel = mViewModel;
        if ((flags & 3L) != 0L) {
            androidx.lifecycle.LiveData<relation.KeyRequest> info = viewModel != null ? viewModel.deviceInfo : null;
            L(0, info);
            relation.KeyRequest request = info != null ? info.getValue() : null;
            java.util.List<app.model.ZalveVioState> groups = request != null ? request.zalveVioStates : null;
            // Groups are assigned only when the row has at least six entries. A shorter or missing
            // list leaves each button with whatever group it had, and entries past the sixth are
            // ignored.
            if (groups != null && groups.size() >= 6) {
                ZalveVioGroupButton[] buttons = {optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix};
                for (int i = 0; i < 6; i++) {
                    buttons[i].setZalveVioGroup(groups.get(i));
                }
            }
        }
        if ((flags & 6L) != 0L) {
            // Edit mode's panels: MOVE (otaRunning) lets the group buttons be dragged, a group
            // selection (preparing) makes a click pick the button instead of the group, the
            // selection's number (selectedGroup) marking the groups already in it.
            androidx.lifecycle.MutableLiveData<Boolean> move = viewModel != null ? viewModel.otaRunning : null;
            androidx.lifecycle.MutableLiveData<Boolean> pick = viewModel != null ? viewModel.preparing : null;
            L(1, move);
            L(2, pick);
            androidx.lifecycle.MutableLiveData<Integer> number = viewModel != null ? viewModel.selectedGroup : null;
            L(3, number);
            // A missing selectedGroup or value counts as 0; for example, a value of 3 gives every
            // button multipleId 3.
            int multipleId = number != null && number.getValue() != null ? number.getValue() : 0;
            // Only an explicit true turns a mode on; a null value counts as off.
            boolean moving = move != null && Boolean.TRUE.equals(move.getValue());
            boolean picking = pick != null && Boolean.TRUE.equals(pick.getValue());
            for (ZalveVioGroupButton button : new ZalveVioGroupButton[]{optionOne, optionTwo, optionThree, optionFour, optionFive, optionSix}) {
                button.setEditMultiMode(picking);
                button.setMultipleId(multipleId);
                button.setIsMoveMode(moving);
            }
        }
        // 10 is bits 1 and 3, so the checked state follows a new model or a groupSelecting change.
        if ((flags & 10L) != 0L) {
            androidx.lifecycle.MutableLiveData<Boolean> selecting = viewModel != null ? viewModel.groupSelecting : null;
            L(4, selecting);
            boolean checked = selecting != null && Boolean.TRUE.equals(selecting.getValue());
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(enabledCheck, checked);
        }
        // Uses only bit 1, so the inverse listener is attached when a view model is set, never on
        // the constructor's first pass alone.
        if ((flags & 2L) != 0L) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(enabledCheck, enabledCheckCheckedAttrChanged);
        }
        if ((flags & 3L) != 0L) {
            // All six buttons share the model's one listener; with no model they all get null.
            ZalveVioGroupButton.ZalveVioGroupButtonListener listener = viewModel != null ? viewModel.groupButtonListener : null;
            optionOne.setListener(listener);
            optionTwo.setListener(listener);
            optionThree.setListener(listener);
            optionFour.setListener(listener);
            optionFive.setListener(listener);
            optionSix.setListener(listener);
        }
    }
}
