/*
 * Click listener whose handler does nothing for any kind; setting it makes the view clickable, so
 * the view takes the click instead of letting it fall through.
 */
package t9;

import android.view.View;

/**
 * Click listener lambda group without a target (kind). Kind 0: the camera panel's mode button of
 * ZalveVioCamFragment only shows the mode; its click is taken here so it does not reach the views
 * behind it.
 */
public final class d_2 implements View.OnClickListener {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
