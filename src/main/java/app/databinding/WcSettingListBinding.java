/*
 * Abstract binding for the WC setting list layout. It exposes the layout's RecyclerView, which the
 * subclass constructor passes in, and an inflate helper for fragment_wc_setting_list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class WcSettingListBinding extends ViewDataBinding {

  public WcSettingListBinding(Object component, View root, RecyclerView recyclerView) {
    super(0, root, component);
    this.recyclerView = recyclerView;
  }

  /**
   * Passes the layout id and null as the last argument to ViewDataBinding.B, then casts; the cast
   * throws ClassCastException if B returns another binding type.
   */
  public static WcSettingListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (WcSettingListBinding) ViewDataBinding.B(inflater, R.layout.fragment_wc_setting_list, root, attachToRoot, null);
  }

  public final RecyclerView recyclerView;

}
