/*
 * Typed binding for adapter_select_wifi_device_item that holds a WifiItem and the row's ViewHolder
 * in public fields, assigned by whoever binds the row; inflate passes the layout id, parent and
 * attach flag to ViewDataBinding.B and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.WifiAdapter;

public abstract class SelectWifiDeviceItemBinding extends ViewDataBinding {
    public WifiAdapter.WifiItem mItem;
    public WifiAdapter.ViewHolder mHandler;

    public static SelectWifiDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (SelectWifiDeviceItemBinding)ViewDataBinding.B(inflater, R.layout.adapter_select_wifi_device_item, root, attachToParent, null);
    }
    /**
     * This constructor takes the root view first and the component second, so callers must pass
     * them in that order.
     */
    public SelectWifiDeviceItemBinding(View root, Object component) {
        super(0, root, component);
    }
}
