/*
 * Abstract binding for a list item layout with one image view and one text view, plus two public
 * listener fields typed by DeviceStateAdapter classes that callers assign directly. inflate hands
 * the adapter_add_switch_boxes_item layout, the caller's parent and the attach flag to the base
 * class and casts the result to this binding type.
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

import com.zennolia.projectx.ui.home.DeviceStateAdapter;

public abstract class AddSwitchBoxItemBinding extends ViewDataBinding {
   public DeviceStateAdapter.DeviceState2 clickListener;
   public DeviceStateAdapter.DeviceStateViewHolder actionListener;
   public final ImageView imageView;
   public final TextView textView;

   public AddSwitchBoxItemBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
      super(0, root, bindingComponent);
      this.imageView = imageView;
      this.textView = textView;
   }

   public static AddSwitchBoxItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Reads the shared binder mapper before inflating.
      DataBinderMapperImpl mapper = DataBindingUtil.a;
      return (AddSwitchBoxItemBinding)ViewDataBinding.B(inflater, com.zennolia.projectx.R.layout.adapter_add_switch_boxes_item, parent, attachToParent, null);
   }
}
