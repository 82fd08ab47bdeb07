/*
 * Abstract binding for the device info settings screen, exposing a single non-null deviceInfo text
 * view; inflate builds it from the fragment_wc_setting_device_info layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class FragmentWcSettingDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceInfo;

  /**
   * Unlike the other bindings here, the root comes first and the binding component last, so
   * subclass calls must follow this order.
   */
  public FragmentWcSettingDeviceInfoBinding(View _root, @NonNull TextView deviceInfo,
      Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    // The text view is fixed at construction and never reassigned.
    this.deviceInfo = deviceInfo;
  }

  @NonNull
  public static FragmentWcSettingDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    return (FragmentWcSettingDeviceInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wc_setting_device_info, root, attachToRoot, null);
  }
}
