/*
 * Binds one icon choice in the select-icon list: an icon image and a label inside a
 * ConstraintLayout root. An IconItem set through variable id 8 gives the icon resource and the
 * label, and its selected flag picks primary or dark4 as the color for both the icon tint and the
 * label. An IconViewHolder set through id 4 is read only on click, when the click handler finds
 * the adapter, the fragment and its view model and stores the clicked item's icon there.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.GhostBoxIcon;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioIconAdapter;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioIconAdapter.IconItem;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioIconAdapter.IconViewHolder;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.ViewModelFragment;
import app.callback.ClickListener;
import app.devicesetup.MultiCallback2;

import java.util.Objects;

public final class ZalveVioIconItemBinding extends AdapterZalveVioSelectIconBinding implements ClickListener.Listener {
    /**
     * Dirty bits are 1 for the item, 2 for the holder and 4 for the initial pass; each setter ORs
     * its bit in under the lock, and executeBindings takes and clears them all at once.
     */
    public long mDirtyFlags;
    public final ConstraintLayout rootLayout;
    public final ClickListener clickListener;
    public ZalveVioIconItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root layout, 1 the icon view and 2 the label, as read by the private
        // constructor.
        this(bindingComponent, root, ViewDataBinding.D(root, 3, null));
    }

    private ZalveVioIconItemBinding(DataBindingComponent bindingComponent, View root, Object[] binds) {
        super(bindingComponent, root, (AppCompatImageView) binds[1], (TextView) binds[2]);

        this.mDirtyFlags = -1L;
        this.iconView.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)binds[0];
        this.rootLayout.setTag((Object)null);
        this.labelText.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        // Created once here; executeBindings attaches it to the root layout only on the initial
        // pass, so later rebinds keep the same listener.
        this.clickListener = new ClickListener(this, 1);
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 stores the IconItem in itemHandler and id 4 stores the holder through
        // setIconHolder; any other id returns false without touching the flags.
        if (8 == variableId) {
            this.itemHandler = (IconItem) variable;
            // bit 1: the item changed
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(8);
            this.requestRebind();
        } else if (4 == variableId) {
            this.setIconHolder((IconViewHolder) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Sets only bit 2, which executeBindings does not test, so a new holder does not redraw the
     * row; it is used from the next click onward.
     */
    public final void setIconHolder(IconViewHolder IconHolder) {
        this.itemModel = IconHolder;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(4);
        this.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int bindingId, View v) {
        // Resolved on each click, not at bind time. Nothing happens without a holder or a
        // selectListener. The listener must be a MultiCallback2 whose target is a
        // ZalveVioSelectIconFragment, or the casts throw.
        IconViewHolder model = this.itemModel;
        boolean modelNotNull = model != null;
        if (modelNotNull) {
            ZalveVioIconAdapter adapter = (ZalveVioIconAdapter) model.getBindingAdapter();
            if (adapter.selectListener != null) {
                // The item is looked up by the holder's current adapter position, not read from
                // itemHandler; requireNonNull then throws NullPointerException with the message
                // "item is null" if that lookup gives null.
                IconItem item = adapter.getItem(model.getAdapterPosition());
                ViewModelFragment fragment = (ZalveVioSelectIconFragment) ((MultiCallback2) adapter.selectListener).target;
                ZalveVioSelectIconViewModel viewModel = (ZalveVioSelectIconViewModel) fragment.getViewModel();
                Objects.requireNonNull(item, "item is null");
                viewModel.setSelectedIcon(item.icon);
            }
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IconItem item = this.itemHandler;
        String girlStatusString = null;
        int androidColorWhite = 0;
        boolean itemSelected = false;
        int androidColorGray3 = 0;
        int itemIconSelectedIconRes = 0;
        // Nonzero when the item changed or on the initial pass: after construction (4) and
        // setVariable(8, item) (1) the pass sees 5 and recomputes, while a pass with only bit 2
        // skips this block.
        long itemSelectedJavaLangObjectNull = dirtyFlags & 5L;
        boolean itemSelectedBooleanFalse = false;
        GhostBoxIcon itemIcon;
        if (itemSelectedJavaLangObjectNull != 0L) {
            if (item != null) {
                itemIcon = item.icon;
                itemSelectedBooleanFalse = item.selected;
            } else {
                itemIcon = null;
            }

            if (itemSelectedJavaLangObjectNull != 0L) {
                if (itemSelectedBooleanFalse) {
                    dirtyFlags |= 16L | 64L;
                } else {
                    dirtyFlags |= 8L | 32L;
                }
            }

            itemSelected = itemSelectedBooleanFalse;
            if (itemSelectedBooleanFalse) {
                androidColorWhite = getColorFromResource(this.iconView, R.color.primary);
            } else {
                androidColorWhite = getColorFromResource(this.iconView, R.color.dark4);
            }

            if (itemSelectedBooleanFalse) {
                androidColorGray3 = getColorFromResource(this.labelText, R.color.primary);
            } else {
                androidColorGray3 = getColorFromResource(this.labelText, R.color.dark4);
            }

            // With no item or no icon, the resource stays 0 and the label null, so the image view
            // shows no drawable and the label shows no text.
            if (itemIcon != null) {
                itemIconSelectedIconRes = itemIcon.selectedIconRes;
                girlStatusString = itemIcon.getLabel(r.getContext());
            }
        }

        // Tests the same mask as above, so views are written only when their values were just
        // computed; a holder-only change leaves them as they are.
        if ((5L & dirtyFlags) != 0L) {
            this.iconView.setColorFilter(androidColorWhite);
            this.iconView.setImageResource(itemIconSelectedIconRes);
            BindingAdapters.setSelected(this.rootLayout, itemSelected);
            TextViewBindingAdapter.setText(this.labelText, girlStatusString);
            this.labelText.setTextColor(androidColorGray3);
        }

        // bit 4: first binding pass
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final boolean E(Object localFieldId, int position, int width) {
        return false;
    }
}
