/*
 * Declares the abstract binding type for the adapter_menu_select_preset_item layout. It holds two
 * public fields of PresetAdapter types that callers assign, and a static factory that inflates
 * that layout and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.ghost_box.menu.PresetAdapter;

public abstract class PresetItemBinding extends ViewDataBinding {
   public PresetAdapter.PresetListener presetListener;
   public PresetAdapter.PresetViewHolder presetCallback;

   public PresetItemBinding(Object component, View view) {
      super(0, view, component);
   }

   /**
    * Inflates adapter_menu_select_preset_item into parent with a null component and casts the
    * result, so the layout must yield a PresetItemBinding or the cast throws ClassCastException.
    */
   public static PresetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
      return (PresetItemBinding)ViewDataBinding.B(inflater, com.zennolia.projectx.R.layout.adapter_menu_select_preset_item, parent, attachToParent, (Object)null);
   }
}
