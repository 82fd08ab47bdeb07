/*
 * Abstract base binding for the title-and-message dialog layout, with no views or variables of its
 * own; inflate builds it through ViewDataBinding.inflateInternal with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class DialogTitleMessageBinding extends ViewDataBinding {

    public DialogTitleMessageBinding(View root, Object localFieldObj) {
        super(0, root, localFieldObj);
    }

    public static DialogTitleMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // Returns the concrete binding for dialog_title_message cast to this type; parent and
        // attachToParent are passed through unchanged.
        return (DialogTitleMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_title_message,
                parent, attachToParent, null);
    }
}
