/*
 * Builds and shows a loading dialog that cannot be cancelled. It inflates the loading layout,
 * starts the image's frame animation if it has one, and wraps the view in an
 * ImmersiveDialogBuilder dialog with a transparent window background. The dialog is returned
 * already showing, so the caller only has to dismiss it.
 */
package app.ui.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.R;

public final class LoadingDialogFactory {
    public static AlertDialog createLoadingDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View customView = inflater.inflate(R.layout.dialog_loading, null);

        ImageView loadingView = (ImageView) customView.findViewById(R.id.img_loading);
        Drawable drawable = loadingView.getDrawable();
        // Other drawable types are left as they are, and the isRunning check avoids restarting an
        // animation already in progress.
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable animation = (AnimationDrawable) drawable;
            if (!animation.isRunning()) {
                animation.start();
            }
        }

        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(context);
        builder.setView(customView);
        // Cancel is disabled, so back presses and outside touches leave the dialog up; it closes
        // only when code dismisses it.
        builder.setCancelable(false);

        AlertDialog loadingDialog = builder.create();
        // A transparent window background leaves only the inflated layout's own drawing visible.
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.show();

        return loadingDialog;
    }
}
