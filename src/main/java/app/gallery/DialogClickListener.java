/*
 * Dialog click listener whose onClick has an empty body, so every click is ignored.
 */
package app.gallery;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
