/*
 * Binds one row of the vehicle list. Four variables (a selected flag, an active flag, the
 * VehicleItem and the row's VehicleViewHolder) are set through K or the setters, and each of these
 * ORs a bit into dirtyFlags. w() then takes and clears those bits and updates only the views whose
 * bits were set. Taps on the row layout and four buttons come back through
 * _internalCallbackOnClick with their listener id and reach the VehicleAdapter and
 * SelectVehicleViewModel through the stored view holder. Row taps and delete taps start database
 * Completables on the io scheduler, deliver results on the main thread, and register their
 * observers with the view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import handlers.CompletableErrorLogger;
import app.camera.task.DispatchRunnable;
import app.handlers.SuccessHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.model.VehicleProfile;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import androidx.core.content.ContextCompat;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.devicesetup.MultiCallback3;
import vehiclenav.VehicleProfileDirection;

import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter;

import java.util.Objects;

public final class SelectVehicleItemBinding2 extends SelectVehicleItemBinding
        implements ClickListener.Listener {

    /**
     * One ClickListener per tappable view; each is created once in the constructor and attached in
     * w() only on the pass where bit 0x10 is dirty.
     */
    public final ClickListener layoutClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;
    public final ClickListener fourthClickListener;
    public final ClickListener firstClickListener;

    public final Button buttonFourth;

    public final TextView labelText;
    public final androidx.appcompat.widget.AppCompatImageView iconLeft;
    public final androidx.appcompat.widget.AppCompatImageView iconRight;
    public final View divider;

    // bit field containing all binding dirty state flags
    public long dirtyFlags = -1L;

    public SelectVehicleItemBinding2(
            DataBindingComponent bindingComponent,
            View rootView
    ) {
        // D is asked for 12 entries for this root, and the private constructor reads indices 0 to
        // 11 from the returned array, so the count must cover the highest index used.
        this(bindingComponent, rootView, ViewDataBinding.D(rootView, 12, null));
    }

    private SelectVehicleItemBinding2(
            DataBindingComponent bindingComponent,
            View rootView,
            Object[] bindings
    ) {
        super(
                bindingComponent,
                rootView,
                ((Button) bindings[10]),
                ((Button) bindings[11]),
                ((Button) bindings[7]),
                ((ImageView) bindings[2]),
                ((ConstraintLayout) bindings[1]),
                ((TextView) bindings[6])
        );

        // Clears the tag on each view the binding keeps, and on the view at index 0, before the
        // root's R.id.dataBinding tag is pointed at this binding.
        this.buttonFirst.setTag(null);
        this.buttonSecond.setTag(null);
        this.buttonThird.setTag(null);
        this.imageView.setTag(null);
        this.layout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        this.labelText = ((TextView) bindings[3]);
        this.labelText.setTag(null);
        this.iconLeft = ((AppCompatImageView) bindings[4]);
        this.iconLeft.setTag(null);
        this.iconRight = ((AppCompatImageView) bindings[5]);
        this.iconRight.setTag(null);
        this.divider = ((View) bindings[8]);
        this.divider.setTag(null);
        this.buttonFourth = ((Button) bindings[9]);
        this.buttonFourth.setTag(null);
        this.txtName.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        secondClickListener = new ClickListener(this, 5);
        // Each ClickListener carries the id that _internalCallbackOnClick switches on, so changing
        // an id here changes which case that view triggers.
        firstClickListener = new ClickListener(this, 4);
        thirdClickListener = new ClickListener(this, 2);
        fourthClickListener = new ClickListener(this, 3);
        layoutClickListener = new ClickListener(this, 1);
        // Bits: 0x1 selected (from setActiveState), 0x2 device, 0x4 active (from
        // setSelectedState), 0x8 handler, 0x10 first bind. Replacing the -1 initial value with
        // 0x10 leaves only that bit pending; every mask w() tests includes 0x10, so the first pass
        // binds all views from null and false values and attaches the click listeners.
        synchronized (this) {
            dirtyFlags = 16L;
        }
        G();
    }

    /**
     * True while any dirty bit, including the initial 0x10, is still pending.
     */
    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean E(Object object, int field, int fieldId) {
        return false;
    }

    /**
     * Routes a variable id to its store: 6 to setActiveState, 5 to setSelectedState, 4 to
     * setHandler, and 8 to the device field with bit 0x2; any other id returns false and changes
     * nothing. The Boolean casts unbox, so passing null for id 5 or 6 throws NullPointerException.
     */
    @Override
    public final boolean K(int variableId, Object variable) {
        if (6 == variableId) {
            setActiveState((Boolean) variable);
        } else if (8 == variableId) {
            this.device = (VehicleAdapter.VehicleItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            s(8);
            G();
        } else if (5 == variableId) {
            setSelectedState((Boolean) variable);
        } else {
            if (4 != variableId) {
                return false;
            }
            setHandler((VehicleAdapter.VehicleViewHolder) variable);
        }
        return true;
    }

    /**
     * Stores the flag in the field active and sets bit 0x4; w() reads that field back as
     * selectedState, which drives the first and second buttons, the divider and whether the fourth
     * button is enabled.
     */
    @Override
    public final void setSelectedState(boolean state) {
        this.active = state;
        // notify property change
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        s(5);
        G();
    }

    /**
     * Stores the flag in the field selected and sets bit 0x1; w() reads it as activeState, which
     * toggles the third button's visibility and the fourth button's activated state.
     */
    @Override
    public final void setActiveState(boolean active) {
        this.selected = active;
        // notify property change
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(6);
        G();
    }

    /**
     * Bit 0x8 is set, but no mask tested in w() contains it; the holder is read only when a click
     * arrives, to reach the adapter and its listener.
     */
    public final void setHandler(VehicleAdapter.VehicleViewHolder handler) {
        this.presenter = handler;
        // notify property change
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        s(4);
        G();
    }

    // 1: layout, 2: third button, 3: fourth button, 4: first button, 5: second button
    @Override
    public final void _internalCallbackOnClick(int clickId, View sender) {
        // Every case re-reads presenter first, so a row with no handler set ignores all taps.
        VehicleAdapter.VehicleViewHolder presenter;
        VehicleAdapter adapter;
        switch (clickId) {
            case 1:
                presenter = this.presenter;
                if (presenter != null) {
                    adapter = ((VehicleAdapter) presenter.getBindingAdapter());
                    if (adapter.listener != null) {
                        VehicleAdapter.VehicleItem item =
                                adapter.getItem(presenter.getAdapterPosition());
                        SelectVehicleFragment.VehicleListener listener =
                                (SelectVehicleFragment.VehicleListener) adapter.listener;
                        SelectVehicleViewModel viewModel =
                                listener.fragment.getViewModel();
                        Objects.requireNonNull(item, "item is null");
                        Boolean editing = viewModel.editMode.getValue();
                        // Row taps do nothing in edit mode. editMode must hold a value, because
                        // unboxing a null Boolean here throws NullPointerException.
                        if (!editing) {
                            VehicleProfile vehicle = item.vehicle;
                            if (vehicle == null) {
                                // A row without a vehicle passes a VehicleProfileDirection with id
                                // -1 and false to b0_2.a instead of a real vehicle id.
                                androidx.activity.b0_2.a(viewModel, new VehicleProfileDirection(-1, false));
                            } else {
                                // Stores the tapped vehicle's id as the selected id; the write
                                // runs on the io scheduler and finishes on the main thread, where
                                // DispatchRunnable(viewModel, 10) runs on completion and
                                // MultiCallback3(viewModel, 9) receives any error.
                                Completable task = viewModel.database.selectionDao().setSelectedId(vehicle.id)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread());
                                DispatchRunnable onComplete = new DispatchRunnable(viewModel, 10);
                                MultiCallback3 onError = new MultiCallback3(viewModel, 9);
                                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                                task.subscribe(observer);
                                // The observer goes to the view model's addDisposable after
                                // subscribing, so the view model keeps a handle on the running
                                // write.
                                viewModel.addDisposable(observer);
                            }
                        }
                    }
                }
                break;
            case 2:
                presenter = this.presenter;
                if (presenter != null) {
                    int pos = presenter.getAdapterPosition();
                    adapter = ((VehicleAdapter) presenter.getBindingAdapter());
                    VehicleAdapter.VehicleItem item = adapter.getItem(pos);
                    VehicleAdapter.VehicleSelectListener itemListener = adapter.listener;
                    if (itemListener != null) {
                        SelectVehicleFragment.VehicleListener listener =
                                (SelectVehicleFragment.VehicleListener) itemListener;
                        SelectVehicleViewModel viewModel =
                                listener.fragment.getViewModel();
                        Objects.requireNonNull(item, "item is null");
                        VehicleProfile vehicle = item.vehicle;
                        // Only rows backed by a vehicle react here; the direction carries that
                        // vehicle's id and false.
                        if (vehicle != null) {
                            int vehicleId = vehicle.id;
                            androidx.activity.b0_2.a(viewModel, new VehicleProfileDirection(vehicleId, false));
                        }
                    }
                }
                break;
            case 3:
                presenter = this.presenter;
                if (presenter != null) {
                    int pos = presenter.getAdapterPosition();
                    adapter = ((VehicleAdapter) presenter.getBindingAdapter());
                    // Marks this row as the adapter's selected position and refreshes the whole
                    // range 0 to getItemCount() with PAYLOAD_REFRESH, so the refresh is not
                    // limited to the tapped row.
                    adapter.selectedPosition = pos;
                    adapter.notifyPayloadChanged("PAYLOAD_REFRESH", 0, adapter.getItemCount());
                }
                break;
            case 4:
                presenter = this.presenter;
                if (presenter != null) {
                    adapter = ((VehicleAdapter) presenter.getBindingAdapter());
                    // Clears the adapter's selection with -1 and refreshes every position the same
                    // way.
                    adapter.selectedPosition = -1;
                    adapter.notifyPayloadChanged("PAYLOAD_REFRESH", 0, adapter.getItemCount());
                }
                break;
            case 5:
                presenter = this.presenter;
                if (presenter != null) {
                    adapter = ((VehicleAdapter) presenter.getBindingAdapter());
                    // Clears the selection, then reads the item at this position before the
                    // refresh so the deletion below uses the row that was tapped.
                    adapter.selectedPosition = -1;
                    VehicleAdapter.VehicleItem item =
                            adapter.getItem(presenter.getAdapterPosition());
                    adapter.notifyPayloadChanged("PAYLOAD_REFRESH", 0, adapter.getItemCount());
                    VehicleAdapter.VehicleSelectListener itemListener = adapter.listener;
                    // Without an adapter listener the selection reset and refresh still happen,
                    // but nothing is deleted.
                    if (itemListener != null) {
                        SelectVehicleFragment.VehicleListener listener =
                                (SelectVehicleFragment.VehicleListener) itemListener;
                        SelectVehicleViewModel viewModel =
                                listener.fragment.getViewModel();
                        Objects.requireNonNull(item, "item is null");
                        AppDatabase database = viewModel.database;
                        // Deletes the vehicle and, only after that completes, sets the selected id
                        // to -1; andThen skips the reset if the delete fails.
                        // SuccessHandler(viewModel, 11) runs on completion and
                        // CompletableErrorLogger(10) receives errors, both on the main thread.
                        Completable task = database.deviceDao().delete(item.vehicle)
                                .andThen(database.selectionDao().setSelectedId(-1))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        SuccessHandler onSuccess = new SuccessHandler(viewModel, 11);
                        CompletableErrorLogger onError = new CompletableErrorLogger(10);
                        CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onSuccess);
                        task.subscribe(observer);
                        viewModel.addDisposable(observer);
                    }
                }
                break;
        }
    }

    /**
     * Copies and zeroes dirtyFlags under the lock, so a setter that runs while views are being
     * updated leaves its bit for the next pass instead of losing it.
     */
    @Override
    public final void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }

        // The fields cross over: activeState comes from selected (set by setActiveState) and
        // selectedState from active (set by setSelectedState).
        boolean activeState = selected;
        VehicleAdapter.VehicleItem device = this.device;
        boolean selectedState = active;
        // 0x12 means the device changed or this is the first pass; only then are item-derived
        // values computed, otherwise they stay null or false and the views that depend on them are
        // left untouched.
        long deviceFlags = dirtyFlags & 0x12L;
        boolean aPlaceholder;
        boolean aSelected;
        String deviceName;
        Object image;
        Drawable layoutBackground;
        boolean hasImage;
        boolean notPlaceholder;

        if (deviceFlags != 0L) {
            VehicleProfile vehicle;
            if (device != null) {
                aPlaceholder = device.isPlaceholder;
                aSelected = device.isSelected;
                vehicle = device.vehicle;
            } else {
                aPlaceholder = false;
                aSelected = false;
                vehicle = null;
            }
            notPlaceholder = !aPlaceholder;
            if (deviceFlags != 0L) {
                // Bits 0x80 and 0x100 record the placeholder choice in the local copy only.
                dirtyFlags |= notPlaceholder ? 256L : 128L;
            }
            if (vehicle != null) {
                deviceName = vehicle.name;
                image = vehicle.imageUri;
            } else {
                deviceName = null;
                image = null;
            }
            // Non-placeholder rows get the selector drawable as background; placeholders get null,
            // which clears any background.
            layoutBackground = notPlaceholder
                    ? ContextCompat.getDrawable(layout.getContext(),
                    R.drawable.selector_transparent_h_transparent_stroke_light) : null;
            // hasImage picks bit 0x40 when the vehicle has an image and 0x20 when it does not;
            // 0x20 is what lets device.imageRes be read below.
            hasImage = image != null;
            if ((dirtyFlags & 0x12L) != 0L) {
                if (hasImage) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            aPlaceholder = false;
            aSelected = false;
            layoutBackground = null;
            hasImage = false;
            deviceName = null;
            image = null;
            notPlaceholder = false;
        }
        long stateFlags = dirtyFlags & 0x14L;
        // notSelectedState is read only under the same 0x14 test that computed it.
        boolean notSelectedState = stateFlags != 0L ? !selectedState : false;
        // fallback image resource when the vehicle has no image
        int deviceImageRes = (dirtyFlags & 0x20L) != 0L && device != null ? device.imageRes : 0;
        long itemFlags = 0x12L & dirtyFlags;
        // Example: the device is set, is not a placeholder, and vehicle.imageUri is null. hasImage
        // is false, so 0x20 is set, deviceImageRes becomes device.imageRes, and image becomes that
        // int, giving iconLeft the fallback resource. With a non-null imageUri, that value is kept
        // instead.
        if (itemFlags != 0L) {
            if (!hasImage) {
                image = deviceImageRes;
            }
        } else {
            image = null;
        }
        // batch finished
        if ((0x10L & dirtyFlags) != 0L) {
            // Listeners are attached once, on the pass that carries 0x10.
            this.buttonFirst.setOnClickListener(firstClickListener);
            this.buttonSecond.setOnClickListener(secondClickListener);
            this.buttonThird.setOnClickListener(thirdClickListener);
            this.layout.setOnClickListener(layoutClickListener);
            this.buttonFourth.setOnClickListener(fourthClickListener);
        }
        if (stateFlags != 0L) {
            // True shows the first and second buttons and the divider and disables the fourth
            // button; false does the reverse.
            BindingAdapters.setVisible(buttonFirst, selectedState);
            BindingAdapters.setVisible(buttonSecond, selectedState);
            BindingAdapters.setVisible(divider, selectedState);
            BindingAdapters.setEnabled(buttonFourth, notSelectedState);
        }
        if ((dirtyFlags & 0x11L) != 0L) {
            // Runs when the selected field changed (0x1) or on the first pass (0x10).
            BindingAdapters.setVisible(buttonThird, activeState);
            BindingAdapters.setActivated(buttonFourth, activeState);
        }
        if (itemFlags != 0L) {
            // Placeholder rows show imageView and labelText; other rows show iconLeft, iconRight
            // and txtName instead, with the vehicle name and the chosen image.
            BindingAdapters.setVisible(imageView, aPlaceholder);
            layout.setBackground(layoutBackground);
            BindingAdapters.setSelected(layout, aSelected);
            BindingAdapters.setVisible(labelText, aPlaceholder);
            BindingAdapters.setVisible(iconLeft, notPlaceholder);
            BindingAdapters.setImage(iconLeft, image, null);
            BindingAdapters.setVisible(iconRight, notPlaceholder);
            TextViewBindingAdapter.setText(txtName, deviceName);
            BindingAdapters.setVisible(txtName, notPlaceholder);
        }
    }
}
