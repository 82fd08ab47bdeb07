/*
 * Declares the view holders for the fragment_virtual_keypad_12 layout: twelve GhostButton keys, a
 * CheckBox and three plain views named root, panel and footer. It also declares two model
 * variables whose setters are left to subclasses. The constructor passes 17 and the root up to
 * ViewDataBinding and stores each view in a final field. inflate casts what ViewDataBinding.B
 * returns for that layout to this type.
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

public abstract class VirtualKeypadBinding extends ViewDataBinding {

    // values
    public GhostBoxViewModel2 keypadModel;
    /**
     * Both variables are only declared here. They change through the abstract setters below, and
     * this class never reads them.
     */
    public GhostButton.GhostButtonListener keyModel;

    // bindings
    public final GhostButton keyButton8;
    public final View rootView;
    public final View panelView;
    public final GhostButton keyButton1;
    public final GhostButton keyButton6;
    public final View footerView;
    public final GhostButton keyButton2;
    public final GhostButton keyButton3;
    public final GhostButton keyButton7;
    public final GhostButton keyButton4;
    public final GhostButton keyButton5;
    public final GhostButton keyButton9;
    public final GhostButton keyButton10;
    public final GhostButton keyButton11;
    public final GhostButton keyButton12;
    public final CheckBox checkBox;

    /**
     * The views arrive already found and are assigned one to one, in the order listed: the three
     * plain views first, then keys 1 to 12, then the checkbox. The 17 goes to the parent
     * unchanged.
     */
    public VirtualKeypadBinding(Object bindingComponent,
                                View root,
                                View rootView,
                                View panelView,
                                View footerView,
                                GhostButton keyButton1,
                                GhostButton keyButton2,
                                GhostButton keyButton3,
                                GhostButton keyButton4,
                                GhostButton keyButton5,
                                GhostButton keyButton6,
                                GhostButton keyButton7,
                                GhostButton keyButton8,
                                GhostButton keyButton9,
                                GhostButton keyButton10,
                                GhostButton keyButton11,
                                GhostButton keyButton12,
                                CheckBox checkBox
    ) {
        super(
                17,
                root,
                bindingComponent
        );
        // bindings
        this.rootView = rootView;
        this.panelView = panelView;
        this.footerView = footerView;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.keyButton12 = keyButton12;
        this.checkBox = checkBox;
    }


    public static final int defaultFlag = 0;


    /**
     * A subclass supplies each setter and decides how a new value reaches the key buttons and the
     * checkbox.
     */
    public abstract void setKeyModel(GhostButton.GhostButtonListener keyModel);


    public abstract void setKeypadModel(GhostBoxViewModel2 keypadModel);


    /**
     * The cast succeeds only if the object returned for this layout extends this type; otherwise
     * it throws ClassCastException.
     */
    public static VirtualKeypadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the field makes sure the mapper's class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (VirtualKeypadBinding) ViewDataBinding.B(inflater,
                com.zennolia.projectx.R.layout.fragment_virtual_keypad_12, root, attachToRoot, null);
    }
}
