/*
 * Typed binding for fragment_trigger_device that exposes cancel and save buttons, an enable check
 * box, a name input and a status text, all handed in by the constructor's caller rather than found
 * by id. inflate passes the layout id, parent and attach flag to ViewDataBinding.B and casts the
 * result; the public viewModel field stays unset here until the owning screen assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;

public abstract class FragmentTriggerDeviceBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final CheckBox enableCheckBox;
    public final AppCompatEditText nameInput;
    public final Button saveButton;
    public final TextView statusText;
    public ChildDeviceViewModel viewModel;

    public static FragmentTriggerDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentTriggerDeviceBinding)ViewDataBinding.B(inflater, R.layout.fragment_trigger_device, root, attachToParent, null);
    }
    /**
     * Arguments come as cancel, save, check box, input, status, an order that differs from the
     * field declarations.
     */
    public FragmentTriggerDeviceBinding(Object component, View root, Button cancelButton, Button saveButton, CheckBox enableCheckBox, AppCompatEditText nameInput, TextView statusText) {
        super(4, root, component);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.enableCheckBox = enableCheckBox;
        this.nameInput = nameInput;
        this.statusText = statusText;
    }
}
