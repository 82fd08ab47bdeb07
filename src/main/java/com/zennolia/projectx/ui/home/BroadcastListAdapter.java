/*
 * Shows nearby device broadcasts as selectable rows. Each BroadcastItem is built from a
 * DeviceAdvertisement, with a display label and flags taken from its address bytes. The base class
 * diffs submitted lists with BroadcastDiffCallback and holds the given data manager.
 * BroadcastViewHolder inflates its row binding by class through the base holder, and selections
 * reach the UI through the stored BroadcastListener.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceAdvertisement;
import app.databinding.AdapterSelectKeypadItemBinding;
import ta.e_2;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import com.zennolia.projectx.model.DeviceType;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Objects;

public final class BroadcastListAdapter extends AdapterHolder<BroadcastListAdapter.BroadcastItem, BroadcastListAdapter.BroadcastViewHolder>
{
    @NonNull
    public final BroadcastListener listener;

    public BroadcastListAdapter(@NonNull final e_2 dataMgr, @NonNull final BroadcastListener uiCallback)
    {
        super(new BroadcastDiffCallback(), dataMgr);
        listener = uiCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType)
    {
        try {
            return new BroadcastViewHolder(parent);
        } catch (Throwable error) {
            // sneakyThrow never returns; its RuntimeException return type only lets this throw
            // statement compile, so the checked reflection exceptions leave onCreateViewHolder
            // unwrapped.
            throw sneakyThrow(error);
        }
    }

    // Rethrows the holder's checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public final class BroadcastViewHolder extends BaseViewHolder<AdapterSelectKeypadItemBinding>
    {
        public BroadcastViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            super(parent, AdapterSelectKeypadItemBinding.class);
        }
    }

    public interface BroadcastListener
    {
        void onSelected(final BroadcastItem item);
    }

    public static final class BroadcastItem
    {
        public final boolean connected;
        public final String label;
        public final DeviceAdvertisement broadcast;
        public final byte[] address;
		public final boolean addressSet;
		public final boolean flagged;


        public BroadcastItem(@NonNull final Application context, @NonNull final DeviceAdvertisement broadcast, final boolean connected)
        {
            Objects.requireNonNull(context, "context is null");
            Objects.requireNonNull(broadcast, "broadcast is null");
            // The label is the device type's localized name plus the MAC tail in upper case. For a
            // MAC such as aa:bb:cc:dd:ee:ff, substring(9) keeps dd:ee:ff, giving "Name
            // (DD:EE:FF)". A MAC shorter than nine characters throws here.
            this.label = new StringBuilder()
                .append(DeviceType.forDeviceType(broadcast.deviceType).getLabel(context))
                .append(" (")
                .append(broadcast.deviceMac.substring(9).toUpperCase())
                .append(")")
                .toString();
            this.broadcast = broadcast;
            this.connected = connected;
            this.address = broadcast.devicePassword;
			// addressSet is false only when address equals six zero bytes. flagged also needs the
			// top bit of the first byte, so a first byte of 0x81 gives true and 0x7F gives false.
			this.addressSet = !Arrays.equals(address, new byte[]{ 0, 0, 0, 0, 0, 0 });
			this.flagged = this.addressSet && (address[0] & 0x80) != 0;
        }
    }
}
