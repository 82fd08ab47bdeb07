/*
 * Binding for the twelve-button ghost box layout: inflate builds it from its layout resource, and
 * the constructor stores three panel views, twelve GhostButtons and a check box as final fields.
 * Two bindable variables, the ghost box view model and a button listener, are set through abstract
 * setters that a concrete subclass implements, so storing a value and requesting a rebind happen
 * there.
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
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class FragmentGhostBox12Binding extends ViewDataBinding {

    // read elsewhere to force initialization of this class
    public static final int CLASS_INIT;

    static {
        // The value is assigned in a static block rather than inline, so it is not a compile-time
        // constant; reading it from another class therefore loads this class and runs the
        // initializer.
        CLASS_INIT = 0;
    }

    @NonNull
    public static FragmentGhostBox12Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // reading the mapper makes sure the data binding setup is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        // Unlike the constructor, inflate takes no views: the base class creates the binding, and
        // the cast fixes the return type, so a layout mapped to another binding class would throw
        // ClassCastException here.
        return (FragmentGhostBox12Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_ghost_box_12, root, attachToRoot, null);
    }

    public FragmentGhostBox12Binding(@NonNull Object _bindingComponent, @NonNull View _root, @NonNull View panelTop, @NonNull View panelMiddle, @NonNull View panelBottom, @NonNull GhostButton ghostButton1, @NonNull GhostButton ghostButton2, @NonNull GhostButton ghostButton3, @NonNull GhostButton ghostButton4, @NonNull GhostButton ghostButton5, @NonNull GhostButton ghostButton6, @NonNull GhostButton ghostButton7, @NonNull GhostButton ghostButton8, @NonNull GhostButton ghostButton9, @NonNull GhostButton ghostButton10, @NonNull GhostButton ghostButton11, @NonNull GhostButton ghostButton12, @NonNull CheckBox checkBox) {
        super(17, _root, _bindingComponent);
        this.panelTop = panelTop;
        this.panelMiddle = panelMiddle;
        this.panelBottom = panelBottom;
        // ghostButton1 through ghostButton12 match the constructor arguments one to one, so
        // reordering the parameters changes which view each field names.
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
        this.ghostButton11 = ghostButton11;
        this.ghostButton12 = ghostButton12;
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
    public final GhostButton ghostButton11;

    @NonNull
    public final GhostButton ghostButton12;

    @NonNull
    public final CheckBox checkBox;

    /**
     * These public bindable fields hold the current variable values; writing them directly
     * bypasses the abstract setters below and requests no rebind.
     */
    @Bindable
    public GhostBoxViewModel ghostBoxModel;

    @Bindable
    public GhostButton.GhostButtonListener buttonModel;

    /**
     * setGhostBoxModel takes GhostBoxViewModel here, while the ten-button keypad binding takes
     * GhostBoxViewModel2 for a variable of the same name.
     */
    public abstract void setGhostBoxModel(@Nullable GhostBoxViewModel GhostBoxModel);
    public abstract void setButtonModel(@Nullable GhostButton.GhostButtonListener ButtonModel);


}
