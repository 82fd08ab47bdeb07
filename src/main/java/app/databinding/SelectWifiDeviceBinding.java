/*
 * Base binding for the Wi-Fi device selection screen. It holds two buttons and a RecyclerView from
 * the layout plus a WifiScanViewModel slot, and inflate builds it from
 * fragment_select_wifi_device.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.WifiScanViewModel;

public abstract class SelectWifiDeviceBinding extends ViewDataBinding {

    public final Button firstButton;
    public final RecyclerView recyclerView;
    public final Button secondButton;
    public WifiScanViewModel presenter;

    /**
     * The RecyclerView comes last in the parameters, though it is declared between the buttons;
     * callers must follow the argument order, not the field order.
     */
    public SelectWifiDeviceBinding(Object bindingComponent, View view, Button firstButton, Button secondButton, RecyclerView recyclerView) {
        super(0, view, bindingComponent);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.recyclerView = recyclerView;
    }

    public static SelectWifiDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (SelectWifiDeviceBinding) ViewDataBinding.B(inflater, R.layout.fragment_select_wifi_device, parent, attachToParent, null);
    }
}
