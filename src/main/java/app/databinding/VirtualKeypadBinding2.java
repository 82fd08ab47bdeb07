/*
 * Base binding for the eight-key virtual keypad layout. It stores a background view, eight
 * GhostButton keys and a remember check box as final fields, and holds a viewModel and a
 * pressListener behind two abstract setters. inflate builds it by passing the layout resource to
 * ViewDataBinding.inflateInternal with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.widget.GhostButton;

public abstract class VirtualKeypadBinding2 extends ViewDataBinding {
    public final View backgroundView;
    public final GhostButton keyButton1;
    public final GhostButton keyButton2;
    public final GhostButton keyButton3;
    public final GhostButton keyButton4;
    public final GhostButton keyButton5;
    public final GhostButton keyButton6;
    public final GhostButton keyButton7;
    public final GhostButton keyButton8;
    public final CheckBox rememberCheckBox;
    /**
     * Public and not final, so code can also assign it directly, bypassing setViewModel.
     */
    public GhostBoxViewModel2 viewModel;
    public GhostButton.GhostButtonListener pressListener;
    public VirtualKeypadBinding2(Object _bindingComponent, View _root, View backgroundView,
                GhostButton keyButton1, GhostButton keyButton2, GhostButton keyButton3,
                GhostButton keyButton4, GhostButton keyButton5, GhostButton keyButton6,
                GhostButton keyButton7, GhostButton keyButton8, CheckBox rememberCheckBox) {
        super(13, _root, _bindingComponent);
        this.backgroundView = backgroundView;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.rememberCheckBox = rememberCheckBox;
    }

    public static VirtualKeypadBinding2 inflate(LayoutInflater inflater, ViewGroup root,
                boolean attachToRoot) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (VirtualKeypadBinding2)ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_virtual_keypad_8, root,
                attachToRoot, null);
    }

    public abstract void setViewModel(GhostBoxViewModel2 viewModel);

    public abstract void setPressListener(GhostButton.GhostButtonListener pressListener);

    public static final int VIEW_ID;
    static {
        // Assigned in a static block rather than at the declaration, so VIEW_ID is not a
        // compile-time constant. Readers get its value at class initialization instead of a copy
        // inlined when they are compiled.
        VIEW_ID = 0;
    }
}
