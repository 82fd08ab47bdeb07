/*
 * Lists the device types a user can add, with one AddDeviceItemBinding row per DeviceItem. The
 * base AdapterHolder receives a DeviceTypeDiffCallback and the first constructor argument, and the
 * second argument is kept as the listener field. Holder construction rethrows its reflection
 * exceptions unchecked.
 */
package com.zennolia.projectx.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import ta.e_2;
import app.databinding.AddDeviceItemBinding;
import app.ime.ImeCallbackAdapter;

import com.zennolia.projectx.model.DeviceType;

import java.lang.reflect.InvocationTargetException;

public final class DeviceListAdapter
        extends AdapterHolder<DeviceListAdapter.DeviceItem, DeviceListAdapter.DeviceViewHolder> {

    public final OnDeviceClickListener listener;

    public DeviceListAdapter(final e_2 connectListener,
                             final ImeCallbackAdapter settingsListener) {
        super(new DeviceTypeDiffCallback(), connectListener);

        this.listener = settingsListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final RecyclerView parent, final int viewType) {
        try {
            return new DeviceViewHolder(parent);
        } catch (Throwable thrown) {
            // The cast in sneakyThrow is erased, so the checked reflection exceptions pass through
            // unchanged. T is inferred as RuntimeException here, so nothing has to be declared.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the view holder's reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class DeviceViewHolder
            extends BaseViewHolder<AddDeviceItemBinding> {

        public DeviceViewHolder(final RecyclerView parent)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            super(parent, AddDeviceItemBinding.class);
        }
    }

    /**
     * DeviceTypeDiffCallback compares only the device type, so two items with the same type count
     * as unchanged.
     */
    public static final class DeviceItem {

        @NonNull
        public final DeviceType deviceType;

        public DeviceItem(@NonNull final DeviceType newDeviceType) {
            super();

            this.deviceType = newDeviceType;
        }
    }

    public interface OnDeviceClickListener {}
}
