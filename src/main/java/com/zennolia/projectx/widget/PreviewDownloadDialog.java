/*
 * Builds a dialog with a transparent background from an inflated layout that holds a title,
 * message, progress label, progress bar and custom buttons. The dialog also serves as the view
 * that DownloadProgress writes into. create installs a listener on the bar so that the percentage
 * label and button visibility follow every progress change, and it also sets button visibility
 * once from the attached DownloadProgress. Buttons are opt-in: setPositiveButton and
 * setCancelButton set flags that create and the listener check.
 */
package com.zennolia.projectx.widget;

import app.ui.common.ImmersiveDialogBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.R;

import runnables.ResetRunnable;
import dialogs.DialogPositiveListener;

public final class PreviewDownloadDialog extends ImmersiveDialogBuilder implements DownloadProgress.DownloadProgressView {

    public final TextView titleText;
    public final TextView messageText;
    public final TextView progressText;
    public final TextView positiveButton;
    public final TextView negativeButton;
    public final TextView cancelButton;
    public final LineSeekBar progressBar;

    public boolean showCancel = false;
    public boolean showPositive = false;
    public boolean showNegative = false;

    public AlertDialog dialog;
    public DownloadProgress progress;

    public PreviewDownloadDialog(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The layout is inflated without a parent and handed to setView(View); the setView(int)
        // overload below throws, so this layout is the only content.
        View view = inflater.inflate(R.layout.dialog_preview_download, null, false);

        setView(view);

        titleText = view.findViewById(R.id.txt_title);
        messageText = view.findViewById(R.id.txt_message);
        progressText = view.findViewById(R.id.txt_progress);
        positiveButton = view.findViewById(R.id.txt_positive);
        negativeButton = view.findViewById(R.id.txt_negative);
        cancelButton = view.findViewById(R.id.txt_progress_btn);
        progressBar = view.findViewById(R.id.pg_progress);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final AlertDialog create() {

        dialog = super.create();

        // Make dialog backgroud transparent
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Keep the progress label and buttons in sync with the bar
        progressBar.setLineSeekBarChangeListener(new LineSeekBar.LineSeekBarChangeListener() {

            @Override
            public void onStartSeek(LineSeekBar seekBar) {

            }

            @Override
            public void onStopSeek(LineSeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(LineSeekBar seekBar, int progress, boolean fromUser) {
                // This runs only when the bar's value actually changes, because updateProgress
                // returns early on equal values.
                progressText.setText(progress + "%");

                if (showPositive) {
                    // Only exactly 100 counts as done: 99 hides the positive and negative buttons
                    // and shows cancel, and 100 does the reverse.
                    positiveButton.setVisibility(progress == 100 ? View.VISIBLE : View.GONE);
                }

                if (showNegative) {
                    negativeButton.setVisibility(progress == 100 ? View.VISIBLE : View.GONE);
                }

                if (showCancel) {
                    cancelButton.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
                }

            }
        });

        // The listener fires only on later changes, so visibility for the current value is set
        // here once. With no DownloadProgress attached, the buttons keep their current visibility.
        if (progress != null) {

            int value = progress.progress;

            if (showPositive) {
                positiveButton.setVisibility(value == 100 ? View.VISIBLE : View.GONE);
            }

            if (showNegative) {
                negativeButton.setVisibility(value == 100 ? View.VISIBLE : View.GONE);
            }

            if (showCancel) {
                cancelButton.setVisibility(value == 100 ? View.GONE : View.VISIBLE);
            }
        }

        return dialog;
    }

    @Override
    public final AlertDialog.Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
        // throw null raises a NullPointerException, so this overload and the three below cannot be
        // used with this dialog.
        throw null;
    }

    @Override
    public final AlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        throw null;
    }

    @Override
    public final AlertDialog.Builder setPositiveButton(CharSequence title, DialogInterface.OnClickListener listener) {
        throw null;
    }

    @Override
    public final AlertDialog.Builder setView(int layoutRes) {
        throw null;
    }

    public final AlertDialog.Builder setPositiveButton(int textId, final DialogInterface.OnClickListener callback) {
        // This only records the flag and wires the click; the button's visibility is decided in
        // create or when the progress changes.
        showPositive = true;

        this.positiveButton.setText(textId);
        this.positiveButton.setOnClickListener(new DialogPositiveListener(8, this, callback));
        return this;
    }

    public final void setCancelButton(final View.OnClickListener callback) {
        showCancel = true;
        // Unlike the positive button, cancel is shown at once, and it is hidden later when
        // progress reaches 100.
        this.cancelButton.setVisibility(View.VISIBLE);
        this.cancelButton.setText(R.string.label_cancel_upper);
        this.cancelButton.setOnClickListener(new ResetRunnable(7, this, callback));
    }
}
