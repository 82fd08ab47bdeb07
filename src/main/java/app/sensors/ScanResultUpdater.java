/*
 * Applies one BLE scan callback result to the callback's shared address set and result map while
 * holding the results map's lock. It raises the callback's changed flag when the set of known
 * devices actually changes.
 */
package app.sensors;

import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

public final class ScanResultUpdater implements Runnable {
    public final BleScanner.ScanCallback owner;
    public final int callbackType;
    public final String address;
    public final ScanResult result;

    public ScanResultUpdater(BleScanner.ScanCallback _owner, int _callbackType, String _address, ScanResult _result) {
        owner = _owner;
        callbackType = _callbackType;
        address = _address;
        result = _result;
    }

    @Override
    public final void run() {
        boolean changed = false;

        final BleScanner.ScanCallback self = owner;
        synchronized (self.results) {
            if (callbackType == ScanSettings.CALLBACK_TYPE_MATCH_LOST) {
                self.addresses.remove(address);
                // A lost match counts as a change only if a result was stored for that address.
                if (self.results.remove(address) != null)
                    changed = true;
            } else {
                self.addresses.add(address);
                // put returns null when the address had no stored result, so only a newly seen
                // device sets the flag; a repeat sighting just replaces the stored result.
                if (self.results.put(address, result) == null)
                    changed = true;
            }
            // The flag is only raised here, never cleared.
            if (changed)
                self.changed = true;
        }
    }
}
