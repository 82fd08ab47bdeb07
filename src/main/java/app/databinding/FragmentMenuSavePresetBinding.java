/*
 * Binding for the save-preset menu layout: inflate builds it from its layout resource, and the
 * constructor keeps the cancel button, the save button and the preset name input as final fields.
 * The single bindable variable, viewModel, is a public field, and this class declares no setter
 * for it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;

import app.menu.MessageViewModel;

public abstract class FragmentMenuSavePresetBinding extends ViewDataBinding {

    @NonNull
    public static FragmentMenuSavePresetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The base inflation result is cast to this type, so the layout must map to this class or
        // a subclass of it.
        return (FragmentMenuSavePresetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_menu_save_preset, root, attachToRoot, null);
    }

    public FragmentMenuSavePresetBinding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull Button cancelButton, @NonNull Button saveButton, @NonNull AppCompatEditText presetNameInput) {
        super(1, _root, _bindingComponent);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.presetNameInput = presetNameInput;
    }

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final AppCompatEditText presetNameInput;

    /**
     * Assigning viewModel directly only stores it; nothing in this class requests a rebind when it
     * changes.
     */
    @Bindable
    public MessageViewModel viewModel;


}
