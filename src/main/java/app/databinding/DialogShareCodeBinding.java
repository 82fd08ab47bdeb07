/*
 * Declares a binding for the dialog_share_code layout that exposes no views or variables of its
 * own; inflate is its only entry point.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class DialogShareCodeBinding extends ViewDataBinding {

    public DialogShareCodeBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public static DialogShareCodeBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean z) {
        // reading the mapper makes sure the binding mapper is initialised
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The parent and the attach flag go to ViewDataBinding.B unchanged, with null as the last
        // argument, and the result is cast to this type.
        return (DialogShareCodeBinding) ViewDataBinding.B(layoutInflater, R.layout.dialog_share_code, viewGroup, z, null);
    }
}
