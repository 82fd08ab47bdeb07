/*
 * Routes LiveData emissions from many screens and view models to one handler, choosing the
 * reaction by the integer kind given at construction. onChanged casts the stored target, and
 * usually the emitted value, to the types that kind expects. It then runs one short UI reaction:
 * showing or dismissing a dialog, posting a snackbar, setting a title or adapter list, tearing
 * down or starting device work, or uploading a share code. The only state touched is on the target
 * itself, such as dialog references, pending actions and live data that the branches read and
 * replace, so a kind paired with a target of the wrong type fails with ClassCastException on its
 * first emission.
 */
package app.ui.observers;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.action.ActionClickListener;
import app.action.DismissClickListener;
import app.auth.callback.TaskCallbackDispatcher;
import app.ble.devices.ByteUtils;
import app.camera.task.DispatchTask;
import app.databinding.FragmentZalveVioFullScreenBinding;
import app.model.LightState;
import app.sensors.ViewScaler;
import app.state.ResultHandler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;
import app.ui.listeners.ConfirmDialogClickListener;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.DispatchRunnable;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.service.ForegroundService;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.home.AddDeviceFragment;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.home.SelectDeviceFragment;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.login.LoginViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSavePresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;

import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import connection.ConnectionManager;
import lighting.LightMode;
import io.reactivex.rxjava3.core.Completable;
import relation.KeyRequest;
import androidx.fragment.app.z0_2;
import io.reactivex.rxjava3.core.Flowable;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Observer that dispatches {@link androidx.lifecycle.LiveData} change
 * notifications to a bound fragment or view model.
 * <p>
 * The handling applied is selected by {@code kind}.
 */
public final class UiObserver implements Observer {

    /**
     * Picks the branch in onChanged. Values 0 to 28 have their own case, and every other value,
     * negative ones included, falls into the default branch, which expects a music-selection
     * fragment as target.
     */
    public final int kind;
    /**
     * Held as Object and cast inside each case, so the caller must pass the exact type that kind's
     * branch casts to; nothing checks this before the first emission arrives.
     */
    public final Object target;

    /**
     * Creates an observer bound to a specific target.
     *
     * @param target object the change is dispatched to
     * @param kind   selects the handling applied to a change
     */
    public UiObserver(Object target, int kind) {
        // Both fields are final, so one instance keeps the same kind and target for as long as it
        // stays registered as an observer.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Called when the observed {@link androidx.lifecycle.LiveData} emits a value.
     * <p>
     * Depending on {@code kind}, this may update UI state,
     * dispatch events, or forward data to the bound target.
     */
    @Override
    public final void onChanged(Object data) {
        // Every case ends with return except case 22, which uses break; both leave the switch, so
        // no case falls into the next.
        switch (kind) {
            case 0:
                // The emitted value is ignored here, so each emission, including a null one,
                // inflates and shows a fresh occupied dialog; repeated emissions stack dialogs
                // because no reference is kept.
                AddDeviceSearchFragment addDeviceSearchFragment = (AddDeviceSearchFragment) target;
                Void event = (Void) data;
                View dialogOccupiedView = addDeviceSearchFragment.getLayoutInflater().inflate(R.layout.dialog_add_ghost_box_occupied, null);
                Context context = addDeviceSearchFragment.requireContext();
                ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(context);
                builder.setView(dialogOccupiedView);
                builder.setCancelable(false);
                // show() both builds and displays the dialog and returns it, which is needed
                // because the close icon's listener must be bound to that same dialog instance;
                // with setCancelable(false), that icon is the only way the dialog is dismissed.
                AlertDialog dialog = builder.show();
                ImageView imgClose = dialogOccupiedView.findViewById(R.id.img_close);
                imgClose.setOnClickListener(new FragmentDismissClickListener(dialog, 0));
                return;
            case 1:
                GhostBoxFragment ghostBoxFragment = (GhostBoxFragment) target;
                ConnectionManager.ConnectionStatus status = (ConnectionManager.ConnectionStatus) data;
                // getClass() is called only for its side effect: it throws NullPointerException
                // when the target is null, before any dialog field is touched.
                ghostBoxFragment.getClass();
                // state 0 hides the loading dialog, state 2 shows it
                int ordinal = status.ordinal();
                // Only two ordinals act: ordinal 0 dismisses and ordinal 2 creates a loading
                // dialog, while any other ordinal, such as 1, leaves whatever dialog exists
                // untouched.
                if (ordinal != 0) {
                    if (ordinal == 2) {
                        Dialog loadingDialog = ghostBoxFragment.replaceDialog;
                        // A new loading dialog is built only when none is stored or the stored one
                        // is no longer showing, so two state-2 emissions in a row still leave a
                        // single dialog, and it is kept in replaceDialog so a later ordinal 0 can
                        // dismiss it.
                        if (loadingDialog == null || !loadingDialog.isShowing()) {
                            ghostBoxFragment.replaceDialog = LoadingDialogFactory.createLoadingDialog(ghostBoxFragment.requireContext());
                        }
                    }
                } else {
                    Dialog dialog1 = ghostBoxFragment.replaceDialog;
                    if (dialog1 != null && dialog1.isShowing()) {
                        ghostBoxFragment.replaceDialog.dismiss();
                    }
                }
                return;
            case 2:
                GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) target;
                // syncEnabled is cleared before disconnectAll runs, so the flag already reads
                // false while the disconnect work happens; the emitted value itself is not used.
                ghostBoxViewModel.syncEnabled = false;
                ghostBoxViewModel.disconnectAll();
                return;
            case 3:
                SelectChannelFragment selectChannelFragment = (SelectChannelFragment) target;
                String str = (String) data;
                // requireView throws IllegalStateException if the fragment has no view at emission
                // time, so this branch relies on the observer being active only while the view
                // exists.
                Snackbar.make(selectChannelFragment.requireView(), (CharSequence) str, Snackbar.LENGTH_SHORT).show();
                return;
            case 4:
                TriggerDeviceFragment triggerDeviceFragment = (TriggerDeviceFragment) target;
                // Compared by reference against the STATE_DISCONNECTED constant; every other
                // emitted value, null included, does nothing.
                if (data == DeviceState.STATE_DISCONNECTED) {
                    Context context1 = triggerDeviceFragment.requireContext();
                    // The theme from resolving 0 is passed through resolveDialogTheme a second
                    // time, and the resulting id wraps the fragment's context so the builder below
                    // uses that themed context.
                    int themeResId = ImmersiveDialogBuilder.resolveDialogTheme(context1, ImmersiveDialogBuilder.resolveDialogTheme(context1, 0));
                    Context contextThemeWrapper = new ContextThemeWrapper(context1, themeResId);
                    LayoutInflater from = (LayoutInflater) contextThemeWrapper.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ScreenSize screenSize = ScreenSize.getInstance(contextThemeWrapper);
                    int screenDensity = screenSize.density;
                    ViewScaler viewScaler = new ViewScaler(contextThemeWrapper, screenSize.width, screenDensity, screenSize.height);
                    ImmersiveDialogBuilder dialogBuilder = new ImmersiveDialogBuilder(contextThemeWrapper);
                    // Non-cancelable, so back presses and outside taps leave the dialog up and
                    // only the confirm button, whose listener gets the fragment and 0, closes it.
                    dialogBuilder.setCancelable(false);
                    dialogBuilder.setTitle(R.string.label_keypad_disconnected);
                    dialogBuilder.setMessage(R.string.msg_keypad_disconnected);
                    dialogBuilder.setPositiveButton(triggerDeviceFragment.getString(R.string.label_confirm_upper), new ActionClickListener(triggerDeviceFragment, 0));
                    dialogBuilder.show();
                    return;
                }
                return;
            case 5:
                VirtualKeypadFragment virtualKeypadFragment = (VirtualKeypadFragment) target;
                ConnectionManager.ConnectionStatus status1 = (ConnectionManager.ConnectionStatus) data;
                virtualKeypadFragment.getClass();
                // state 0 hides the loading dialog, state 2 shows it
                int ordinal1 = status1.ordinal();
                if (ordinal1 != 0) {
                    if (ordinal1 == 2) {
                        Dialog dialog3 = virtualKeypadFragment.dialog;
                        if (dialog3 == null || !dialog3.isShowing()) {
                            virtualKeypadFragment.dialog = LoadingDialogFactory.createLoadingDialog(virtualKeypadFragment.requireContext());
                        }
                    }
                } else {
                    Dialog dialog2 = virtualKeypadFragment.dialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        virtualKeypadFragment.dialog.dismiss();
                    }
                }
                return;
            case 6:
                BackLightColorFragment backLightColorFragment = (BackLightColorFragment) target;
                Boolean bool = (Boolean) data;
                backLightColorFragment.getClass();
                // Only true changes the action bar title; false leaves the current title as it is.
                if (bool) {
                    backLightColorFragment.getActionBarHelper().setTitle(backLightColorFragment.getString(R.string.label_add_device_setting_upper));
                    return;
                }
                return;
            case 7:
                EditFunctionFragment editFunctionFragment = (EditFunctionFragment) target;
                Boolean bool1 = (Boolean) data;
                editFunctionFragment.getClass();
                // Same rule as case 6: a true value sets the settings title and false is ignored.
                if (bool1) {
                    editFunctionFragment.getActionBarHelper().setTitle(editFunctionFragment.getString(R.string.label_add_device_setting_upper));
                    return;
                }
                return;
            case 8:
                IconStepViewModel iconStepViewModel = (IconStepViewModel) target;
                Boolean bool2 = (Boolean) data;
                iconStepViewModel.getClass();
                // The steps below act only when the emitted value is false and showProgress, isLit
                // and isPowered all read false. The checks run in that order, so a live data is
                // read only when the one before it was false. Each read goes through
                // requireNonNull, so a live data that has never been given a value throws
                // NullPointerException here.
                if (!bool2) {
                    MutableLiveData<Boolean> showLoadingLiveData = iconStepViewModel.showProgress;
                    Boolean value = showLoadingLiveData.getValue();
                    Objects.requireNonNull(value);
                    if (!value) {
                        MutableLiveData<Boolean> lightLiveData = iconStepViewModel.isLit;
                        Boolean value1 = lightLiveData.getValue();
                        Objects.requireNonNull(value1);
                        if (!value1) {
                            MutableLiveData<Boolean> motorLiveData = iconStepViewModel.isPowered;
                            Boolean value2 = motorLiveData.getValue();
                            Objects.requireNonNull(value2);
                            if (!value2) {
                                Boolean valueOf = Boolean.valueOf(true);
                                // Worked case: emitted false with all three live values false sets
                                // showProgress to true, sets isLit and isPowered to false again,
                                // and posts the at-least-one-function message; if any of the three
                                // was true, nothing changes.
                                showLoadingLiveData.setValue(valueOf);
                                Boolean valueOf2 = Boolean.valueOf(false);
                                lightLiveData.setValue(valueOf2);
                                motorLiveData.setValue(valueOf2);
                                String string = iconStepViewModel.getString2(R.string.msg_at_lease_one_function_on);
                                iconStepViewModel.messageEvent.post(string);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 9:
                LowVoltageFragment lowVoltageFragment = (LowVoltageFragment) target;
                String str2 = (String) data;
                Snackbar.make(lowVoltageFragment.requireView(), (CharSequence) str2, Snackbar.LENGTH_SHORT).show();
                return;
            case 10:
                OverCProtectionFragment overCProtectionFragment = (OverCProtectionFragment) target;
                String str3 = (String) data;
                Snackbar.make(overCProtectionFragment.requireView(), (CharSequence) str3, Snackbar.LENGTH_SHORT).show();
                return;
            case 11:
                MenuButtonNumberFragment menuButtonNumberFragment = (MenuButtonNumberFragment) target;
                Boolean bool3 = (Boolean) data;
                menuButtonNumberFragment.getClass();
                // When true arrives and no loading dialog is showing, one is created and stored.
                // When true arrives while a dialog is already showing, control falls through to
                // the block below and dismisses it, just as a false value does.
                if (bool3) {
                    Dialog dialog4 = menuButtonNumberFragment.dialog;
                    if (dialog4 == null || !dialog4.isShowing()) {
                        menuButtonNumberFragment.dialog = LoadingDialogFactory.createLoadingDialog(menuButtonNumberFragment.requireContext());
                        return;
                    }
                }
                Dialog dialog5 = menuButtonNumberFragment.dialog;
                if (dialog5 != null && dialog5.isShowing()) {
                    menuButtonNumberFragment.dialog.dismiss();
                    return;
                }
                return;
            case 12:
                MenuLowVoltageFragment menuLowVoltageFragment = (MenuLowVoltageFragment) target;
                if (data == DeviceState.STATE_DISCONNECTED) {
                    Context context2 = menuLowVoltageFragment.requireContext();
                    int themeResId1 = ImmersiveDialogBuilder.resolveDialogTheme(context2, ImmersiveDialogBuilder.resolveDialogTheme(context2, 0));
                    Context contextThemeWrapper1 = new ContextThemeWrapper(context2, themeResId1);
                    LayoutInflater from1 = (LayoutInflater) contextThemeWrapper1.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ScreenSize screenSize1 = ScreenSize.getInstance(contextThemeWrapper1);
                    int screenDensity1 = screenSize1.density;
                    ViewScaler viewScaler1 = new ViewScaler(contextThemeWrapper1, screenSize1.width, screenDensity1, screenSize1.height);
                    ImmersiveDialogBuilder dialogBuilder1 = new ImmersiveDialogBuilder(contextThemeWrapper1);
                    dialogBuilder1.setCancelable(false);
                    dialogBuilder1.setTitle(R.string.label_keypad_disconnected);
                    dialogBuilder1.setMessage(R.string.msg_keypad_disconnected);
                    dialogBuilder1.setPositiveButton(menuLowVoltageFragment.getString(R.string.label_confirm_upper), new ConfirmDialogClickListener(menuLowVoltageFragment, 5));
                    dialogBuilder1.show();
                    return;
                }
                return;
            case 13:
                MenuShareCodeFragment menuShareCodeFragment = (MenuShareCodeFragment) target;
                Boolean temporary = (Boolean) data;
                // Each of the six digit fields must hold at least one character; if any is empty
                // the incomplete-code message is posted and no upload starts. Only emptiness is
                // checked here, not the characters typed.
                if (menuShareCodeFragment.firstDigit.getText().length() == 0 || menuShareCodeFragment.secondDigit.getText().length() == 0 || menuShareCodeFragment.thirdDigit.getText().length() == 0 || menuShareCodeFragment.fourthDigit.getText().length() == 0 || menuShareCodeFragment.fifthDigit.getText().length() == 0 || menuShareCodeFragment.sixthDigit.getText().length() == 0) {
                    menuShareCodeFragment.getViewModel().messageEvent.post(menuShareCodeFragment.getString(R.string.msg_share_code_incomplete));
                    return;
                }
                // Joined in field order, first to sixth, so fields holding 1, 2, 3, 4, 5 and 6
                // give "123456".
                String shareCode = menuShareCodeFragment.firstDigit.getText().toString() + menuShareCodeFragment.secondDigit.getText().toString() + menuShareCodeFragment.thirdDigit.getText().toString() + menuShareCodeFragment.fourthDigit.getText().toString() + menuShareCodeFragment.fifthDigit.getText().toString() + menuShareCodeFragment.sixthDigit.getText().toString();
                PresetDetailViewModel mainViewModel = menuShareCodeFragment.getViewModel();
                // Built from the fragment and 23 and handed to the success action below, so it
                // runs only through that action.
                androidx.activity.d_2 dispatchRunnable = new androidx.activity.d_2(menuShareCodeFragment, 23);
                // saved is set to true before any request is built, so it already reads true while
                // the upload is running.
                mainViewModel.saved.setValue(Boolean.TRUE);
                byte[] passwordBytes = null;
                // A true value converts the typed code. A false value ignores the typed digits and
                // draws a random one: nextInt(999999) gives 0 to 999998, and "%06d" pads it to six
                // digits, so 42 becomes "000042".
                if (temporary) {
                    // Worked number for the bit set below: a first byte of 0x05 becomes 0x85,
                    // while a first byte already at 0x80 or above stays the same.
                    byte[] codeBytes = ByteUtils.toPasswordBytes(shareCode);
                    // set the high bit of the first byte
                    codeBytes[0] |= -128;
                    passwordBytes = codeBytes;
                } else {
                    SecureRandom random = new SecureRandom();
                    Object[] formatArgs = {Integer.valueOf(random.nextInt(999999))};
                    String temporaryCode = String.format("%06d", formatArgs);
                    passwordBytes = ByteUtils.toPasswordBytes(temporaryCode);
                }
                // Holds the view model's title first and then each item's ghostName in iteration
                // order, so a preset with three items yields four strings, each of which becomes
                // one request below.
                ArrayList<String> items = new ArrayList<>();
                items.add(mainViewModel.title);
                Iterator<LightState> it = mainViewModel.items.iterator();
                while (it.hasNext()) {
                    LightState lightState = it.next();
                    items.add(lightState.ghostName);
                }
                final byte[] finalPasswordBytes = passwordBytes;
                int streamDefault = Flowable.bufferSize();
                Flowable<String> source = Flowable.fromIterable(items);
                TaskCallbackDispatcher mapper = new TaskCallbackDispatcher(15, mainViewModel, finalPasswordBytes);
                io.reactivex.rxjava3.internal.functions.ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
                // flatMapCompletable maps each string through the dispatcher, built with the view
                // model and the password bytes, and with this overload places no limit on how many
                // run at once. doFinally runs its task once the combined request completes, fails
                // or is disposed.
                Completable deviceRequests = source.flatMapCompletable(mapper).doFinally(new DispatchTask(mainViewModel, 5));
                DispatchRunnable successAction = new DispatchRunnable(3, mainViewModel, finalPasswordBytes, dispatchRunnable);
                ResultHandler errorAction = new ResultHandler(16);
                // CallbackCompletableObserver takes the error handler first and the completion
                // action second. The success action therefore runs only after every inner request
                // has completed, and the first error goes to the error handler instead.
                CallbackCompletableObserver processor = new CallbackCompletableObserver(errorAction, successAction);
                deviceRequests.subscribe(processor);
                // Registered with the view model through addDisposable, so the running upload can
                // be disposed together with the view model's other subscriptions.
                mainViewModel.addDisposable(processor);
                return;
            case 14:
                HeadLightFragment headLightFragment = (HeadLightFragment) target;
                Void event1 = (Void) data;
                // Unlike case 0, the dialog is only created here and shown at the end, so its text
                // and button are filled in before it appears. The emitted value is ignored, so
                // each emission opens another dialog.
                View dialogAlreadyConnectedView = headLightFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                Context context3 = headLightFragment.requireContext();
                ImmersiveDialogBuilder builder3 = new ImmersiveDialogBuilder(context3);
                builder3.setView(dialogAlreadyConnectedView);
                builder3.setCancelable(false);
                AlertDialog dialog6 = builder3.create();
                TextView txtContent = dialogAlreadyConnectedView.findViewById(R.id.txt_content);
                txtContent.setText(R.string.msg_headlight_has_connected_to_others);
                Button btnConfirm = dialogAlreadyConnectedView.findViewById(R.id.btn_mid);
                btnConfirm.setText(headLightFragment.getString(R.string.label_ok_upper));
                btnConfirm.setOnClickListener(new DismissClickListener(dialog6, 3));
                dialog6.show();
                return;
            case 15:
                HeadLightFullScreenFragment headLightFullScreenFragment = (HeadLightFullScreenFragment) target;
                Void event2 = (Void) data;
                // Same steps as case 14 for the full-screen headlight screen, except that the OK
                // button uses DialogDismissClickListener to close the dialog.
                View dialogAlreadyConnectedFullScreenView = headLightFullScreenFragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                Context context4 = headLightFullScreenFragment.requireContext();
                ImmersiveDialogBuilder builder4 = new ImmersiveDialogBuilder(context4);
                builder4.setView(dialogAlreadyConnectedFullScreenView);
                builder4.setCancelable(false);
                AlertDialog dialog7 = builder4.create();
                TextView txtContent1 = dialogAlreadyConnectedFullScreenView.findViewById(R.id.txt_content);
                txtContent1.setText(R.string.msg_headlight_has_connected_to_others);
                Button btnConfirm1 = dialogAlreadyConnectedFullScreenView.findViewById(R.id.btn_mid);
                btnConfirm1.setText(headLightFullScreenFragment.getString(R.string.label_ok_upper));
                btnConfirm1.setOnClickListener(new DialogDismissClickListener(dialog7, 3));
                dialog7.show();
                return;
            case 16:
                HeadLightViewModel2 headLightViewModel2 = (HeadLightViewModel2) target;
                // The emitted value is not read; every emission calls resetConnection on the view
                // model.
                headLightViewModel2.resetConnection();
                return;
            case 17:
                AddDeviceFragment addDeviceFragment = (AddDeviceFragment) target;
                List list = (List) data;
                // The emitted list is passed to the adapter as the whole new content of the device
                // list.
                addDeviceFragment.adapter.submitList(list);
                return;
            case 18:
                HomeFragment homeFragment = (HomeFragment) target;
                String str4 = (String) data;
                // The emitted string becomes the action bar title as it stands, so a null emission
                // is passed straight to setTitle.
                homeFragment.getActionBarHelper().setTitle(str4);
                return;
            case 19:
                HomeSettingFragment homeSettingFragment = (HomeSettingFragment) target;
                String str5 = (String) data;
                Snackbar.make(homeSettingFragment.requireView(), (CharSequence) str5, Snackbar.LENGTH_SHORT).show();
                return;
            case 20:
                SelectDeviceFragment selectDeviceFragment = (SelectDeviceFragment) target;
                Void event3 = (Void) data;
                // Fires on every emission regardless of value, so each one asks the fragment to
                // show its Bluetooth dialog again.
                selectDeviceFragment.showBluetoothDialog();
                return;
            case 21:
                SelectKeypadFragment selectKeypadFragment = (SelectKeypadFragment) target;
                DeviceType type = (DeviceType) data;
                View dlgView = selectKeypadFragment.getLayoutInflater().inflate(R.layout.dialog_device_occupied, null);
                // Only ROCK_LIGHT replaces the default text and hides the reset-keypad icon.
                // INVISIBLE keeps the icon's space in the layout, so the dialog's size does not
                // change. Any other type keeps the layout's own text and icon.
                if (type == DeviceType.ROCK_LIGHT) {
                    TextView txtDeviceOccupied = dlgView.findViewById(R.id.txt_device_occupied);
                    txtDeviceOccupied.setText(R.string.msg_add_rock_light_occupied);
                    View imgReset = dlgView.findViewById(R.id.img_reset_keypad);
                    imgReset.setVisibility(View.INVISIBLE);
                }
                Context context5 = selectKeypadFragment.requireContext();
                ImmersiveDialogBuilder builder5 = new ImmersiveDialogBuilder(context5);
                builder5.setView(dlgView);
                builder5.setCancelable(false);
                AlertDialog dialog8 = builder5.show();
                ImageView imgClose1 = dlgView.findViewById(R.id.img_close);
                // The close icon is wired after show(), because show() returns the dialog that the
                // listener must dismiss.
                imgClose1.setOnClickListener(new DismissClickListener(dialog8, 6));
                return;
            case 22:
                ((androidx.activity.result.ActivityResultLauncher) target).launch((Intent) data);
                break;
            case 23:
                LoginViewModel loginViewModel = (LoginViewModel) target;
                AccountManager.LoginType type1 = (AccountManager.LoginType) data;
                // Any login type other than NONE counts as success. getAndSet(null) takes the
                // stored disposable and clears the slot in one step, so it is disposed at most
                // once even if success is emitted again. The success event is posted with null
                // afterwards.
                if (type1 != AccountManager.LoginType.NONE) {
                    io.reactivex.rxjava3.disposables.Disposable disposable = loginViewModel.disposable.getAndSet(null);
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    loginViewModel.loginSuccessEvent.post(null);
                } else {
                    // For NONE this only null-checks the view model, leaving the stored disposable
                    // and the login state untouched.
                    loginViewModel.getClass();
                }
                return;
            case 24:
                ZalveVioFullScreenFragment zalveVioFullScreenFragment = (ZalveVioFullScreenFragment) target;
                CameraDevice cameraDevice = (CameraDevice) data;
                // A non-null camera first runs the previous pending action, if any. It then stores
                // a new pending action bound to this camera and adds the fragment as its listener.
                // Sequence: camera A, then camera B, then null runs A's action when B arrives and
                // B's action when null arrives.
                if (cameraDevice != null) {
                    z0_2 resetRunnable = zalveVioFullScreenFragment.pendingAction;
                    if (resetRunnable != null) {
                        resetRunnable.run();
                    }
                    zalveVioFullScreenFragment.pendingAction = new z0_2(7, zalveVioFullScreenFragment, cameraDevice);
                    cameraDevice.addListener(zalveVioFullScreenFragment);
                    return;
                }
                // A null emission runs and clears the pending action and only then calls
                // runWhenPrepared on the camera view; if nothing is pending, the view is left
                // alone.
                z0_2 pending = zalveVioFullScreenFragment.pendingAction;
                if (pending != null) {
                    pending.run();
                    zalveVioFullScreenFragment.pendingAction = null;
                    zalveVioFullScreenFragment.getBinding().cameraView.runWhenPrepared(null, true);
                    return;
                }
                return;
            case 25:
                ZalveVioPrismCycleFragment zalveVioPrismCycleFragment = (ZalveVioPrismCycleFragment) target;
                if (data == DeviceState.STATE_DISCONNECTED) {
                    Context context6 = zalveVioPrismCycleFragment.requireContext();
                    int themeResId2 = ImmersiveDialogBuilder.resolveDialogTheme(context6, ImmersiveDialogBuilder.resolveDialogTheme(context6, 0));
                    Context contextThemeWrapper2 = new ContextThemeWrapper(context6, themeResId2);
                    LayoutInflater from2 = (LayoutInflater) contextThemeWrapper2.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ScreenSize screenSize2 = ScreenSize.getInstance(contextThemeWrapper2);
                    int screenDensity2 = screenSize2.density;
                    ViewScaler viewScaler2 = new ViewScaler(contextThemeWrapper2, screenSize2.width, screenDensity2, screenSize2.height);
                    ImmersiveDialogBuilder dialogBuilder2 = new ImmersiveDialogBuilder(contextThemeWrapper2);
                    dialogBuilder2.setCancelable(false);
                    dialogBuilder2.setTitle(R.string.label_rock_light_disconnected);
                    dialogBuilder2.setMessage(R.string.msg_rock_light_disconnected);
                    dialogBuilder2.setPositiveButton(zalveVioPrismCycleFragment.getString(R.string.label_confirm_upper), new ActionClickListener(zalveVioPrismCycleFragment, 5));
                    dialogBuilder2.show();
                    return;
                }
                return;
            case 26:
                ZalveVioSavePresetFragment zalveVioSavePresetFragment = (ZalveVioSavePresetFragment) target;
                if (data == DeviceState.STATE_DISCONNECTED) {
                    Context context7 = zalveVioSavePresetFragment.requireContext();
                    int themeResId3 = ImmersiveDialogBuilder.resolveDialogTheme(context7, ImmersiveDialogBuilder.resolveDialogTheme(context7, 0));
                    Context contextThemeWrapper3 = new ContextThemeWrapper(context7, themeResId3);
                    LayoutInflater from3 = (LayoutInflater) contextThemeWrapper3.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ScreenSize screenSize3 = ScreenSize.getInstance(contextThemeWrapper3);
                    int screenDensity3 = screenSize3.density;
                    ViewScaler viewScaler3 = new ViewScaler(contextThemeWrapper3, screenSize3.width, screenDensity3, screenSize3.height);
                    ImmersiveDialogBuilder dialogBuilder3 = new ImmersiveDialogBuilder(contextThemeWrapper3);
                    dialogBuilder3.setCancelable(false);
                    dialogBuilder3.setTitle(R.string.label_rock_light_disconnected);
                    dialogBuilder3.setMessage(R.string.msg_rock_light_disconnected);
                    dialogBuilder3.setPositiveButton(zalveVioSavePresetFragment.getString(R.string.label_confirm_upper), new ActionClickListener(zalveVioSavePresetFragment, 6));
                    dialogBuilder3.show();
                    return;
                }
                return;
            case 27:
                ZalveVioSelectPresetFragment zalveVioSelectPresetFragment = (ZalveVioSelectPresetFragment) target;
                List list1 = (List) data;
                zalveVioSelectPresetFragment.presetAdapter.submitList(list1);
                return;
            case 28:
                ZalveVioViewModel2 zalveVioViewModel2 = (ZalveVioViewModel2) target;
                KeyRequest request = zalveVioViewModel2.deviceInfo.getValue();
                // The emitted value is not read. If deviceInfo holds a request whose current
                // pattern is not MUSIC, sending is turned off and the device is disconnected. When
                // no request is held or the pattern is MUSIC, the foreground service is started
                // instead.
                if (request != null && request.getCurrentState().pattern != LightMode.MUSIC) {
                    zalveVioViewModel2.sendEnabled = false;
                    zalveVioViewModel2.disconnectDevice();
                    return;
                }
                Application app = zalveVioViewModel2.getApplication();
                // Throws NullPointerException with the message "context is null" if the view model
                // returns no application.
                Objects.requireNonNull(app, "context is null");
                Intent intent = new Intent(app, ForegroundService.class);
                // From Android 8.0 (API 26), startForegroundService is needed to start a service
                // while the app may be in the background, and that service must then promote
                // itself to the foreground; earlier versions use plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    app.startForegroundService(intent);
                    return;
                } else {
                    app.startService(intent);
                    return;
                }
            default:
                // Reached for every kind that is not 0 to 28. It shows the same non-cancelable
                // rock-light disconnected dialog as cases 25 and 26 when STATE_DISCONNECTED is
                // emitted, and does nothing for any other value.
                SelectMusicFragment selectMusicFragment = (SelectMusicFragment) target;
                final String[] PROJECTION_COLUMNS = SelectMusicFragment.PROJECTION_COLUMNS;
                if (data == DeviceState.STATE_DISCONNECTED) {
                    Context context8 = selectMusicFragment.requireContext();
                    int themeResId4 = ImmersiveDialogBuilder.resolveDialogTheme(context8, ImmersiveDialogBuilder.resolveDialogTheme(context8, 0));
                    Context contextThemeWrapper4 = new ContextThemeWrapper(context8, themeResId4);
                    LayoutInflater from4 = (LayoutInflater) contextThemeWrapper4.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    ScreenSize screenSize4 = ScreenSize.getInstance(contextThemeWrapper4);
                    int screenDensity4 = screenSize4.density;
                    ViewScaler viewScaler4 = new ViewScaler(contextThemeWrapper4, screenSize4.width, screenDensity4, screenSize4.height);
                    ImmersiveDialogBuilder dialogBuilder4 = new ImmersiveDialogBuilder(contextThemeWrapper4);
                    dialogBuilder4.setCancelable(false);
                    dialogBuilder4.setTitle(R.string.label_rock_light_disconnected);
                    dialogBuilder4.setMessage(R.string.msg_rock_light_disconnected);
                    // The confirm button is the dialog's only exit, since the dialog cannot be
                    // cancelled; its listener gets the fragment and 6.
                    dialogBuilder4.setPositiveButton(selectMusicFragment.getString(R.string.label_confirm_upper), new ConfirmActionClickListener(selectMusicFragment, 6));
                    dialogBuilder4.show();
                    return;
                }
                return;
        }
    }
}
