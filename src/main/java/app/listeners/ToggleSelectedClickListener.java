/*
 * Each click flips the clicked view's selected state, so two clicks restore it.
 */
package app.listeners;

import android.view.View;

public final class ToggleSelectedClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
