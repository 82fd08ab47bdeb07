package app.devicesetup;

import androidx.activity.result.b_2;
import androidx.fragment.app.w0_2;

import app.host.FragmentManagerOwner;

import com.zennolia.projectx.ui.home.ScanViewModel;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;

/**
 * Activity-result callback for device selection. It also exposes the fragment's manager through
 * FragmentManagerOwner.
 */
public final class SelectDeviceResultHandler implements FragmentManagerOwner, b_2
{
    public final SelectDeviceFragment fragment;

    public SelectDeviceResultHandler(SelectDeviceFragment paramSelectDeviceFragment) { this.fragment = paramSelectDeviceFragment; }

    @Override
    public final w0_2 getFragmentManager() { return this.fragment.getViewLifecycleOwner(); }

    @Override
    public final void c(Object paramObject)
    {
        // The result contents are never read, so every result, whether accepted or cancelled,
        // leads to the same scanner check.
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2)paramObject;
        int i = SelectDeviceFragment.DEFAULT_VALUE;
        SelectDeviceFragment selectDeviceFragment = this.fragment;
        // When the scanner's b() returns true, a scan starts. Otherwise the Bluetooth dialog is
        // shown instead.
        if (((ScanViewModel)selectDeviceFragment.getViewModel()).scanner.b())
        {
            selectDeviceFragment.getViewModel().startScan();
            return;
        }
        selectDeviceFragment.showBluetoothDialog();
    }
}
