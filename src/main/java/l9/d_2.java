/*
 * Observer that closes the colour screen when the watched state becomes STATE_DISCONNECTED; only
 * kind 24 is accepted.
 */
package l9;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;

/**
 * Observer lambda group. Case 24: the rock light's connect state; when the light disconnects the
 * colour screen closes. (Other helpers: add your cases, 22 login, 23 menu list.)
 */
public final class d_2 implements Observer {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 24:
                // The value is compared by identity with the constant; any other state, null
                // included, leaves the screen open.
                if (value == DeviceState.STATE_DISCONNECTED) {
                    ((ZalveVioColorFragment) target).navigateUp();
                }
                return;
            default:
                // Any other kind throws on the first change, which exposes a mismatched
                // constructor argument.
                throw new IllegalStateException("unknown l9.d_2 kind " + kind);
        }
    }
}
