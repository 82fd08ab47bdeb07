/*
 * Binding for the ten-button virtual keypad layout: inflate builds it from its layout resource,
 * and the constructor keeps three panel views, ten GhostButtons and a check box as final fields.
 * The ghost box model and the button listener are bindable variables whose abstract setters a
 * concrete subclass implements. The model type here is GhostBoxViewModel2.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.widget.GhostButton;

public abstract class FragmentVirtualKeypad10Binding extends ViewDataBinding {

    // read elsewhere to force initialization of this class
    public static final int CLASS_INIT;

    static {
        // The value is set in a static block so it is not inlined into the classes that read it;
        // reading it from elsewhere therefore loads and initializes this class.
        CLASS_INIT = 0;
    }

    @NonNull
    public static FragmentVirtualKeypad10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // The base inflation result is cast to this type, so a layout mapped to another binding
        // class would fail here with ClassCastException.
        return (FragmentVirtualKeypad10Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_virtual_keypad_10, root, attachToRoot, null);
    }

    public FragmentVirtualKeypad10Binding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull View panelTop, @NonNull View panelMiddle, @NonNull View panelBottom, @NonNull GhostButton ghostButton1, @NonNull GhostButton ghostButton2, @NonNull GhostButton ghostButton3, @NonNull GhostButton ghostButton4, @NonNull GhostButton ghostButton5, @NonNull GhostButton ghostButton6, @NonNull GhostButton ghostButton7, @NonNull GhostButton ghostButton8, @NonNull GhostButton ghostButton9, @NonNull GhostButton ghostButton10, @NonNull CheckBox checkBox) {
        super(15, _root, _bindingComponent);
        this.panelTop = panelTop;
        this.panelMiddle = panelMiddle;
        this.panelBottom = panelBottom;
        // ghostButton1 to ghostButton10 are stored in parameter order; the twelve-button ghost box
        // binding adds ghostButton11 and ghostButton12 after these.
        this.ghostButton1 = ghostButton1;
        this.ghostButton2 = ghostButton2;
        this.ghostButton3 = ghostButton3;
        this.ghostButton4 = ghostButton4;
        this.ghostButton5 = ghostButton5;
        this.ghostButton6 = ghostButton6;
        this.ghostButton7 = ghostButton7;
        this.ghostButton8 = ghostButton8;
        this.ghostButton9 = ghostButton9;
        this.ghostButton10 = ghostButton10;
        this.checkBox = checkBox;
    }

    @NonNull
    public final View panelTop;

    @NonNull
    public final View panelMiddle;

    @NonNull
    public final View panelBottom;

    @NonNull
    public final GhostButton ghostButton1;

    @NonNull
    public final GhostButton ghostButton2;

    @NonNull
    public final GhostButton ghostButton3;

    @NonNull
    public final GhostButton ghostButton4;

    @NonNull
    public final GhostButton ghostButton5;

    @NonNull
    public final GhostButton ghostButton6;

    @NonNull
    public final GhostButton ghostButton7;

    @NonNull
    public final GhostButton ghostButton8;

    @NonNull
    public final GhostButton ghostButton9;

    @NonNull
    public final GhostButton ghostButton10;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Both bindable fields are plain public fields; writing them directly bypasses the setters
     * below and requests no rebind.
     */
    @Bindable
    public GhostBoxViewModel2 ghostBoxModel;

    @Bindable
    public GhostButton.GhostButtonListener buttonModel;

    /**
     * The model parameter is typed GhostBoxViewModel2, so an instance of the plain
     * GhostBoxViewModel cannot be passed here.
     */
    public abstract void setGhostBoxModel(@Nullable GhostBoxViewModel2 GhostBoxModel);
    public abstract void setButtonModel(@Nullable GhostButton.GhostButtonListener ButtonModel);


}
