/*
 * Binding for the delete-confirmation dialog layout: inflate builds it from its layout resource
 * and casts the result to this type, and the constructor only hands the root view and binding
 * component to the base class, because this binding exposes no views or variables.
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

public abstract class DialogDeleteGhostBoxCheckBinding extends ViewDataBinding {

    @NonNull
    public static DialogDeleteGhostBoxCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (DialogDeleteGhostBoxCheckBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_delete_ghost_box_check, root, attachToRoot, null);
    }

    public DialogDeleteGhostBoxCheckBinding(@NonNull Object _bindingComponent, @NonNull View _root) {
        super(0, _root, _bindingComponent);
    }

}
