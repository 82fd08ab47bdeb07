package dialogs;

import android.content.DialogInterface;
import android.view.View;

import app.ui.common.QuietDialogInterface;

import com.zennolia.projectx.widget.GhostButton;
import com.zennolia.projectx.widget.PreviewDownloadDialog;

/**
 * Click listener group of the dialogs' and widgets' buttons; kind selects the action, target and
 * arg depend on it.
 */
public final class DialogPositiveListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public DialogPositiveListener(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // GhostButton's edit icon.
            case 7: {
                GhostButton ghostButton = (GhostButton) this.target;
                GhostButton.GhostButtonListener listener = (GhostButton.GhostButtonListener) this.arg;
                listener.onEditClick(ghostButton);
                return;
            }
            // PreviewDownloadDialog's positive button: the listener runs with which=1, then the
            // dialog is dismissed.
            case 8: {
                PreviewDownloadDialog previewDownloadDialog = (PreviewDownloadDialog) this.target;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) this.arg;
                listener.onClick(new QuietDialogInterface(), 1);
                previewDownloadDialog.dialog.dismiss();
                return;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
