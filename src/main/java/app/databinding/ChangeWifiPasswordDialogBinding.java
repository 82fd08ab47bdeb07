/*
 * Abstract binding for the change-Wi-Fi-password dialog layout. It declares no view fields or
 * variables of its own; ChangeWifiPasswordDialogBindingImpl is its subclass here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.R;

public abstract class ChangeWifiPasswordDialogBinding extends ViewDataBinding {

    public ChangeWifiPasswordDialogBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    /**
     * Passes dialog_change_wifi_password and null to ViewDataBinding.B; the cast throws
     * ClassCastException if B returns a binding of another type.
     */
    public static ChangeWifiPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ChangeWifiPasswordDialogBinding)
                ViewDataBinding.B(inflater, R.layout.dialog_change_wifi_password, root, attachToRoot, null);
    }
}
