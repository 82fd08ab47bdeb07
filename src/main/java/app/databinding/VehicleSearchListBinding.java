/*
 * Abstract base for the vehicle search list row binding. It holds the option item and the view
 * holder for subclasses to read, and inflates the adapter_vehicle_search_list layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter2;

public abstract class VehicleSearchListBinding extends ViewDataBinding {
  public VehicleAdapter2.OptionItem vehicleItem;
  
  public VehicleAdapter2.VehicleViewHolder vehicleHandler;
  
  public VehicleSearchListBinding(View paramView, Object paramObject) {
    super(0, paramView, paramObject);
  }
  
  /**
   * The null last argument supplies no DataBindingComponent. The result is cast, so the layout
   * must produce a VehicleSearchListBinding.
   */
  public static VehicleSearchListBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    return (VehicleSearchListBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.adapter_vehicle_search_list, paramViewGroup, paramBoolean, null);
  }
}
