/*
 * Holds the select and cancel buttons and the preset RecyclerView of the
 * fragment_menu_select_preset layout, with no bound variables. The constructor passes 0 up to
 * ViewDataBinding and stores the three views. inflate casts what ViewDataBinding.B returns for
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MenuSelectPresetBinding extends ViewDataBinding {

    // bindings
    public final Button selectButton;
    public final Button cancelButton;
    public final RecyclerView presetList;

    /**
     * The views arrive already found and are stored as given.
     */
    public MenuSelectPresetBinding(Object bindingComponent, View root, Button selectButton, Button cancelButton, RecyclerView presetList) {
        super(0, root, bindingComponent);
        // bindings
        this.selectButton = selectButton;
        this.cancelButton = cancelButton;
        this.presetList = presetList;
    }


    /**
     * The cast throws ClassCastException if the returned object does not extend this type.
     */
    public static MenuSelectPresetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the field makes sure the mapper's class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (MenuSelectPresetBinding) ViewDataBinding.B(inflater,
                com.zennolia.projectx.R.layout.fragment_menu_select_preset, root, attachToRoot, null);
    }
}
