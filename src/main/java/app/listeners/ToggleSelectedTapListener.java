/*
 * Flips the tapped view's selected state on every click.
 */
package app.listeners;

import android.view.View;

public final class ToggleSelectedTapListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        v.setSelected(!v.isSelected());
    }
}
