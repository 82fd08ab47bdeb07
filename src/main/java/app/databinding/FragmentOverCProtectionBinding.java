/*
 * Binding base for the over-current protection step screen. It holds two LineSeekBars, a value
 * text, a label text, the back and save views, and a ProgramStepViewModel slot; inflate passes
 * fragment_over_c_protection to ViewDataBinding.B.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentOverCProtectionBinding extends ViewDataBinding {
    // Views the fragment wires by id (toolbar-less step screens: cancel and save).
    public final View backButton;
    public final View saveButton;
    public final TextView labelText;
    public final LineSeekBar seekBarFirst;
    public final LineSeekBar seekBarSecond;
    /**
     * Stays null until it is assigned after construction.
     */
    public ProgramStepViewModel stepViewModel;
    public final TextView valueText;

    public FragmentOverCProtectionBinding(Object obj, View view, LineSeekBar seekBarFirst, LineSeekBar seekBarSecond, TextView valueText, TextView labelText) {
        super(7, view, obj);
        // Unlike the other fields, these two are found with findViewById on the root inside the
        // constructor, so each is null if the inflated layout has no view with that id.
        this.backButton = view.findViewById(R.id.txt_cancel);
        this.saveButton = view.findViewById(R.id.txt_save);
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    public static FragmentOverCProtectionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentOverCProtectionBinding) ViewDataBinding.B(layoutInflater, R.layout.fragment_over_c_protection, viewGroup, attachToParent, null);
    }
}
