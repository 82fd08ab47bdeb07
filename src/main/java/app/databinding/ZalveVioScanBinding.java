/*
 * Base binding for a scan-effect layout with eighteen buttons, two ConstraintLayout groups and an
 * effect view model variable. The constructor sets buttons 3 to 18 and both layouts into two
 * fields each: a numbered mButton or mLayout name and a descriptive btnScan or layoutScanShoot
 * name. Code may reach those views through either field and gets the same object. inflate creates
 * the binding from the layout resource with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;

public abstract class ZalveVioScanBinding extends ViewDataBinding {

    public ZalveVioEffectViewModel mViewModel;
    /**
     * mButton1 and mButton2 have no second name. Only buttons 3 to 18 also get btnScan names.
     */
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
    /** Also known by the name the implementation uses for this view. */
    public final Button btnScanBlock;
    /**
     * btnScanBlockPrism through btnScanWavePrism hold the same objects as mButton4 through
     * mButton18, in declaration order.
     */
    public final Button btnScanBlockPrism;
    public final Button btnScanBounce;
    public final Button btnScanBounceStrobe;
    public final Button btnScanFlash;
    public final Button btnScanRainbow;
    public final Button btnScanRider;
    public final Button btnScanRipple;
    public final Button btnScanScan;
    public final Button btnScanShift;
    public final Button btnScanShockWave;
    public final Button btnScanSpark;
    public final Button btnScanSparkPrism;
    public final Button btnScanTrail;
    public final Button btnScanWave;
    public final Button btnScanWavePrism;
    /**
     * The numbering is crossed: layoutScanShoot2 is the top layout and layoutScanShoot1 the bottom
     * one.
     */
    public final ConstraintLayout layoutScanShoot2;
    public final ConstraintLayout layoutScanShoot1;

    public ZalveVioScanBinding(Object obj, View view, Button button1, Button button2, Button button3, Button button4, Button button5, Button button6, Button button7, Button button8, Button button9, Button button10, Button button11, Button button12, Button button13, Button button14, Button button15, Button button16, Button button17, Button button18, ConstraintLayout layoutTop, ConstraintLayout layoutBottom) {
        // Arguments must follow the layout's order, since button3 to button18 each fill two fields
        // and a shifted argument would mislabel both names.
        super(1, view, obj);
        this.btnScanBlock = button3;
        this.btnScanBlockPrism = button4;
        this.btnScanBounce = button5;
        this.btnScanBounceStrobe = button6;
        this.btnScanFlash = button7;
        this.btnScanRainbow = button8;
        this.btnScanRider = button9;
        this.btnScanRipple = button10;
        this.btnScanScan = button11;
        this.btnScanShift = button12;
        this.btnScanShockWave = button13;
        this.btnScanSpark = button14;
        this.btnScanSparkPrism = button15;
        this.btnScanTrail = button16;
        this.btnScanWave = button17;
        this.btnScanWavePrism = button18;
        this.layoutScanShoot2 = layoutTop;
        this.layoutScanShoot1 = layoutBottom;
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

    /**
     * attachToRoot decides whether the inflated view is added to root.
     */
    public static ZalveVioScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ZalveVioScanBinding) ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_rock_light_scan, root, attachToRoot, null);
    }
}
