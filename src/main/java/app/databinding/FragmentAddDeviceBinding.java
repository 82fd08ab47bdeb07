/*
 * Binds the add-device fragment layout, holding the single RecyclerView the fragment fills.
 * inflate builds the view tree and returns it as this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class FragmentAddDeviceBinding extends ViewDataBinding {

    /**
     * Set once from the constructor argument and final, so it refers to the same RecyclerView for
     * the binding's whole life.
     */
    public final RecyclerView recyclerView;

    public FragmentAddDeviceBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

    public static FragmentAddDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentAddDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_device, root,
                attachToRoot, null);
    }
}
