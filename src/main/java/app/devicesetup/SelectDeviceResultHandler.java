/*
 * Handles the result of an activity launched from SelectDeviceFragment by choosing between
 * starting a scan and asking for Bluetooth. It also implements ta.e_2, and its h() returns the
 * fragment's view lifecycle owner.
 */
package app.devicesetup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwner;

import com.zennolia.projectx.ui.home.ScanViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;

public final class SelectDeviceResultHandler implements ta.e_2, ActivityResultCallback
{
    public final SelectDeviceFragment fragment;

    public SelectDeviceResultHandler(SelectDeviceFragment paramSelectDeviceFragment) { this.fragment = paramSelectDeviceFragment; }

    /**
     * Fragment.getViewLifecycleOwner throws IllegalStateException outside the fragment's view
     * lifetime, so this is valid only while the view exists.
     */
    @Override
    public final LifecycleOwner h() { return this.fragment.getViewLifecycleOwner(); }

    @Override
    public final void onActivityResult(Object paramObject)
    {
        // The result's code and data are never read; the choice depends only on the scanner's
        // state when the callback runs.
        ActivityResult result = (ActivityResult)paramObject;
        SelectDeviceFragment selectDeviceFragment = this.fragment;
        // When Bluetooth is enabled, a scan starts. Otherwise the Bluetooth dialog is
        // shown instead.
        if (selectDeviceFragment.getViewModel().scanner.isEnabled())
        {
            selectDeviceFragment.getViewModel().startScan();
            return;
        }
        selectDeviceFragment.showBluetoothDialog();
    }
}
