/*
 * A function from a fragment to a boolean, chosen by id, that tells whether a fragment handles a
 * back press.
 */
package auth;

import androidx.fragment.app.Fragment;

import app.ui.BaseFragment;

import kotlin.jvm.functions.Function1;

/**
 * Lambda group handed to BaseFragment.dispatchBackPressed by MainActivity; the id picks the lambda.
 */
public final class VerifyCodeFragment implements Function1<Fragment, Boolean> {
    public final int id;

    public VerifyCodeFragment(int id) {
        this.id = id;
    }

    @Override
    public final Boolean invoke(Fragment fragment) {
        // Only id 11 is implemented. Any other id is accepted by the constructor but throws on the
        // first invoke. A null fragment, or one that is not a BaseFragment, gives false.
        switch (id) {
            case 11:
                // a fragment takes the back press when it is a BaseFragment that consumes it
                return fragment instanceof BaseFragment && ((BaseFragment) fragment).consumesBackPress();
            default:
                throw new IllegalArgumentException("unknown lambda " + id);
        }
    }
}
