/*
 * Wraps a text field's previous focus listener for a single focus loss. It forwards every focus
 * change, then on losing focus puts the previous listener back. It also hides the soft keyboard
 * unless a touch tracked by FocusTapHelper is still in progress.
 */
package app.sensors;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.actionmenu.ConsumerAdapter;
import app.ui.BaseActivity;

public final class KeyboardFocusListener implements FocusTapHelper.FocusListener {
    public final FocusTapHelper host;
    public final View.OnFocusChangeListener originalListener;
    public final EditText editText;

    public KeyboardFocusListener(FocusTapHelper _host, View.OnFocusChangeListener listener, EditText view) {
        host = _host;
        originalListener = listener;
        editText = view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        final FocusTapHelper self = host;
        final View.OnFocusChangeListener oldListener = originalListener;
        // The previous listener is called first, so it sees every change, including the one that
        // removes this wrapper.
        if (oldListener != null)
            oldListener.onFocusChange(view, hasFocus);
        if (!hasFocus) {
            // Because the original listener is restored here, this wrapper handles only one focus
            // loss.
            editText.setOnFocusChangeListener(oldListener);
            if (!self.touching) {
                // Hide the soft keyboard when focus was lost without an ongoing touch
                final BaseActivity activity = (BaseActivity) ((ConsumerAdapter) self.keyboardHost).target;
                final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                final View contentView = activity.getContentView();
                if (imm.isActive()) {
                    final IBinder windowToken = contentView.getWindowToken();
                    // A null token means the content view is not attached to a window, so there is
                    // no keyboard to hide from it.
                    if (windowToken != null)
                        imm.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }
}
