/*
 * Shows WifiItem rows in a RecyclerView, with ItemDiffCallback matching rows by address and
 * rebinding them on a change of SSID or connected state. Each row is a ViewHolder built on the
 * SelectWifiDeviceItemBinding layout binding.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectWifiDeviceItemBinding;
import ta.e_2;
import adapter.AdapterHolder;
import adapter.BaseViewHolder;

import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

/**
 * Lists the Wi-Fi devices found while scanning.
 */
public final class WifiAdapter extends AdapterHolder<WifiAdapter.WifiItem, WifiAdapter.ViewHolder> {

    /**
     * Both strings must be non-null: a null address or ssid throws NullPointerException with the
     * named message, so the diff callback never compares nulls.
     */
    public static final class WifiItem {

        public final boolean connected;
        public final String address;
        public final String ssid;

        public WifiItem(String address, String ssid, boolean connected) {
            Objects.requireNonNull(address, "address is null");
            Objects.requireNonNull(ssid, "ssid is null");

            this.address = address;
            this.ssid = ssid;
            this.connected = connected;
        }
    }

    public interface ItemListener {

    }

    public final ItemListener listener;

    /**
     * The diff callback is fixed here; the listener is only stored.
     */
    public WifiAdapter(e_2 adapter, ItemListener listener) {
        super(new ItemDiffCallback(), adapter);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        // viewType is ignored because every row uses the same binding; the checked reflective
        // exceptions that the ViewHolder constructor declares are rethrown unchanged rather than
        // wrapped.
        try {
            return new ViewHolder(parent);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics erase the cast, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public final class ViewHolder extends BaseViewHolder<SelectWifiDeviceItemBinding> {
        public ViewHolder(RecyclerView parent)
                throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, SelectWifiDeviceItemBinding.class);
        }
    }
}
