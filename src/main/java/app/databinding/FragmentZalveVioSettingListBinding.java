/*
 * Binding base for a ZalveVio setting list screen that holds only a title text and a
 * ZalveVioSettingViewModel slot. inflate passes fragment_rock_light_setting_list, a layout named
 * differently from this class, to ViewDataBinding.B and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingViewModel;

public abstract class FragmentZalveVioSettingListBinding extends ViewDataBinding {
    /**
     * Left null until it is assigned after construction.
     */
    public ZalveVioSettingViewModel menuViewModel;
    public final TextView titleText;

    public FragmentZalveVioSettingListBinding(Object obj, View view, TextView titleText) {
        super(1, view, obj);
        this.titleText = titleText;
    }

    public static FragmentZalveVioSettingListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentZalveVioSettingListBinding) ViewDataBinding.B(layoutInflater, R.layout.fragment_rock_light_setting_list, viewGroup, attachToParent, null);
    }
}
