/*
 * Base binding type for the delete-device confirmation dialog layout. The class is abstract, so
 * the object that inflate returns is always an instance of some subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public abstract class DeleteDeviceCheckBinding extends ViewDataBinding {
    public DeleteDeviceCheckBinding(Object bindingComponent, View view) {
        super(0, view, bindingComponent);
    }

    /**
     * z is the attach-to-parent flag, and the null last argument supplies no custom binding
     * component.
     */
    public static DeleteDeviceCheckBinding inflate(LayoutInflater layoutInflater, ViewGroup container, boolean z) {
        return (DeleteDeviceCheckBinding) ViewDataBinding.inflateInternal(layoutInflater, com.zennolia.projectx.R.layout.dialog_delete_device_check, container, z, null);
    }

}
