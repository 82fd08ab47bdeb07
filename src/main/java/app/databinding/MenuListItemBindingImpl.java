/*
 * Binds one menu row: a MenuListItem supplies the title and an order value, and a
 * MenuItemViewHolder is kept for taps. Only items with order 1 are drawn in the selector color and
 * accept clicks; all others use dark3 and are not clickable. K and setClickHandler set dirty bits
 * (0x1 item, 0x2 holder, 0x4 full bind from the constructor), and w applies them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.actionmenu.ActionMenuListToSelectIconAction;
import app.callback.ClickListener;
import app.devicesetup.MultiCallback;
import app.ui.ViewModelFragment;
import com.zennolia.projectx.model.MenuListItem;
import com.zennolia.projectx.ui.menu.MenuListAdapter;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public final class MenuListItemBindingImpl extends MenuListItemBinding implements ClickListener.Listener {

    // bindings
    public final ClickListener clickListener;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;
    // values
    public long dirtyFlags = -1L;

    public MenuListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(
                root,
                bindingComponent
        );
        // Two view slots: slot 0 is the root layout, which is also the tap target, and slot 1 is
        // the title.
        Object[] bindings = ViewDataBinding.D(root, 2, null);
        rootLayout = ((ConstraintLayout) (bindings[0]));
        rootLayout.setTag(null);
        titleText = ((TextView) (bindings[1]));
        titleText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);


        // One listener, with id 1, serves the whole row.
        clickListener = new ClickListener(this, 1);

        synchronized (this) {
            // The full-bind bit makes the first w pass draw the title, the color and the click
            // state.
            dirtyFlags = 0x4L;
        }
        G();
    }


    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public final boolean E(Object observable, int index, int bit) {
        return false;
    }


    /**
     * Index 8 takes the item and index 4 the holder; any other index returns false.
     */
    @Override
    public final boolean K(int index, Object object) {
        if (8 == index) {
            item = (MenuListItem) object;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            s(8);
            G();
        } else if (4 == index) {
            setClickHandler((MenuListAdapter.MenuItemViewHolder) object);
        } else {
            return false;
        }
        return true;
    }


    /**
     * Bit 0x2 is outside the 0x5 mask that w tests, so a new holder redraws nothing. The holder is
     * read at tap time.
     */
    public final void setClickHandler(MenuListAdapter.MenuItemViewHolder clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        s(4);
        G();
    }


    /**
     * The callback id is ignored. At tap time it takes the item at the holder's current position
     * and casts the listener to MultiCallback, whose target is taken as the MenuListFragment. It
     * then casts that fragment's view model to ActionMenuListToSelectIconAction and passes it,
     * with the item's target, to b0_2.a. Nothing happens when the holder or the listener is null.
     */
    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        MenuListAdapter.MenuItemViewHolder clickHandler = this.clickHandler;
        // clickHandler != null
        boolean handlerNotNull = clickHandler != null;
        if (handlerNotNull) {
            MenuListAdapter adapter = ((MenuListAdapter) clickHandler.getBindingAdapter());
            if (adapter.listener != null) {
                MenuListItem item = adapter.getItem(clickHandler.getAdapterPosition());
                ViewModelFragment fragment = (MenuListFragment) ((MultiCallback) adapter.listener).target;
                ActionMenuListToSelectIconAction host = (ActionMenuListToSelectIconAction) fragment.getViewModel();
                androidx.activity.b0_2.a(host, item.target);
            }
        }
    }


    /**
     * Takes and clears the bits under the lock before reading item, so an item set during this
     * pass is drawn on the next pass.
     */
    @Override
    public final void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // class fields
        MenuListItem item = this.item;

        // locals
        String itemTitle = null;
        boolean active = false;
        int titleTextColor;

        // 0x5L -> {item} or a full rebind
        long itemFlags = dirtyFlags & 0x5L;
        // A null item gives a null title and order 0, so it is drawn as inactive.
        if (itemFlags != 0L) {
            int order;
            if (item != null) {
                itemTitle = item.title;
                order = item.order;
            } else {
                order = 0;
            }

            // Example: order 1 gives the selector color and a clickable row, while order 0 or 2
            // gives dark3 and a row that is not clickable.
            if (order == 1) {
                active = true;
            }
            if (itemFlags != 0L) {
                dirtyFlags |= active ? 0x10L : 0x8L;
            }
            titleTextColor = ViewDataBinding.y(titleText,
                    active ? com.zennolia.projectx.R.color.selector_light_p_black_s_black_s_p_light
                    : com.zennolia.projectx.R.color.dark3);
        } else {
            titleTextColor = 0;
        }

        // The clickable state, the text and the color are written together whenever the item or a
        // full bind is dirty.
        if ((dirtyFlags & 0x5L) != 0L) {
            // binding handlers
            ViewBindingAdapter.setClickListener(rootLayout, clickListener, active);
            // binding texts
            TextViewBindingAdapter.setText(titleText, itemTitle);
            titleText.setTextColor(titleTextColor);
        }
    }

}
