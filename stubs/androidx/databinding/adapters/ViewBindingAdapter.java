// Stand-in for androidx.databinding.adapters.ViewBindingAdapter (data binding adapters, not
// served): only the adapters the app's bindings call.
package androidx.databinding.adapters;

import android.view.View;

public class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /** android:onClick together with android:clickable. */
    public static void setClickListener(View view, View.OnClickListener clickListener, boolean clickable) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickable);
    }
}
