/*
 * Abstract binding for the occupied-device dialog layout; it has no view fields or variables, so
 * it only supplies a constructor and inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class DialogAddGhostBoxOccupiedBinding extends ViewDataBinding {
  @NonNull
  public static DialogAddGhostBoxOccupiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the binder mapper before inflating
    DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
    // The cast throws ClassCastException if the layout's binding is not a subclass of this type.
    return (DialogAddGhostBoxOccupiedBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_add_ghost_box_occupied, root, attachToRoot, null);
  }

  public DialogAddGhostBoxOccupiedBinding(Object _bindingComponent, View _root) {
    // Nothing beyond the root and the binding component is kept at this level.
    super(0, _root, _bindingComponent);
  }
}
