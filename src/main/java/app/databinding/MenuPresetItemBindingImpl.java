/*
 * Binds one preset row: the item's title goes to titleText and its selected flag to the root
 * layout's selected state, while a single click listener on the root routes taps through the row's
 * view holder. Setting the item or the holder marks a dirty bit and requests a rebind.
 * executeBindings then copies and clears the bits under the lock and updates only the views those
 * bits cover. The constructor marks only the listener bit, and that first pass also binds the item
 * values, which are null at that point.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.state.FragmentCallback;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.PresetAdapter;
import com.zennolia.projectx.ui.ghost_box.menu.PresetViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MenuPresetItemBindingImpl extends PresetItemBinding implements ClickListener.Listener {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is mapped to slot 2 so the lookup finds it, but the constructor keeps no
        // field for it.
        sViewsWithIds.put(com.zennolia.projectx.R.id.imageView, 2);
    }
    // Bits: 0x1 item, 0x2 presetCallback, 0x4 listeners
    public long dirtyFlags = -1L;
    public PresetAdapter.PresetItem item;
    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    // listeners
    public final ClickListener clickListener;

    public MenuPresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root layout, 1 the title and 2 the image view.
        this(bindingComponent, root, ViewDataBinding.D(root, 3, sViewsWithIds));
    }
    private MenuPresetItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        // listeners
        clickListener = new ClickListener(this, 1);
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the item variable and 4 the presetCallback. Other ids return false.
        if (8 == variableId) {
            this.item = (PresetAdapter.PresetItem) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else if (4 == variableId) {
            setItemHandler((PresetAdapter.PresetViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only records the holder and sets bit 0x2. No view in executeBindings depends on that bit
     * alone, so the holder matters only when a click arrives.
     */
    public final void setItemHandler(PresetAdapter.PresetViewHolder Handler) {
        this.presetCallback = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View sender) {
        // The id and sender are ignored because this binding creates only one listener. The
        // holder's binding adapter must be a PresetAdapter whose listener is a FragmentCallback
        // targeting a MenuSelectPresetFragment with a PresetViewModel, or a cast throws. With a
        // null holder or a null adapter listener the click does nothing; otherwise the
        // msg_to_be_implemented string is posted to the view model's messageEvent, and the item at
        // the holder's position does not change what is posted.
        PresetAdapter.PresetViewHolder presetCallback = this.presetCallback;

        boolean hasHandler = (presetCallback != null) ? true : false;

        if (hasHandler) {
            PresetAdapter adapter = ((PresetAdapter) presetCallback.getBindingAdapter());
            if (adapter.listener != null) {
                PresetAdapter.PresetItem clickedItem = adapter.getItem(presetCallback.getAdapterPosition());
                ViewModelFragment fragment = (MenuSelectPresetFragment) ((FragmentCallback) adapter.listener).target;
                PresetViewModel viewModel = (PresetViewModel) fragment.getViewModel();
                String message = viewModel.getString(com.zennolia.projectx.R.string.msg_to_be_implemented);
                viewModel.messageEvent.post(message);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean itemSelected = false;
        java.lang.String itemTitle = null;
        PresetAdapter.PresetItem item = this.item;

        // 0x5 is the item bit or the listener bit. A null item leaves selected false and the title
        // null, which clears the row.
        if ((dirtyFlags & 0x5L) != 0) {
                if (item != null) {
                    // read item.selected
                    itemSelected = item.selected;
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Example: setting the item through setVariable sets 0x1, and 0x1 & 0x5 is nonzero, so
        // both views update. A pass with only 0x2 set skips them.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.setSelected(this.rootLayout, itemSelected);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }
}
