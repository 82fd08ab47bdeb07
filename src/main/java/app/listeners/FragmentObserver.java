/*
 * Routes each observed value to one screen or view-model action, chosen by the kind fixed at
 * construction. The actions are snackbars, disconnect and error dialogs, action-bar and adapter
 * updates, a loading dialog and a download-progress dialog. Every case casts target, and most also
 * cast the incoming value, so pairing a kind with the wrong target or sending the wrong value type
 * fails with ClassCastException on the first change. Several cases keep dialogs and progress
 * objects in fields of the target fragment, so repeated values reuse one dialog rather than
 * stacking new ones.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.lifecycle.Observer;

import app.ui.listeners.DialogActionClickListener;

import app.action.ActionClickListener;
import app.action.DismissDialogClickListener;

import app.devicesetup.MultiCallback;

import app.ui.observers.ConfirmActionClickListener;
import app.ui.observers.DialogDismissClickListener;
import app.ui.observers.MultiActionClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleAdapter;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;
import com.zennolia.projectx.widget.DownloadProgress;
import com.zennolia.projectx.widget.PreviewDownloadDialog;

import app.ui.ScreenSize;

import app.databinding.WcGalleryPreviewBinding;

import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.ListItemHolder;

import app.sensors.ViewScaler;

import java.util.List;
import java.util.Objects;

import app.gallery.NoOpDialogClickListener;
import app.gallery.PreviewFileClickListener;

public final class FragmentObserver implements Observer {
    /**
     * The object the chosen case acts on; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Selects the case in onChanged: 0 to 12 pick specific cases, and any other value falls to the
     * default, which treats target as a WCSettingOptionListFragment.
     */
    public final int kind;

    public FragmentObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0 -> {
    ZalveVioEditFunctionFragment zalveVioEditFunctionFragment = (ZalveVioEditFunctionFragment) target;
    String notificationText = (String) obj;

    // requireView throws IllegalStateException if the fragment's view does not exist when the
    // value arrives.
    Snackbar.make(zalveVioEditFunctionFragment.requireView(), notificationText, Snackbar.LENGTH_SHORT).show();
}
            case 1 -> {
    ZalveVioSelectIconFragment zalveVioSelectIconFragment = (ZalveVioSelectIconFragment) target;
    // A false value leaves the title unchanged, and a null value fails when unboxed.
    Boolean allowEdit = (Boolean) obj;

    if (allowEdit) {
      zalveVioSelectIconFragment.getActionBarHelper().setTitle(zalveVioSelectIconFragment.getString(
            R.string.label_add_device_setting_upper));
    }
}
            case 2 -> {
    ZalveVioSettingCategoryListFragment zalveVioSettingCategoryListFragment = (ZalveVioSettingCategoryListFragment) target;
    // The value is not read, so any change shows this one-button notice.
    View inflate = zalveVioSettingCategoryListFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
    Context view2 = zalveVioSettingCategoryListFragment.requireContext();
    ImmersiveDialogBuilder build = new ImmersiveDialogBuilder(view2);
    build.setView(inflate);
    // Not cancelable, so back presses and outside taps do not close it.
    build.setCancelable(false);

    AlertDialog show = build.create();
    ((TextView) inflate.findViewById(R.id.txt_content)).setText(R.string.msg_need_connect_rock_light_cam);
    Button button = (Button) inflate.findViewById(R.id.btn_mid);
    button.setText(zalveVioSettingCategoryListFragment.getString(R.string.label_ok_upper));
    // The listener is built with the dialog returned by create(), which is why create() runs
    // before the button is wired.
    button.setOnClickListener(new DialogDismissClickListener(show, 8));

    show.show();
}
            case 3 -> {
    ZalveVioSettingListFragment zalveVioSettingListFragment = (ZalveVioSettingListFragment) target;

    // Compared by identity, so only this DeviceState constant opens the dialog and other states do
    // nothing.
    if (obj == DeviceState.STATE_DISCONNECTED) {
    Context l = zalveVioSettingListFragment.requireContext();
    int theme = ImmersiveDialogBuilder.resolveDialogTheme(l, ImmersiveDialogBuilder.resolveDialogTheme(l, 0));
    ContextThemeWrapper context = new ContextThemeWrapper(l, theme);
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    ScreenSize screenSize = ScreenSize.getInstance(context);
    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
    // Not cancelable, so back presses and outside taps do not close the disconnect notice.
    builder.setCancelable(false);
    builder.setTitle(R.string.label_rock_light_disconnected);
    builder.setMessage(R.string.msg_rock_light_disconnected);
    String confirm = zalveVioSettingListFragment.getString(R.string.label_confirm_upper);
    builder.setPositiveButton(confirm, new DialogActionClickListener(zalveVioSettingListFragment, 15));
    builder.show();
  }
                }
            case 4 -> {
    SelectVehicleFragment selectVehicleFragment = (SelectVehicleFragment) target;
    Boolean isDragging = (Boolean) obj;

    // requireNonNull throws if isLoading has no value yet. The up button is shown while loading or
    // while dragging.
    Boolean isLoading = selectVehicleFragment.getViewModel2().isLoading.getValue();
    Objects.requireNonNull(isLoading);
    selectVehicleFragment.getActionBarHelper().setDisplayHomeAsUpEnabled(isLoading || isDragging);

    selectVehicleFragment.getActionBarHelper().setHomeAsUpIndicator(isDragging ? R.drawable.appbar_img_close : 0);

    VehicleAdapter vehicleAdapter = selectVehicleFragment.adapter;
    boolean dragging = isDragging;
    // Only a real change resets the selection to -1 and rebinds every row with the PAYLOAD_REFRESH
    // payload, letting rows update through partial binding. A repeated equal value does nothing.
    if (dragging != vehicleAdapter.isDragging) {
      vehicleAdapter.isDragging = dragging;
      vehicleAdapter.selectedPosition = -1;
      vehicleAdapter.notifyItemRangeChanged(0, vehicleAdapter.getItemCount(), "PAYLOAD_REFRESH");
    }
}
            case 5 -> {
    VehicleProfileFragment vehicleProfileFragment = (VehicleProfileFragment) target;

    // Any value, whatever it is, navigates up.
    vehicleProfileFragment.navigateUp();
}
            case 6 -> {
    WCGalleryFragment wCGalleryFragment = (WCGalleryFragment) target;

    String message = (String) obj;

    // A null value closes the loading dialog if it is showing. Any other string becomes the
    // loading message, and the dialog is opened if needed.
    if (message == null) {
      Dialog dialog = wCGalleryFragment.deleteDialog;
      if (dialog != null && dialog.isShowing()) {
        wCGalleryFragment.deleteDialog.dismiss();
      }
    } else {
      // The holder outlives individual dialogs and keeps the latest text, so a dialog built later
      // starts with that text.
      if (wCGalleryFragment.listItemHolder == null) {
        wCGalleryFragment.listItemHolder = new ListItemHolder();
      }

      ListItemHolder listItemHolder = wCGalleryFragment.listItemHolder;
      listItemHolder.text = message;
      ListItemHolder.ItemListener itemListener = listItemHolder.listener;

      // A listener exists once a dialog has been built, and its target is that dialog's message
      // view, which is updated in place here.
      if (itemListener != null) {
        TextView textView = (TextView) ((MultiCallback) itemListener).target;
        textView.setText(message);
        textView.setVisibility(View.VISIBLE);
      }
      Dialog loadingDialog = wCGalleryFragment.deleteDialog;
      // A new dialog is built only when none is showing, so a stream of messages updates one
      // dialog.
      if (loadingDialog == null || !loadingDialog.isShowing()) {
        Context l = wCGalleryFragment.requireContext();
        ListItemHolder listItemHolder2 = wCGalleryFragment.listItemHolder;
        View inflate = LayoutInflater.from(l).inflate(R.layout.dialog_loading, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img_loading);
        TextView textView2 = (TextView) inflate.findViewById(R.id.txt_msg);
        // Registering this wrapper lets later messages reach this dialog's text view through the
        // branch above.
        MultiCallback multiCallback = new MultiCallback(textView2, 14);
        listItemHolder2.listener = multiCallback;
        textView2.setText(listItemHolder2.text);
        textView2.setVisibility(View.VISIBLE);

        Drawable drawable = imageView.getDrawable();
        // Starts the animation only if the drawable is an AnimationDrawable that is not already
        // running.
        if (drawable instanceof AnimationDrawable) {
          AnimationDrawable animationDrawable = (AnimationDrawable) drawable;
          if (!animationDrawable.isRunning()) {
            animationDrawable.start();
          }
        }

        ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(l);
            immersiveDialogBuilder.setView(inflate);
            immersiveDialogBuilder.setCancelable(false);
            AlertDialog show = immersiveDialogBuilder.create();
            android.view.Window window = show.getWindow();
            // Color 0 is fully transparent, so only the inflated layout shows.
            android.graphics.drawable.ColorDrawable colorDrawable = new android.graphics.drawable.ColorDrawable(0);
            window.setBackgroundDrawable(colorDrawable);
            show.show();
            // Stored so that the next null can dismiss it and the next message finds it showing.
            wCGalleryFragment.deleteDialog = show;
      }
    }
}
            case 7 -> {
    WCGalleryPreviewFragment wCGalleryPreviewFragment = (WCGalleryPreviewFragment) target;
    // Progress code: a negative value is a failure, 101 opens the current file, and 0 to 100 or
    // anything above 101 is progress.
    Integer num = (Integer) obj;

            // Example: -2 shows the storage-almost-full text, while -1 or -5 shows the generic
            // incomplete text; any open progress dialog is closed first.
            if (num.intValue() < 0) {
      Dialog dialog1 = wCGalleryPreviewFragment.confirmDialog;
      if (dialog1 != null && dialog1.isShowing()) {
        wCGalleryPreviewFragment.confirmDialog.dismiss();
      }
      View inflate = wCGalleryPreviewFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
      Context l = wCGalleryPreviewFragment.requireContext();
      ImmersiveDialogBuilder build = new ImmersiveDialogBuilder(l);
                build.setView(inflate);
                build.setCancelable(false);
                AlertDialog dialog = build.create();
                ((TextView) inflate.findViewById(R.id.txt_content)).setText(num.intValue() == -2
                    ? R.string.label_download_incomplete_storage_almost_full_upper
                    : R.string.label_download_incomplete_upper);
                Button button = (Button) inflate.findViewById(R.id.btn_mid);
                button.setText(wCGalleryPreviewFragment.getString(R.string.label_ok_upper));
                button.setOnClickListener(new DismissDialogClickListener(dialog, 10));
                dialog.show();
            } else {

              if (num.intValue() == 101) {
                // A 101 also closes the progress dialog before the file is opened.
                Dialog dialog1 = wCGalleryPreviewFragment.confirmDialog;
                if (dialog1 != null && dialog1.isShowing()) {
                  wCGalleryPreviewFragment.confirmDialog.dismiss();
                }
                // Opens the file the pager currently shows, and skips -1 or an index past the end
                // of the thumbnail list.
                int currentItem = wCGalleryPreviewFragment.getBinding2().pager.getCurrentItem();
                List<WCFile> list = wCGalleryPreviewFragment.thumbnailAdapter.getCurrentList();

                if (currentItem != -1 && currentItem < list.size()) {
                WCFile wCFile = list.get(currentItem);
                wCGalleryPreviewFragment.getViewModel2().openFile(wCFile);
                }
              } else {
    // One DownloadProgress lives on the fragment across values, so each update moves the same bar.
    if (wCGalleryPreviewFragment.loadingView == null) {
      wCGalleryPreviewFragment.loadingView = new DownloadProgress();
    }

    // Example: 42 shows downloading at 42, while 100 or 150 shows complete with the bar held at
    // 100.
    if (num.intValue() < 100) {
        wCGalleryPreviewFragment.loadingView.setTitle(wCGalleryPreviewFragment.getString(R.string.label_downloading_sign_upper));
      wCGalleryPreviewFragment.loadingView.setProgress(num);
    } else {
      wCGalleryPreviewFragment.loadingView.setTitle(wCGalleryPreviewFragment.getString(R.string.label_download_complete_upper));
      wCGalleryPreviewFragment.loadingView.setProgress(100);
    }
                Dialog confirmDialog = wCGalleryPreviewFragment.confirmDialog;
                // The dialog is built once, and later values only change the shared progress
                // object above.
                if (confirmDialog == null || !confirmDialog.isShowing()) {
                  Context l = wCGalleryPreviewFragment.requireContext();
                  PreviewDownloadDialog previewDownloadDialog = new PreviewDownloadDialog(l);
                  previewDownloadDialog.setCancelButton(new PreviewFileClickListener(wCGalleryPreviewFragment, 1));
                  previewDownloadDialog.setPositiveButton(R.string.label_play_now_upper, new ActionClickListener(wCGalleryPreviewFragment, 9));
                  NoOpDialogClickListener dialogActionClickListener = new NoOpDialogClickListener();
                  // Turns on the negative button, which is labelled OK and wired with a
                  // MultiActionClickListener combining the dialog and a NoOpDialogClickListener.
                  previewDownloadDialog.showNegative = true;
                  previewDownloadDialog.negativeButton.setText(R.string.label_ok_upper);
                  previewDownloadDialog.negativeButton.setOnClickListener(new MultiActionClickListener(5, previewDownloadDialog, dialogActionClickListener));
                  DownloadProgress loadingView = wCGalleryPreviewFragment.loadingView;
                  // Any progress the dialog already holds is detached before the fragment's is
                  // attached, so only the shared one drives this dialog.
                  DownloadProgress old = previewDownloadDialog.progress;
                  if (old != null) {
                    old.attachView(null);
                  }

                  if (loadingView != null) {
                    loadingView.attachView(previewDownloadDialog);
                  }

                  previewDownloadDialog.progress = loadingView;
                  previewDownloadDialog.setCancelable(false);

                  // Stored so that the next value reuses or dismisses this dialog.
                  wCGalleryPreviewFragment.confirmDialog = previewDownloadDialog.show();
                }
      }
    }
}
            case 8 -> {
    WCGalleryVideoPlayerFragment wCGalleryVideoPlayerFragment = (WCGalleryVideoPlayerFragment) target;
    String message = (String) obj;

    // Shows the value as a short snackbar; requireView throws IllegalStateException if the
    // player's view is gone.
    Snackbar.make(wCGalleryVideoPlayerFragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
}
            case 9 -> {
    WCSettingCategoryListFragment wCSettingCategoryListFragment = (WCSettingCategoryListFragment) target;

    // Builds the same non-cancelable disconnect dialog as kind 3, but with headlight texts and a
    // confirm listener built with code 9.
    if (obj == DeviceState.STATE_DISCONNECTED) {
    Context l2 = wCSettingCategoryListFragment.requireContext();
    int theme = ImmersiveDialogBuilder.resolveDialogTheme(l2, ImmersiveDialogBuilder.resolveDialogTheme(l2, 0));
    ContextThemeWrapper context = new ContextThemeWrapper(l2, theme);
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    ScreenSize screenSize = ScreenSize.getInstance(context);
    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
    builder.setCancelable(false);
    builder.setTitle(R.string.label_headlight_disconnected);
    builder.setMessage(R.string.msg_headlight_disconnected);

    String confirm = wCSettingCategoryListFragment.getString(R.string.label_confirm_upper);
    builder.setPositiveButton(confirm, new ConfirmActionClickListener(wCSettingCategoryListFragment, 9));
    builder.show();
  }
                }
            case 10 -> {
    WCSettingAdapter wCSettingAdapter = (WCSettingAdapter) target;
    // The value must be a List, and it is handed to the adapter as given.
    wCSettingAdapter.submitList((List) obj);
}
            case 11 -> {
    WCSettingListFragment wCSettingListFragment = (WCSettingListFragment) target;

    // Same as kind 9, except the positive button uses DialogActionClickListener with code 19.
    if (obj == DeviceState.STATE_DISCONNECTED) {

    Context l = wCSettingListFragment.requireContext();
    int theme = ImmersiveDialogBuilder.resolveDialogTheme(l, ImmersiveDialogBuilder.resolveDialogTheme(l, 0));
    ContextThemeWrapper context = new ContextThemeWrapper(l, theme);
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
    ScreenSize screenSize = ScreenSize.getInstance(context);
    new ViewScaler(context, screenSize.width, screenSize.height, screenSize.density);
    AlertDialog.Builder builder = new ImmersiveDialogBuilder(context);
    builder.setCancelable(false);
    builder.setTitle(R.string.label_headlight_disconnected);
    builder.setMessage(R.string.msg_headlight_disconnected);

    String confirm = wCSettingListFragment.getString(R.string.label_confirm_upper);
    builder.setPositiveButton(confirm, new DialogActionClickListener(wCSettingListFragment, 19));
    builder.show();
  }
                }
            case 12 -> {
    WCSettingViewModel wCSettingViewModel = (WCSettingViewModel) target;
    String property = (String) obj;

    // Only stored on the view model; nothing else happens here.
    wCSettingViewModel.pendingValue = property;
}
            default -> {
    // Reached for kind 13 and for any other unmatched kind.
    WCSettingOptionListFragment wCSettingOptionListFragment = (WCSettingOptionListFragment) target;
    String key = (String) obj;

    Snackbar.make(wCSettingOptionListFragment.requireView(), key, Snackbar.LENGTH_SHORT).show();
}
        }
    }
}
