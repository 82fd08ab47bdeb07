/*
 * Gives the two-button dialog layout a typed binding: inflate passes dialog_custom_2_button, the
 * caller's parent and the attach flag to ViewDataBinding.B, then casts what comes back to this
 * class, which throws ClassCastException for any other type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class Dialog2ButtonBinding extends ViewDataBinding {
    public static Dialog2ButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (Dialog2ButtonBinding)ViewDataBinding.B(inflater, R.layout.dialog_custom_2_button, root, attachToParent, null);
    }

    public Dialog2ButtonBinding(Object component, View root) {
        super(0, root, component);
    }
}
