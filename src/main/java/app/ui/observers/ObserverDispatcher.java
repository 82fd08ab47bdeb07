/*
 * Routes LiveData updates to one of many screens or view models through a single Observer class.
 * The constructor fixes a target object and an integer type. onChanged then switches on that type
 * and casts both the target and the incoming value to the classes that branch expects. The
 * branches repeat a few shapes: Boolean radio flags that latch a state and tear down work when the
 * radio goes off; DeviceState values that raise a non-cancelable disconnection alert; Boolean or
 * enum busy values that show or dismiss a loading dialog stored on the fragment; String messages
 * shown as short Snackbars; lists pushed to adapters; and gallery delete progress. Each instance
 * serves one branch, so the type given at construction must match the target's class, or the first
 * change throws ClassCastException.
 */
package app.ui.observers;

import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.action.DismissClickListener;
import app.action.DismissDialogClickListener2;
import app.action.FragmentActionListener;
import app.camera.task.RecordEventType;
import connection.ConnectionManager;
import app.gallery.GalleryClickListener;
import app.headlight.ButtonEnablingTextWatcher;
import app.headlight.HeadLightClickListener;
import app.sensors.BleScanner;
import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.ViewModelFragment;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.support.DialogClickListener;
import app.util.Toasts;
import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.home.WifiScanViewModel;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.login.LoginViewModel;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.vehicle.SelectVehicleFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.widget.DownloadProgress;
import com.zennolia.projectx.widget.PreviewDownloadDialog;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * The only state is the two final fields set once in the constructor. Any type outside 0 to 28,
 * including a negative one, falls into the default gallery branch, which expects a
 * WCGalleryFragment target and Integer values.
 */
public final class ObserverDispatcher implements Observer {

  // selects which behaviour onChanged runs for the target
  public final int type;
  /**
   * Receiver of the dispatched behaviour; its runtime class must be the one cast to in the branch
   * that type selects.
   */
  public final Object target;

  /**
   * Arguments come target first, then type, which is the reverse of the order the fields are
   * declared in.
   */
  public ObserverDispatcher(Object target, int type) {
    this.type = type;
    this.target = target;
  }

  /**
   * LiveData calls this on each new value. Void-typed branches accept a null value. Branches that
   * unbox a Boolean or Integer throw NullPointerException on null.
   */
  @Override
  public final void onChanged(Object value) {
    // Each case is a braced block, so local names such as fragment, vm and dlg can repeat across
    // cases without clashing.
    switch (this.type) {
      case 0:
        {
          // Void event: the value carries nothing and only its arrival matters, so every delivery
          // shows the Bluetooth prompt.
          AddDeviceSearchFragment fragment = (AddDeviceSearchFragment) target;
          Void aVoid = (Void) value;
          fragment.showBluetoothDialog();
          break;
        }
      case 1:
        {
          // Tracks Bluetooth on and off for the add-device scan.
          AddDeviceViewModel vm = (AddDeviceViewModel) target;
          Boolean status = (Boolean) value;
          vm.getClass();
          boolean old = false;
          // True sets selectionPending. False acts only if the flag was true, so a false before
          // any true, or a repeated false, just clears the flag. Example: the sequence true, false
          // stops the scan and posts one bluetoothDisabledEvent; a second false posts nothing.
          if (status) {
            old = true;
            vm.selectionPending = old;
          } else {
            if (vm.selectionPending) {
              BleScanner.ScanCallback cb = vm.scanCallback;
              if (cb != null) {
                // Nulling the callback after stopScan means a later off transition cannot stop the
                // same callback twice.
                vm.scanner.stopScan(cb);
                vm.scanCallback = null;
              }
              vm.bluetoothDisabledEvent.post(null);
            }
            // old is still false on this path, so the flag is cleared whether or not teardown ran.
            vm.selectionPending = old;
          }
          break;
        }
      case 2:
        {
          // Same on/off latch as case 1, applied to the ghost box view model through its ready
          // flag.
          GhostBoxViewModel vm = (GhostBoxViewModel) target;
          Boolean status = (Boolean) value;
          vm.getClass();
          // True marks the view model ready and replays pendingData through updateSyncData. On
          // false, disconnectAll and the event run only on a true-to-false transition, and ready
          // is cleared after that.
          if (status) {
            vm.ready = true;
            vm.updateSyncData(vm.pendingData);
          } else {
            if (vm.ready) {
              vm.disconnectAll();
              vm.bluetoothDisabledEvent.post(null);
            }
            vm.ready = false;
          }
          break;
        }
      case 3:
        {
          TriggerDeviceFragment fragment = (TriggerDeviceFragment) target;
          // This is a reference comparison with the enum constant. Any other state, including
          // null, takes the else branch and does nothing.
          if (value == DeviceState.STATE_DISCONNECTED) {
            Context ctx = fragment.requireContext();
            // The theme id is resolved in two passes, with the inner result feeding the outer
            // call. The final id then wraps the context the dialog builder uses.
            int theme = ImmersiveDialogBuilder.resolveDialogTheme(ctx, ImmersiveDialogBuilder.resolveDialogTheme(ctx, 0));
            Context wrapper = new ContextThemeWrapper(ctx, theme);
            LayoutInflater inflater =
                (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScreenSize screen = ScreenSize.getInstance(wrapper);
            new ViewScaler(
                    wrapper,
                    screen.width,
                    screen.height,
                    screen.density);
            AlertDialog.Builder builder = new ImmersiveDialogBuilder(wrapper);
            // The dialog is non-cancelable, so it closes only through the confirm button. That
            // button's DialogActionClickListener, built with this fragment and code 2, handles the
            // follow-up.
            builder.setCancelable(false);
            builder.setTitle(R.string.label_keypad_disconnected);
            builder.setMessage(R.string.msg_keypad_disconnected);
            builder.setPositiveButton(
                fragment.getString(R.string.label_confirm_upper),
                new DialogActionClickListener(
                    fragment,
                    2));
            builder.show();
          } else {
            fragment.getClass();
          }
          break;
        }
      case 4:
        {
          BackLightColorFragment fragment = (BackLightColorFragment) target;
          // Same disconnection alert as case 3 for the backlight colour screen; only the listener
          // code differs, at 3.
          if (value == DeviceState.STATE_DISCONNECTED) {
            Context ctx = fragment.requireContext();
            int theme = ImmersiveDialogBuilder.resolveDialogTheme(ctx, ImmersiveDialogBuilder.resolveDialogTheme(ctx, 0));
            Context wrapper = new ContextThemeWrapper(ctx, theme);
            LayoutInflater inflater =
                (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScreenSize screen = ScreenSize.getInstance(wrapper);
            new ViewScaler(
                    wrapper,
                    screen.width,
                    screen.height,
                    screen.density);
            AlertDialog.Builder builder = new ImmersiveDialogBuilder(wrapper);
            builder.setCancelable(false);
            builder.setTitle(R.string.label_keypad_disconnected);
            builder.setMessage(R.string.msg_keypad_disconnected);
            builder.setPositiveButton(
                fragment.getString(R.string.label_confirm_upper),
                new DialogActionClickListener(
                    fragment,
                    3));
            builder.show();
          } else {
            fragment.getClass();
          }
          break;
        }
      case 5:
        {
          // Loading toggle shared in shape with cases 6 and 8.
          LowVoltageFragment fragment = (LowVoltageFragment) target;
          Boolean flag = (Boolean) value;
          fragment.getClass();
          // True creates a loading dialog only when none is showing, then breaks so the dismiss
          // block below is skipped. A true that arrives while a dialog is already showing falls
          // through to that block instead. Example: true, then true again, leaves no dialog
          // showing after the second update.
          if (flag) {
            Dialog dlg = fragment.dialog;
            if (dlg == null || !dlg.isShowing()) {
              // The new dialog is kept in fragment.dialog so that a later false can find and
              // dismiss it.
              fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
              break;
            }
          }
          Dialog dlg = fragment.dialog;
          // The isShowing check lets a false arrive before any dialog exists, or after one closed,
          // without error.
          if (dlg != null && dlg.isShowing()) {
            fragment.dialog.dismiss();
          }
          break;
        }
      case 6:
        {
          // Same show-or-dismiss logic as case 5, for the over-current protection screen.
          OverCProtectionFragment fragment = (OverCProtectionFragment) target;
          Boolean flag = (Boolean) value;
          fragment.getClass();
          if (flag) {
            Dialog dlg = fragment.dialog;
            if (dlg == null || !dlg.isShowing()) {
              fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
              break;
            }
          }
          Dialog dlg = fragment.dialog;
          if (dlg != null && dlg.isShowing()) {
            fragment.dialog.dismiss();
          }
          break;
        }
      case 7:
        {
          SelectIconFragment fragment = (SelectIconFragment) target;
          String msg = (String) value;
          // Shows the message as a short Snackbar on the fragment's root view. requireView throws
          // IllegalStateException if the fragment has no view at the time the update arrives.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 8:
        {
          // Same loading toggle as case 5, keyed on the busy flag for the keypad dimmer menu.
          MenuDimmerForKeypadFragment fragment = (MenuDimmerForKeypadFragment) target;
          Boolean busy = (Boolean) value;
          fragment.getClass();
          if (busy) {
            Dialog dlg = fragment.dialog;
            if (dlg == null || !dlg.isShowing()) {
              fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
              break;
            }
          }
          Dialog dlg = fragment.dialog;
          if (dlg != null && dlg.isShowing()) {
            fragment.dialog.dismiss();
          }
          break;
        }
      case 9:
        {
          MenuEngineOffTimeoutFragment fragment = (MenuEngineOffTimeoutFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 10:
        {
          MenuLowVoltageFragment fragment = (MenuLowVoltageFragment) target;
          // Same alert shape as case 3, but with the rock-light disconnection title and message
          // and a DialogClickListener using code 1.
          if (value == DeviceState.STATE_DISCONNECTED) {
            Context ctx = fragment.requireContext();
            int theme = ImmersiveDialogBuilder.resolveDialogTheme(ctx, ImmersiveDialogBuilder.resolveDialogTheme(ctx, 0));
            Context wrapper = new ContextThemeWrapper(ctx, theme);
            LayoutInflater inflater =
                (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScreenSize screen = ScreenSize.getInstance(wrapper);
            new ViewScaler(
                    wrapper,
                    screen.width,
                    screen.height,
                    screen.density);
            AlertDialog.Builder builder = new ImmersiveDialogBuilder(wrapper);
            builder.setCancelable(false);
            builder.setTitle(R.string.label_rock_light_disconnected);
            builder.setMessage(R.string.msg_rock_light_disconnected);
            builder.setPositiveButton(
                fragment.getString(R.string.label_confirm_upper),
                new DialogClickListener(
                    fragment,
                    1));
            builder.show();
          } else {
            fragment.getClass();
          }
          break;
        }
      case 11:
        {
          MenuShareCodeFragment fragment = (MenuShareCodeFragment) target;
          // Keypad disconnection alert again; confirm goes to ConfirmDialogClickListener with code
          // 6.
          if (value == DeviceState.STATE_DISCONNECTED) {
            Context ctx = fragment.requireContext();
            int theme = ImmersiveDialogBuilder.resolveDialogTheme(ctx, ImmersiveDialogBuilder.resolveDialogTheme(ctx, 0));
            Context wrapper = new ContextThemeWrapper(ctx, theme);
            LayoutInflater inflater =
                (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScreenSize screen = ScreenSize.getInstance(wrapper);
            new ViewScaler(
                    wrapper,
                    screen.width,
                    screen.height,
                    screen.density);
            AlertDialog.Builder builder = new ImmersiveDialogBuilder(wrapper);
            builder.setCancelable(false);
            builder.setTitle(R.string.label_keypad_disconnected);
            builder.setMessage(R.string.msg_keypad_disconnected);
            builder.setPositiveButton(
                fragment.getString(R.string.label_confirm_upper),
                new ConfirmDialogClickListener(
                    fragment,
                    6));
            builder.show();
          } else {
            fragment.getClass();
          }
          break;
        }
      case 12:
        {
          HeadLightFullScreenFragment fragment = (HeadLightFullScreenFragment) target;
          String err = (String) value;
          fragment.getClass();
          // Objects.equals keeps a null error string from throwing. Any string other than the two
          // codes checked here shows nothing.
          if (Objects.equals(err, "ERROR_AUTHENTICATING")) {

            LayoutInflater inflater = fragment.getLayoutInflater();
            // The view is inflated with no parent, so it gets its size from the dialog it is set
            // into.
            View view = inflater.inflate(R.layout.dialog_change_wifi_password, null, false);
            Context ctx = fragment.requireContext();

            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(ctx);
            builder.setView(view);
            builder.setCancelable(false);
            // show returns the built dialog, which the click listeners below are given so they can
            // close it.
            AlertDialog dialog = builder.show();

            EditText et = view.findViewById(R.id.et_value);
            Button btnConfirm = view.findViewById(R.id.btn_ok);
            // Confirm starts enabled only when the field already holds exactly 8 characters. The
            // text watcher is handed the button so it can update it as the text changes.
            btnConfirm.setEnabled(et.length() == 8);
            et.addTextChangedListener(new ButtonEnablingTextWatcher(btnConfirm));

            // The confirm listener gets the fragment, the password field and the dialog, with code
            // 0.
            btnConfirm.setOnClickListener(
                new HeadLightClickListener(
                    fragment,
                    et,
                    dialog,
                    0));

            View btnCancel = view.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(
                new DismissClickListener(
                    dialog,
                    4));

          } else if (Objects.equals(err, "ERROR_CONTROL_BY_SYSTEM")) {

            // Reuses the generic two-button layout: the left button is labelled as the wifi
            // setting action and the right as cancel.
            LayoutInflater inflater = fragment.getLayoutInflater();
            int id = R.layout.dialog_custom_2_button;
            View view = inflater.inflate(id, null);

            Context ctx = fragment.requireContext();
            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(ctx);
            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();

            TextView tv = view.findViewById(R.id.txt_content);
            tv.setText(R.string.msg_wifi_password_controlled_by_system);

            Button btnSetting = view.findViewById(R.id.btn_left);
            btnSetting.setText(R.string.label_wifi_setting_upper);
            // FragmentActionListener takes its code first, 1, then the fragment and the dialog.
            btnSetting.setOnClickListener(
                new FragmentActionListener(
                    1,
                    fragment,
                    dialog));

            Button btnCancel = view.findViewById(R.id.btn_right);
            btnCancel.setText(R.string.label_cancel_upper);
            btnCancel.setOnClickListener(
                new DismissDialogClickListener2(
                    dialog,
                    2));
          }
          break;
        }
      case 13:
        {
          AddDeviceFragment fragment = (AddDeviceFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 14:
        {
          HomeFragment fragment = (HomeFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 15:
        {
          SelectWifiDeviceFragment fragment = (SelectWifiDeviceFragment) target;
          List list = (List) value;
          // Replaces the wifi adapter's contents with the list. The raw List cast does no element
          // type check.
          fragment.wifiAdapter.submitList(list);
          break;
        }
      case 16:
        {
          // Same latch as case 1 for wifi. requested becomes true on enable; on disable, the scan
          // stops and wifiDisableEvent posts only if requested was true.
          WifiScanViewModel vm = (WifiScanViewModel) target;
          Boolean status = (Boolean) value;
          vm.getClass();
          boolean enabled = false;
          if (status) {
            enabled = true;
            vm.requested = enabled;
          } else {
            if (vm.requested) {
              vm.stopScan();
              vm.wifiDisableEvent.post(null);
            }
            // enabled is still false here, so requested is cleared on every false.
            vm.requested = enabled;
          }
          break;
        }
      case 17:
        {
          LoginFragment fragment = (LoginFragment) target;
          // Void event: only the arrival matters.
          Void space = (Void) value;
          // The view model comes from the fragment through ViewModelFragment, then goes with its
          // mode to b0_2.b.
          LoginViewModel vm = (LoginViewModel) ((ViewModelFragment) fragment).getViewModel();
          b0_2.b(vm, vm.mode);
          break;
        }
      case 18:
        {
          CameraViewModel vm = (CameraViewModel) target;
          // The value is never read, so any delivery, including null, triggers disconnect.
          vm.disconnect();
          break;
        }
      case 19:
        {
          ZalveVioFullScreenFragment fragment = (ZalveVioFullScreenFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 20:
        {
          ZalveVioViewModel.ConnectionListener listener =
              (ZalveVioViewModel.ConnectionListener) target;
          RecordEventType event = (RecordEventType) value;
          // Only START_EVENT shows the recording toast, built from the application of the
          // listener's view model. Other event types and null do nothing.
          if (event == RecordEventType.START_EVENT) {
            Toasts.makeText(listener.viewModel.getApplication(), R.string.msg_event_recording).show();
          } else {
            listener.getClass();
          }
          break;
        }
      case 21:
        {
          ZalveVioLightFragment fragment = (ZalveVioLightFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 22:
        {
          ZalveVioSelectPresetFragment fragment = (ZalveVioSelectPresetFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 23:
        {
          ZalveVioSelectIconFragment fragment = (ZalveVioSelectIconFragment) target;
          // Keypad disconnection alert; confirm goes to DialogClickListener with code 4.
          if (value == DeviceState.STATE_DISCONNECTED) {
            Context ctx = fragment.requireContext();
            int theme = ImmersiveDialogBuilder.resolveDialogTheme(ctx, ImmersiveDialogBuilder.resolveDialogTheme(ctx, 0));
            Context wrapper = new ContextThemeWrapper(ctx, theme);
            LayoutInflater inflater =
                (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScreenSize screen = ScreenSize.getInstance(wrapper);
            new ViewScaler(
                    wrapper,
                    screen.width,
                    screen.height,
                    screen.density);
            AlertDialog.Builder builder = new ImmersiveDialogBuilder(wrapper);
            builder.setCancelable(false);
            builder.setTitle(R.string.label_keypad_disconnected);
            builder.setMessage(R.string.msg_keypad_disconnected);
            builder.setPositiveButton(
                fragment.getString(R.string.label_confirm_upper),
                new DialogClickListener(
                    fragment,
                    4));
            builder.show();
          } else {
            fragment.getClass();
          }
          break;
        }
      case 24:
        {
          ZalveVioSettingCategoryListFragment fragment =
              (ZalveVioSettingCategoryListFragment) target;
          // Rock-light disconnection alert; confirm goes to ConfirmActionClickListener with code
          // 7.
          if (value == DeviceState.STATE_DISCONNECTED) {
            Context ctx = fragment.requireContext();
            int theme = ImmersiveDialogBuilder.resolveDialogTheme(ctx, ImmersiveDialogBuilder.resolveDialogTheme(ctx, 0));
            Context wrapper = new ContextThemeWrapper(ctx, theme);
            LayoutInflater inflater =
                (LayoutInflater) wrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ScreenSize screen = ScreenSize.getInstance(wrapper);
            new ViewScaler(
                    wrapper,
                    screen.width,
                    screen.height,
                    screen.density);
            AlertDialog.Builder builder = new ImmersiveDialogBuilder(wrapper);
            builder.setCancelable(false);
            builder.setTitle(R.string.label_rock_light_disconnected);
            builder.setMessage(R.string.msg_rock_light_disconnected);
            builder.setPositiveButton(
                fragment.getString(R.string.label_confirm_upper),
                new ConfirmActionClickListener(
                    fragment,
                    7));
            builder.show();
          } else {
            fragment.getClass();
          }
          break;
        }
      case 25:
        {
          ZalveVioSettingListFragment fragment = (ZalveVioSettingListFragment) target;
          ConnectionManager.ConnectionStatus status =
              (ConnectionManager.ConnectionStatus) value;
          fragment.getClass();
          // The branch keys on the enum ordinal rather than the constant. Ordinal 0 dismisses any
          // showing loading dialog, ordinal 2 shows one if none is showing, and every other
          // ordinal does nothing. Reordering the ConnectionStatus constants would change which
          // states reach these branches.
          int hc = status.ordinal();
          if (hc != 0) {
            if (hc == 2) {
              Dialog dlg = fragment.dialog;
              if (dlg == null || !dlg.isShowing()) {
                // Unlike case 5, a value with ordinal 2 that arrives while the dialog is showing
                // just breaks, leaving that dialog open.
                fragment.dialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
                break;
              }
              break;
            }
          } else {
            Dialog dlg = fragment.dialog;
            if (dlg != null && dlg.isShowing()) {
              fragment.dialog.dismiss();
            }
          }
          break;
        }
      case 26:
        {
          SelectVehicleFragment fragment = (SelectVehicleFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 27:
        {
          VehicleProfileFragment fragment = (VehicleProfileFragment) target;
          String msg = (String) value;
          // Same Snackbar pattern as case 7.
          Snackbar.make(fragment.requireView(), msg, Snackbar.LENGTH_SHORT).show();
          break;
        }
      case 28:
        {
          MediaGroupAdapter adapter = (MediaGroupAdapter) target;
          List groups = (List) value;
          // Pushes the grouped media list straight to the adapter, which diffs it against the
          // current contents.
          adapter.submitList(groups);
          break;
        }
      default:
        {
          // Gallery delete progress. -1 means the delete failed, values below 100 mean it is in
          // progress, and 100 or more means it is complete.
          WCGalleryFragment fragment = (WCGalleryFragment) target;
          Integer progress = (Integer) value;
          fragment.getClass();
          // Unboxing progress throws NullPointerException if a null value arrives.
          if (progress == -1) {
            ((WCGalleryViewModel) ((ViewModelFragment) fragment).getViewModel()).isLoading.setValue(Boolean.FALSE);
            // The progress dialog is closed before the failure notice is built, so the two are not
            // on screen together.
            Dialog confirmDialog = fragment.confirmDialog;
            if (confirmDialog != null && confirmDialog.isShowing()) {
              fragment.confirmDialog.dismiss();
            }

            int id = R.layout.dialog_custom_1_button;
            LayoutInflater inflater = fragment.getLayoutInflater();
            View view = inflater.inflate(id, null);
            Context ctx = fragment.requireContext();
            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(ctx);
            builder.setView(view);
            builder.setCancelable(false);
            // create is used rather than show so the button can be wired before dialog.show runs
            // below.
            AlertDialog dialog = builder.create();

            TextView tv = view.findViewById(R.id.txt_content);
            tv.setText(R.string.label_delete_incomplete_upper);

            Button btn = view.findViewById(R.id.btn_mid);
            btn.setText(fragment.getString(R.string.label_ok_upper));
            btn.setOnClickListener(
                new DialogDismissClickListener(
                    dialog,
                    9));
            dialog.show();
          } else {
            // loadingView is created once and kept on the fragment, so successive values update
            // the same DownloadProgress.
            if (fragment.loadingView == null) {
              fragment.loadingView = new DownloadProgress();
            }
            // Example: 40 sets the deleting title and progress 40. 100 or 150 clears isLoading,
            // sets the complete title and pins progress to 100.
            if (progress < 100) {
              fragment.loadingView.setTitle(
                  fragment.getString(R.string.label_deleting_sign_upper));
              fragment.loadingView.setProgress(progress);
            } else {
              ((WCGalleryViewModel) ((ViewModelFragment) fragment).getViewModel())
                  .isLoading
                  .setValue(Boolean.FALSE);
              fragment.loadingView.setTitle(
                  fragment.getString(R.string.label_delete_complete_upper));
              fragment.loadingView.setProgress(100);
            }
            Dialog confirmDlg = fragment.confirmDialog;
            // The preview dialog is built only when no confirmDialog is showing. Later values then
            // change only loadingView, which stays attached to the dialog already shown.
            if (confirmDlg == null || !confirmDlg.isShowing()) {
              Context ctx = fragment.requireContext();
              PreviewDownloadDialog previewDialog = new PreviewDownloadDialog(ctx);
              previewDialog.setCancelButton(
                  new GalleryClickListener(
                      fragment,
                      1));

              previewDialog.setPositiveButton(
                  R.string.label_ok_upper,
                  new app.gallery.DialogClickListener());
              PreviewDownloadDialog dialog = previewDialog;

              DownloadProgress progress2 = fragment.loadingView;
              // Any progress already set on the dialog is detached before the fragment's is
              // attached, so only one DownloadProgress is bound to it.
              DownloadProgress existing = dialog.progress;
              if (existing != null) {
                existing.attachView(null);
              }
              // The null check guards the attach, although loadingView was assigned above whenever
              // it was missing.
              if (progress2 != null) {
                progress2.attachView(dialog);
              }
              dialog.progress = progress2;
              dialog.setCancelable(false);
              // The shown dialog is stored as confirmDialog, which both the -1 branch and the
              // showing check above read.
              fragment.confirmDialog = dialog.show();
            }
          }
          break;
        }
    }
  }
}
