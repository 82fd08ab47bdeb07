package app.ui.common;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.b_2;

import app.ui.LayoutFitDialogBuilder;

public class ImmersiveDialogBuilder extends LayoutFitDialogBuilder {
    @Override
    public b_2 a() {
        b_2 dialog = super.a();

        Window window = dialog.getWindow();
        // The window stays non-focusable only until shown. DialogWindowShowListener, attached
        // below, clears this flag in onShow.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.getDecorView().setSystemUiVisibility(0x1706);

        dialog.setOnShowListener(new DialogWindowShowListener(window));

        return dialog;
    }

    protected ImmersiveDialogBuilder(Context context) {
        super(context);
    }
}
