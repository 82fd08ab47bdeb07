/*
 * Holds a download's title and percentage and mirrors them into an attached dialog. attachView
 * pushes the stored values into the view once; setTitle and setProgress store the value first and
 * then update the view when one is attached.
 */
package com.zennolia.projectx.widget;

import android.view.View;

public final class DownloadProgress {

    public DownloadProgressView view;

    public String title;
    public int progress;

    public final void attachView(DownloadProgressView view) {
        this.view = view;

        if (view != null) {

            String title = this.title;
            // The cast means only a PreviewDownloadDialog can be attached; any other
            // DownloadProgressView fails here with a ClassCastException.
            PreviewDownloadDialog dialog = (PreviewDownloadDialog) view;

            dialog.titleText.setText(title);
            View messageText = dialog.messageText;
            if (messageText.getVisibility() == View.VISIBLE) {
                messageText.setVisibility(View.GONE);
            }

            int progress = this.progress;

            // This goes through LineSeekBar.updateProgress, which clamps the value and fires the
            // bar's listener only if the value changed.
            dialog.progressBar.setProgress(progress);
            dialog.progressText.setText(progress + "%");
        }
    }

    public final void setProgress(int progress) {

        this.progress = progress;

        DownloadProgressView view = this.view;

        if (view != null) {
            ((PreviewDownloadDialog) view).progressBar.setProgress(progress);
            ((PreviewDownloadDialog) view).progressText.setText(progress + "%");
        }
    }

    public final void setTitle(String title) {

        this.title = title;

        DownloadProgressView view = this.view;

        if (view != null) {
            ((PreviewDownloadDialog) view).titleText.setText(title);
        }
    }

    public interface DownloadProgressView {
    }
}
