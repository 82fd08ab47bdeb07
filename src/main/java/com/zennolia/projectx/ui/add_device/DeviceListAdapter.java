/*
 * Lists DeviceItem rows through an adapter base that is given DeviceDiffCallback to decide row
 * identity and changes. DeviceItem is the immutable row model. It is built from a scan
 * advertisement, from saved state, or as a copy with a new selected flag, and its display name is
 * either a stored staging name or the type label followed by the tail of the address. View holders
 * pass the binding class to BaseViewHolder, whose constructor declares reflection exceptions;
 * onCreateViewHolder rethrows those unchanged.
 */
package com.zennolia.projectx.ui.add_device;

import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.model.DeviceType;

import adapter.AdapterHolder;
import adapter.BaseViewHolder;
import ta.e_2;

import app.ble.cascade.CascadeBleDevice;
import app.databinding.AddDeviceSearchItemBinding;
import app.device.DeviceAdvertisement;

import model.DeviceKind;

import args.BundleArgs;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Objects;

public final class DeviceListAdapter extends AdapterHolder<DeviceListAdapter.DeviceItem, DeviceListAdapter.DeviceViewHolder>
{
    public final DeviceSelectionListener listener;



    public DeviceListAdapter(e_2 handler, DeviceSelectionListener deviceSelectionListener)
    {
        super(new DeviceDiffCallback(), handler);
        this.listener = deviceSelectionListener;
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView view, int viewType)
    {
        try
        {
            return new DeviceViewHolder(view);
        }
        catch (Throwable throwable)
        {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }



    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at runtime, so it never fails and the original throwable
        // propagates unchanged.
        throw (T)thrown;
    }



    public interface DeviceSelectionListener
    {
        void onDeviceSelected(DeviceItem deviceItem);
    }



    public final class DeviceViewHolder extends BaseViewHolder<AddDeviceSearchItemBinding>
    {
        public DeviceViewHolder(RecyclerView view) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException
        {
            super(view, AddDeviceSearchItemBinding.class);
        }
    }



    public static final class DeviceItem
    {
        public final DeviceType deviceType;
        public final String address;
        public final boolean selected;
        public final boolean inUse;
        public final boolean isHidden;
        public final byte[] macBytes;
        public final boolean hasAddress;
        public final String displayName;



        public DeviceItem(Application context, DeviceAdvertisement deviceAdvertisement, CascadeBleDevice cascadeBleDevice, boolean selected, boolean inUse, boolean isHidden,
                          String deviceStagingName)
        {
            Objects.requireNonNull(context, "context is null");
            Objects.requireNonNull(deviceStagingName, "deviceStagingName is null");

            this.address = deviceAdvertisement.deviceMac;

            DeviceKind deviceKind = deviceAdvertisement.deviceType;
            this.deviceType = DeviceType.forDeviceType(deviceKind);

            String label = deviceType.getLabel(context);

            // With no staging name, the label is followed by the address from index 9,
            // upper-cased: a 17-character colon-separated address keeps its last three octets, as
            // in label (DD:EE:FF). An address shorter than nine characters throws
            // StringIndexOutOfBoundsException.
            if (deviceStagingName.equals(""))
                 this.displayName = BundleArgs.builderOf(label," (").append(address.substring(9).toUpperCase()).append(")").toString();
            else
                this.displayName = deviceStagingName;

            this.selected = selected;
            this.inUse = inUse;
            this.isHidden = isHidden;
            // macBytes holds the advertised password bytes, which isStaged and the diff callback
            // then compare.
            this.macBytes = deviceAdvertisement.devicePassword;

            byte[] devicePassword = deviceAdvertisement.devicePassword;
            byte[] comparison = new byte[6];

            // hasAddress is false only when the password bytes match a six-byte zero array; a null
            // array or one of another size gives true.
            this.hasAddress = !Arrays.equals(devicePassword, comparison);
        }



        public DeviceItem(Application context, byte[] macBytes, String address, DeviceType type, boolean selected, boolean inUse, boolean isHidden, String deviceStagingName)
        {
            Objects.requireNonNull(context, "context is null");
            Objects.requireNonNull(deviceStagingName, "deviceStagingName is null");

            this.address = address;
            this.deviceType = type;

            String label = this.deviceType.getLabel(context);

            if (deviceStagingName.equals(""))
                this.displayName = BundleArgs.builderOf(label, " (").append(this.address.substring(9).toUpperCase()).append(")").toString();
            else
                this.displayName = deviceStagingName;

            this.selected = selected;
            this.inUse = inUse;
            this.isHidden = isHidden;
            this.macBytes = macBytes;
            // Items built from saved state always report hasAddress true, so for them the occupied
            // check in selectDevice depends only on isStaged.
            this.hasAddress = true;
        }



        /**
         * Copies every field except selected, and macBytes keeps the same array reference.
         */
        public DeviceItem(DeviceItem deviceItem, boolean selected)
        {
            this.address = deviceItem.address;
            this.deviceType = deviceItem.deviceType;
            this.displayName = deviceItem.displayName;
            this.selected = selected;
            this.inUse = deviceItem.inUse;
            this.isHidden = deviceItem.isHidden;
            this.macBytes = deviceItem.macBytes;
            this.hasAddress = deviceItem.hasAddress;
        }
    }
}
