/*
 * Binds the main activity layout and exposes its toolbar, fixed at construction. The static
 * inflate method builds the view tree and returns it typed as this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.widget.AppToolbar;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public final AppToolbar toolbar;

    public ActivityMainBinding(Object bindingComponent, View root, AppToolbar toolbar) {
        super(0, root, bindingComponent);
        this.toolbar = toolbar;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the inflated layout's binding is not an
        // ActivityMainBinding.
        return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root,
                attachToRoot, null);
    }
}
