/*
 * Declares the view holders for the fragment_ghost_box_8 layout: eight GhostButton views, a
 * CheckBox and one plain view. It also declares two model variables whose setters are left to
 * subclasses. The constructor passes 13 and the root up to ViewDataBinding and stores each view in
 * a final field. inflate casts what ViewDataBinding.B returns for that layout to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class GhostBoxBinding3 extends ViewDataBinding {

    // values
    public GhostButton.GhostButtonListener buttonModel;
    /**
     * Both variables are only declared here. They change through the abstract setters below, and
     * this class never reads them.
     */
    public GhostBoxViewModel ghostBoxModel;

    // bindings
    public final GhostButton buttonThree;
    public final GhostButton buttonFive;
    public final GhostButton buttonEight;
    public final View rootView;
    public final GhostButton buttonSix;
    public final GhostButton buttonTwo;
    public final GhostButton buttonSeven;
    public final GhostButton buttonFour;
    public final CheckBox checkBox;
    public final GhostButton buttonOne;

    /**
     * The views arrive already found and are assigned one to one to the fields, in the order
     * listed. The 13 goes to the parent unchanged.
     */
    public GhostBoxBinding3(Object bindingComponent,
                            View root,
                            View rootView,
                            GhostButton buttonOne,
                            GhostButton buttonTwo,
                            GhostButton buttonThree,
                            GhostButton buttonFour,
                            GhostButton buttonFive,
                            GhostButton buttonSix,
                            GhostButton buttonSeven,
                            GhostButton buttonEight,
                            CheckBox checkBox
    ) {
        super(
                13,
                root,
                bindingComponent
        );
        // bindings
        this.rootView = rootView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.buttonFive = buttonFive;
        this.buttonSix = buttonSix;
        this.buttonSeven = buttonSeven;
        this.buttonEight = buttonEight;
        this.checkBox = checkBox;
    }


    public static final int defaultFlag = 0;


    /**
     * A subclass supplies each setter and decides how a new value reaches the views.
     */
    public abstract void setButtonModel(GhostButton.GhostButtonListener buttonModel);


    public abstract void setGhostBoxModel(GhostBoxViewModel ghostBoxModel);


    /**
     * The cast succeeds only if the object returned for this layout extends this type; otherwise
     * it throws ClassCastException.
     */
    public static GhostBoxBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the field makes sure the mapper's class is initialized
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (GhostBoxBinding3) ViewDataBinding.B(inflater,
                com.zennolia.projectx.R.layout.fragment_ghost_box_8, root, attachToRoot, null);
    }
}
