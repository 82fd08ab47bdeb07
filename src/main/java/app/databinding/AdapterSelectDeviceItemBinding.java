/*
 * Declares the binding type for one device row of a scan result list. It exposes the row's holder
 * and item as public fields, and a static inflate builds the adapter_select_device_item layout and
 * returns it cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterSelectDeviceItemBinding extends ViewDataBinding {
  public com.zennolia.projectx.ui.home.ScanResultAdapter.ScanViewHolder holder;

  public com.zennolia.projectx.ui.home.ScanResultAdapter.ScanItem item;

  public AdapterSelectDeviceItemBinding(View root, Object obj) {
    super(0, root, obj);
  }

  public static AdapterSelectDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // reads the shared binder mapper so it is initialized before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    return (AdapterSelectDeviceItemBinding) ViewDataBinding.B(inflater, com.zennolia.projectx.R.layout.adapter_select_device_item,
        root, attachToRoot, null);
  }
}
