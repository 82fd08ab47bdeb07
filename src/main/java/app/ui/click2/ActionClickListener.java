/*
 * Routes one click callback to many screens: each instance holds a target object and an integer
 * kind, and onClick switches on the kind, casts the target to the type that kind expects and runs
 * that screen's action. Most kinds navigate or change views directly. Kinds 3, 4, 5 and 15 instead
 * read LiveData from a view model and build an RxJava Completable through DeviceManager. They hook
 * doOnSubscribe and doFinally callbacks to that view model and subscribe a
 * CallbackCompletableObserver, which the view model keeps through addDisposable. Only the
 * constructor's caller pairs a kind with a target type; a mismatch fails with ClassCastException
 * on click.
 */
package app.ui.click2;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.activity.p_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.action.DismissDialogClickListener;
import app.action.RunnableDelegate;
import app.action.RunnableDelegate2;
import app.auth.callback.TaskCallback;
import app.devicesetup.ViewModelCallback;
import app.camera.task.DispatchRunnable;
import app.camera.task.DispatchTask;
import app.camera.task.UiTask;
import app.databinding.ZalveVioBinding2;
import app.devicesetup.ActionHomeSettingToLogin;
import app.devicesetup.HomeActionsViewModel;
import app.devicesetup.HomeClickListener;
import app.ui.support.ListenerNotifier;
import app.ime.ImeCallbackAdapter;
import lighting.RgbColor;
import lighting.LightMode;
import app.listeners.ZalveVioStateConsumer;
import app.zalvevio.ZalveVioPanelCallbacks;
import app.zalvevio.SwitchingCallback;
import app.ui.common.GroupEditAdapter;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.support.AddStepProgressConsumer;
import app.ui.support.AddStepStateConsumer;
import app.ui.support.RunnableAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.ChildUpdateTask;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyConfigTask2;
import com.zennolia.projectx.manager.KeyGroupUpdateTask;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.MediaItem;
import com.zennolia.projectx.model.ZalveVioColorMode;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioMediaAdapter;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.widget.GhostButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * The object the click acts on; its runtime type must match what the chosen kind casts it to,
     * or onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in onClick: values 0 to 17 each have their own case, and any other value
     * falls to the default branch, which casts the target to GroupEditAdapter.SubMenuViewHolder.
     */
    public final int kind;

    /**
     * Stores both values unchecked, so a wrong target or an unused kind only shows up when the
     * view is clicked.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The kind and target are copied into locals once, and every case reads only these locals.
        int action = this.kind;
        Object obj = this.target;
        switch (action) {
            case 0:
                KeypadInfoFragment keypadInfoFragment = (KeypadInfoFragment) obj;
                // Uses the hosting activity's support fragment manager rather than the fragment's
                // own child manager, so the entry popped is the one that holds this screen;
                // requireActivity throws IllegalStateException if the fragment is detached.
                androidx.fragment.app.FragmentManager fragmentManager = keypadInfoFragment.requireActivity().getSupportFragmentManager();
                fragmentManager.popBackStack();
                return;
            case 1:
                // The Wi-Fi device screen's rescan (shown with companion pairing) asks the system chooser again.
                com.zennolia.projectx.ui.home.SelectWifiDeviceFragment selectWifiDeviceFragment = (com.zennolia.projectx.ui.home.SelectWifiDeviceFragment) obj;
                selectWifiDeviceFragment.getViewModel().startCompanionPairing(selectWifiDeviceFragment.requireActivity());
                return;
            case 2:
                GhostBoxFragment ghostBoxFragment = (GhostBoxFragment) obj;
                // The true argument is passed straight to the fragment's dialog method.
                ghostBoxFragment.showReplaceRemindDialog(true);
                return;
            case 3:
                LowVoltageFragment lowVoltageFragment = (LowVoltageFragment) obj;
                ChannelStepViewModel channelStepViewModel = lowVoltageFragment.getViewModel();
                p_2 lowVoltageDone = new p_2(lowVoltageFragment, 6);
                // Calling getClass on the view model throws NullPointerException if getViewModel
                // returned null, before any LiveData is read.
                channelStepViewModel.getClass();
                Boolean channelLoading = channelStepViewModel.isLoading.getValue();
                Objects.requireNonNull(channelLoading);
                // When a request is already loading the click does nothing, so repeated taps don't
                // send a second request while the first is in flight.
                if (!channelLoading) {
                    Integer channelLimit = channelStepViewModel.channelLimit.getValue();
                    Objects.requireNonNull(channelLimit);
                    // The task receives values derived from two LiveData counts: with channelLimit
                    // 5 and channelCount 3, baseValue is 105 and stepValue is (3 + 2) * 6 = 30, so
                    // the task gets 113, 105, 30 and 99 in that order.
                    int baseValue = channelLimit.intValue() + 100;
                    Integer channelCount = channelStepViewModel.channelCount.getValue();
                    Objects.requireNonNull(channelCount);
                    int stepValue = (channelCount.intValue() + 2) * 6;
                    int channelGhostBoxId = channelStepViewModel.ghostBoxId;
                    int channelChannelNumber = channelStepViewModel.channelNumber;
                    DeviceManager channelController = channelStepViewModel.preferences;
                    String channelNode0Address = channelStepViewModel.ghostBoxName;
                    // Both address strings must be set before the task is built; a null one throws
                    // NullPointerException with the given message instead of reaching the device
                    // layer.
                    Objects.requireNonNull(channelNode0Address, "node0Address is null");
                    String channelKeyPadAddress = channelStepViewModel.channelName;
                    Objects.requireNonNull(channelKeyPadAddress, "keyPadAddress is null");
                    // doOnSubscribe runs AddStepStateConsumer when the request starts and
                    // doFinally runs DispatchRunnable after completion, error or disposal, so both
                    // hooks fire once per request.
                    io.reactivex.rxjava3.core.Completable lowVoltageRequest = DeviceManager.execute(new ChildUpdateTask(channelController, true, channelGhostBoxId, channelKeyPadAddress, channelChannelNumber, baseValue + 8, baseValue, stepValue, baseValue - 6, channelNode0Address)).doOnSubscribe(new AddStepStateConsumer(channelStepViewModel, 0)).doFinally(new DispatchRunnable(channelStepViewModel, 4));
                    // CallbackCompletableObserver takes the error consumer first and the
                    // completion action second, so TaskCallback handles failures and
                    // lowVoltageDone runs only on success.
                    io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver lowVoltageObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new TaskCallback(channelStepViewModel, 17), new RunnableDelegate(1, lowVoltageDone));
                    lowVoltageRequest.subscribe(lowVoltageObserver);
                    // The observer is handed to the view model, which holds it as a Disposable
                    // after subscribing.
                    channelStepViewModel.addDisposable(lowVoltageObserver);
                }
                return;
            case 4:
                OverCProtectionFragment overCProtectionFragment = (OverCProtectionFragment) obj;
                ProgramStepViewModel programStepViewModel = overCProtectionFragment.getViewModel();
                ListenerNotifier listenerNotifier = new ListenerNotifier(overCProtectionFragment, 7);
                programStepViewModel.getClass();
                Boolean programLoading = programStepViewModel.isLoading.getValue();
                Objects.requireNonNull(programLoading);
                // Same guard as kind 3: while isLoading is true the click is ignored.
                if (!programLoading) {
                    Integer programLimit = programStepViewModel.channelLimit.getValue();
                    Objects.requireNonNull(programLimit);
                    int programLimitValue = programLimit;
                    Integer programCount = programStepViewModel.channelCount.getValue();
                    Objects.requireNonNull(programCount);
                    int programCountValue = programCount;
                    int programGhostBoxId = programStepViewModel.ghostBoxId;
                    int programChannelNumber = programStepViewModel.channelNumber;
                    DeviceManager programController = programStepViewModel.preferences;
                    String programNode0Address = programStepViewModel.ghostBoxName;
                    Objects.requireNonNull(programNode0Address, "node0Address is null");
                    String programKeyPadAddress = programStepViewModel.channelName;
                    Objects.requireNonNull(programKeyPadAddress, "keyPadAddress is null");
                    // Unlike kind 3, the limit and count are each raised by one and passed
                    // unchanged otherwise; with channelLimit 0 and channelCount 2 the task gets 1
                    // and 3.
                    io.reactivex.rxjava3.core.Completable programRequest = DeviceManager.execute(new KeyGroupUpdateTask(programController, true, programGhostBoxId, programKeyPadAddress, programChannelNumber, programLimitValue + 1, programCountValue + 1, programNode0Address)).doOnSubscribe(new ImeCallbackAdapter(programStepViewModel, 24)).doFinally(new DispatchTask(programStepViewModel, 3));
                    // Failures go to AddStepProgressConsumer and a successful completion to
                    // RunnableAdapter wrapping listenerNotifier.
                    io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver programObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new AddStepProgressConsumer(programStepViewModel, 1), new RunnableAdapter(0, listenerNotifier));
                    programRequest.subscribe(programObserver);
                    programStepViewModel.addDisposable(programObserver);
                }
                return;
            case 5:
                SelectIconFragment selectIconFragment = (SelectIconFragment) obj;
                IconPickerViewModel iconPickerViewModel = selectIconFragment.getViewModel();
                androidx.activity.d_2 iconSavedCallback = new androidx.activity.d_2(selectIconFragment, 21);
                iconPickerViewModel.getClass();
                LiveData existingState = iconPickerViewModel.isExisting;
                // The success callback depends on isExisting: an existing entry swaps the
                // fragment-based callback for one built on the view model, and any other value,
                // null included, keeps the fragment-based one.
                if (Boolean.TRUE.equals(existingState.getValue())) {
                    iconSavedCallback = new androidx.activity.d_2(iconPickerViewModel, 22);
                }
                Boolean iconLoading = iconPickerViewModel.isLoading.getValue();
                Objects.requireNonNull(iconLoading);
                if (!iconLoading) {
                    String searchText = iconPickerViewModel.searchText.getValue();
                    Objects.requireNonNull(searchText);
                    GhostBoxChannel channel = iconPickerViewModel.channel.getValue();
                    Objects.requireNonNull(channel);
                    // An empty search text becomes null, so "" sends no custom name while "Lamp"
                    // sends "Lamp".
                    String customName = !searchText.isEmpty() ? searchText : null;
                    Boolean existing = (Boolean) existingState.getValue();
                    Objects.requireNonNull(existing);
                    boolean existingValue = existing;
                    // notBuiltIn is the negation of the selected icon's toggleable flag and is
                    // passed twice to the custom command.
                    boolean notBuiltIn = !iconPickerViewModel.selectedIcon.toggleable;
                    DeviceManager deviceController = iconPickerViewModel.preferences;
                    int ghostBoxId = iconPickerViewModel.ghostBoxId;
                    String ghostBoxName = iconPickerViewModel.ghostBoxName;
                    String channelName = iconPickerViewModel.channelName;
                    // isNew is the inverse of isExisting and goes to both the custom command and
                    // the icon command.
                    boolean isNew = !existingValue;
                    // The two channel flags are comparisons against fixed enum values: for
                    // GHOST_BOX_CHANNEL_1 the first flag is true and the second false, for
                    // GHOST_BOX_CHANNEL_2 the reverse, and any other channel sets both to true.
                    io.reactivex.rxjava3.core.Completable configRequest = deviceController.sendCustomCommand(ghostBoxId, iconPickerViewModel.channelNumber, 1, 10, 1, ghostBoxName, channelName, isNew, channel != GhostBoxChannel.GHOST_BOX_CHANNEL_2,
                            channel != GhostBoxChannel.GHOST_BOX_CHANNEL_1, false, notBuiltIn, notBuiltIn);
                    DeviceManager iconController = iconPickerViewModel.preferences;
                    int iconGhostBoxId = iconPickerViewModel.ghostBoxId;
                    String iconGhostBoxName = iconPickerViewModel.ghostBoxName;
                    String iconChannelName = iconPickerViewModel.channelName;
                    // andThen makes the icon command start only after the custom command
                    // completes; an error in the first skips the second.
                    io.reactivex.rxjava3.core.Completable iconRequest = configRequest.andThen(iconController.sendIconCommand(iconGhostBoxId, iconPickerViewModel.channelNumber, iconPickerViewModel.selectedIcon, iconGhostBoxName, iconChannelName, customName, isNew));
                    io.reactivex.rxjava3.core.Completable groupRequest;
                    // Existing entries get a third KeyConfigTask2 step, while new ones use
                    // Completable.complete(), which finishes at once so the chain still ends the
                    // same way.
                    if (existingValue) {
                        int groupChannelNumber = iconPickerViewModel.channelNumber;
                        int groupGhostBoxId = iconPickerViewModel.ghostBoxId;
                        DeviceManager groupController = iconPickerViewModel.preferences;
                        String groupNode0Address = iconPickerViewModel.ghostBoxName;
                        Objects.requireNonNull(groupNode0Address, "node0Address is null");
                        String groupKeyPadAddress = iconPickerViewModel.channelName;
                        Objects.requireNonNull(groupKeyPadAddress, "keyPadAddress is null");
                        groupRequest = DeviceManager.execute(new KeyConfigTask2(groupController, groupGhostBoxId, groupKeyPadAddress, groupChannelNumber, groupNode0Address, 0));
                    } else {
                        groupRequest = io.reactivex.rxjava3.core.Completable.complete();
                    }
                    // The subscribe and finally hooks wrap the whole three-step chain, so the view
                    // model sees one start and one finish for the entire save.
                    io.reactivex.rxjava3.core.Completable saveRequest = iconRequest.andThen(groupRequest).doOnSubscribe(new TaskCallback(iconPickerViewModel, 18)).doFinally(new UiTask(iconPickerViewModel, 4));
                    // Errors from any step go to ViewModelCallback, and iconSavedCallback, chosen
                    // above, runs only after all steps succeed.
                    io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver iconObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new ViewModelCallback(iconPickerViewModel, 22), new RunnableDelegate2(4, iconSavedCallback));
                    saveRequest.subscribe(iconObserver);
                    iconPickerViewModel.addDisposable(iconObserver);
                }
                return;
            // Kinds 6 to 9 differ only in the fragment type they cast to, and each calls that
            // fragment's navigateUp.
            case 6:
                MenuButtonNumberFragment menuButtonNumberFragment = (MenuButtonNumberFragment) obj;
                menuButtonNumberFragment.navigateUp();
                return;
            case 7:
                MenuDimmerForKeypadFragment menuDimmerForKeypadFragment = (MenuDimmerForKeypadFragment) obj;
                menuDimmerForKeypadFragment.navigateUp();
                return;
            case 8:
                MenuEngineOffTimeoutFragment menuEngineOffTimeoutFragment = (MenuEngineOffTimeoutFragment) obj;
                menuEngineOffTimeoutFragment.navigateUp();
                return;
            case 9:
                MenuSelectPresetFragment menuSelectPresetFragment = (MenuSelectPresetFragment) obj;
                menuSelectPresetFragment.navigateUp();
                return;
            case 10:
                HomeSettingFragment homeSettingFragment = (HomeSettingFragment) obj;
                // A null connectionState throws NullPointerException here, so the view model must
                // have set it before this button is clickable.
                Boolean connected = homeSettingFragment.getViewModel().connectionState.getValue();
                Objects.requireNonNull(connected);
                if (connected) {
                    View dialogView = homeSettingFragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                    ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(homeSettingFragment.requireContext());
                    immersiveDialogBuilder.setView(dialogView);
                    // With setCancelable(false), back presses and outside touches don't close the
                    // dialog, so it ends only through one of its two buttons.
                    immersiveDialogBuilder.setCancelable(false);
                    // The dialog is shown before its texts and listeners are set; findViewById
                    // still works because dialogView is the inflated layout held directly.
                    androidx.appcompat.app.AlertDialog dialog = immersiveDialogBuilder.show();
                    ((TextView) dialogView.findViewById(R.id.txt_content)).setText(R.string.msg_logout_remind);
                    Button button = (Button) dialogView.findViewById(R.id.btn_left);
                    button.setText(R.string.label_logout_upper);
                    // The left button gets both the fragment and the dialog, so its listener can
                    // act on the screen and close the dialog.
                    button.setOnClickListener(new HomeClickListener(1, homeSettingFragment, dialog));
                    Button button2 = (Button) dialogView.findViewById(R.id.btn_right);
                    button2.setText(R.string.label_cancel_upper);
                    button2.setOnClickListener(new DismissDialogClickListener(dialog, 4));
                    return;
                }
                HomeActionsViewModel homeActionsViewModel = homeSettingFragment.getViewModel();
                homeActionsViewModel.getClass();
                // When not connected no dialog appears, and the view model and a new
                // ActionHomeSettingToLogin are passed straight to b0_2.a.
                b0_2.a(homeActionsViewModel, new ActionHomeSettingToLogin());
                return;
            case 11:
                LoginFragment loginFragment = (LoginFragment) obj;
                // Starts a GUEST login with the hosting activity; requireActivity throws if the
                // fragment is detached.
                loginFragment.getViewModel().login(loginFragment.requireActivity(), AccountManager.LoginType.GUEST);
                return;
            case 12:
                ZalveVioCamFragment zalveVioCamFragment = (ZalveVioCamFragment) obj;
                // The click only publishes a connect request through the view model; any result
                // comes through the view model.
                zalveVioCamFragment.getViewModel().publishConnectRequest();
                return;
            case 13:
                ZalveVioLightFragment zalveVioLightFragment = (ZalveVioLightFragment) obj;
                // Two different animations are loaded: the separator and colour row share the
                // first, and the speed row gets the second.
                Animation loadAnimation = AnimationUtils.loadAnimation(zalveVioLightFragment.requireContext(), R.anim.animation_alpha_show);
                Animation loadAnimation2 = AnimationUtils.loadAnimation(zalveVioLightFragment.requireContext(), R.anim.animation_alpha_trans_show);
                zalveVioLightFragment.getBinding().separatorB.startAnimation(loadAnimation);
                zalveVioLightFragment.getBinding().colorRowLayout.startAnimation(loadAnimation);
                zalveVioLightFragment.getBinding().speedRowLayout.startAnimation(loadAnimation2);
                // The value 0 is View.VISIBLE, so the three rows become visible as their
                // animations start.
                zalveVioLightFragment.getBinding().separatorB.setVisibility(0);
                zalveVioLightFragment.getBinding().colorRowLayout.setVisibility(0);
                zalveVioLightFragment.getBinding().speedRowLayout.setVisibility(0);
                return;
            case 14:
                SelectMusicFragment selectMusicFragment = (SelectMusicFragment) obj;
                List<ZalveVioMediaAdapter.SelectableMediaItem> list = selectMusicFragment.mediaAdapter.getCurrentList();
                ArrayList arrayList = new ArrayList();
                int playIndex = -1;
                // Every item is copied into the result list, not only selected ones, and playIndex
                // records the first selected position; with selections false, true, true the list
                // has three items and playIndex is 1.
                for (int position = 0; position < list.size(); position++) {
                    ZalveVioMediaAdapter.SelectableMediaItem selectableMediaItem = list.get(position);
                    if (playIndex == -1 && selectableMediaItem.selected) {
                        playIndex = position;
                    }
                    arrayList.add(selectableMediaItem.item);
                }
                // With nothing selected playIndex stays -1 and the user sees a Snackbar instead of
                // leaving the screen.
                if (playIndex != -1) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArray("KEY_MEDIA_ITEM_ARR", (Parcelable[]) arrayList.toArray(new MediaItem[0]));
                    bundle.putInt("KEY_PLAY_INDEX", playIndex);
                    // The result is written into the previous back stack entry's SavedStateHandle,
                    // so the screen below reads it after navigateUp returns there.
                    androidx.navigation.NavBackStackEntry previousEntry = selectMusicFragment.getNavController().getPreviousBackStackEntry();
                    if (previousEntry != null) {
                        SavedStateHandle savedStateHandle = previousEntry.getSavedStateHandle();
                        // A result is delivered only if the caller stored a requestCode; without a
                        // previous entry or that key the method throws IllegalStateException
                        // rather than returning silently.
                        if (savedStateHandle.contains("requestCode")) {
                            // The result code -1 matches the value of Activity.RESULT_OK.
                            savedStateHandle.set("resultCode", -1);
                            savedStateHandle.set("resultData", bundle);
                            selectMusicFragment.navigateUp();
                            return;
                        }
                    }
                    throw new IllegalStateException("Arguments key \"requestCode\" not found.");
                }
                // The message uses Snackbar.LENGTH_SHORT on the fragment's root view; requireView
                // throws if the view is gone.
                Snackbar.make(selectMusicFragment.requireView(), selectMusicFragment.getString(R.string.msg_select_at_least_one_music), Snackbar.LENGTH_SHORT).show();
                return;
            case 15:
                ZalveVioEditFunctionFragment zalveVioEditFunctionFragment = (ZalveVioEditFunctionFragment) obj;
                ZalveVioEditViewModel zalveVioEditViewModel = zalveVioEditFunctionFragment.getViewModel();
                androidx.activity.d_2 editSavedCallback = new androidx.activity.d_2(zalveVioEditFunctionFragment, 27);
                // pendingFlag starts as isWaiting and is swapped for the first flag found true, so
                // the shared tail at the end clears exactly the flag that stopped the save.
                MutableLiveData<Boolean> pendingFlag = zalveVioEditViewModel.isWaiting;
                boolean waiting = Boolean.TRUE.equals(pendingFlag.getValue());
                MutableLiveData<Boolean> loadingFlag = zalveVioEditViewModel.isLoading;
                // Checks isWaiting, then isGlowSelected, then isPrismSelected; the LED command is
                // sent only when none of the three is true.
                if (!waiting) {
                    pendingFlag = zalveVioEditViewModel.isGlowSelected;
                    if (!Boolean.TRUE.equals(pendingFlag.getValue())) {
                        pendingFlag = zalveVioEditViewModel.isPrismSelected;
                        if (!Boolean.TRUE.equals(pendingFlag.getValue())) {
                            LiveData colorItems = zalveVioEditViewModel.colorItems;
                            // The colour list is read three times and must hold at least three
                            // entries, or get(1) or get(2) throws IndexOutOfBoundsException.
                            List firstItems = (List) colorItems.getValue();
                            Objects.requireNonNull(firstItems);
                            ZalveVioEditViewModel.ColorSettings colorSettings = (ZalveVioEditViewModel.ColorSettings) firstItems.get(0);
                            List secondItems = (List) colorItems.getValue();
                            Objects.requireNonNull(secondItems);
                            ZalveVioEditViewModel.ColorSettings colorSettings2 = (ZalveVioEditViewModel.ColorSettings) secondItems.get(1);
                            List thirdItems = (List) colorItems.getValue();
                            Objects.requireNonNull(thirdItems);
                            ZalveVioEditViewModel.ColorSettings colorSettings3 = (ZalveVioEditViewModel.ColorSettings) thirdItems.get(2);
                            DeviceManager deviceManager = zalveVioEditViewModel.deviceManager;
                            int deviceId = zalveVioEditViewModel.deviceId;
                            String deviceName = zalveVioEditViewModel.deviceName;
                            String deviceMac = zalveVioEditViewModel.deviceMac;
                            int roomId = zalveVioEditViewModel.roomId;
                            // Each disabled flag is true only when its LiveData holds exactly
                            // FALSE; a null value counts as not disabled.
                            boolean whiteDisabled = Boolean.FALSE.equals(zalveVioEditViewModel.isWhiteEnabled.getValue());
                            LightMode firstEffect = colorSettings.effect.getValue();
                            // Level and brightness are sent one higher than stored, so a stored
                            // level of 0 goes out as 1; a null value throws NullPointerException
                            // on unboxing.
                            int firstLevel = colorSettings.level.getValue().intValue() + 1;
                            int firstBrightness = colorSettings.brightness.getValue().intValue() + 1;
                            LiveData firstMode = colorSettings.mode;
                            // The white and amber flags come from comparing the entry's mode with
                            // WHITE_MODE and AMBER_MODE; any other mode leaves both false.
                            boolean firstWhite = firstMode.getValue() == ZalveVioColorMode.WHITE_MODE;
                            boolean firstAmber = firstMode.getValue() == ZalveVioColorMode.AMBER_MODE;
                            RgbColor firstColor = colorSettings.color.getValue();
                            boolean amberDisabled = Boolean.FALSE.equals(zalveVioEditViewModel.isAmberEnabled.getValue());
                            LightMode secondEffect = colorSettings2.effect.getValue();
                            int secondLevel = colorSettings2.level.getValue().intValue() + 1;
                            int secondBrightness = colorSettings2.brightness.getValue().intValue() + 1;
                            LiveData secondMode = colorSettings2.mode;
                            boolean secondWhite = secondMode.getValue() == ZalveVioColorMode.WHITE_MODE;
                            boolean secondAmber = secondMode.getValue() == ZalveVioColorMode.AMBER_MODE;
                            RgbColor secondColor = colorSettings2.color.getValue();
                            boolean colorDisabled = Boolean.FALSE.equals(zalveVioEditViewModel.isColorEnabled.getValue());
                            LightMode thirdEffect = colorSettings3.effect.getValue();
                            int thirdLevel = colorSettings3.level.getValue().intValue() + 1;
                            int thirdBrightness = colorSettings3.brightness.getValue().intValue() + 1;
                            LiveData thirdMode = colorSettings3.mode;
                            // The three entries go out in list order, each as effect, level,
                            // brightness, white flag, amber flag and colour, after the device
                            // fields and the first disabled flag.
                            io.reactivex.rxjava3.core.Completable ledRequest = deviceManager.sendLedCommand(deviceId, deviceName, deviceMac, true, roomId, whiteDisabled, firstEffect, firstLevel, firstBrightness, firstWhite, firstAmber, firstColor, amberDisabled,
                                    secondEffect, secondLevel, secondBrightness, secondWhite, secondAmber, secondColor, colorDisabled, thirdEffect, thirdLevel, thirdBrightness, thirdMode.getValue() == ZalveVioColorMode.WHITE_MODE,
                                    thirdMode.getValue() == ZalveVioColorMode.AMBER_MODE, colorSettings3.color.getValue()).doOnSubscribe(new SwitchingCallback(zalveVioEditViewModel, 8))
                                    .doFinally(new DispatchRunnable(zalveVioEditViewModel, 9));
                            // ZalveVioStateConsumer gets errors and editSavedCallback, through
                            // RunnableDelegate, runs on success; the view model keeps the observer
                            // through addDisposable.
                            io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver ledObserver = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(new ZalveVioStateConsumer(zalveVioEditViewModel, 1), new RunnableDelegate(3, editSavedCallback));
                            ledRequest.subscribe(ledObserver);
                            zalveVioEditViewModel.addDisposable(ledObserver);
                            return;
                        }
                    }
                }
                // Reached when one of the three flags was true: isLoading is set true and that
                // flag is set false, and no LED command is sent on this click.
                loadingFlag.setValue(Boolean.TRUE);
                pendingFlag.setValue(Boolean.FALSE);
                return;
            case 16:
                GhostButton ghostButton = (GhostButton) obj;
                int[][] tintStates = GhostButton.TINT_STATES;
                // Puts the button into delete mode; the tint table read just above doesn't affect
                // it.
                ghostButton.setDeleteMode(true);
                return;
            case 17:
                GroupEditAdapter groupEditAdapter = (GroupEditAdapter) obj;
                // Mode is set before the listener is told, so the listener sees mode 1. The
                // listener field is cast to ZalveVioPanelCallbacks.
                groupEditAdapter.mode = 1;
                ((ZalveVioPanelCallbacks) groupEditAdapter.listener).onItemChosen(1);
                // Only adapter position 1 is redrawn, and the null payload asks RecyclerView for a
                // full rebind of that item.
                groupEditAdapter.notifyItemRangeChanged(1, 1, null);
                return;
            default:
                // Any kind outside 0 to 17 lands here, so the target must then be a
                // SubMenuViewHolder.
                GroupEditAdapter.SubMenuViewHolder subMenuViewHolder = (GroupEditAdapter.SubMenuViewHolder) obj;
                // Exactly one of the three group texts ends up selected, here the second, so
                // tapping twice leaves the same state.
                subMenuViewHolder.groupOneText.setSelected(false);
                subMenuViewHolder.groupTwoText.setSelected(true);
                subMenuViewHolder.groupThreeText.setSelected(false);
                return;
        }
    }
}
