/*
 * Observes one stream of a BackLightColorFragment, with the kind given at construction deciding
 * what its values mean. Kind 0 treats each value as a String and shows it in a short Snackbar on
 * the fragment's view. Any other kind treats each value as a device state. Only the disconnected
 * state raises a keypad-disconnected dialog, whose confirm button goes to a
 * ConfirmDialogClickListener with kind 2.
 */
package app.ui.support;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;

import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.ConfirmDialogClickListener;

/**
 * CLASS: MessageObserver.java
 * Type: Listener
 * DESC: Shows messages and the keypad disconnected dialog of a BackLightColorFragment
 */
public final class MessageObserver implements Observer {

    public final BackLightColorFragment fragment;
    /**
     * 0 selects message text and anything else selects device states; a non-String value throws
     * ClassCastException only in the message branch.
     */
    public final int kind;

    public MessageObserver(BackLightColorFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // a message to show
                String str = (String) obj;
                // Throws IllegalStateException if the fragment's view is gone, so a message
                // arriving after the view is destroyed fails here.
                View view = fragment.requireView();
                Snackbar snackbar = Snackbar.make(view, str, Snackbar.LENGTH_SHORT);
                snackbar.show();
                return;
            default:
                // a device state change
                // This compares by reference, so only the STATE_DISCONNECTED constant opens the
                // dialog. Every other state leaves the screen unchanged.
                if (obj == DeviceState.STATE_DISCONNECTED) {
                    // Throws IllegalStateException when the fragment is detached from its context.
                    Context NewInstanceSelectProductFragment = fragment.requireContext();
                    int theme_ = ImmersiveDialogBuilder.resolveDialogTheme(NewInstanceSelectProductFragment,
                            ImmersiveDialogBuilder.resolveDialogTheme(NewInstanceSelectProductFragment, 0));
                    // The dialog builder is created from this themed wrapper rather than from the
                    // plain fragment context.
                    Context ctx = new ContextThemeWrapper(NewInstanceSelectProductFragment, theme_);
                    LayoutInflater UiEventSceneSetupWired = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ScreenSize UiEventSceneSetupWired_ = ScreenSize.getInstance(ctx);
                    new ViewScaler(ctx, UiEventSceneSetupWired_.width, UiEventSceneSetupWired_.height, UiEventSceneSetupWired_.density);
                    AlertDialog.Builder cb = new ImmersiveDialogBuilder(ctx);
                    // Back presses and outside taps cannot dismiss the dialog; the user has to
                    // press confirm.
                    cb.setCancelable(false);
                    cb.setTitle(R.string.label_keypad_disconnected);
                    cb.setMessage(R.string.msg_keypad_disconnected);
                    cb.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                            new ConfirmDialogClickListener(fragment, 2));
                    cb.show();
                } else {
                    // The only effect of this branch is a NullPointerException if the fragment is
                    // null.
                    fragment.getClass();
                }
        }
    }
}
