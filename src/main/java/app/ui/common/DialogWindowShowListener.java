/*
 * Clears window flag bit 0x08 on the window given at construction once the dialog is shown; the
 * dialog passed to onShow is not read.
 */
package app.ui.common;

import android.content.DialogInterface;
import android.view.Window;

public final class DialogWindowShowListener implements DialogInterface.OnShowListener {
    public final Window window;

    public DialogWindowShowListener(Window window) {
        this.window = window;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.window.clearFlags(0x08);
    }
}
