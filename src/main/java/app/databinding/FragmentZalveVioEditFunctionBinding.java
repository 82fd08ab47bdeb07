/*
 * Binds the fragment_rock_light_edit_function layout, exposing a ZalveVioEditViewModel slot and
 * sixty-one views: twenty-five buttons, twelve constraint layouts, thirteen image views, two
 * LineSeekBars, five text views and four plain views. The constructor receives every view
 * positionally and copies each into the field of the same name. inflate is the entry point that
 * builds the tree and returns it as this binding. Nothing in this class reads the views or the
 * view model after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentZalveVioEditFunctionBinding extends ViewDataBinding {

    /**
     * A plain mutable field with no setter in this class; it is null until assigned, and assigning
     * it triggers no rebind.
     */
    public ZalveVioEditViewModel viewModel;
    /**
     * button1 to button9 take view positions 1 to 9. button10 to button25 come later, after the
     * seek bars, so the numbering continues across two separate groups.
     */
    public final Button button1;
    public final Button button2;
    public final Button button3;
    public final Button button4;
    public final Button button5;
    public final Button button6;
    public final Button button7;
    public final Button button8;
    public final Button button9;
    /**
     * layout1 to layout7 take positions 10 to 16. layout8 to layout10 and layout11 to layout12
     * come much later, split by image and view parameters.
     */
    public final ConstraintLayout layout1;
    public final ConstraintLayout layout2;
    public final ConstraintLayout layout3;
    public final ConstraintLayout layout4;
    public final ConstraintLayout layout5;
    public final ConstraintLayout layout6;
    public final ConstraintLayout layout7;
    /**
     * image1 to image11 take positions 17 to 27. image12 and image13 come later, between layout10
     * and layout11.
     */
    public final AppCompatImageView image1;
    public final AppCompatImageView image2;
    public final AppCompatImageView image3;
    public final AppCompatImageView image4;
    public final AppCompatImageView image5;
    public final AppCompatImageView image6;
    public final AppCompatImageView image7;
    public final AppCompatImageView image8;
    public final AppCompatImageView image9;
    public final AppCompatImageView image10;
    public final AppCompatImageView image11;
    /**
     * These are the only two LineSeekBars, at positions 28 and 29.
     */
    public final LineSeekBar seekBar1;
    public final LineSeekBar seekBar2;
    /**
     * button10 to button25 take positions 30 to 45.
     */
    public final Button button10;
    public final Button button11;
    public final Button button12;
    public final Button button13;
    public final Button button14;
    public final Button button15;
    public final Button button16;
    public final Button button17;
    public final Button button18;
    public final Button button19;
    public final Button button20;
    public final Button button21;
    public final Button button22;
    public final Button button23;
    public final Button button24;
    public final Button button25;
    /**
     * The five TextViews take positions 46 to 50.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    /**
     * view1 to view3, and view4 at the very end, are typed only as View, so any widget type is
     * accepted in these slots.
     */
    public final View view1;
    public final View view2;
    public final View view3;
    /**
     * layout8 to layout10 take positions 54 to 56, image12 and image13 take 57 and 58, and
     * layout11 and layout12 take 59 and 60.
     */
    public final ConstraintLayout layout8;
    public final ConstraintLayout layout9;
    public final ConstraintLayout layout10;
    public final AppCompatImageView image12;
    public final AppCompatImageView image13;
    public final ConstraintLayout layout11;
    public final ConstraintLayout layout12;
    public final View view4;

    /**
     * All 61 view parameters are positional and many share a type, so swapping two of the same
     * type still compiles but binds the wrong views. The caller's order must match this list
     * exactly; for example, buttons occupy positions 1 to 9 and 30 to 45, and view4 is last at 61.
     */
    public FragmentZalveVioEditFunctionBinding(Object bindingComponent, View root, Button button1, Button button2,
            Button button3, Button button4, Button button5, Button button6, Button button7, Button button8,
            Button button9, ConstraintLayout layout1, ConstraintLayout layout2, ConstraintLayout layout3,
            ConstraintLayout layout4, ConstraintLayout layout5, ConstraintLayout layout6, ConstraintLayout layout7,
            AppCompatImageView image1, AppCompatImageView image2, AppCompatImageView image3,
            AppCompatImageView image4, AppCompatImageView image5, AppCompatImageView image6,
            AppCompatImageView image7, AppCompatImageView image8, AppCompatImageView image9,
            AppCompatImageView image10, AppCompatImageView image11, LineSeekBar seekBar1, LineSeekBar seekBar2,
            Button button10, Button button11, Button button12, Button button13, Button button14, Button button15,
            Button button16, Button button17, Button button18, Button button19, Button button20, Button button21,
            Button button22, Button button23, Button button24, Button button25, TextView text1, TextView text2,
            TextView text3, TextView text4, TextView text5, View view1, View view2, View view3,
            ConstraintLayout layout8, ConstraintLayout layout9, ConstraintLayout layout10,
            AppCompatImageView image12, AppCompatImageView image13, ConstraintLayout layout11,
            ConstraintLayout layout12, View view4) {
        super(16, root, bindingComponent);
        // Each assignment copies its same-named parameter as given, with no null check, so an
        // absent view shows up only when a caller dereferences its field.
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.button6 = button6;
        this.button7 = button7;
        this.button8 = button8;
        this.button9 = button9;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.image9 = image9;
        this.image10 = image10;
        this.image11 = image11;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.button10 = button10;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.button14 = button14;
        this.button15 = button15;
        this.button16 = button16;
        this.button17 = button17;
        this.button18 = button18;
        this.button19 = button19;
        this.button20 = button20;
        this.button21 = button21;
        this.button22 = button22;
        this.button23 = button23;
        this.button24 = button24;
        this.button25 = button25;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.layout8 = layout8;
        this.layout9 = layout9;
        this.layout10 = layout10;
        this.image12 = image12;
        this.image13 = image13;
        this.layout11 = layout11;
        this.layout12 = layout12;
        this.view4 = view4;
    }

    public static FragmentZalveVioEditFunctionBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Inflates fragment_rock_light_edit_function. The cast throws ClassCastException if that
        // layout's binding is of another type.
        return (FragmentZalveVioEditFunctionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_rock_light_edit_function, root, attachToRoot, null);
    }
}
