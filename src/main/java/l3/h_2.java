/*
 * Click listener that closes the colour screen by calling navigateUp on its ZalveVioColorFragment.
 */
package l3;

import android.view.View;

import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;

/**
 * Click listener lambda group. Case 9: closes the colour screen (its SAVE stores the colour through ClickDispatcher 9).
 */
public final class h_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public h_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind is not checked; every instance navigates up.
     */
    @Override
    public final void onClick(View view) {
        ((ZalveVioColorFragment) target).navigateUp();
    }
}
