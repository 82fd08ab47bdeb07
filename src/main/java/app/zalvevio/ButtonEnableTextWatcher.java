/*
 * Enables the given button only while the watched text is exactly eight characters long,
 * re-checking after every edit; for example 7 or 9 characters disable it and 8 enable it.
 */
package app.zalvevio;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class ButtonEnableTextWatcher implements TextWatcher {
  public final Button button;

  public ButtonEnableTextWatcher(Button button) {
    this.button = button;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
    final Button button = this.button;
    button.setEnabled(s.length()==8);
  }
}
