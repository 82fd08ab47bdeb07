/*
 * Abstract data-binding base for a preset list item. The constructor receives two image views and
 * stores each one under two field names: imgDelete and presetImage hold the same first view, and
 * imgApply and presetCheck hold the same second view. mPresetViewModel and mPresetListener carry
 * an item and its view holder, but nothing in this class assigns them. inflate builds the
 * adapter_rock_light_select_preset_item layout with a null component and casts the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioPresetAdapter;

public abstract class ZalveVioSelectPresetItemBinding extends ViewDataBinding {
    /** Also known by the name the implementation uses for this view. */
    public final AppCompatImageView imgDelete;
    public final AppCompatImageView imgApply;
    /**
     * The first parameter fills imgDelete and presetImage, and the second fills imgApply and
     * presetCheck. Swapping the arguments swaps both pairs.
     */
    public ZalveVioSelectPresetItemBinding(Object _bindingComponent, View _root,final AppCompatImageView presetImage,final AppCompatImageView presetCheck) {
        super(0, _root, _bindingComponent);
        this.imgDelete = presetImage;
        this.imgApply = presetCheck;
        this.presetImage = presetImage;
        this.presetCheck = presetCheck;
    }
    public ZalveVioPresetAdapter.Item mPresetViewModel ;

    public ZalveVioPresetAdapter.PresetViewHolder mPresetListener ;

    public final AppCompatImageView presetImage;
    public final AppCompatImageView presetCheck;

    public static ZalveVioSelectPresetItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // ensures DataBindingUtil is initialized
        // The cast holds only if the layout's generated binding extends this class; otherwise it
        // throws ClassCastException.
        return (ZalveVioSelectPresetItemBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.adapter_rock_light_select_preset_item, root, attachToRoot, null);
    }

}
