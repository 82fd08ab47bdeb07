/*
 * Declares the view binding for one entry in an icon-selection list. It keeps the icon image and
 * label text views and two public fields for the adapter's item and holder, and inflate builds it
 * from the adapter_rock_light_select_icon layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioIconAdapter;

public abstract class AdapterZalveVioSelectIconBinding extends ViewDataBinding {
  public final AppCompatImageView iconView;

  public final TextView labelText;

  public ZalveVioIconAdapter.IconItem itemHandler;

  public ZalveVioIconAdapter.IconViewHolder itemModel;

  public AdapterZalveVioSelectIconBinding(Object _bindingComponent, View _root,
      AppCompatImageView iconView, TextView labelText) {
    super(0, _root, _bindingComponent);
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static AdapterZalveVioSelectIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attach) {
    // reading the mapper makes sure the binding mapper is initialised
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    // The result of ViewDataBinding.B is cast straight to this type, so a layout bound to any
    // other binding class would fail here with ClassCastException.
    return (AdapterZalveVioSelectIconBinding) ViewDataBinding.B(inflater, R.layout.adapter_rock_light_select_icon, parent, attach, null);
  }
}
