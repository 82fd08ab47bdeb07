/*
 * Base binding for a menu layout with a left and right Button and a left and right LineSeekBar,
 * plus a MenuLowVoltageViewModel variable. inflate creates it from the layout resource with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class LowVoltageMenuBinding extends ViewDataBinding {
    public MenuLowVoltageViewModel mViewModel;
    public final Button mLeftButton;
    public final Button mRightButton;
    public final LineSeekBar mLeftSeekBar;
    public final LineSeekBar mRightSeekBar;

    /**
     * Views are stored in argument order: left button, right button, left bar, right bar. Swapping
     * same-typed arguments would compile but attach fields to the wrong side.
     */
    public LowVoltageMenuBinding(Object obj, View view, Button leftButton, Button rightButton, LineSeekBar leftSeekBar, LineSeekBar rightSeekBar) {
        super(4, view, obj);
        this.mLeftButton = leftButton;
        this.mRightButton = rightButton;
        this.mLeftSeekBar = leftSeekBar;
        this.mRightSeekBar = rightSeekBar;
    }

    public static LowVoltageMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (LowVoltageMenuBinding) ViewDataBinding.inflateInternal(inflater, com.zennolia.projectx.R.layout.fragment_menu_low_voltage, root, attachToRoot, null);
    }

}
