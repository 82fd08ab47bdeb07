/*
 * Binds one icon picker list item: an IconItem variable drives the icon tint, image, selected
 * state, label text and label colour, and an IconViewHolder handler is used only when the item is
 * clicked. The constructor resolves three slots, creates one click callback and requests a first
 * rebind with bit 0x4. A click looks up the item at the holder's adapter position and passes its
 * icon to updateIconList on the IconPickerViewModel of the SelectIconFragment behind the adapter's
 * listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.rx2.TaggedCallback;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;

import java.util.Objects;

public final class GhostBoxIconItemBinding extends AdapterSelectIconBinding implements app.callback.ClickListener.Listener {

    /**
     * The ConstraintLayout from slot 0; it carries the selected state and the click listener.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Source id 1; _internalCallbackOnClick ignores the id, as this is the only callback.
     */
    public final app.callback.ClickListener clickListener;

    public GhostBoxIconItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the icon and the label, with no id map.
        this(bindingComponent, root, ViewDataBinding.D(root, 3, null));
    }

    private GhostBoxIconItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);
        // The parameter root shadows the field here; the field was set from slot 0 just above.
        root.setTag(R.id.dataBinding, this);
        clickListener = new app.callback.ClickListener(this, 1);
        synchronized(this) {
                // Initial-bind bit: it is inside the 0x5 mask for the visuals and the 0x4 mask for
                // the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 stores the IconItem and sets bit 0x1; id 4 goes through setIconItem; any other id
        // returns false.
        if (8 == variableId) {
            this.viewModel = (com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter.IconItem) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (4 == variableId) {
            setIconItem((com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter.IconViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view holder as handler and sets bit 0x2, which neither mask in executeBindings
     * includes, so nothing is redrawn; the handler is only read when a click arrives.
     */
    public final void setIconItem(@Nullable com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter.IconViewHolder IconItem) {
        this.handler = IconItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        // Nothing is observed, so no field change is ever reported.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconRes = 0;
        int viewModelLabelColor = 0;
        java.lang.String viewModelLabelLabel = null;
        boolean viewModelIsSelected = false;
        com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter.IconItem viewModel = this.viewModel;
        int viewModelIsSelectedIconPrimaryIconDark4 = 0;
        com.zennolia.projectx.model.GhostBoxIcon viewModelIcon = null;

        // 0x5 combines the item bit and the initial bit; a handler change (0x2) alone skips this
        // block.
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected;
                    // read viewModel.icon
                    viewModelIcon = viewModel.icon;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelIsSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // selected items use the primary color, the others dark4
            viewModelIsSelectedIconPrimaryIconDark4 = ((viewModelIsSelected) ? (getColorFromResource(icon, R.color.primary)) : (getColorFromResource(icon, R.color.dark4)));
            // The label follows the same rule as the icon tint, resolving the colour through the
            // label view rather than the icon.
            viewModelLabelColor = ((viewModelIsSelected) ? (getColorFromResource(label, R.color.primary)) : (getColorFromResource(label, R.color.dark4)));
            // read viewModel.icon.selectedIconRes
            viewModelIconRes = (viewModelIcon != null) ? viewModelIcon.selectedIconRes : 0;

            // With a null item or icon, the image resource stays 0 and the label text null, while
            // both colours fall back to dark4 because isSelected stays false.
            if (viewModelIcon != null) {
                // read viewModel.icon.getLabel(context)
                viewModelLabelLabel = viewModelIcon.getLabel(getRoot().getContext());
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.icon.setColorFilter(viewModelIsSelectedIconPrimaryIconDark4);
            this.icon.setImageResource(viewModelIconRes);
            BindingAdapters.setSelected(this.root, viewModelIsSelected);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, viewModelLabelLabel);
            this.label.setTextColor(viewModelLabelColor);
        }
        // The click listener is attached only on the initial pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.root.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // iconItem
        com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter.IconViewHolder iconItem = handler;
        // iconItem != null
        boolean iconItemJavaLangObjectNull = false;



        iconItemJavaLangObjectNull = (iconItem) != (null);
        // A null handler, as before setIconItem is called, makes the click do nothing.
        if (iconItemJavaLangObjectNull) {
            com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter adapter = ((com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter) iconItem.getBindingAdapter());
            // With no listener set on the adapter the click is ignored.
            if (adapter.listener != null) {
                // The item is read at the holder's current adapter position, so it reflects the
                // list as it is at click time.
                com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter.IconItem item =
                        adapter.getItem(iconItem.getAdapterPosition());
                // Assumes the listener is a TaggedCallback whose target is a SelectIconFragment;
                // any other type throws ClassCastException.
                ViewModelFragment fragment = (SelectIconFragment) ((TaggedCallback) adapter.listener).target;
                IconPickerViewModel pickerViewModel = (IconPickerViewModel) fragment.getViewModel();
                // A null item throws NullPointerException with the message item is null before the
                // view model is touched.
                Objects.requireNonNull(item, "item is null");
                pickerViewModel.updateIconList(item.icon);
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
