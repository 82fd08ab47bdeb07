/*
 * Builds AlertDialogs whose window is made non-focusable and given fixed system UI visibility bits
 * before the dialog is shown. It also attaches a show listener that clears window flag bit 0x08
 * once the dialog appears. A static helper resolves which theme a dialog built on a given context
 * would use.
 */
package app.ui.common;

import android.content.Context;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import app.ui.LayoutFitDialogBuilder;

public class ImmersiveDialogBuilder extends LayoutFitDialogBuilder {
    @Override
    public AlertDialog create() {
        AlertDialog dialog = super.create();

        Window window = dialog.getWindow();
        // The flags are set between create and show, so they are already on the window when it
        // first appears.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(0x1706);

        // A Dialog keeps one show listener, so this one replaces any listener set earlier.
        dialog.setOnShowListener(new DialogWindowShowListener(window));

        return dialog;
    }

    public ImmersiveDialogBuilder(Context context) {
        super(context);
    }

    /**
     * The theme a dialog built on context uses: resid itself when it names a theme, otherwise the
     * context theme's alertDialogTheme (what AlertDialog.Builder resolves internally).
     */
    public static int resolveDialogTheme(Context context, int resid) {
        // The package sits in a resource id's top byte. An id of 0 gives 0 there and falls through
        // to the attribute lookup, while any id with a nonzero top byte is returned unchanged.
        if (((resid >>> 24) & 0x000000ff) >= 0x00000001) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
