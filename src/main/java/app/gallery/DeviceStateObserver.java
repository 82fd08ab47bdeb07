/*
 * Reacts to LiveData values for several screens, and the kind chosen at construction decides both
 * the fragment type and the reaction. Kind 0 drives delete progress on the gallery preview. A
 * value of -1 replaces any open progress dialog with a one-button "incomplete" notice. Any other
 * value is a percent pushed into the fragment's shared DownloadProgress, and a progress dialog is
 * built only when none is showing. Kinds 1, 2 and 3 and any other kind react only to
 * DeviceState.STATE_DISCONNECTED by showing a non-cancelable disconnection alert whose confirm
 * button gets a screen-specific listener. The fragment passed in must match the kind, or the cast
 * throws ClassCastException.
 */
package app.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.action.ActionClickListener;
import app.sensors.ViewScaler;
import app.ui.DataBindingFragment;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.observers.FragmentDismissClickListener;
import app.ui.support.DialogClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.widget.DownloadProgress;
import com.zennolia.projectx.widget.PreviewDownloadDialog;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;

public final class DeviceStateObserver implements Observer {

    /**
     * 0 is the preview delete progress, 1 the video player, 2 the setting category list, 3 the
     * device info screen, and anything else the setting option list.
     */
    public final int kind;
    public final DataBindingFragment fragment;

    public DeviceStateObserver(DataBindingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        // The label lets the progress branch leave early, without building a second dialog, while
        // one is still showing; nothing follows the block, so leaving it ends the call.
        other_delete_progress:{
            final DataBindingFragment fragment = this.fragment;
            switch (kind) {
                case 0: {
                    WCGalleryPreviewFragment fragment2 = (WCGalleryPreviewFragment) fragment;
                    // Kind 0 expects a non-null Integer, because it is unboxed straight away.
                    Integer value = (Integer) o;
                    int state = value.intValue();
                    // -1 marks a deletion that did not finish, and every other value is treated as
                    // a percentage.
                    if (state == -1) {
                        // The open progress dialog is closed first so the failure notice does not
                        // stack on top of it.
                        if (fragment2.shareDialog != null) {
                            Dialog it = fragment2.shareDialog;
                            if (it != null && it.isShowing()) {
                                fragment2.shareDialog.dismiss();
                            }
                        }
                        View dialogView = fragment2.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                        Context dialogContext = fragment2.requireContext();
                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(dialogContext);
                        builder.setView(dialogView);
                        // Not cancelable, so only the OK button, through
                        // FragmentDismissClickListener, closes the notice.
                        builder.setCancelable(false);
                        AlertDialog dialog = builder.create();
                        TextView content = (TextView) dialogView.findViewById(R.id.txt_content);
                        content.setText(R.string.label_delete_incomplete_upper);
                        Button confirm = (Button) dialogView.findViewById(R.id.btn_mid);
                        confirm.setText(fragment2.getString(R.string.label_ok_upper));
                        confirm.setOnClickListener(new FragmentDismissClickListener(dialog, 6));
                        dialog.show();
                    } else {
                        // The progress model is created once and reused, so each update changes
                        // the same object the showing dialog is attached to.
                        if (fragment2.progressView == null) {
                            fragment2.progressView = new DownloadProgress();
                        }
                        int percent = value.intValue();
                        // Values below 100 show the "deleting" title with the raw value, for
                        // example 42 gives "deleting" at 42. Anything 100 or above shows
                        // "complete" and is pinned to 100, so 130 still displays 100.
                        if (percent < 100) {
                            String message = fragment2.getString(R.string.label_deleting_sign_upper);
                            fragment2.progressView.setTitle(message);
                            fragment2.progressView.setProgress(value);
                        } else {
                            String message = fragment2.getString(R.string.label_delete_complete_upper);
                            fragment2.progressView.setTitle(message);
                            fragment2.progressView.setProgress(100);
                        }

                        // keep the progress dialog that is already showing
                        if (fragment2.shareDialog != null) {
                            Dialog it = fragment2.shareDialog;
                            if (it != null && it.isShowing()) {
                                // The new title and value were already written to the shared
                                // progress object above, so a showing dialog attached to it picks
                                // them up without being rebuilt.
                                break other_delete_progress;
                            }
                        }

                        Context dialogContext = fragment2.requireContext();
                        PreviewDownloadDialog dialog = new PreviewDownloadDialog(dialogContext);
                        // Cancel uses PreviewDeleteClickListener with kind 1, which disposes the
                        // view model's subscription and so stops the running deletion.
                        PreviewDeleteClickListener cancelListener = new PreviewDeleteClickListener(fragment2, 1);
                        dialog.setCancelButton(cancelListener);
                        // OK has a listener that does nothing of its own.
                        DialogInterface.OnClickListener okListener = new NoOpDialogClickListener();
                        dialog.setPositiveButton(R.string.label_ok_upper, okListener);
                        DownloadProgress progress = fragment2.progressView;
                        // Any progress object the new dialog already holds is detached before the
                        // shared one is attached, so only the shared model drives this dialog.
                        DownloadProgress previous = dialog.progress;
                        if (previous != null) {
                            previous.attachView(null);
                        }

                        if (progress != null) {
                            progress.attachView(dialog);
                        }
                        dialog.progress = progress;
                        dialog.setCancelable(false);
                        // Storing the shown dialog is what lets later updates find it through
                        // isShowing and skip building another.
                        fragment2.shareDialog = dialog.show();
                    }

                    return;
                }


                case 1: {
                    WCGalleryVideoPlayerFragment fragment2 = (WCGalleryVideoPlayerFragment) fragment;
                    // The comparison is by reference, so only the exact STATE_DISCONNECTED
                    // constant opens the alert and other states are ignored.
                    if (DeviceState.STATE_DISCONNECTED == o) {
                        Context context = fragment2.requireContext();
                        // The resolved theme id is wrapped into a themed context, and the builder
                        // below is created from that context so the alert uses it.
                        int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                        Context themedContext = new ContextThemeWrapper(context,theme);
                        LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");

                        ScreenSize screenSize = ScreenSize.getInstance(themedContext);

                        int height = screenSize.height;
                        int density = screenSize.density;
                        int width = screenSize.width;
                        new ViewScaler(themedContext,width,height,density);

                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                        // Not cancelable, so back presses and outside taps cannot close it and the
                        // user must confirm.
                        builder.setCancelable(false);
                        builder.setTitle(R.string.label_headlight_disconnected);
                        builder.setMessage(R.string.msg_headlight_disconnected);
                        String confirmLabel = fragment2.getString(R.string.label_confirm_upper);
                        // The video player's confirm action comes from ConfirmDialogClickListener
                        // with code 8.
                        ConfirmDialogClickListener listener = new ConfirmDialogClickListener(fragment2,8);
                        builder.setPositiveButton(confirmLabel, listener);
                        builder.show();
                    }

                    return;
                }



                case 2: {
                    WCSettingCategoryListFragment fragment2 = (WCSettingCategoryListFragment) fragment;
                    // Same disconnection handling as kind 1, but with the rock light strings.
                    if (DeviceState.STATE_DISCONNECTED == o) {
                        Context context = fragment2.requireContext();
                        int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                        Context themedContext = new ContextThemeWrapper(context,theme);
                        LayoutInflater inflater = (LayoutInflater)themedContext.getSystemService("layout_inflater");


                        ScreenSize screenSize = ScreenSize.getInstance(themedContext);

                        int height = screenSize.height;
                        int density = screenSize.density;
                        int width = screenSize.width;
                        new ViewScaler(themedContext,width,height,density);


                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                        builder.setCancelable(false);
                        builder.setTitle(R.string.label_rock_light_disconnected);
                        builder.setMessage(R.string.msg_rock_light_disconnected);
                        String confirmLabel = fragment2.getString(R.string.label_confirm_upper);
                        // The category list uses ActionClickListener instead of
                        // ConfirmDialogClickListener for its confirm action.
                        ActionClickListener listener = new ActionClickListener(fragment2,10);
                        builder.setPositiveButton(confirmLabel, listener);
                        builder.show();
                    }

                    return;
                }



                case 3: {
                    WCSettingDeviceInfoFragment fragment2 = (WCSettingDeviceInfoFragment) fragment;
                    // Same headlight alert as kind 1, on the device info screen.
                    if (DeviceState.STATE_DISCONNECTED == o) {
                        Context context = fragment2.requireContext();
                        int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                        Context themedContext = new ContextThemeWrapper(context,theme);
                        LayoutInflater inflater = (LayoutInflater)themedContext.getSystemService("layout_inflater");


                        ScreenSize screenSize = ScreenSize.getInstance(themedContext);

                        int height = screenSize.height;
                        int density = screenSize.density;
                        int width = screenSize.width;
                        new ViewScaler(themedContext,width,height,density);



                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                        builder.setCancelable(false);
                        builder.setTitle(R.string.label_headlight_disconnected);
                        builder.setMessage(R.string.msg_headlight_disconnected);
                        String confirmLabel = fragment2.getString(R.string.label_confirm_upper);
                        // Code 9 tells this ConfirmDialogClickListener apart from the video
                        // player's code 8.
                        ConfirmDialogClickListener listener = new ConfirmDialogClickListener(fragment2,9);
                        builder.setPositiveButton(confirmLabel, listener);
                        builder.show();
                    }

                    return;
                }




                // Every kind other than 0 to 3 lands here, so the fragment must be a
                // WCSettingOptionListFragment.
                default: {
                    WCSettingOptionListFragment fragment2 = (WCSettingOptionListFragment) fragment;
                    if (DeviceState.STATE_DISCONNECTED == o) {
                        Context context = fragment2.requireContext();

                        int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                        Context themedContext = new ContextThemeWrapper(context,theme);

                        LayoutInflater inflater = (LayoutInflater)themedContext.getSystemService("layout_inflater");

                        ScreenSize screenSize = ScreenSize.getInstance(themedContext);

                        int height = screenSize.height;
                        int density = screenSize.density;

                        int width = screenSize.width;
                        new ViewScaler(themedContext,width,height,density);

                        ImmersiveDialogBuilder builder= new ImmersiveDialogBuilder(themedContext);
                        builder.setCancelable(false);

                        builder.setTitle(R.string.label_headlight_disconnected);
                        builder.setMessage(R.string.msg_headlight_disconnected);
                        String confirmLabel = fragment2.getString(R.string.label_confirm_upper);
                        // The option list's confirm action comes from DialogClickListener with
                        // code 10.
                        DialogClickListener listener = new DialogClickListener(fragment2, 10);
                        builder.setPositiveButton(confirmLabel, listener);
                        builder.show();
                    }

                    return;
                }

            }
        }

    }


}
