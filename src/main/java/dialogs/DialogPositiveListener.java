/*
 * Turns one button click into one screen action chosen by kind. target is usually the owning
 * fragment or widget, and arg is the dialog to close or a listener to forward to. Kinds without a
 * case end in an IllegalStateException.
 */
package dialogs;

import android.content.DialogInterface;
import android.view.View;

import app.ui.common.QuietDialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.widget.GhostButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import relation.KeyRequest;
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
            // ZalveVioFragment's password-error dialog, "delete": the rock light is removed from
            // this phone, then the screen closes.
            case 6: {
                ZalveVioFragment fragment = (ZalveVioFragment) this.target;
                ((AlertDialog) this.arg).dismiss();
                ZalveVioViewModel2 viewModel = fragment.getViewModel();
                KeyRequest device = viewModel.deviceInfo.getValue();
                // With no device loaded there is nothing to delete, and the screen closes at once.
                if (device == null) {
                    NavHostFragment.findNavController(fragment).navigateUp();
                    return;
                }
                // The delete runs on the io scheduler, and its result is observed on the main
                // thread, where navigation runs. On failure the screen stays open and shows the
                // error message. The subscription is added to the view model's disposables.
                viewModel.addDisposable(viewModel.database.deviceDao().delete(device)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(() -> NavHostFragment.findNavController(fragment).navigateUp(),
                                error -> viewModel.messageEvent.post(error.getMessage())));
                return;
            }
            // VirtualKeypadFragment's Bluetooth prompt, "enable": asks the system to turn
            // Bluetooth on, then closes the prompt.
            case 2: {
                com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment fragment = (com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment) this.target;
                // The request is launched before the prompt is dismissed; the launcher delivers
                // the system's answer to the fragment.
                fragment.enableBtLauncher.launch(new android.content.Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                ((AlertDialog) this.arg).dismiss();
                return;
            }
            // SelectDeviceFragment's Bluetooth prompt, "enable": the result goes to its
            // SelectDeviceResultHandler, which starts the scan.
            case 4: {
                com.zennolia.projectx.ui.home.SelectDeviceFragment fragment = (com.zennolia.projectx.ui.home.SelectDeviceFragment) this.target;
                // Launches the Bluetooth enable request through the launcher named
                // permissionLauncher, as the fragment registered it.
                fragment.permissionLauncher.launch(new android.content.Intent("android.bluetooth.adapter.action.REQUEST_ENABLE"));
                ((AlertDialog) this.arg).dismiss();
                return;
            }
            // SelectKeypadFragment's Bluetooth prompt, "back": closes the prompt and the screen.
            case 5: {
                com.zennolia.projectx.ui.home.SelectKeypadFragment fragment = (com.zennolia.projectx.ui.home.SelectKeypadFragment) this.target;
                ((AlertDialog) this.arg).dismiss();
                // Closes the dialog first, then leaves the screen.
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            }
            // GhostButton's edit icon.
            case 7: {
                GhostButton ghostButton = (GhostButton) this.target;
                GhostButton.GhostButtonListener listener = (GhostButton.GhostButtonListener) this.arg;
                // The click is forwarded together with the button itself, so one listener can
                // serve several buttons.
                listener.onEditClick(ghostButton);
                return;
            }
            // PreviewDownloadDialog's positive button: the listener runs with which=1, then the
            // dialog is dismissed.
            case 8: {
                PreviewDownloadDialog previewDownloadDialog = (PreviewDownloadDialog) this.target;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener) this.arg;
                // The listener gets a new QuietDialogInterface rather than the shown dialog, and
                // it runs before dismiss, while the dialog is still on screen.
                listener.onClick(new QuietDialogInterface(), 1);
                previewDownloadDialog.dialog.dismiss();
                return;
            }
            default:
                // Reached by any kind without a case here, e.g. 1 or 3.
                throw new IllegalStateException("Unknown click kind " + this.kind);
        }
    }
}
