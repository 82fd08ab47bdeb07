/*
 * Abstract binding for the keypad dimmer menu layout. It exposes the cancel and confirm buttons
 * and the LineSeekBar for the dimmer level, plus a public, non-final MenuDimmerForKeypadViewModel
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class MenuDimmerForKeypadBinding extends ViewDataBinding {

    /**
     * Passes 1 as the first ViewDataBinding constructor argument where the other abstract bindings
     * here pass 0, then stores the three views.
     */
    public MenuDimmerForKeypadBinding(Object component, View root, Button cancelButton, Button confirmButton, LineSeekBar dimmerSeekBar) {
        super(1, root, component);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.dimmerSeekBar = dimmerSeekBar;
    }

    /**
     * Loads fragment_menu_dimmer_for_keypad through ViewDataBinding.B with null as the last
     * argument and casts the result to this type.
     */
    public static MenuDimmerForKeypadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MenuDimmerForKeypadBinding) ViewDataBinding.B(inflater, R.layout.fragment_menu_dimmer_for_keypad, root, attachToRoot, null);
    }

    public final Button cancelButton;
    public final Button confirmButton;
    public final LineSeekBar dimmerSeekBar;

    /**
     * Nothing in this class assigns it, so it stays null until set elsewhere.
     */
    public MenuDimmerForKeypadViewModel viewModel;

}
