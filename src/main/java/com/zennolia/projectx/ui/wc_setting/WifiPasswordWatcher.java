/*
 * Enables a button only while the edited text is exactly eight characters long, rechecking after
 * every change.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

public final class WifiPasswordWatcher implements TextWatcher
{
	public final Button button;

	public WifiPasswordWatcher(Button button)
	{
		this.button = button;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		// Both seven and nine characters disable the button.
		boolean enabled = editable.length() == 8;
		button.setEnabled(enabled);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
}
