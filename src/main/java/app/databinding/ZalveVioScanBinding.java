package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.rock_light.ZalveVioStatusViewModel;

/**
 * Base binding for the rock light scan screen. It holds the status view model, eighteen buttons
 * and a top and a bottom layout.
 */
public abstract class ZalveVioScanBinding extends ViewDataBinding {

    public ZalveVioStatusViewModel mViewModel;
    public final Button mButton1;
    public final Button mButton2;
    public final Button mButton3;
    public final Button mButton4;
    public final Button mButton5;
    public final Button mButton6;
    public final Button mButton7;
    public final Button mButton8;
    public final Button mButton9;
    public final Button mButton10;
    public final Button mButton11;
    public final Button mButton12;
    public final Button mButton13;
    public final Button mButton14;
    public final Button mButton15;
    public final Button mButton16;
    public final Button mButton17;
    public final Button mButton18;
    public final ConstraintLayout mLayoutTop;
    public final ConstraintLayout mLayoutBottom;

    /**
     * Arguments are stored positionally. The buttons come first, 1 through 18, then the top
     * layout, then the bottom layout, so reordering any parameter remaps every later view.
     */
    public ZalveVioScanBinding(Object obj, View view, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, Button button11, Button button12, Button button13, Button button14, Button button15, Button button16, Button button17, Button button18, ConstraintLayout layoutTop, ConstraintLayout layoutBottom) {
        super(1, view, obj);
        this.mButton1 = button1;
        this.mButton2 = button2;
        this.mButton3 = button3;
        this.mButton4 = button4;
        this.mButton5 = button5;
        this.mButton6 = button6;
        this.mButton7 = button7;
        this.mButton8 = button8;
        this.mButton9 = button9;
        this.mButton10 = button10;
        this.mButton11 = button11;
        this.mButton12 = button12;
        this.mButton13 = button13;
        this.mButton14 = button14;
        this.mButton15 = button15;
        this.mButton16 = button16;
        this.mButton17 = button17;
        this.mButton18 = button18;
        this.mLayoutTop = layoutTop;
        this.mLayoutBottom = layoutBottom;
    }

    public static ZalveVioScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_rock_light_scan, passing the attach flag and a null binding component.
        return (ZalveVioScanBinding) ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_rock_light_scan, root, attachToRoot, null);
    }
}
