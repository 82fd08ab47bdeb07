/*
 * Typed binding for the fragment_edit_function layout. The static inflate passes that layout id,
 * the parent and the attach flag to ViewDataBinding.B and casts the result. The constructor keeps
 * three LineSeekBars, three CheckBoxes, five TextViews and two dividers exactly as the caller
 * hands them in. Cancel and save are the exception: they are looked up by id under the root, so
 * they depend on the inflated tree. The public viewModel field is not set here; whoever holds the
 * binding assigns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentEditFunctionBinding extends ViewDataBinding {
    // Views the fragment wires by id (toolbar-less step screens: cancel and save).
    public final View backButton;
    public final View saveButton;
    public final CheckBox checkBoxFirst;
    public final CheckBox checkBoxSecond;
    public final CheckBox checkBoxThird;
    public final View dividerFirst;
    public final View dividerSecond;
    public final LineSeekBar seekBarFirst;
    public final LineSeekBar seekBarSecond;
    public final LineSeekBar seekBarThird;
    public final TextView textFifth;
    public final TextView textFirst;
    public final TextView textFourth;
    public final TextView textSecond;
    public final TextView textThird;
    public IconStepViewModel viewModel;

    public static FragmentEditFunctionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentEditFunctionBinding)ViewDataBinding.B(inflater, R.layout.fragment_edit_function, root, attachToParent, null);
    }
    /**
     * Parameters arrive as seek bars, check boxes, texts, then dividers, which is not the field
     * declaration order, so callers must follow this signature.
     */
    public FragmentEditFunctionBinding(Object component, View root, LineSeekBar seekBarFirst, LineSeekBar seekBarSecond, LineSeekBar seekBarThird, CheckBox checkBoxFirst, CheckBox checkBoxSecond, CheckBox checkBoxThird, TextView textFirst, TextView textSecond, TextView textThird, TextView textFourth, TextView textFifth, View dividerFirst, View dividerSecond) {
        super(12, root, component);
        // findViewById returns null when the tree under root has no view with that id, so
        // backButton or saveButton is null for a layout without txt_cancel or txt_save.
        this.backButton = root.findViewById(R.id.txt_cancel);
        this.saveButton = root.findViewById(R.id.txt_save);
        this.seekBarFirst = seekBarFirst;
        this.seekBarSecond = seekBarSecond;
        this.seekBarThird = seekBarThird;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.checkBoxThird = checkBoxThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
    }
}
