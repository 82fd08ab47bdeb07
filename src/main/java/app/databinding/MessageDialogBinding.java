/*
 * Base binding for the notice dialog layout. It exposes no views or variables, and inflate builds
 * it with ViewDataBinding.inflateInternal and a null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBinding extends ViewDataBinding {
    public MessageDialogBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (MessageDialogBinding)ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.dialog_notice, root, attachToRoot, null);
    }
}
