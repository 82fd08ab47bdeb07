/*
 * Binds the add-device notice dialog layout, which exposes no views or variables of its own.
 * Callers create it through inflate and reach its views through the inherited root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class DialogAddDeviceNoticeBinding extends ViewDataBinding {

    public DialogAddDeviceNoticeBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }

    public static DialogAddDeviceNoticeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The root and attachToRoot arguments are passed through unchanged, so the caller decides
        // whether the dialog view is attached to that parent.
        return (DialogAddDeviceNoticeBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_add_device_notice, root, attachToRoot, null);
    }
}
