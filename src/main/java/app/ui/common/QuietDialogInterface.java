/*
 * Implements DialogInterface with cancel and dismiss that both do nothing, so calling either has
 * no effect.
 */
package app.ui.common;

import android.content.DialogInterface;

public final class QuietDialogInterface implements DialogInterface {
    @Override
    public void cancel() {
        /* no op */
    }

    @Override
    public void dismiss() {
        /* no op */
    }
}
