/*
 * Base binding for the engine-off timeout menu. It holds cancel and save buttons, a LineSeekBar
 * and a presenter slot, and inflate builds it from fragment_menu_engine_off_timeout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class EngineOffTimeoutBinding extends ViewDataBinding {

    public final Button buttonCancel;
    public final Button buttonSave;
    public final LineSeekBar seekBar;
    /**
     * Not final and not set here, so it is null until assigned after construction.
     */
    public MenuEngineOffTimeoutViewModel presenter;

    /**
     * Arguments follow the order cancel, save, seek bar. Swapping the two buttons would still
     * compile but would wire the wrong actions.
     */
    public EngineOffTimeoutBinding(Object bindingComponent, View view, Button buttonCancel, Button buttonSave, LineSeekBar seekBar) {
        super(1, view, bindingComponent);
        this.buttonCancel = buttonCancel;
        this.buttonSave = buttonSave;
        this.seekBar = seekBar;
    }

    public static EngineOffTimeoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
        return (EngineOffTimeoutBinding) ViewDataBinding.B(inflater, R.layout.fragment_menu_engine_off_timeout, parent, attachToParent, null);
    }
}
