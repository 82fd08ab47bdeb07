/*
 * Abstract binding for one row of the add-device list. It holds the row's icon and name views and
 * two public variables: the row's DeviceItem and its DeviceViewHolder. AddDeviceItemBindingImpl
 * reads these when it binds the row and when the row is clicked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.home.DeviceListAdapter;

public abstract class AddDeviceItemBinding extends ViewDataBinding {

  public AddDeviceItemBinding(Object component, View root, ImageView deviceIcon, TextView deviceName) {
    super(0, root, component);
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
  }

  public static AddDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (AddDeviceItemBinding) ViewDataBinding.B(inflater, R.layout.adapter_add_device_item, root, attachToRoot, null);
  }

  public final ImageView deviceIcon;
  public final TextView deviceName;

  /**
   * These are not final, because AddDeviceItemBindingImpl's K and setItem reassign them after
   * construction.
   */
  public DeviceListAdapter.DeviceItem selectedItem;
  public DeviceListAdapter.DeviceViewHolder clickHandler;

}
