/*
 * A LiveData observer on ZalveVioViewModel2 with two roles. Variant 0 tracks a Boolean edge
 * through wasTrue: true sets the flag and reapplies the current payload, and a change from true to
 * false disconnects the device and posts bluetoothDisabledEvent. Any other variant takes a String
 * array and stores its first and second entries in deviceName and deviceVersion.
 */
package app.zalvevio;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

public final class ZalveVioFlagObserver implements Observer {
    // Selects which of the shared callbacks this instance runs.
    public final int variant;
    public final ZalveVioViewModel2 viewModel;

    public ZalveVioFlagObserver(ZalveVioViewModel2 viewModel, int variant){
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object o) {
        switch (variant) {
            case 0:
                {
                    Boolean it = (Boolean) o;
                    if (it)
                    {
                        viewModel.wasTrue = true;
                        viewModel.setPayload(viewModel.payload);
                    } else {
                        // Only a drop from true triggers the disconnect. A repeated false, or a
                        // first value of false, just leaves wasTrue cleared.
                        if (viewModel.wasTrue) {
                            viewModel.disconnectDevice();
                            viewModel.bluetoothDisabledEvent.post(null);
                        }
                        viewModel.wasTrue = false;
                    }
                    return;
                }
            default:
                {
                    // The array needs at least two entries; a shorter one throws
                    // ArrayIndexOutOfBoundsException.
                    String[] values = (String[]) o;
                    String mac = values[0];
                    String ssid = values[1];
                    viewModel.deviceName = mac;
                    viewModel.deviceVersion = ssid;
                    return;
                }
        }
    }
}
