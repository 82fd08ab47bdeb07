/*
 * Tells RecyclerView's list differ that two Wi-Fi rows are the same entry when their addresses
 * match, and that a row needs no rebind when its SSID and connected flag are also unchanged.
 */
package com.zennolia.projectx.ui.home;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public final class ItemDiffCallback extends DiffUtil.ItemCallback<WifiAdapter.WifiItem> {

    @Override
    public final boolean areItemsTheSame(WifiAdapter.WifiItem oldItem, WifiAdapter.WifiItem newItem) {
        return Objects.equals(oldItem.address, newItem.address);
    }

    @Override
    public final boolean areContentsTheSame(WifiAdapter.WifiItem oldItem, WifiAdapter.WifiItem newItem) {
        return Objects.equals(oldItem.ssid, newItem.ssid) &&
                Objects.equals(oldItem.connected, newItem.connected);
    }
}
