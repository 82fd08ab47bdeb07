/*
 * Looks up sixty-one views of its layout once in the constructor and hands them to the superclass;
 * nothing here is driven by data. A view model set through K under variable id 9 is stored in
 * viewModel, but no dirty bit is set and G() is not called. Since w() only clears mDirtyFlags, no
 * view changes when the model does. E rejects every field change because nothing is observed, so
 * screens read the views and viewModel fields directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

/**
 * The binding of fragment_rock_light_edit_function (the rock light key function editor): finds the views by id and keeps the
 * root. The layout binds no expressions, so a pass only clears the pending flag, and the variable is only stored for the screen to read.
 */
public final class FragmentZalveVioEditFunctionBinding2 extends FragmentZalveVioEditFunctionBinding {

    /**
     * Slot numbers run from 1 to 61 without gaps, and each must equal the index the private
     * constructor casts for that view. The order follows the superclass constructor's parameters
     * rather than the view types, so button10 to button25 sit at slots 30 to 45, after the seek
     * bars.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.button1, 1);
        sViewsWithIds.put(R.id.button2, 2);
        sViewsWithIds.put(R.id.button3, 3);
        sViewsWithIds.put(R.id.button4, 4);
        sViewsWithIds.put(R.id.button5, 5);
        sViewsWithIds.put(R.id.button6, 6);
        sViewsWithIds.put(R.id.button7, 7);
        sViewsWithIds.put(R.id.button8, 8);
        sViewsWithIds.put(R.id.button9, 9);
        sViewsWithIds.put(R.id.layout1, 10);
        sViewsWithIds.put(R.id.layout2, 11);
        sViewsWithIds.put(R.id.layout3, 12);
        sViewsWithIds.put(R.id.layout4, 13);
        sViewsWithIds.put(R.id.layout5, 14);
        sViewsWithIds.put(R.id.layout6, 15);
        sViewsWithIds.put(R.id.layout7, 16);
        sViewsWithIds.put(R.id.image1, 17);
        sViewsWithIds.put(R.id.image2, 18);
        sViewsWithIds.put(R.id.image3, 19);
        sViewsWithIds.put(R.id.image4, 20);
        sViewsWithIds.put(R.id.image5, 21);
        sViewsWithIds.put(R.id.image6, 22);
        sViewsWithIds.put(R.id.image7, 23);
        sViewsWithIds.put(R.id.image8, 24);
        sViewsWithIds.put(R.id.image9, 25);
        sViewsWithIds.put(R.id.image10, 26);
        sViewsWithIds.put(R.id.image11, 27);
        sViewsWithIds.put(R.id.seek_bar1, 28);
        sViewsWithIds.put(R.id.seek_bar2, 29);
        sViewsWithIds.put(R.id.button10, 30);
        sViewsWithIds.put(R.id.button11, 31);
        sViewsWithIds.put(R.id.button12, 32);
        sViewsWithIds.put(R.id.button13, 33);
        sViewsWithIds.put(R.id.button14, 34);
        sViewsWithIds.put(R.id.button15, 35);
        sViewsWithIds.put(R.id.button16, 36);
        sViewsWithIds.put(R.id.button17, 37);
        sViewsWithIds.put(R.id.button18, 38);
        sViewsWithIds.put(R.id.button19, 39);
        sViewsWithIds.put(R.id.button20, 40);
        sViewsWithIds.put(R.id.button21, 41);
        sViewsWithIds.put(R.id.button22, 42);
        sViewsWithIds.put(R.id.button23, 43);
        sViewsWithIds.put(R.id.button24, 44);
        sViewsWithIds.put(R.id.button25, 45);
        sViewsWithIds.put(R.id.text1, 46);
        sViewsWithIds.put(R.id.text2, 47);
        sViewsWithIds.put(R.id.text3, 48);
        sViewsWithIds.put(R.id.text4, 49);
        sViewsWithIds.put(R.id.text5, 50);
        sViewsWithIds.put(R.id.view1, 51);
        sViewsWithIds.put(R.id.view2, 52);
        sViewsWithIds.put(R.id.view3, 53);
        sViewsWithIds.put(R.id.layout8, 54);
        sViewsWithIds.put(R.id.layout9, 55);
        sViewsWithIds.put(R.id.layout10, 56);
        sViewsWithIds.put(R.id.image12, 57);
        sViewsWithIds.put(R.id.image13, 58);
        sViewsWithIds.put(R.id.layout11, 59);
        sViewsWithIds.put(R.id.layout12, 60);
        sViewsWithIds.put(R.id.view4, 61);
    }

    private long mDirtyFlags = -1L;

    public FragmentZalveVioEditFunctionBinding2(DataBindingComponent bindingComponent, View root) {
        // 62 is one more than the highest slot, 61, so the bindings array has room for slot 0 and
        // every mapped view.
        this(bindingComponent, root, ViewDataBinding.D(root, 62, sViewsWithIds));
    }

    private FragmentZalveVioEditFunctionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot. Moving an id to another slot in the map
        // without changing this call hands a wrong view to the superclass, and a wrong type fails
        // with ClassCastException at construction.
        super(bindingComponent, root, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3], (Button) bindings[4], (Button) bindings[5], (Button) bindings[6], (Button) bindings[7], (Button) bindings[8], (Button) bindings[9], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[14], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[16], (AppCompatImageView) bindings[17], (AppCompatImageView) bindings[18], (AppCompatImageView) bindings[19], (AppCompatImageView) bindings[20], (AppCompatImageView) bindings[21], (AppCompatImageView) bindings[22], (AppCompatImageView) bindings[23], (AppCompatImageView) bindings[24], (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[26], (AppCompatImageView) bindings[27], (LineSeekBar) bindings[28], (LineSeekBar) bindings[29], (Button) bindings[30], (Button) bindings[31], (Button) bindings[32], (Button) bindings[33], (Button) bindings[34], (Button) bindings[35], (Button) bindings[36], (Button) bindings[37], (Button) bindings[38], (Button) bindings[39], (Button) bindings[40], (Button) bindings[41], (Button) bindings[42], (Button) bindings[43], (Button) bindings[44], (Button) bindings[45], (TextView) bindings[46], (TextView) bindings[47], (TextView) bindings[48], (TextView) bindings[49], (TextView) bindings[50], (View) bindings[51], (View) bindings[52], (View) bindings[53], (ConstraintLayout) bindings[54], (ConstraintLayout) bindings[55], (ConstraintLayout) bindings[56], (AppCompatImageView) bindings[57], (AppCompatImageView) bindings[58], (ConstraintLayout) bindings[59], (ConstraintLayout) bindings[60], (View) bindings[61]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding key, so code holding only the
        // root can get the binding back.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // One bit marks the first pass as pending; w() clears it, so A() reports pending only
            // until then.
            mDirtyFlags = 1L;
        }
        G();
    }

    @Override
    public boolean K(int variableId, Object value) {
        // Id 9 is the only variable accepted; other ids return false so the caller can tell the
        // value was not taken.
        if (variableId == 9) {
            // An unchecked cast: a value of another type throws ClassCastException here, before
            // viewModel changes.
            viewModel = (ZalveVioEditViewModel) value;
            s(9);
            return true;
        }
        return false;
    }

    @Override
    public boolean A() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean E(Object object, int localFieldId, int fieldId) {
        // No field is ever observed, so changes are never accepted.
        return false;
    }

    @Override
    public void w() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
