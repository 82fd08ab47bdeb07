/*
 * Abstract binding for the add-device search screen: a title text, a button and two device
 * recycler views as fixed non-null fields, plus a nullable AddDeviceViewModel that the
 * implementation reads while binding; inflate builds it from the fragment_add_device_search
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;

public abstract class FragmentAddDeviceSearchBinding extends ViewDataBinding {
  /**
   * Null until the implementation's setVariable stores one; the implementation checks it for null
   * before each read.
   */
  @Nullable
  public AddDeviceViewModel viewModel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView myDeviceList;

  @NonNull
  public final RecyclerView othersDeviceList;

  public FragmentAddDeviceSearchBinding(Object _bindingComponent, View _root,
      @NonNull TextView titleText, @NonNull Button button, @NonNull RecyclerView myDeviceList,
      @NonNull RecyclerView othersDeviceList) {
    // Passes 1 where the bindings without observed data pass 0; the implementation observes one
    // LiveData as local field 0.
    super(1, _root, _bindingComponent);
    this.titleText = titleText;
    this.button = button;
    this.myDeviceList = myDeviceList;
    this.othersDeviceList = othersDeviceList;
  }

  @NonNull
  public static FragmentAddDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    return (FragmentAddDeviceSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_device_search, root, attachToRoot, null);
  }
}
