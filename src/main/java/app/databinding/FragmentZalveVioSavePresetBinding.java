/*
 * Typed binding whose inflate passes fragment_rock_light_save_preset, the parent and the attach
 * flag to ViewDataBinding.B and casts the result. The constructor keeps the cancel button, the
 * save button and the name input it is given. The public viewModel field is left unset here, so
 * the owner must assign it before anything reads it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;

public abstract class FragmentZalveVioSavePresetBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final AppCompatEditText nameInput;
    public final Button saveButton;
    public ZalveVioEditPresetViewModel viewModel;

    public static FragmentZalveVioSavePresetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentZalveVioSavePresetBinding)ViewDataBinding.B(inflater, R.layout.fragment_rock_light_save_preset, root, attachToParent, null);
    }

    public FragmentZalveVioSavePresetBinding(Object component, View root, Button cancelButton, Button saveButton, AppCompatEditText nameInput) {
        super(1, root, component);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.nameInput = nameInput;
    }
}
