/*
 * Row binding for the home device list: it shows a device or add-device item with its icon, title
 * and background, and it toggles buttons and a name editor from three boolean states. It also
 * turns five click targets into adapter and view-model actions. Each setter stores a value, sets
 * one dirty bit under the lock and requests a rebind; executeBindings then snapshots and clears
 * the bits and runs only the view updates whose masks match. Click handling reads the view-holder
 * set by setStateListener at click time and reaches HomeViewModel through the adapter's listener,
 * in order to navigate, rename, delete, or change the adapter's pressed and hover positions.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.HomeDeviceAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeFragmentCallback;
import com.zennolia.projectx.ui.home.HomeViewModel;

import app.callback.ClickListener;
import app.devicesetup.ActionHomeToAddDevice;
import app.devicesetup.ActionHomeToGhostBox;
import app.devicesetup.ActionHomeToHeadLight;
import app.devicesetup.ActionHomeToZalveVio;
import app.devicesetup.ActionHomeToVirtualKeypad;
import app.devicesetup.PressTouchListener;
import app.model.DeviceInfo;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class HomeDeviceItemBinding2 extends HomeDeviceItemBinding implements ClickListener.Listener {

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final ClickListener fieldClickListener;

    @NonNull
    public final ClickListener editClickListener;

    @NonNull
    public final ClickListener renameClickListener;

    @NonNull
    public final ClickListener deleteClickListener;

    @NonNull
    public final ClickListener closeClickListener;

    public HomeDeviceItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // The array from ViewDataBinding.D is handed to the private constructor, which reads
        // indexes 0 to 9 of it.
        this(bindingComponent, view, ViewDataBinding.D(view, 10, null));
    }

    private HomeDeviceItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Six of the views go to the parent constructor, index 0 is the row root, and indexes 5, 6
        // and 7 are kept here as statusText, dividerView and actionButton.
        super(bindingComponent, view, (Button) bindings[8], (Button) bindings[9], (Button) bindings[3], (EditText) bindings[4], (ImageView) bindings[2], (ConstraintLayout) bindings[1]);
        primaryButton.setTag(null);
        secondaryButton.setTag(null);
        removeButton.setTag(null);
        nameEdit.setTag(null);
        deviceImage.setTag(null);
        rootLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.actionButton = (Button) bindings[7];
        this.actionButton.setTag(null);
        // Storing this binding under R.id.dataBinding on the root view lets it be found again from
        // that view.
        view.setTag(R.id.dataBinding, this);
        // Each listener carries the id that _internalCallbackOnClick switches on, as wired in
        // executeBindings: 1 for the row layout, 2 for removeButton, 3 for actionButton, 4 for
        // primaryButton and 5 for secondaryButton.
        this.fieldClickListener = new ClickListener(this, 4);
        this.editClickListener = new ClickListener(this, 2);
        this.renameClickListener = new ClickListener(this, 5);
        this.deleteClickListener = new ClickListener(this, 3);
        this.closeClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // 0x20 is the first-bind bit. Every mask in executeBindings (0x21, 0x22, 0x24, 0x28
            // and 0x20 itself) contains it, so the first pass pushes every value, including null
            // item fields and false booleans.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true while any bit is set, including the first-bind bit before the
            // first pass has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock means that a setter running during this
            // pass sets a fresh bit and schedules another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The local names do not match the fields: connectedState comes from isOnline, onlineState
        // from isSelected, and selectedState from isConnected. Bit 0x1 goes with connectedState,
        // 0x4 with onlineState and 0x8 with selectedState.
        boolean connectedState = this.isOnline;
        HomeDeviceAdapter.DeviceItem homeDeviceListItem = this.deviceListener;
        boolean onlineState = this.isSelected;
        boolean selectedState = this.isConnected;
        // Item-derived values are computed only when the item bit 0x2 or the first-bind bit is
        // set; otherwise they stay null and the block that uses them is skipped.
        long itemFlags = dirtyFlags & 0x22L;
        String homeDeviceListItemTitle;
        ColorStateList homeDeviceListItemTint;
        Integer homeDeviceListItemIconRes;
        Drawable rootBackground;
        if (itemFlags != 0) {
            boolean homeDeviceListItemIsDevice;
            // A null item yields a null title, tint and icon and counts as not a device, so the
            // row gets the btn_secondary_dark background.
            if (homeDeviceListItem != null) {
                homeDeviceListItemTitle = homeDeviceListItem.title;
                homeDeviceListItemTint = homeDeviceListItem.tint;
                homeDeviceListItemIconRes = homeDeviceListItem.iconRes;
                homeDeviceListItemIsDevice = homeDeviceListItem.isDevice;
            } else {
                homeDeviceListItemIsDevice = false;
                homeDeviceListItemTitle = null;
                homeDeviceListItemTint = null;
                homeDeviceListItemIconRes = null;
            }
            if (itemFlags != 0) {
                dirtyFlags |= homeDeviceListItemIsDevice ? 0x200L : 0x100L;
            }
            Context context;
            int drawableRes;
            // Device rows get the selector background and all other rows get btn_secondary_dark;
            // both drawables are loaded with the root layout's context.
            if (homeDeviceListItemIsDevice) {
                context = rootLayout.getContext();
                drawableRes = R.drawable.selector_black_p_primary_stroke_light_s_p_black_stroke_light;
            } else {
                context = rootLayout.getContext();
                drawableRes = R.drawable.btn_secondary_dark;
            }
            rootBackground = AppCompatResources.getDrawable(context, drawableRes);
        } else {
            rootBackground = null;
            homeDeviceListItemTitle = null;
            homeDeviceListItemTint = null;
            homeDeviceListItemIconRes = null;
        }
        // notOnlineState is only meaningful when 0x24 matches; it is then the inverse of
        // onlineState, which the same block passes to setVisible for the two buttons and the
        // divider.
        boolean notOnlineState = (dirtyFlags & 0x24L) != 0 ? !onlineState : false;
        long selectedFlags = dirtyFlags & 0x28L;
        Drawable renameBackground;
        boolean notSelectedState;
        if (selectedFlags != 0) {
            if (selectedFlags != 0) {
                dirtyFlags |= selectedState ? 0x80L : 0x40L;
            }
            // While selectedState is true, removeButton shows ic_rename_device, and otherwise
            // shape_rename; notSelectedState is its inverse and is used for statusText.
            renameBackground = selectedState ? AppCompatResources.getDrawable(removeButton.getContext(), R.drawable.ic_rename_device)
                    : AppCompatResources.getDrawable(removeButton.getContext(), R.drawable.shape_rename);
            notSelectedState = !selectedState;
        } else {
            renameBackground = null;
            notSelectedState = false;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on passes that include the first-bind bit, since the
            // ClickListener fields never change after construction.
            primaryButton.setOnClickListener(fieldClickListener);
            secondaryButton.setOnClickListener(renameClickListener);
            removeButton.setOnClickListener(editClickListener);
            rootLayout.setOnClickListener(closeClickListener);
            actionButton.setOnClickListener(deleteClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setVisible(primaryButton, onlineState);
            BindingAdapters.setVisible(secondaryButton, onlineState);
            BindingAdapters.setVisible(dividerView, onlineState);
            BindingAdapters.setEnabled(actionButton, notOnlineState);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            removeButton.setBackground(renameBackground);
            // the rename button's click reads whether this row is being renamed from this tag
            removeButton.setTag(R.id.is_renaming, selectedState);
            // nameEdit follows selectedState and statusText follows its inverse, so the editor and
            // the title text are always driven in opposite directions.
            BindingAdapters.setVisible(nameEdit, selectedState);
            BindingAdapters.setVisible(statusText, notSelectedState);
        }
        if ((0x21L & dirtyFlags) != 0) {
            // Under mask 0x21, the visibility of removeButton and actionButton follows
            // connectedState, which is the isOnline field, independent of the item.
            BindingAdapters.setVisible(removeButton, connectedState);
            BindingAdapters.setVisible(actionButton, connectedState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            if (homeDeviceListItemIconRes == null) {
                deviceImage.setBackground(null);
            }
            else if (!((Object) homeDeviceListItemIconRes instanceof Drawable)) {
                // The icon id is resolved with references followed: a color value is applied as a
                // background color, and anything else goes through setBackgroundResource with the
                // resolved resource id.
                TypedValue value = new TypedValue();
                deviceImage.getResources().getValue(homeDeviceListItemIconRes.intValue(), value, true);
                if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                    deviceImage.setBackgroundColor(value.data);
                }
                else {
                    deviceImage.setBackgroundResource(value.resourceId);
                }
            }
            else {
                deviceImage.setBackground((Drawable) (Object) homeDeviceListItemIconRes);
            }
            // The row background, title and tint are applied in the same pass, all keyed to the
            // item mask.
            rootLayout.setBackground(rootBackground);
            TextViewBindingAdapter.setText(this.statusText, homeDeviceListItemTitle);
            this.statusText.setTextColor(homeDeviceListItemTint);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable ids map to setters as follows: 6 connected, 8 item, 5 online, 7 selected, 4
        // view-holder; any other id returns false. The Boolean casts unbox, so a null value for id
        // 5, 6 or 7 throws NullPointerException.
        boolean variableSet = true;
        if (6 == variableId) {
            setConnectedState((Boolean) variable);
        }
        else if (8 == variableId) {
            // The item has no dedicated setter here, so its store, bit 0x2, notification and
            // rebind are done inline.
            this.deviceListener = (HomeDeviceAdapter.DeviceItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else if (5 == variableId) {
            setOnlineState((Boolean) variable);
        }
        else if (7 == variableId) {
            setSelectedState((Boolean) variable);
        }
        else if (4 == variableId) {
            setStateListener((HomeDeviceAdapter.DeviceViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setConnectedState(boolean ConnectedState) {
        // ConnectedState is stored in isOnline; bit 0x1 later drives the visibility of
        // removeButton and actionButton.
        this.isOnline = ConnectedState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setOnlineState(boolean OnlineState) {
        // OnlineState is stored in isSelected; bit 0x4 drives the visibility of the primary
        // button, secondary button and divider, and the enabled state of actionButton.
        this.isSelected = OnlineState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public final void setSelectedState(boolean SelectedState) {
        // SelectedState is stored in isConnected; bit 0x8 drives the rename drawable, the
        // is_renaming tag, and the editor and status visibility.
        this.isConnected = SelectedState;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    /**
     * Bit 0x10 gates no view update; onClick reads mViewHolder when each click arrives.
     */
    public final void setStateListener(@Nullable HomeDeviceAdapter.DeviceViewHolder StateListener) {
        this.mViewHolder = StateListener;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_1, View callbackArg_0) {
        // The holder is read once per click, so the latest holder from setStateListener is used;
        // with none set, every branch does nothing.
        HomeDeviceAdapter.DeviceViewHolder mViewHolder = this.mViewHolder;
        if (callbackArg_1 == 1) {
            if (mViewHolder != null) {
                // A tap on the row is ignored unless the adapter has a listener and editMode is
                // false. A device item navigates according to its type, and a non-device item goes
                // to add-device. The listener is cast to HomeFragmentCallback, and an unset
                // editMode throws from requireNonNull.
                HomeDeviceAdapter adapter = ((HomeDeviceAdapter) mViewHolder.getBindingAdapter());
                if (adapter.listener != null) {
                    HomeDeviceAdapter.DeviceItem item = adapter.getItem(mViewHolder.getAdapterPosition());
                    HomeFragmentCallback callback = (HomeFragmentCallback) adapter.listener;
                    // makes sure HomeFragment is initialized
                    HomeViewModel viewModel = callback.getFragment().getViewModel();
                    Objects.requireNonNull(item, "item is null");
                    Boolean editMode = viewModel.editMode.getValue();
                    Objects.requireNonNull(editMode);
                    if (!editMode) {
                        if (item.isDevice) {
                            DeviceInfo device = item.device;
                            DeviceType type = device.type;
                            androidx.navigation.NavDirections direction;
                            // For example, a HEADLIGHT device falls to the last else and navigates
                            // to the headlight screen. Any type outside the four listed here posts
                            // the item title as a message and returns without navigating.
                            if (type == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                                // A keypad with ghost box is a physical keypad: the ghost box screen talks to it.
                                direction = new ActionHomeToGhostBox(viewModel.selectedIndex, device.address);
                            } else if (type == DeviceType.GHOST_BOX_CONTROLLER) {
                                // The app-only controller has no keypad: the phone becomes the keypad.
                                direction = new ActionHomeToVirtualKeypad(viewModel.selectedIndex, device.address);
                            } else if (type == DeviceType.ROCK_LIGHT) {
                                direction = new ActionHomeToZalveVio(viewModel.selectedIndex, device.address);
                            } else {
                                if (type != DeviceType.HEADLIGHT) {
                                    viewModel.messageEvent.post(item.title);
                                    return;
                                }
                                direction = new ActionHomeToHeadLight(viewModel.selectedIndex, device.address);
                            }
                            androidx.activity.b0_2.a(viewModel, direction);
                        } else {
                            androidx.activity.b0_2.a(viewModel, new ActionHomeToAddDevice(viewModel.selectedIndex));
                        }
                    }
                }
            }
        }
        else if (callbackArg_1 == 2) {
            if (mViewHolder != null) {
                // A tap on removeButton toggles renaming for this row, using the is_renaming tag
                // written in executeBindings; that tag is set on every pass that matches 0x28,
                // including the first.
                int position = mViewHolder.getAdapterPosition();
                HomeDeviceAdapter adapter = ((HomeDeviceAdapter) mViewHolder.getBindingAdapter());
                HomeDeviceAdapter.DeviceItem item = adapter.getItem(position);
                boolean isRenaming = (Boolean) callbackArg_0.getTag(R.id.is_renaming);
                RecyclerView.Adapter observable = adapter;
                ViewDataBinding binding = mViewHolder.binding;
                if (isRenaming) {
                    HomeDeviceItemBinding itemBinding = (HomeDeviceItemBinding) binding;
                    itemBinding.nameEdit.setOnTouchListener(null);
                    EditText editText = itemBinding.nameEdit;
                    editText.setOnFocusChangeListener(null);
                    // When leaving rename mode, the listeners are removed, hoverPosition is reset
                    // to -1, and only this row is refreshed with the PAYLOAD_REFRESH payload
                    // before the new name is handled.
                    adapter.hoverPosition = -1;
                    observable.notifyItemRangeChanged(position, 1, "PAYLOAD_REFRESH");
                    HomeDeviceAdapter.HomeCallback listener = adapter.listener;
                    if (listener != null) {
                        String text = editText.getText().toString();
                        HomeFragmentCallback callback = (HomeFragmentCallback) listener;
                        // makes sure HomeFragment is initialized
                        HomeViewModel viewModel = callback.getFragment().getViewModel();
                        Objects.requireNonNull(item, "item is null");
                        Objects.requireNonNull(text, "text is null");
                        boolean isEmpty = text.equals("");
                        DeviceInfo device = item.device;
                        // An empty name posts msg_device_name_empty and keeps the old name, yet
                        // the update below runs in both cases, so the device is written back
                        // either way.
                        if (isEmpty) {
                            String emptyNameMessage = viewModel.getString(R.string.msg_device_name_empty);
                            viewModel.messageEvent.post(emptyNameMessage);
                        } else {
                            device.name = text;
                        }
                        // The update runs on the io scheduler, and its subscription is handed to
                        // the view model through addDisposable.
                        viewModel.addDisposable(viewModel.database.deviceDao().update(device).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe());
                    }
                } else {
                    // When entering rename mode, this row becomes hoverPosition and is refreshed.
                    // The editor then gets a press listener, a focus listener and the current
                    // title, and a runnable is posted to the editor's queue.
                    adapter.hoverPosition = position;
                    observable.notifyItemRangeChanged(position, 1, "PAYLOAD_REFRESH");
                    HomeDeviceItemBinding itemBinding = (HomeDeviceItemBinding) binding;
                    itemBinding.nameEdit.setOnTouchListener(new PressTouchListener(mViewHolder));
                    o6.c_2 focusChangeListener = new o6.c_2(mViewHolder, 1);
                    EditText editText = itemBinding.nameEdit;
                    editText.setOnFocusChangeListener(focusChangeListener);
                    editText.setText(item.title);
                    editText.post(new androidx.activity.n_2(mViewHolder, 14));
                }
            }
        }
        else if (callbackArg_1 == 3) {
            if (mViewHolder != null) {
                int position = mViewHolder.getAdapterPosition();
                HomeDeviceAdapter adapter = ((HomeDeviceAdapter) mViewHolder.getBindingAdapter());
                // A tap on actionButton records this row as pressedPosition and refreshes every
                // row, so that the previously pressed row is redrawn too.
                adapter.pressedPosition = position;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_REFRESH");
            }
        }
        else if (callbackArg_1 == 4) {
            if (mViewHolder != null) {
                HomeDeviceAdapter adapter = ((HomeDeviceAdapter) mViewHolder.getBindingAdapter());
                // A tap on primaryButton clears pressedPosition to -1 and refreshes every row.
                adapter.pressedPosition = -1;
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_REFRESH");
            }
        }
        else if (callbackArg_1 == 5) {
            if (mViewHolder != null) {
                HomeDeviceAdapter adapter = ((HomeDeviceAdapter) mViewHolder.getBindingAdapter());
                adapter.pressedPosition = -1;
                // A tap on secondaryButton reads the item before the refresh and clears
                // pressedPosition. If the adapter has a listener, it then asks the view model to
                // delete that item.
                HomeDeviceAdapter.DeviceItem item = adapter.getItem(mViewHolder.getAdapterPosition());
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "PAYLOAD_REFRESH");
                HomeDeviceAdapter.HomeCallback listener = adapter.listener;
                if (listener != null) {
                    HomeFragmentCallback callback = (HomeFragmentCallback) listener;
                    // makes sure HomeFragment is initialized
                    (callback.getFragment().getViewModel()).deleteItem(item);
                }
            }
        }
    }
}
