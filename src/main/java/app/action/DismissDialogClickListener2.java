/*
 * Click listener that closes the AlertDialog it was built with. Every kind, including any value
 * outside 0 to 8, reaches a branch that calls dismiss, so kind changes nothing about the outcome.
 */
package app.action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener2 implements View.OnClickListener {
    public final int kind;
    /**
     * The dialog is fixed at construction, so one listener instance serves exactly one dialog.
     */
    public final AlertDialog dialog;

    public DismissDialogClickListener2(AlertDialog alertDialog, int dialogKind) {
        this.kind = dialogKind;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
        }
    }
}
