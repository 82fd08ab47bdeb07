/*
 * Click listener that runs one action chosen by kind, casting target and arg to the types that
 * action needs.
 */
package runnables;

import android.view.View;

import com.zennolia.projectx.widget.PreviewDownloadDialog;

/**
 * Click listener group; kind selects the action, target and arg depend on it.
 */
public final class ResetRunnable implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object arg;

    public ResetRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // PreviewDownloadDialog's cancel button: the callback runs, then the dialog is
            // dismissed.
            case 7: {
                PreviewDownloadDialog previewDownloadDialog = (PreviewDownloadDialog) this.target;
                View.OnClickListener callback = (View.OnClickListener) this.arg;
                // The caller's callback sees the click first, with the same view; if it throws,
                // the dismiss below does not run.
                callback.onClick(view);
                previewDownloadDialog.dialog.dismiss();
                return;
            }
            default:
                // Any other kind throws, so a listener built with an unsupported kind fails on its
                // first click.
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
