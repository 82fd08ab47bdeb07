/*
 * Shows one AddSwitchBoxItemBinding row per DeviceState2, which pairs a device type with an on/off
 * flag. The base AdapterHolder receives a DeviceStateDiffCallback and the first constructor
 * argument. The second argument is kept as the listener field, which compiles only because
 * FragmentCallback implements OnDeviceStateClickListener.
 */
package com.zennolia.projectx.ui.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import app.auth.callback.TaskCallback;
import app.databinding.AddSwitchBoxItemBinding;
import app.state.FragmentCallback;

import com.zennolia.projectx.model.DeviceType;

import java.lang.reflect.InvocationTargetException;

public final class DeviceStateAdapter
        extends AdapterHolder<DeviceStateAdapter.DeviceState2, DeviceStateAdapter.DeviceStateViewHolder> {

    public final OnDeviceStateClickListener listener;

    public DeviceStateAdapter(final TaskCallback connectListener,
                              final FragmentCallback settingsListener) {
        super(new DeviceStateDiffCallback(), connectListener);

        this.listener = settingsListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(
            final RecyclerView parent, final int viewType) {
        try {
            return new DeviceStateViewHolder(parent);
        } catch (Throwable thrown) {
            // The holder constructor's checked reflection exceptions pass unchanged through
            // sneakyThrow, which never returns.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows the view holder's reflection exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public final class DeviceStateViewHolder
            extends BaseViewHolder<AddSwitchBoxItemBinding> {

        public DeviceStateViewHolder(final RecyclerView parent)
                throws IllegalAccessException, NoSuchMethodException,
                InvocationTargetException {
            super(parent, AddSwitchBoxItemBinding.class);
        }
    }

    /**
     * Both fields are final, so changing a row's state means replacing the instance.
     * DeviceStateDiffCallback compares both fields to decide whether the row changed.
     */
    public static final class DeviceState2 {

        @NonNull
        public final DeviceType deviceType;
        public final boolean enabled;

        public DeviceState2(@NonNull final DeviceType newDeviceType,
                            final boolean newEnabled) {
            super();

            this.deviceType = newDeviceType;
            this.enabled = newEnabled;
        }
    }

    /**
     * Declares no methods; it only types the listener field.
     */
    public interface OnDeviceStateClickListener {}
}
