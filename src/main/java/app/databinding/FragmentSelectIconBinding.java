/*
 * Abstract base binding for the icon-selection fragment, holding an edit text, a list, five labels
 * and an IconPickerViewModel field. It also looks up the cancel and save views from the root by
 * id. inflate builds the concrete binding from fragment_select_icon through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;

public abstract class FragmentSelectIconBinding extends ViewDataBinding {
    // Views the fragment wires by id (toolbar-less step screens: cancel and save).
    public final View backButton;
    public final View saveButton;
    /**
     * iconList and stepList both hold the same RecyclerView passed to the constructor as stepList.
     */
    public final RecyclerView iconList;

    /**
     * Non-final, unlike the view fields, so it can be replaced after construction.
     */
    public IconPickerViewModel viewModel;
    public final AppCompatEditText inputText;
    public final RecyclerView stepList;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    public FragmentSelectIconBinding(Object localFieldObj, View root, AppCompatEditText inputText,
                                     RecyclerView stepList, TextView labelOne, TextView labelTwo,
                                     TextView labelThree, TextView labelFour, TextView labelFive) {
        super(4, root, localFieldObj);
        // These fields are null if the root holds no view with the txt_cancel or txt_save id.
        this.backButton = root.findViewById(R.id.txt_cancel);
        this.saveButton = root.findViewById(R.id.txt_save);
        this.iconList = stepList;
        this.inputText = inputText;
        this.stepList = stepList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }

    public static FragmentSelectIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentSelectIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_icon,
                parent, attachToParent, null);
    }
}
