/*
 * Routes a click to an action chosen by kind on the object held in target; the kind picked at
 * construction decides both the cast and the action.
 */
package listeners;

import android.view.View;

import app.ui.BaseFragment;

import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;

/**
 * Click listener lambda group of fragment buttons (target, kind). Kind 13: the rock light select
 * icon screen's back text goes back. Kind 3: the trigger screen's save and exit applies the child's
 * settings, then goes back. Others add their cases.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public FragmentClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Same as the other constructor with the arguments swapped, so callers may pass kind first.
     */
    public FragmentClickListener(int kind, Object target) {
        this(target, kind);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3: {
                com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment fragment = (com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment) target;
                // The click only hands a wrapped action to the view model's runWhenConnected;
                // nothing else happens at click time.
                fragment.getViewModel().runWhenConnected(new androidx.activity.d_2(fragment, 20), true);
                return;
            }
            case 13: {
                BaseFragment fragment = (ZalveVioSelectIconFragment) target;
                fragment.navigateBack();
                return;
            }
            default:
                // An unlisted kind throws rather than ignoring the click, so a wrong kind given at
                // construction shows up on the first click.
                throw new IllegalStateException("unknown FragmentClickListener kind " + kind);
        }
    }
}
