/*
 * Holds the views of a layout with ten GhostButtons, three divider views and a check box, plus two
 * bindable variables: a view model and a button listener. inflate creates the binding from the
 * layout resource. setHandler and setViewModel are abstract, so a concrete subclass implements
 * them, and they are how a caller hands the model and listener to the layout. The view fields are
 * final and set once in the constructor, so after inflation callers reach each widget through them
 * instead of looking up ids.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.widget.GhostButton;

public abstract class GhostBoxFragmentBinding extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public GhostBoxViewModel mViewModel;
    public GhostButton.GhostButtonListener mHandler;
    public final View mTopDivider;
    public final View mMiddleDivider;
    public final View mBottomDivider;
    public final GhostButton mButtonFirst;
    public final GhostButton mButtonSecond;
    public final GhostButton mButtonThird;
    public final GhostButton mButtonFourth;
    public final GhostButton mButtonFifth;
    public final GhostButton mButtonSixth;
    public final GhostButton mButtonSeventh;
    public final GhostButton mButtonEighth;
    public final GhostButton mButtonNinth;
    public final GhostButton mButtonTenth;
    public final CheckBox mCheckBox;

    public GhostBoxFragmentBinding(Object component, View root,
				      View topDivider, View middleDivider, View bottomDivider,
				      GhostButton buttonFirst, GhostButton buttonSecond, GhostButton buttonThird, GhostButton buttonFourth, GhostButton buttonFifth, 
				      GhostButton buttonSixth, GhostButton buttonSeventh, GhostButton buttonEighth, GhostButton buttonNinth, GhostButton buttonTenth,
				      CheckBox checkBox
				      ) {
		    
        super(0x0f,root,component);
				      
        this.mTopDivider = topDivider;
        this.mMiddleDivider = middleDivider;
	this.mBottomDivider = bottomDivider;
	this.mButtonFirst = buttonFirst;
	this.mButtonSecond = buttonSecond;
	this.mButtonThird = buttonThird;
	this.mButtonFourth = buttonFourth;
	this.mButtonFifth = buttonFifth;
	this.mButtonSixth = buttonSixth;
	this.mButtonSeventh = buttonSeventh;
	this.mButtonEighth = buttonEighth;
	this.mButtonNinth = buttonNinth;
	this.mButtonTenth = buttonTenth;
	this.mCheckBox = checkBox;	
    }

    /**
     * attachToRoot decides whether the inflated view is added to root, and the null last argument
     * means the library's default binding component is used.
     */
    public static GhostBoxFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (GhostBoxFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_ghost_box_10, root, attachToRoot, null);
    }

    public abstract void setHandler(GhostButton.GhostButtonListener ghostButtonListener);

    public abstract void setViewModel(GhostBoxViewModel ghostBoxViewModel);
}
