// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter (data binding adapters,
// not served): only the adapters the app's bindings call.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** android:checked; writes only a change, so two-way binding does not loop. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** android:checkedAttrChanged: tells the binding each time the checked state changes. */
    public static void setListeners(CompoundButton view, InverseBindingListener attrChange) {
        // The library's version also takes an OnCheckedChangeListener and calls it before telling
        // the binding; this one only tells the binding.
        if (attrChange == null) {
            view.setOnCheckedChangeListener(null);
        } else {
            view.setOnCheckedChangeListener((buttonView, isChecked) -> attrChange.onChange());
        }
    }
}
