package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

/**
 * Binding for the synchronization dialog layout. It declares no views or variables of its own.
 */
public abstract class DialogSynchronizationBinding extends ViewDataBinding {
  public DialogSynchronizationBinding(Object _bindingComponent, View _root) {
    super(0, _root, _bindingComponent);
  }

  public static DialogSynchronizationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // ensures DataBindingUtil is initialized
    // A null component is passed. The cast fails unless the layout's generated binding extends
    // this class.
    return (DialogSynchronizationBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.dialog_synchronization, root, attachToRoot, null);
  }
}
