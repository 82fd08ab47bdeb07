/*
 * Base binding for the one-button custom dialog. It adds no views or variables to ViewDataBinding,
 * and inflate builds it from dialog_custom_1_button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class CustomOneButtonDialogBinding extends ViewDataBinding {

    public CustomOneButtonDialogBinding(Object bindingComponent, View view) {
        super(0, view, bindingComponent);
    }

    /**
     * The result is cast to this type, so the layout must map to a CustomOneButtonDialogBinding.
     */
    public static CustomOneButtonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (CustomOneButtonDialogBinding) ViewDataBinding.B(inflater, R.layout.dialog_custom_1_button, parent, attachToParent, null);
    }
}
