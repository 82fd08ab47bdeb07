/*
 * Base binding for one vehicle list row: three buttons, an image, a layout and a name text, plus
 * device and holder slots and two flags. Active and selected state go through the abstract
 * setters, so the implementation decides how each state reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter;

public abstract class SelectVehicleItemBinding extends ViewDataBinding {

    public final Button buttonFirst;
    public final Button buttonSecond;
    public final Button buttonThird;
    public final ImageView imageView;
    public final ConstraintLayout layout;
    public VehicleAdapter.VehicleItem device;
    public VehicleAdapter.VehicleViewHolder presenter;
    public final TextView txtName;
    /**
     * Neither flag is assigned in this class, so both stay false until an implementation sets
     * them.
     */
    public boolean active;
    public boolean selected;

    /**
     * Views are assigned in parameter order. Only the three buttons share a type, so a swap among
     * them is not caught by the compiler.
     */
    public SelectVehicleItemBinding(Object bindingComponent, View view, Button buttonFirst, Button buttonSecond, Button buttonThird, ImageView imageView, ConstraintLayout layout, TextView txtName) {
        super(0, view, bindingComponent);
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.imageView = imageView;
        this.layout = layout;
        this.txtName = txtName;
    }

    public static SelectVehicleItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (SelectVehicleItemBinding) ViewDataBinding.B(inflater, R.layout.adapter_select_vehicle_item, parent, attachToParent, null);
    }

    public abstract void setActiveState(boolean active);

    public abstract void setSelectedState(boolean selected);
}
