/*
 * Shows each String emitted by the observed LiveData as a short Snackbar on the colour fragment's
 * view.
 */
package l3;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;

/**
 * Observer lambda group. Case 18: a message of the colour screen's view model is shown in a
 * Snackbar.
 */
public final class i_2 implements Observer {
    public final Object target;
    public final int kind;

    public i_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        ZalveVioColorFragment fragment = (ZalveVioColorFragment) target;
        // requireView throws IllegalStateException when the fragment has no view, so this observer
        // must only fire while the view exists.
        Snackbar.make(fragment.requireView(), (String) value, Snackbar.LENGTH_SHORT).show();
    }
}
