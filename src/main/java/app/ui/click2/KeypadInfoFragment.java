/*
 * A BaseFragment subclass that exposes two public integer constants, both zero.
 */
package app.ui.click2;

import app.ui.BaseFragment;

/**
 * The info fragment whose buttons the click groups handle (close pops the activity's back stack).
 */
public class KeypadInfoFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public static final int requestCode = 0;
}
