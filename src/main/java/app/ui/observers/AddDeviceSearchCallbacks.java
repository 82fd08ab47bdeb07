/*
 * Forwards two kinds of UI events from the add-device search screen to its view model. A tapped
 * list item goes straight to selectDevice, while a returned activity result either starts a scan
 * or shows the fragment's Bluetooth dialog.
 */
package app.ui.observers;

import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.add_device.DeviceListAdapter;

public final class AddDeviceSearchCallbacks implements DeviceListAdapter.DeviceSelectionListener, androidx.activity.result.ActivityResultCallback {
    public final AddDeviceSearchFragment fragment;

    public AddDeviceSearchCallbacks(AddDeviceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeviceSelected(DeviceListAdapter.DeviceItem item) {
        fragment.getViewModel().selectDevice(item);
    }

    @Override
    public final void onActivityResult(Object result) {
        androidx.activity.result.ActivityResult activityResult = (androidx.activity.result.ActivityResult) result;
        // The branch depends only on the scanner's current enabled state, so a scan is never
        // started while it is off.
        if (fragment.getViewModel().scanner.isEnabled()) {
            fragment.getViewModel().startScan();
        } else {
            fragment.showBluetoothDialog();
        }
    }
}
