/*
 * Dismisses the AlertDialog it was built with when the clicked view is pressed. The integer passed
 * to the constructor picks a branch of onClick, but every branch, default included, performs the
 * same dismiss. That value therefore has no effect on behaviour, and any int is accepted.
 */
package app.action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int case_;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog dialog, int i) {
        this.case_ = i;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Cases 0 to 10 and default have identical bodies, so a new case here only changes
        // anything if its body differs.
        switch (this.case_) {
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
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
