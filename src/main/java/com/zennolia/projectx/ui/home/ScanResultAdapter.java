/*
 * Shows the BLE scan results for one device kind as selectable rows. ScanViewModel builds a
 * ScanItem for each matching advertisement, with a display label and a selected flag. The base
 * class diffs submitted lists with ScanResultDiffCallback and holds the given data manager.
 * ScanViewHolder inflates its row binding by class through the base holder.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.device.DeviceAdvertisement;
import app.rx2.TaggedCallback;
import app.databinding.AdapterSelectDeviceItemBinding;
import ta.e_2;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import com.zennolia.projectx.model.DeviceType;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

public final class ScanResultAdapter extends AdapterHolder<ScanResultAdapter.ScanItem, ScanResultAdapter.ScanViewHolder>
{
    public final ScanListener listener;

    public ScanResultAdapter(@NonNull final e_2 dataMgr, final TaggedCallback uiCallback)
    {
        super(new ScanResultDiffCallback(), dataMgr);
        // The TaggedCallback is kept as this adapter's ScanListener.
        listener = uiCallback;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final RecyclerView parent, final int viewType)
    {
        try {
            return new ScanViewHolder(parent);
        } catch (Throwable error) {
            // sneakyThrow never returns normally; the throw only satisfies the compiler, and the
            // reflection exception propagates as thrown.
            throw sneakyThrow(error);
        }
    }

    // Rethrows the holder's checked reflection exceptions unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    public interface ScanListener {}

    public final class ScanViewHolder extends BaseViewHolder<AdapterSelectDeviceItemBinding>
    {
        public ScanViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            super(parent, AdapterSelectDeviceItemBinding.class);
        }
    }

    public static final class ScanItem
    {
        public final boolean selected;
        public final String label;
        public final DeviceAdvertisement broadcast;

        public ScanItem(@NonNull final Application context, @NonNull final DeviceAdvertisement broadcast, final boolean selected)
        {
            Objects.requireNonNull(context, "context is null");
            Objects.requireNonNull(broadcast, "broadcast is null");
            // The label uses the same format as the broadcast rows: the type name, then the MAC
            // from index 9 in upper case, in parentheses. Rows are later sorted by this label.
            this.label = new StringBuilder()
                .append(DeviceType.forDeviceType(broadcast.deviceType).getLabel(context))
                .append(" (")
                .append(broadcast.deviceMac.substring(9).toUpperCase())
                .append(")")
                .toString();
            this.broadcast = broadcast;
            // selected marks the row whose MAC matches the view model's selectedDevice.
            this.selected = selected;
        }
    }
}
