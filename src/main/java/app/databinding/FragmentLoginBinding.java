/*
 * Abstract base binding for the login fragment layout, holding two image views and a text view
 * that the concrete binding passes to the constructor. inflate builds that binding from
 * fragment_login through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class FragmentLoginBinding extends ViewDataBinding {

    public final AppCompatImageView firstIcon;
    public final AppCompatImageView secondIcon;
    public final TextView messageView;

    /**
     * Views are stored exactly as given, so argument order decides which view each field names;
     * nothing here checks for null.
     */
    public FragmentLoginBinding(Object localFieldObj, View root, AppCompatImageView firstIcon,
                                AppCompatImageView secondIcon, TextView messageView) {
        super(0, root, localFieldObj);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.messageView = messageView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The cast fails at runtime if the layout does not map to a subclass of this type.
        return (FragmentLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root,
                attachToRoot, null);
    }
}
