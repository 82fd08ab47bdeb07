/*
 * Base type for the binding of the dialog_device_occupied layout. It holds no views or variables
 * of its own, and its inflate casts what ViewDataBinding.B returns for that layout to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class DialogDeviceOccupiedBinding extends ViewDataBinding {

    /**
     * The 0 and the root go straight to ViewDataBinding, and nothing is stored here.
     */
    public DialogDeviceOccupiedBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public static DialogDeviceOccupiedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the field makes sure the mapper's class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (DialogDeviceOccupiedBinding) ViewDataBinding.B(inflater,
                com.zennolia.projectx.R.layout.dialog_device_occupied, root, attachToRoot, null);
    }
}
