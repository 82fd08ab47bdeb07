/*
 * Turns each Wi-Fi scan broadcast into a filtered list for the scan view model. Results whose SSID
 * fully matches the view model's name pattern become list items. The earlier selection is carried
 * over by BSSID, and the finished list is published to the view model's wifiItems.
 */
package app.sensors;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;

import com.zennolia.projectx.ui.home.WifiAdapter;
import com.zennolia.projectx.ui.home.WifiScanViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class WifiScanReceiver extends BroadcastReceiver {
    public final WifiScanner wifiManager;
    public final WifiScanner.ScanListener listener;

    public WifiScanReceiver(WifiScanner _wifiManager, WifiScanner.ScanListener _listener) {
        wifiManager = _wifiManager;
        listener = _listener;
    }

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        final List<ScanResult> oList = wifiManager.manager.getScanResults();
        // The listener must be a WifiScanViewModel.ScanListener; any other type makes this cast
        // throw ClassCastException.
        final WifiScanViewModel.ScanListener foundListener = (WifiScanViewModel.ScanListener) listener;
        final ArrayList<WifiAdapter.WifiItem> networks = new ArrayList<>();
        boolean selectedFound = false;
        final WifiScanViewModel viewModel = foundListener.viewModel;
        for (ScanResult result : oList) {
            // matches() requires the whole SSID to fit the pattern, not just part of it.
            if (!WifiScanViewModel.NAME_PATTERN.matcher(result.SSID).matches())
                continue;
            // Keep the previously selected network marked as selected
            final WifiAdapter.WifiItem selected = viewModel.selectedWifi;
            if (selected != null && Objects.equals(result.BSSID, selected.address)) {
                // A fresh item marked as selected replaces the old selection, so the view model
                // points at an item in the new list; if several results share the BSSID, the last
                // one becomes the selection.
                networks.add(viewModel.selectedWifi = new WifiAdapter.WifiItem(result.BSSID, result.SSID, true));
                selectedFound = true;
                continue;
            }
            networks.add(new WifiAdapter.WifiItem(result.BSSID, result.SSID, false));
        }
        // When the selected network does not appear in this scan, the selection is cleared.
        if (!selectedFound)
            viewModel.selectedWifi = null;
        // The whole list is replaced on each broadcast, even when it is empty.
        viewModel.wifiItems.setValue(networks);
    }
}
