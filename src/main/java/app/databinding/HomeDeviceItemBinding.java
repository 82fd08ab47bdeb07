/*
 * Abstract data-binding holder for one item of the home device list. The constructor stores three
 * buttons, an edit text, an image view and a constraint layout, each under two field names.
 * inflate creates an instance from the adapter_home_device_item layout, and subclasses supply the
 * three state setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.home.HomeDeviceAdapter;

public abstract class HomeDeviceItemBinding extends ViewDataBinding {
    public HomeDeviceAdapter.DeviceItem deviceListener;
    public HomeDeviceAdapter.DeviceViewHolder mViewHolder;
    public boolean isOnline;
    public boolean isConnected;
    public boolean isSelected;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final Button tertiaryButton;
    public final EditText editText;
    public final ImageView imageView;
    public final ConstraintLayout itemLayout;
    /** Also known by the name the implementation uses for this view. */
    public final Button removeButton;
    public final EditText nameEdit;
    public final ImageView deviceImage;
    public final ConstraintLayout rootLayout;

    public HomeDeviceItemBinding(Object bindingComponent, View root, Button primaryButton, Button secondaryButton, Button tertiaryButton, EditText editText, ImageView imageView, ConstraintLayout itemLayout) {
        super(0, root, bindingComponent);
        // Each alias field gets the same object as its counterpart below, so removeButton and
        // tertiaryButton, nameEdit and editText, deviceImage and imageView, and rootLayout and
        // itemLayout always name the same view.
        this.removeButton = tertiaryButton;
        this.nameEdit = editText;
        this.deviceImage = imageView;
        this.rootLayout = itemLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.editText = editText;
        this.imageView = imageView;
        this.itemLayout = itemLayout;
    }

    /**
     * Passes the layout id, parent and attach flag to ViewDataBinding.B and casts the result, so a
     * binding of any other type for that layout throws ClassCastException.
     */
    public static HomeDeviceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The shared binder mapper is read but not used here
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (HomeDeviceItemBinding) ViewDataBinding.B(inflater, com.zennolia.projectx.R.layout.adapter_home_device_item, root, attachToRoot, null);
    }

    public abstract void setOnlineState(boolean onlineState);

    public abstract void setConnectedState(boolean connectedState);

    public abstract void setSelectedState(boolean selectedState);
}
