/*
 * Declares the abstract binding type for the activity_startup layout, with no view fields. inflate
 * passes that layout id, the parent and the attach flag to ViewDataBinding.B and casts the result
 * to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

public abstract class StartupBinding extends ViewDataBinding {
    public StartupBinding(final View view, final Object o) {
        super(0, view, o);
    }

    public static StartupBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Loads the default binding mapper before inflating
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (StartupBinding) ViewDataBinding.B(layoutInflater, R.layout.activity_startup, viewGroup, b, null);
    }
}
