/*
 * Binds one row in the add-switch-boxes list. K stores the DeviceState2 item (id 8, bit 0x1), and
 * setHandler stores the row's DeviceStateViewHolder (id 4, bit 0x2). w() takes and clears
 * dirtyFlags to redraw the icon, the label and the name's visibility from the item. A tap on the
 * row layout reaches _internalCallbackOnClick, which goes through the view holder to the adapter,
 * its FragmentCallback listener and the GhostBoxViewModel. From there it either hands an
 * AddSwitchBoxesToKeypadAction to b0_2.a or starts a database lookup of that home's
 * GHOST_BOX_CONTROLLER devices, depending on the item's type.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import androidx.core.content.ContextCompat;
import app.devicesetup.AddSwitchBoxesToKeypadAction;
import app.devicesetup.ResultMapper;
import app.handlers.SuccessHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.state.FragmentCallback;
import io.reactivex.rxjava3.core.Flowable;
import app.ui.ViewModelFragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.DeviceStateAdapter;
import com.zennolia.projectx.ui.home.GhostBoxViewModel;

import java.util.Objects;

public final class SwitchBoxItemBinding extends AddSwitchBoxItemBinding implements ClickListener.Listener {

    public final ClickListener rowClickListener;

    public final ConstraintLayout layout;

    public final TextView txtName;

    // bit field containing all binding dirty state flags
    public long dirtyFlags = -1L;

    public SwitchBoxItemBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.D(rootView, 4, null));
    }

    private SwitchBoxItemBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView
                , ((ImageView) bindings[1])
                , ((TextView) bindings[2]));
        this.imageView.setTag(null);
        this.layout = ((ConstraintLayout) bindings[0]);
        this.layout.setTag(null);
        this.txtName = ((TextView) bindings[3]);
        this.txtName.setTag(null);
        this.textView.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // listeners
        rowClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bits: 0x1 item, 0x2 handler, 0x4 first bind. Starting with only 0x4 makes the first
            // w() pass meet both the 0x5 item test and the 0x4 listener test, so the views are
            // cleared from a null item and the row listener is attached.
            dirtyFlags = 0x4L;
        }
        G();
    }

    /**
     * True while any dirty bit is pending.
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
     * Id 8 stores the item in the field named clickListener and id 4 goes to setHandler; any other
     * id returns false and changes nothing.
     */
    @Override
    public final boolean K(int variableId, Object variable) {
        if (8 == variableId) {
            clickListener = (DeviceStateAdapter.DeviceState2) variable;
            // notify property change
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            s(8);
            G();
        } else {
            if (4 != variableId) {
                return false;
            }
            setHandler((DeviceStateAdapter.DeviceStateViewHolder) variable);
        }
        return true;
    }

    /**
     * The holder lands in actionListener; bit 0x2 is in no mask tested in w(), because the holder
     * is read only at click time.
     */
    public final void setHandler(DeviceStateAdapter.DeviceStateViewHolder handler) {
        this.actionListener = handler;
        // notify property change
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        s(4);
        G();
    }

    @Override
    public final void _internalCallbackOnClick(int clickId, View sender) {
        // Taps are ignored until a handler is set and while the adapter has no listener.
        DeviceStateAdapter.DeviceStateViewHolder handler = this.actionListener;

        if (handler != null) {
            DeviceStateAdapter adapter = ((DeviceStateAdapter) handler.getBindingAdapter());

            if (adapter.listener != null) {
                DeviceStateAdapter.DeviceState2 item =
                        adapter.getItem(handler.getAdapterPosition());
                // The adapter listener must be a FragmentCallback whose target is an
                // AddSwitchBoxesFragment backed by a GhostBoxViewModel; any other shape throws
                // ClassCastException here.
                ViewModelFragment fragment =
                        (AddSwitchBoxesFragment) ((FragmentCallback) adapter.listener).target;
                GhostBoxViewModel viewModel = (GhostBoxViewModel) fragment.getViewModel();
                Objects.requireNonNull(item, "item is null");
                DeviceType deviceType = item.deviceType;
                // Branches on the enum ordinal: 4 hands an AddSwitchBoxesToKeypadAction with the
                // home id and type to b0_2.a, 5 starts the lookup below, and any other ordinal
                // leaves the tap without effect. Reordering the DeviceType constants changes which
                // types take which branch.
                int ordinal = deviceType.ordinal();
                int keypadId = viewModel.homeId;
                if (ordinal != 4) {
                    if (ordinal == 5) {
                        // Reads devices of type GHOST_BOX_CONTROLLER for the home id on the io
                        // scheduler. firstOrError takes the first emission, or fails if the stream
                        // completes without one. ResultMapper(viewModel, 0) turns that emission
                        // into a further Single, whose result arrives on the main thread.
                        Flowable children = viewModel.database.deviceDao()
                                .observeDevicesByType(keypadId, DeviceType.GHOST_BOX_CONTROLLER)
                                .subscribeOn(Schedulers.io());
                        Single first = children.firstOrError();
                        ResultMapper mapper = new ResultMapper(viewModel, 0);
                        Single task = first.flatMap(mapper).observeOn(AndroidSchedulers.mainThread());
                        // SuccessHandler(viewModel, 7) receives the mapped result and
                        // FragmentCallback(viewModel, 25) any error; the observer is then
                        // registered with the view model through addDisposable.
                        SuccessHandler onSuccess = new SuccessHandler(viewModel, 7);
                        FragmentCallback onError = new FragmentCallback(viewModel, 25);
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                        task.subscribe(observer);
                        viewModel.addDisposable(observer);
                    }
                } else {
                    androidx.activity.b0_2.a(viewModel, new AddSwitchBoxesToKeypadAction(keypadId, deviceType));
                }
            }
        }
    }

    /**
     * Snapshots and zeroes the flags under the lock, so bits set during the update are kept for
     * the next pass.
     */
    @Override
    public final void w() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;
        }
        // clickListener holds the bound DeviceState2 item, not a listener.
        DeviceStateAdapter.DeviceState2 itemDeviceType = this.clickListener;
        Drawable drawable = null;
        boolean itemDeviceTypeMEnabled = false;
        long itemFlags = 0x5L & dirtyFlags;
        String label;

        // With an item and a type, the label comes from getLabel, the background from the type's
        // iconRes, and txtName visibility from enabled. A null item clears the background and text
        // and hides txtName. A null type clears the same two but still applies the item's enabled
        // flag.
        if (itemFlags != 0L) {
            DeviceType deviceType;
            if (itemDeviceType != null) {
                itemDeviceTypeMEnabled = itemDeviceType.enabled;
                deviceType = itemDeviceType.deviceType;
            } else {
                deviceType = null;
            }
            if (deviceType != null) {
                label = deviceType.getLabel(r.getContext());
                Context context = r.getContext();
                // requireNonNull makes a missing context fail here with a NullPointerException
                // naming it.
                Objects.requireNonNull(context, "context is null");
                drawable = ContextCompat.getDrawable(context, deviceType.iconRes);
            } else {
                label = null;
            }
        } else {
            label = null;
        }
        if (itemFlags != 0L) {
            imageView.setBackground(drawable);
            BindingAdapters.setVisible(txtName, itemDeviceTypeMEnabled);
            TextViewBindingAdapter.setText(textView, label);
        }
        // batch finished
        if ((0x4L & dirtyFlags) != 0L) {
            // Attached only on the first-bind pass, when 0x4 is set.
            this.layout.setOnClickListener(rowClickListener);
        }
    }
}
