/*
 * Keeps a button enabled only while the watched text has the required length, re-checking after
 * every edit; the before- and during-change callbacks do nothing.
 */
package app.headlight;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonEnablingTextWatcher implements TextWatcher {
    public final Button button;

    public ButtonEnablingTextWatcher(Button button2) {
        this.button = button2;
    }

    // The button is enabled only while exactly eight characters are entered.
    @Override
    public final void afterTextChanged(Editable editable) {
        this.button.setEnabled(editable.length() == 8);
    }

    /**
     * Left empty because the length check needs the finished text, which only afterTextChanged
     * receives.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
