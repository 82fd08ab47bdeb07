/*
 * Single click listener that serves many buttons across the ghost box, zalve vio, login, home and
 * vehicle screens. The kind passed at construction picks one of seventeen numbered cases or the
 * default. Target is cast to the type that case expects, so a mismatched pair fails with
 * ClassCastException on click. The cases that write to a device share one pattern: read the view
 * model state, build a Completable from DeviceManager, subscribe a CallbackCompletableObserver
 * (error consumer plus completion wrapping a fragment callback), then register it through
 * addDisposable. The other cases navigate back, set LiveData, start activities, sign in or show
 * dialogs.
 */
package app.action;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.activity.b0_2;
import androidx.activity.d_2;
import androidx.activity.l_2;
import androidx.activity.n_2;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyPadJsonExporter;
import com.zennolia.projectx.manager.KeyConfigSyncTask;
import com.zennolia.projectx.manager.UpdatePresetTask;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.LowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.OverCProtectionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioEditPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSavePresetFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.SelectMusicFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import app.ui.BaseFragment;
import app.ui.ViewModelFragment;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import lighting.LightMode;
import app.model.LightRecord;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.zalvevio.ActionZalveVioToSelectMusicPreset;
import app.zalvevio.PresetUpdateErrorConsumer;
import app.zalvevio.PrismCycleErrorConsumer;
import app.zalvevio.ZalveVioPanelCallbacks;
import io.reactivex.rxjava3.core.Completable;
import app.ui.common.GroupEditAdapter;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.DialogActionClickListener;
import app.ui.support.DelegatingRunnable;
import app.ui.support.DialogClickListener;
import app.ui.support.RunnableAdapter;
import app.ui.support.StepStateConsumer;

import java.util.Objects;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the case in onClick. Values 0 to 16 are listed, and every other value, negative ones
     * included, takes the default.
     */
    public final int kind;
    /**
     * Held as Object and cast in each case, so its runtime type must match the kind.
     */
    public final Object target;

    public ViewClickDispatcher(Object arg, int dispatchKind) {
        this.kind = dispatchKind;
        this.target = arg;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        // Each kind is a separate click handler; target is the object it acts on
        switch (this.kind) {
            case 0: {
                GhostBoxFragment fragment = (GhostBoxFragment) target;
                fragment.showReplaceRemindDialog(false);
                return;
            }
            case 1: {
                ViewModelFragment fragment = (EditFunctionFragment) target;
                IconStepViewModel viewModel = (IconStepViewModel) fragment.getViewModel();
                // The completion callback is created before the saving check but is used only when
                // a command is actually sent.
                n_2 onSaved = new n_2(fragment, 12);
                Boolean saving = viewModel.isSaving.getValue();
                Objects.requireNonNull(saving);
                // While a save is in flight the click is ignored, so a second command is never
                // sent on top of the first.
                if (!saving) {
                    Boolean firstToggle = viewModel.firstToggle.getValue();
                    // Each requireNonNull throws NullPointerException if that LiveData has no
                    // value yet, which aborts the click before anything is sent.
                    Objects.requireNonNull(firstToggle);
                    // The view model stores toggles as on states while the command takes off
                    // flags, so each one is inverted: a true toggle sends false.
                    boolean firstOff = !firstToggle;
                    Boolean secondToggle = viewModel.secondToggle.getValue();
                    Objects.requireNonNull(secondToggle);
                    boolean secondOff = !secondToggle;
                    Integer firstIndex = viewModel.firstIndex.getValue();
                    Objects.requireNonNull(firstIndex);
                    // Indices are zero-based in the view model but sent one-based: an index of 0
                    // goes out as 1, and an index of 11 goes out as 12.
                    int firstNumber = firstIndex.intValue() + 1;
                    Integer secondIndex = viewModel.secondIndex.getValue();
                    Objects.requireNonNull(secondIndex);
                    int secondNumber = secondIndex.intValue() + 1;
                    Boolean thirdToggle = viewModel.thirdToggle.getValue();
                    Objects.requireNonNull(thirdToggle);
                    boolean thirdOff = !thirdToggle;
                    Integer thirdIndex = viewModel.thirdIndex.getValue();
                    Objects.requireNonNull(thirdIndex);
                    int thirdNumber = thirdIndex.intValue() + 1;
                    DeviceManager deviceManager = viewModel.deviceManager;
                    int deviceId = viewModel.deviceId;
                    String firstAddress = viewModel.firstAddress;
                    String secondAddress = viewModel.secondAddress;
                    int functionIndex = viewModel.functionIndex;
                    LiveData<GhostBoxChannel> channel = viewModel.channel;
                    // Arguments go in this order: device id, function index, the three one-based
                    // numbers, both addresses, a fixed true, two channel flags, then the three off
                    // flags. CHANNEL_1 gives the channel flags true then false, CHANNEL_2 gives
                    // false then true, and any other or null value gives true for both.
                    Completable task = deviceManager.sendCustomCommand(deviceId, functionIndex, firstNumber, secondNumber, thirdNumber,
                                    firstAddress, secondAddress, true,
                                    channel.getValue() != GhostBoxChannel.GHOST_BOX_CHANNEL_2,
                                    channel.getValue() != GhostBoxChannel.GHOST_BOX_CHANNEL_1, firstOff, secondOff, thirdOff)
                            .doOnSubscribe(new StepStateConsumer(viewModel, 0))
                            .doFinally(new app.camera.task.MainThreadRunnable(viewModel, 6));
                    DelegatingRunnable onComplete = new DelegatingRunnable(0, onSaved);
                    io.reactivex.rxjava3.functions.Consumer onError = new app.ime.ImeCallbackAdapter(viewModel, 23);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    // Subscribing runs the StepStateConsumer from doOnSubscribe at once. The
                    // MainThreadRunnable from doFinally runs after completion, failure or
                    // disposal.
                    task.subscribe(observer);
                    viewModel.addDisposable(observer);
                }
                return;
            }
            case 2: {
                BaseFragment fragment = (LowVoltageFragment) target;
                // Cases 2, 3, 4, 8 and 13 only call navigateBack on their fragment.
                fragment.navigateBack();
                return;
            }
            case 3: {
                BaseFragment fragment = (OverCProtectionFragment) target;
                fragment.navigateBack();
                return;
            }
            case 4: {
                BaseFragment fragment = (SelectIconFragment) target;
                fragment.navigateBack();
                return;
            }
            case 5: {
                ViewModelFragment fragment = (MenuButtonNumberFragment) target;
                MenuButtonNumberViewModel viewModel = (MenuButtonNumberViewModel) fragment.getViewModel();
                // Sets the layout directly, without any device request.
                viewModel.keyPadLayout.setValue(KeyPadLayoutType.LAYOUT_12_BUTTONS);
                return;
            }
            case 6: {
                Fragment fragment = (HomeSettingFragment) target;
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                // ACTION_VIEW with a web address opens it in an external app. If no app can handle
                // it, startActivity throws ActivityNotFoundException.
                intent.setData(Uri.parse("https://vendor.example/"));
                fragment.startActivity(intent);
                return;
            }
            case 7: {
                LoginFragment fragment = (LoginFragment) target;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                fragment.getViewModel().signIn(fragment.requireActivity(), AccountManager.LoginType.GOOGLE);
                return;
            }
            case 8: {
                BaseFragment fragment = (ZalveVioFullScreenFragment) target;
                fragment.navigateBack();
                return;
            }
            case 9: {
                ViewModelFragment fragment = (ZalveVioLightFragment) target;
                ZalveVioPlayViewModel viewModel = (ZalveVioPlayViewModel) fragment.getViewModel();
                // getMimeTypeFromExtension returns null when the platform has no mapping, so the
                // action may receive a null type.
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("mp3");
                b0_2.a(viewModel, new ActionZalveVioToSelectMusicPreset(mimeType));
                return;
            }
            case 10: {
                ViewModelFragment fragment = (ZalveVioPrismCycleFragment) target;
                ZalveVioModeViewModel viewModel = (ZalveVioModeViewModel) fragment.getViewModel();
                d_2 onSaved = new d_2(fragment, 26);
                // Queued modes are cleared first. The current mode must be set, or requireNonNull
                // throws before anything is sent.
                viewModel.modeQueue.clear();
                LightMode mode = viewModel.mode.getValue();
                Objects.requireNonNull(mode);
                String address = viewModel.zalveVioAddress;
                // Completion runs the fragment callback through ConditionalRunnable, and errors go
                // to PrismCycleErrorConsumer with the view model.
                Completable task = viewModel.deviceManager.sendModeCommand(viewModel.deviceId, mode, address, true);
                ConditionalRunnable onComplete = new ConditionalRunnable(4, onSaved);
                PrismCycleErrorConsumer onError = new PrismCycleErrorConsumer(viewModel, 1);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                task.subscribe(observer);
                // As in the other device cases, the view model tracks the observer through
                // addDisposable.
                viewModel.addDisposable(observer);
                return;
            }
            case 11: {
                ViewModelFragment fragment = (ZalveVioSavePresetFragment) target;
                ZalveVioEditPresetViewModel viewModel = (ZalveVioEditPresetViewModel) fragment.getViewModel();
                l_2 onSaved = new l_2(fragment, 15);
                String name = viewModel.nameData.getValue();
                // A null name throws NullPointerException; only an empty name gets the message
                // below.
                Objects.requireNonNull(name);
                // An empty name posts a message and sends nothing to the device.
                if (name.length() == 0) {
                    String message = viewModel.getString(R.string.msg_save_preset_without_name);
                    viewModel.messageEvent.post(message);
                } else {
                    DeviceManager deviceManager = viewModel.deviceManager;
                    int presetIndex = viewModel.presetId;
                    Completable task;
                    Action onComplete;
                    Consumer onError;
                    // -1 means the preset has not been stored yet
                    if (presetIndex == -1) {
                        String address = viewModel.zalveVioAddress;
                        Objects.requireNonNull(address, "zalveVioAddress is null");
                        // A new preset is exported with the device id, address and name, while a
                        // stored preset is updated by its index with just the name. Each path
                        // brings its own completion and error wrappers, but both subscribe the
                        // same way below.
                        task = DeviceManager.execute(new KeyPadJsonExporter(deviceManager, viewModel.deviceId, address, name));
                        onComplete = new RunnableAdapter(2, onSaved);
                        onError = new app.actionmenu.ConsumerAdapter(viewModel, 5);
                    } else {
                        task = DeviceManager.execute(new UpdatePresetTask(presetIndex, deviceManager, name));
                        onComplete = new DelegatingRunnable(4, onSaved);
                        onError = new PresetUpdateErrorConsumer(viewModel, 1);
                    }
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    task.subscribe(observer);
                    viewModel.addDisposable(observer);
                }
                return;
            }
            case 12: {
                ViewModelFragment fragment = (ZalveVioSelectPresetFragment) target;
                ZalveVioSelectPresetViewModel viewModel = (ZalveVioSelectPresetViewModel) fragment.getViewModel();
                l_2 onSaved = new l_2(fragment, 16);
                LightRecord preset = viewModel.selectedPreset;
                // Without a selected preset the user gets a message, and no request is made.
                if (preset == null) {
                    String message = viewModel.getString(R.string.msg_select_at_least_one_preset);
                    viewModel.messageEvent.post(message);
                } else {
                    DeviceManager deviceManager = viewModel.deviceManager;
                    String address = viewModel.zalveVioAddress;
                    Objects.requireNonNull(address, "zalveVioAddress is null");
                    // The selected preset is sent with the address and device id, and the address
                    // must be non-null.
                    Completable task = DeviceManager.execute(new KeyConfigSyncTask(deviceManager, address, viewModel.deviceId, preset));
                    DelegatingRunnable onComplete = new DelegatingRunnable(6, onSaved);
                    io.reactivex.rxjava3.functions.Consumer onError = new app.devicesetup.MultiCallback2(viewModel, 7);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(onError, onComplete);
                    task.subscribe(observer);
                    viewModel.addDisposable(observer);
                }
                return;
            }
            case 13: {
                BaseFragment fragment = (SelectMusicFragment) target;
                fragment.navigateBack();
                return;
            }
            case 14: {
                ViewModelFragment fragment = (ZalveVioEditFunctionFragment) target;
                ZalveVioEditViewModel viewModel = (ZalveVioEditViewModel) fragment.getViewModel();
                l_2 onDone = new l_2(fragment, 17);
                // Close the first open panel; with none open, run the done callback
                MutableLiveData<Boolean> openPanel = viewModel.isWaiting;
                // Boolean.TRUE.equals treats a null value as closed. The checks run in order:
                // isWaiting, then isGlowSelected, then isPrismSelected. With glow and prism both
                // true, one click clears only glow and a second click clears prism.
                if (!Boolean.TRUE.equals(openPanel.getValue())) {
                    openPanel = viewModel.isGlowSelected;
                    if (!Boolean.TRUE.equals(openPanel.getValue())) {
                        openPanel = viewModel.isPrismSelected;
                        if (!Boolean.TRUE.equals(openPanel.getValue())) {
                            onDone.run();
                            return;
                        }
                    }
                }
                // isLoading is raised before the chosen panel flag is cleared.
                viewModel.isLoading.setValue(Boolean.TRUE);
                openPanel.setValue(Boolean.FALSE);
                return;
            }
            case 15: {
                VehicleProfileFragment fragment = (VehicleProfileFragment) target;
                AlertDialog.Builder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                // The remove option is offered only when a photo is already set; camera and
                // gallery are always offered.
                if (fragment.getViewModel().photo.getValue() != null) {
                    // Each of the three button listeners gets the fragment and a kind number that
                    // picks its action.
                    builder.setNeutralButton(R.string.label_remove, new DialogClickListener(fragment, 5));
                }
                builder.setPositiveButton(R.string.label_camera, new ConfirmDialogClickListener(fragment, 7));
                builder.setNegativeButton(R.string.label_gallery, new DialogActionClickListener(fragment, 16));
                // show builds and displays the dialog, and the click handler returns right away.
                builder.show();
                return;
            }
            case 16: {
                ((ZalveVioPanelCallbacks) ((GroupEditAdapter) target).listener).resetPager();
                return;
            }
            default: {
                GroupEditAdapter.SubMenuViewHolder holder = (GroupEditAdapter.SubMenuViewHolder) target;
                // Marks the first group as selected and the other two as not, so exactly one of
                // the three is selected afterward.
                holder.groupOneText.setSelected(true);
                holder.groupTwoText.setSelected(false);
                holder.groupThreeText.setSelected(false);
                return;
            }
        }
    }
}
