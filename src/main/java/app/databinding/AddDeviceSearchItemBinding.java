/*
 * Base binding for one row of the add-device search list. It carries the row's image view, along
 * with the device item and view holder that the implementation reads when it redraws the row or
 * handles a tap. The static inflate method builds the row from adapter_add_device_search_item.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.add_device.DeviceListAdapter;

public abstract class AddDeviceSearchItemBinding extends ViewDataBinding {

    /**
     * Set through variable id 8; its fields feed the row's icon, name text and selected state.
     */
    public DeviceListAdapter.DeviceItem device;
    public DeviceListAdapter.DeviceViewHolder presenter;
    public final AppCompatImageView imageView;

    public AddDeviceSearchItemBinding(Object bindingComponent, View view, AppCompatImageView imageView) {
        super(0, view, bindingComponent);
        this.imageView = imageView;
    }

    public static AddDeviceSearchItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (AddDeviceSearchItemBinding) ViewDataBinding.B(inflater, R.layout.adapter_add_device_search_item, parent, attachToParent, null);
    }
}
