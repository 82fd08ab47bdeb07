/*
 * Declares the abstract binding type for the adapter_select_icon layout: the constructor stores
 * the layout's image view and text view in the final icon and label fields, while handler and
 * viewModel are public slots for an IconListAdapter view holder and item that are left unset here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter;

public abstract class AdapterSelectIconBinding extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final TextView label;
    public IconListAdapter.IconViewHolder handler;
    public IconListAdapter.IconItem viewModel;

    public AdapterSelectIconBinding(final Object o, final View view, final AppCompatImageView icon, final TextView label) {
        super(0, view, o);
        this.icon = icon;
        this.label = label;
    }

    /**
     * The parent group and the attach flag are passed through unchanged, and the result of
     * ViewDataBinding.B is cast to this type, so a layout bound to another binding type fails with
     * ClassCastException.
     */
    public static AdapterSelectIconBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        // Loads the default binding mapper before inflating
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (AdapterSelectIconBinding) ViewDataBinding.B(layoutInflater, R.layout.adapter_select_icon, viewGroup, b, null);
    }
}
