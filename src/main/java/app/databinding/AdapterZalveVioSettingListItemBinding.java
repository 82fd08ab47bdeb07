/*
 * Holds the views of one setting row for a list adapter. The constructor pulls the views out of
 * the inflated layout by the id table, tags the root with this binding and marks one pending pass.
 * The two variables a caller may set are kept in fields, and no pass reads them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.camera.task.SettingKey;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.wc_setting.WCSettingAdapter;

/**
 * The binding of adapter_rock_light_setting_list_item (a rock light setting row): finds the views by id and keeps the
 * root. The layout binds no expressions, so a pass only clears the pending flag, and the variables are only stored for the screen to read.
 */
public final class AdapterZalveVioSettingListItemBinding extends ZalveVioSettingItemBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why eight
     * slots are requested for seven ids.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon_primary, 1);
        sViewsWithIds.put(R.id.icon_secondary, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.value_view, 5);
        sViewsWithIds.put(R.id.detail_view, 6);
        sViewsWithIds.put(R.id.hint_view, 7);
    }

    private long mDirtyFlags = -1L;

    public AdapterZalveVioSettingListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 8, sViewsWithIds));
    }

    private AdapterZalveVioSettingListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-bits start value with a single pending bit, which stays set until w
            // clears it.
            mDirtyFlags = 1L;
        }
        G();
    }

    @Override
    public boolean K(int variableId, Object value) {
        // Each recognised id stores the value through an unchecked cast, so a value of the wrong
        // type throws ClassCastException here. Unknown ids return false, so the caller knows the
        // variable does not belong to this layout.
        if (variableId == 8) {
            viewModel = (SettingKey) value;
            s(8);
            return true;
        }
        if (variableId == 4) {
            itemModel = (WCSettingAdapter.WCSettingViewHolder) value;
            s(4);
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

    @Override
    public boolean E(Object object, int localFieldId, int fieldId) {
        // Always false, since no observable field is registered with this binding.
        return false;
    }

    @Override
    public void w() {
        // Uses the same lock as A, so a check racing with a pass sees either the old flags or
        // zero.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
