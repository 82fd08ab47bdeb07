/*
 * One View.OnClickListener shared by many screens. The constructor stores an action code and a
 * target object; onClick casts the target to the type that code expects and runs that screen's
 * handler. The handlers navigate up, dismiss or build dialogs, post messages, log in, resend a
 * light mode and finish a vehicle selection step. A target of the wrong type only fails when
 * clicked, with a ClassCastException.
 */
package app.ui.click;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSavePresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import com.zennolia.projectx.widget.AppToolbar;

import app.ui.common.GroupEditAdapter;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.support.DelegatingRunnable;
import app.action.DismissDialogClickListener;
import app.action.DismissDialogClickListener2;
import app.action.FragmentActionListener;
import app.devicesetup.HomeClickListener;
import app.devicesetup.MultiCallback2;
import app.menu.MessageViewModel;
import app.zalvevio.ActionZalveVioToZalveVioSelectPreset;
import app.zalvevio.ZalveVioPanelCallbacks;
import lighting.LightMode;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import java.util.Objects;

import app.search.SearchFragment;

import io.reactivex.rxjava3.core.Completable;

// Shared click listener; action selects which screen's handler runs
public final class ClickHandler implements View.OnClickListener {

    /**
     * Nothing checks here that target matches action; the match is only tested by the cast in
     * onClick.
     */
    public ClickHandler(Object view, int action) {
        this.action = action;
        this.target = view;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            // Covers action 0 and every value above 16. target must be a GroupEditAdapter whose
            // listener is a ZalveVioPanelCallbacks.
            default:
                ((ZalveVioPanelCallbacks) ((GroupEditAdapter) target).listener).onActionClicked(0, null);
                return;

            case 1:
                SearchFragment searchFragment = (SearchFragment) target;
                EditText editText = searchFragment.searchInput;
                // With no input field nothing happens, and reset is skipped too.
                if (editText != null) {
                    Editable editable = editText.getText();
                    if (editable != null)
                        editable.clear();
                    // Runs even when the Editable was null, as long as the field exists.
                    searchFragment.reset();
                }
                return;

            case 2:
                ((GhostBoxFragment) target).bluetoothDialog.dismiss();
                return;

            case 3:
                TriggerDeviceFragment triggerDeviceFragment = (TriggerDeviceFragment) target;
                // The fragment is wrapped in a runnable and handed to runWhenConnected together
                // with the true flag.
                triggerDeviceFragment.getViewModel().runWhenConnected(new androidx.activity.n_2(
                        triggerDeviceFragment, 11), true);
                return;

            case 4:
                EditFunctionFragment editFunctionFragment = (EditFunctionFragment) target;
                editFunctionFragment.navigateUp();
                return;

            case 5:
                MenuButtonNumberFragment menuButtonNumberFragment = (MenuButtonNumberFragment) target;
                // Switches the keypad to the ten-button layout by setting the LiveData value.
                menuButtonNumberFragment.getViewModel().keyPadLayout.setValue(KeyPadLayoutType.LAYOUT_10_BUTTONS);
                return;

            case 6:
                MenuSavePresetFragment menuSavePresetFragment = (MenuSavePresetFragment) target;
                MessageViewModel messageViewModel = menuSavePresetFragment.getViewModel();
                // Posts the "to be implemented" text as a message event, so the screen shows a
                // notice.
                messageViewModel.messageEvent.post(messageViewModel.getString2(R.string.msg_to_be_implemented));
                return;

            case 7:
                MenuShareCodeFragment menuShareCodeFragment = (MenuShareCodeFragment) target;
                menuShareCodeFragment.navigateUp();
                return;

            case 8:
                // Builds a non-cancelable two-button confirm dialog. The left button goes to
                // FragmentActionListener with code 2, the fragment and the dialog; the right one
                // only dismisses.
                HomeSettingFragment homeSettingFragment = (HomeSettingFragment) target;

                View inflate = homeSettingFragment.getLayoutInflater().inflate(
                        R.layout.dialog_custom_2_button, null);
                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(
                        homeSettingFragment.requireContext());
                immersiveDialogBuilder.setView(inflate);
                // With cancel disabled, back presses and outside touches leave the dialog open, so
                // only the two buttons close it.
                immersiveDialogBuilder.setCancelable(false);
                final AlertDialog create = immersiveDialogBuilder.create();

                ((TextView) inflate.findViewById(R.id.txt_content)).setText(R.string.msg_delete_account_remind);

                Button btn_left = (Button) inflate.findViewById(R.id.btn_left);
                btn_left.setText(R.string.label_yes_delete_upper);
                btn_left.setOnClickListener(new FragmentActionListener(2,
                        homeSettingFragment,
                        create));
                Button btn_right = (Button) inflate.findViewById(R.id.btn_right);
                btn_right.setText(R.string.label_cancel_upper);
                btn_right.setOnClickListener(new DismissDialogClickListener2(
                        create, 3));
                // Shown only after both buttons are wired.
                create.show();

                return;

            case 9:
                LoginFragment loginFragment = (LoginFragment) target;
                // Starts an Apple login, passing the hosting activity.
                loginFragment.getViewModel().login(loginFragment.requireActivity(), AccountManager.LoginType.APPLE);
                return;

            case 10:
                ZalveVioLightFragment zalveVioLightFragment = (ZalveVioLightFragment) target;
                ZalveVioPlayViewModel zalveVioPlayViewModel = zalveVioLightFragment.getViewModel();
                // Navigates to preset selection with the view model's device id and address as
                // arguments.
                androidx.activity.b0_2.a(zalveVioPlayViewModel, new ActionZalveVioToZalveVioSelectPreset(
                        zalveVioPlayViewModel.deviceId, zalveVioPlayViewModel.zalveVioAddress));
                return;

            case 11:
                ZalveVioPrismCycleFragment zalveVioPrismCycleFragment = (ZalveVioPrismCycleFragment) target;
                ZalveVioModeViewModel zalveVioModeViewModel = zalveVioPrismCycleFragment.getViewModel();
                // Built around the fragment; it is either run at once or given to the send's
                // completion handler.
                androidx.activity.l_2 onStopped = new androidx.activity.l_2(
                        zalveVioPrismCycleFragment, 14);
                // The pending mode is only sent again when it differs from the current one
                if (zalveVioModeViewModel.previousMode != null) {
                    // The queue is emptied before either path, so queued modes are dropped even
                    // when nothing is sent.
                    zalveVioModeViewModel.modeQueue.clear();
                    LightMode currentMode = zalveVioModeViewModel.mode.getValue();
                    // Throws if the mode LiveData holds no value.
                    Objects.requireNonNull(currentMode);
                    if (Objects.equals(zalveVioModeViewModel.previousMode, currentMode)) {
                        // Equal modes need no command, so the stop step runs at once.
                        onStopped.run();
                    } else {
                        LightMode pendingMode = zalveVioModeViewModel.previousMode;
                        Completable requestTask = zalveVioModeViewModel.deviceManager.sendModeCommand(
                                zalveVioModeViewModel.deviceId, pendingMode, zalveVioModeViewModel.zalveVioAddress, true);
                        DelegatingRunnable delegatingRunnable = new DelegatingRunnable(3, onStopped);
                        MultiCallback2 multiCallback2 = new MultiCallback2(zalveVioModeViewModel, 6);
                        // In RxJava the first argument receives errors and the second runs on
                        // completion. Failures go to multiCallback2, and completion runs
                        // delegatingRunnable, built around onStopped.
                        CallbackCompletableObserver callbackPair = new CallbackCompletableObserver(multiCallback2, delegatingRunnable);
                        requestTask.subscribe(callbackPair);
                        // Registering the observer lets the view model dispose the pending send
                        // with its other subscriptions.
                        zalveVioModeViewModel.addDisposable(callbackPair);
                    }
                }
                return;

            case 12:
                ZalveVioSavePresetFragment zalveVioSavePresetFragment = (ZalveVioSavePresetFragment) target;
                zalveVioSavePresetFragment.navigateUp();
                return;

            case 13:
                ZalveVioSelectPresetFragment zalveVioSelectPresetFragment = (ZalveVioSelectPresetFragment) target;
                zalveVioSelectPresetFragment.navigateUp();
                return;

            case 14:
                // Same dialog pattern as case 8, with a confirm text and a HomeClickListener on
                // the left button.
                ZalveVioSettingListFragment zalveVioSettingListFragment = (ZalveVioSettingListFragment) target;

                View inflate2 = zalveVioSettingListFragment.getLayoutInflater().inflate(
                        R.layout.dialog_custom_2_button, null);
                ImmersiveDialogBuilder immersiveDialogBuilder2 = new ImmersiveDialogBuilder(
                        zalveVioSettingListFragment.requireContext());
                immersiveDialogBuilder2.setView(inflate2);
                immersiveDialogBuilder2.setCancelable(false);
                final AlertDialog create2 = immersiveDialogBuilder2.create();

                ((TextView) inflate2.findViewById(R.id.txt_content)).setText(R.string.msg_please_confirm_initial_settings);

                Button btn_left2 = (Button) inflate2.findViewById(R.id.btn_left);
                btn_left2.setText(R.string.label_confirm_upper);
                btn_left2.setOnClickListener(new HomeClickListener(3,
                        zalveVioSettingListFragment,
                        create2));
                Button btn_right2 = (Button) inflate2.findViewById(R.id.btn_right);
                btn_right2.setText(R.string.label_cancel_upper);
                btn_right2.setOnClickListener(new DismissDialogClickListener(
                        create2, 9));
                // Stored on the fragment before being shown, so the fragment holds a handle to the
                // open dialog.
                zalveVioSettingListFragment.dialog = create2;
                create2.show();

                return;

            case 15:
                VehicleProfileFragment vehicleProfileFragment = (VehicleProfileFragment) target;
                VehicleViewModel vehicleViewModel = vehicleProfileFragment.getViewModel();
                // Leaving the make list applies the make (onMakeChanged); leaving the model list
                // applies the model (onModelChanged).
                if (Objects.equals(vehicleViewModel.isMakeStep.getValue(), Boolean.TRUE)) {
                    vehicleViewModel.onMakeChanged();
                } else if (Objects.equals(vehicleViewModel.isModelStep.getValue(), Boolean.TRUE)) {
                    vehicleViewModel.onModelChanged();
                }
                // The step is reset to NONE on every path, after any apply call.
                vehicleViewModel.step.setValue(VehicleViewModel.Step.NONE);
                return;

            case 16:
                ((View) target).performClick();
                return;
        }
    }

    /**
     * Chooses the branch in onClick; values outside 1 to 16 use the default branch.
     */
    public final int action;
    /**
     * Cast in onClick to the type its action needs.
     */
    public final Object target;
}
