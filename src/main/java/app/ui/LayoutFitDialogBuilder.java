/*
 * AlertDialog builder that scales custom views with the app-wide screen metrics before they go
 * into the dialog. The constructor needs ScreenSize set up, and only views passed to setView(View)
 * are scaled.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import app.sensors.ViewScaler;

public class LayoutFitDialogBuilder extends AlertDialog.Builder {

    public ViewScaler layoutFitter;

    public LayoutFitDialogBuilder(@NonNull Context context) {
        super(context);
        AlertDialog.Builder builder = this;

        ScreenSize s = ScreenSize.getInstance(builder.getContext());
        layoutFitter = new ViewScaler(builder.getContext(), s.width, s.height, s.density);
    }


    @Override
    public final AlertDialog.Builder setView(View view) {
        // A null view is passed on to the builder unscaled.
        if (view != null) {
            if (layoutFitter != null)
                layoutFitter.scaleViewTree(view);
        }
        return super.setView(view);
    }
}
