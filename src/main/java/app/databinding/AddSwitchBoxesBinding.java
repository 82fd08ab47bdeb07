/*
 * Abstract binding for the switch-box screen layout. It exposes the layout's RecyclerView, which
 * the subclass constructor passes in, and an inflate helper for fragment_add_switch_boxes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;

public abstract class AddSwitchBoxesBinding extends ViewDataBinding {

    public AddSwitchBoxesBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(0, root, bindingComponent);
        this.recyclerView = recyclerView;
    }

    /**
     * Passes the layout id and null as the last argument to ViewDataBinding.B, then casts; the
     * cast throws ClassCastException if B returns a binding of another type.
     */
    public static AddSwitchBoxesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (AddSwitchBoxesBinding) ViewDataBinding.B(inflater, R.layout.fragment_add_switch_boxes, root, attachToRoot, null);
    }

    public final RecyclerView recyclerView;
}
