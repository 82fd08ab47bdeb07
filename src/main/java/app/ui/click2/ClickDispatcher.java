/*
 * Turns a click into one of thirteen behaviours, picked by the integer action fixed at
 * construction. Each behaviour casts the stored fragment to the type that action expects and works
 * through that fragment's view model. Device-facing actions build an RxJava Completable and
 * subscribe a CallbackCompletableObserver made from view-model and fragment callbacks. That
 * observer is then handed to the view model through addDisposable. Other actions show a two-button
 * confirmation dialog, set a LiveData value, navigate up or start a share chooser. The action and
 * fragment must agree: a mismatched pair throws ClassCastException at the first cast.
 */
package app.ui.click2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.b0_2;
import androidx.activity.d_2;
import androidx.activity.l_2;
import androidx.activity.n_2;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.manager.ConfigUpdateTask;
import com.zennolia.projectx.manager.DeleteSlotTask;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyConfigTask;
import com.zennolia.projectx.manager.KeyParamsUpdateTask;
import com.zennolia.projectx.manager.PositionUpdateTask;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.BackLightColorFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSavePresetFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ModeViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioScanFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;

import app.action.ConditionalRunnable;
import app.action.DeferredActionRunnable;
import app.action.DismissDialogClickListener2;
import app.action.FragmentActionListener;
import app.action.RunnableDelegate;
import app.action.RunnableDelegate2;
import app.devicesetup.ViewModelCallback;
import app.camera.task.DispatchRunnable;
import app.camera.task.DispatchTask;
import app.camera.task.UiTask;
import app.databinding.WcGalleryPreviewBinding;
import app.devicesetup.MultiCallback2;
import app.listeners.SettingsUpdateHandler;
import app.menu.ConnectConsumer;
import app.menu.ErrorConsumer;
import app.menu.StateConsumer;
import lighting.LightMode;
import lighting.RgbColor;
import app.ui.support.ListenerNotifier;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.zalvevio.ZalveVioScanErrorConsumer;
import app.zalvevio.ZalveVioToSavePresetDirections;
import app.ui.click.FragmentDialogClickListener;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.observers.FragmentDismissClickListener;
import app.ui.support.DelegatingRunnable;
import app.ui.support.RunnableAdapter;
import app.ui.support.StatusCallback;

import java.io.File;
import java.util.List;
import java.util.Objects;

/**
 * One instance serves one action on one screen; the same class is reused across many screens by
 * giving each its own action id and host fragment.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: ids 2 to 13 have dedicated cases, and any other value,
     * including 0 and 1, reaches the gallery-preview share branch in default.
     */
    public final int action;
    /**
     * Host fragment, cast in onClick to the type its action expects, so it must be that type or a
     * subclass of it.
     */
    public final Fragment target;

    public ClickDispatcher(int action, Fragment target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int currentAction = action;
        // intent stays null unless the default branch builds one, and only a non-null intent is
        // started.
        Intent intent = null;
        int inputMode = 0;
        Fragment host = target;
        // Every case ends in return, so no branch falls through into the next.
        switch (currentAction) {
            // Ids 0 (FirebaseUI's phone-code resend) and 1 (MaterialDatePicker's input-mode toggle) were
            // the libraries' own click lambdas merged here; the app never builds them, the libraries
            // and their stand-ins handle their own views.
            case 2:
                {
                    SelectChannelFragment fragment = (SelectChannelFragment) host;
                    // A null channel means none has been chosen yet; that case only posts a
                    // message event and sends nothing to the device.
                    if (fragment.getViewModel().channel.getValue() == null) {
                        fragment.getViewModel().messageEvent.post(fragment.getString(R.string.msg_select_at_least_one_channel));
                    } else {
                        // Assigning these LiveData values to int and boolean unboxes them, so
                        // channel, loading and ready must all hold values by this point.
                        int channel = fragment.getViewModel().channel.getValue();
                        boolean loading = fragment.getViewModel().loading.getValue();
                        boolean ready = fragment.getViewModel().ready.getValue();
                        // The confirmation appears when the chosen channel already has a pairing
                        // in place: channel 1 with loading set, channel 2 with ready set, or
                        // channel 3 with either; for example channel 2 with loading true and ready
                        // false skips the dialog and sends at once.
                        if ((channel == 1 && loading) ||
                                (channel == 2 && ready) ||
                                (channel == 3 && (loading || ready))) {
                            View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                            builder.setView(dialogView);
                            // With cancel disabled, the dialog can close only through one of its
                            // two buttons.
                            builder.setCancelable(false);
                            final AlertDialog dialog = builder.show();
                            ((TextView) dialogView.findViewById(R.id.txt_content)).setText(R.string.msg_paring_replace_remind);
                            Button left = dialogView.findViewById(R.id.btn_left);
                            left.setText(R.string.label_ok_upper);
                            // The left listener gets both the fragment and the dialog so it can
                            // act on the fragment; the right one gets only the dialog.
                            left.setOnClickListener(new FragmentDialogClickListener(3, fragment, dialog));
                            Button right = dialogView.findViewById(R.id.btn_right);
                            right.setText(R.string.label_cancel_upper);
                            right.setOnClickListener(new FragmentDismissClickListener(dialog, 3));
                        } else {
                            // No prior pairing to replace, so the channel command goes out without
                            // asking.
                            fragment.getViewModel().sendChannelCommand();
                        }
                    }
                    return;
                }
            case 3:
                {
                    final TriggerDeviceFragment fragment = (TriggerDeviceFragment) host;
                    // The fragment's follow-up runnable is passed to runWhenConnected along with
                    // true, so the work is gated on the device connection rather than run directly
                    // here.
                    fragment.getViewModel().runWhenConnected(new d_2(fragment, 20), true);
                    return;
                }
            case 4:
                {
                    final BackLightColorFragment fragment = (BackLightColorFragment) host;
                    NameStepViewModel viewModel = fragment.getViewModel();
                    ListenerNotifier listener = new ListenerNotifier(fragment, 6);
                    // While a request is in flight the click does nothing, so repeated taps cannot
                    // start overlapping updates.
                    if (!viewModel.isLoading.getValue()) {
                        // selectedIndex is treated as a packed 0xRRGGBB value: for 0x12AB34 the
                        // task receives 0x12, 0xAB and 0x34, that is 18, 171 and 52.
                        int selectedIndex = viewModel.selectedIndex.getValue();
                        int channelNumber = viewModel.channelNumber;
                        int ghostBoxId = viewModel.ghostBoxId;
                        // Both addresses must be set; a null throws here, synchronously, before
                        // any task is built or subscribed.
                        Objects.requireNonNull(viewModel.node0Address, "node0Address is null");
                        Objects.requireNonNull(viewModel.keyPadAddress, "keyPadAddress is null");
                        // the packed color is split into its red, green and blue bytes
                        Completable task = DeviceManager.execute(new KeyParamsUpdateTask(viewModel.preferences,
                                        true,
                                        ghostBoxId,
                                        viewModel.keyPadAddress,
                                        channelNumber,
                                        viewModel.node0Address,
                                        selectedIndex >> 16 & 255,
                                        selectedIndex >> 8 & 255,
                                        selectedIndex & 255))
                                .andThen(Completable.complete())
                                .doOnSubscribe(new StatusCallback(viewModel, 0))
                                .doFinally(new UiTask(viewModel, 3));
                        // CallbackCompletableObserver takes the error handler first and the
                        // completion handler second; doOnSubscribe above fires as the subscription
                        // starts, and doFinally after completion, error or disposal.
                        CallbackCompletableObserver callback = new CallbackCompletableObserver(new ViewModelCallback(viewModel, 20), new RunnableDelegate2(3, listener));
                        // Subscribing starts the chain; the observer is then handed to the view
                        // model so it is tracked with its other subscriptions.
                        task.subscribe(callback);
                        viewModel.addDisposable(callback);
                    }
                    return;
                }
            case 5:
                {
                    MenuButtonNumberFragment fragment = (MenuButtonNumberFragment) host;
                    MenuButtonNumberViewModel viewModel = fragment.getViewModel();
                    // button3 is the eight-button entry; the others have their own listeners.
                    viewModel.keyPadLayout.setValue(KeyPadLayoutType.LAYOUT_8_BUTTONS);
                    return;
                }
            case 6:
                {
                    // The same success runnable, built from the fragment, is shared by both device
                    // branches below and wrapped differently in each.
                    MenuLowVoltageFragment fragment = (MenuLowVoltageFragment) host;
                    MenuLowVoltageViewModel viewModel = fragment.getViewModel();
                    l_2 runnable = new l_2(fragment, 12);
                    // Only keypad-with-ghost-box and rock-light devices are handled; for any other
                    // device type the click does nothing.
                    if (viewModel.deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
                        // An update already being saved blocks a second one.
                        if (!viewModel.isSaving.getValue()) {
                            // With primaryValue 20 and secondaryValue 3, newPrimary is 120 and
                            // newSecondary is 30, so the task receives 128, 120, 30 and 114 in
                            // that order.
                            int newPrimary = (100 + viewModel.primaryValue.getValue());
                            int newSecondary = (2 + viewModel.secondaryValue.getValue()) * 6;
                            Objects.requireNonNull(viewModel.deviceName, "node0Address is null");
                            // The keypad branch uses ConfigUpdateTask, which takes the device name
                            // in two argument positions before the four derived values.
                            Completable task = DeviceManager.execute(new ConfigUpdateTask(viewModel.settingsManager,
                                            viewModel.deviceName,
                                            viewModel.deviceName,
                                            newPrimary + 8,
                                            newPrimary,
                                            newSecondary,
                                            newPrimary - 6,
                                            viewModel.deviceId))
                                    .doOnSubscribe(new ConnectConsumer(viewModel, 1))
                                    .doFinally(new DispatchRunnable(viewModel, 5));
                            CallbackCompletableObserver callback = new CallbackCompletableObserver(new ErrorConsumer(viewModel, 1), new RunnableDelegate(2, runnable));
                            task.subscribe(callback);
                            viewModel.addDisposable(callback);
                        }
                    } else if (viewModel.deviceType == DeviceType.ROCK_LIGHT) {
                        // Same guard and the same arithmetic as the keypad branch, so both device
                        // types derive identical numbers from the same inputs.
                        if (!viewModel.isSaving.getValue()) {
                            int newPrimary = (100 + viewModel.primaryValue.getValue());
                            int newSecondary = (2 + viewModel.secondaryValue.getValue()) * 6;
                            Objects.requireNonNull(viewModel.deviceName, "zalveVioAddress is null");
                            // The rock-light branch uses PositionUpdateTask, which takes the
                            // device name once, and attaches its own subscribe, finally, error and
                            // completion hooks.
                            Completable task = DeviceManager.execute(new PositionUpdateTask(viewModel.settingsManager,
                                            viewModel.deviceName,
                                            newPrimary + 8,
                                            newPrimary,
                                            newSecondary,
                                            newPrimary - 6,
                                            viewModel.deviceId))
                                    .doOnSubscribe(new ViewModelCallback(viewModel, 24))
                                    .doFinally(new DeferredActionRunnable(viewModel, 1));
                            CallbackCompletableObserver callback = new CallbackCompletableObserver(new StateConsumer(viewModel, 1), new ConditionalRunnable(1, runnable));
                            task.subscribe(callback);
                            viewModel.addDisposable(callback);
                        }
                    }
                    return;
                }
            case 7:
                {
                    // Ids 7 and 8 do nothing but navigate up from their fragment.
                    MenuSavePresetFragment fragment = (MenuSavePresetFragment) host;
                    fragment.navigateUp();
                    return;
                }
            case 8:
                {
                    HeadLightFullScreenFragment fragment = (HeadLightFullScreenFragment) host;
                    fragment.navigateUp();
                    return;
                }
            case 9:
                {
                    ZalveVioColorFragment fragment = (ZalveVioColorFragment) host;
                    ModeViewModel viewModel = fragment.getViewModel();
                    l_2 runnable =new l_2(fragment, 13);
                    // Pending commands are cleared before this one is built, so nothing queued
                    // earlier is mixed in with it.
                    viewModel.commandQueue.clear();
                    // The selected mode value is converted to an RgbColor; if that yields null,
                    // the check two lines down throws before any task is built.
                    RgbColor color = RgbColor.fromValue((viewModel.selectedMode.getValue()));
                    Objects.requireNonNull(viewModel.deviceAddress, "zalveVioAddress is null");
                    Objects.requireNonNull(color, "color is null");
                    // Unlike the other task branches, this chain attaches no doOnSubscribe or
                    // doFinally hooks, only the error and completion callbacks.
                    Completable task = DeviceManager.execute(new DeleteSlotTask(viewModel.commandManager,
                            viewModel.deviceAddress,
                            viewModel.deviceType,
                                    color));
                    CallbackCompletableObserver callback = new CallbackCompletableObserver(new MultiCallback2(viewModel, 4), new DelegatingRunnable(2, runnable));
                    task.subscribe(callback);
                    viewModel.addDisposable(callback);
                    return;
                }
            case 10:
                {
                    ZalveVioLightFragment fragment = (ZalveVioLightFragment) host;
                    ZalveVioPlayViewModel viewModel = fragment.getViewModel();
                    // Navigation goes through b0_2.a with directions that carry the device id and
                    // the address.
                    b0_2.a(viewModel, new ZalveVioToSavePresetDirections(viewModel.deviceId,viewModel.zalveVioAddress));
                    return;
                }
            case 11:
                {
                    ZalveVioScanFragment fragment = (ZalveVioScanFragment) host;
                    n_2 runnable = new n_2(fragment, 15);
                    ZalveVioEffectViewModel viewModel = fragment.getViewModel();
                    // Queued modes are cleared first; the current mode must be non-null, otherwise
                    // requireNonNull throws before any command is sent.
                    viewModel.modeQueue.clear();
                    LightMode mode = viewModel.mode.getValue();
                    Objects.requireNonNull(mode);
                    CallbackCompletableObserver callback = new CallbackCompletableObserver(new ZalveVioScanErrorConsumer(viewModel, 1), new DelegatingRunnable(5, runnable));
                    // The mode command is subscribed directly, with no loading hooks, and its
                    // observer is registered with the view model just after.
                    viewModel.deviceManager.sendModeCommand(viewModel.deviceId,
                                    mode,
                                    viewModel.zalveVioAddress,
                                    true)
                            .subscribe(callback);
                    viewModel.addDisposable(callback);
                    return;
                }
            case 12:
                {
                    ZalveVioSelectIconFragment fragment = (ZalveVioSelectIconFragment) host;
                    ZalveVioSelectIconViewModel viewModel = fragment.getViewModel();
                    // doOnSuccess defaults to a fragment-based runnable and is replaced by a
                    // view-model-based one only when isEditable is TRUE; Boolean.TRUE.equals
                    // counts a null value as not editable.
                    Runnable doOnSuccess = new n_2(fragment, 16);
                    if (Boolean.TRUE.equals(viewModel.isEditable.getValue())) {
                        doOnSuccess = new d_2(viewModel, 28);
                    }
                    // A save already loading makes the click do nothing.
                    if (!viewModel.isLoading.getValue()) {
                        String searchText = viewModel.searchText.getValue();
                        // An empty search text is passed on as null, so the icon command never
                        // receives an empty string.
                        if (searchText.isEmpty()) {
                            searchText = null;
                        }
                        // customName picks which of the three steps below do real work; the
                        // non-editable path runs only the icon command.
                        boolean customName = viewModel.isEditable.getValue();
                        Completable single;
                        // When editable, the chain is LED command, then icon command, then
                        // ConfigUpdateTask, run in that order through andThen. Otherwise
                        // Completable.complete() stands in, and only the icon command does work.
                        if (customName) {
                            // The LED command carries three fixed groups of settings, each with a
                            // LightMode, 15, a second number (5, 10 and 10), two flags and
                            // RgbColor.COLOR_0; the first group also carries the group id.
                            single = viewModel.deviceManager.sendLedCommand(
                                    viewModel.roomId,
                                            viewModel.deviceName,
                                            viewModel.deviceMac,
                                    false,
                                    viewModel.groupId,
                                    false,
                                            LightMode.GLOW,
                                    15,
                                    5,
                                    true,
                                    false,
                                            RgbColor.COLOR_0,
                                    false,
                                            LightMode.GLOW,
                                    15,
                                    10,
                                    false,
                                    true,
                                            RgbColor.COLOR_0,
                                    false,
                                            LightMode.PRISM_1,
                                    15,
                                    10,
                                    false,
                                    false,
                                            RgbColor.COLOR_0);
                        } else {
                            single = Completable.complete();
                        }
                        // The icon command is always chained; its last argument is true exactly
                        // when the name is not custom.
                        Completable withIcon = single.andThen(viewModel.deviceManager.sendIconCommand(
                                viewModel.roomId,
                                        viewModel.groupId,
                                        viewModel.selectedIcon,
                                        viewModel.deviceName,
                                        viewModel.deviceMac,
                                        searchText,
                                !customName));
                        Completable associate;
                        // Only the editable path checks these fields, immediately before
                        // KeyConfigTask is built with them.
                        if (customName) {
                            Objects.requireNonNull(viewModel.deviceName, "node0Address is null");
                            Objects.requireNonNull(viewModel.deviceMac, "keyPadAddress is null");
                            associate = DeviceManager.execute(new KeyConfigTask(viewModel.deviceManager,
                                    viewModel.roomId,
                                    viewModel.deviceMac,
                                    viewModel.groupId,
                                    viewModel.deviceName,
                                    1));
                        } else {
                            associate = Completable.complete();
                        }
                        CallbackCompletableObserver callback = new CallbackCompletableObserver(new SettingsUpdateHandler(viewModel, 1), new RunnableAdapter(4, doOnSuccess));
                        // The whole chain is subscribed once, so the subscribe and finally hooks
                        // wrap all steps together; andThen runs each step only after the previous
                        // one completes, so an error skips the rest and goes to the error handler.
                        withIcon.andThen(associate)
                                .doOnSubscribe(new MultiCallback2(viewModel, 11))
                                .doFinally(new DispatchTask(viewModel, 10))
                                .subscribe(callback);
                        viewModel.addDisposable(callback);
                    }
                    return;
                }
            case 13:
                {
                    WCGalleryFragment fragment = (WCGalleryFragment) host;
                    // isLoading works as a two-state switch here: false clears selection on all
                    // four adapters, rebuilds the selected file list and sets it true; true leads
                    // to the delete prompt.
                    if (!fragment.getViewModel().isLoading.getValue()) {
                        // selectAll(false) runs on each of the four adapters before the selected
                        // files are collected.
                        fragment.photoAdapter.selectAll(false);
                        fragment.videoAdapter.selectAll(false);
                        fragment.signatureAdapter.selectAll(false);
                        fragment.attachmentAdapter.selectAll(false);
                        fragment.collectSelectedFiles();
                        fragment.getViewModel().isLoading.setValue(true);
                    } else {
                        // Both lists must already hold values; the count is their combined size.
                        int count = fragment.getViewModel().primaryFiles.getValue().size() +
                                fragment.getViewModel().secondaryFiles.getValue().size();
                        // With nothing selected, the flag is reset and no dialog appears.
                        if (count == 0) {
                            fragment.getViewModel().isLoading.setValue(false);
                            return;
                        }
                        // ask before deleting the selected files
                        View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                        builder.setView(dialogView);
                        builder.setCancelable(false);
                        final AlertDialog dialog = builder.show();
                        ((TextView) dialogView.findViewById(R.id.txt_content)).setText(count == 1 ?
                                R.string.msg_are_you_sure_you_want_to_delete_this_file_remind : R.string.msg_are_you_sure_you_want_to_delete_this_files_remind);
                        Button left = dialogView.findViewById(R.id.btn_left);
                        left.setText(R.string.label_confirm_upper);
                        // Confirm passes the fragment and the dialog to its listener; cancel
                        // passes only the dialog.
                        left.setOnClickListener(new FragmentActionListener(7, fragment, dialog));
                        Button right = dialogView.findViewById(R.id.btn_right);
                        right.setText(R.string.label_cancel_upper);
                        right.setOnClickListener(new DismissDialogClickListener2(dialog, 7));
                    }
                    return;
                }
            default:
                {
                    WCGalleryPreviewFragment fragment = (WCGalleryPreviewFragment) host;
                    // The pager's current page is used as the index into the thumbnail list; -1 or
                    // a position past the end leaves the click with no effect.
                    int current = fragment.getBinding().pager.getCurrentItem();
                    List<WCFile> file = fragment.thumbnailAdapter.getCurrentList();
                    if (current != -1 && current < file.size()) {
                        WCFileDownloadViewModel viewModel = fragment.getViewModel();
                        File realFile = file.get(current).getFile(viewModel.getApplication());
                        // A file missing from storage leaves intent null, so nothing is started.
                        if (realFile.exists()) {
                            // The authority is the package name plus ".fileprovider"; it must
                            // match a FileProvider declared for the app, or getUriForFile throws.
                            Uri uri = FileProvider.getUriForFile(viewModel.getApplication(),
                                    viewModel.getApplication().getPackageName() + ".fileprovider", realFile);
                            // The MIME type comes from the URI's extension, for example a name
                            // ending in .png gives image/png; an extension that cannot be mapped
                            // yields a null type.
                            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
                            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                            intent = new Intent(Intent.ACTION_SEND);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);
                            intent.setType(mimeType);
                            // The read grant lets the receiving app open the content URI; the
                            // chooser then wraps the send intent with a null title.
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent = Intent.createChooser(intent, null);
                        }
                        if (intent != null) {
                            // Started through requireContext, so the fragment must be attached or
                            // this throws.
                            fragment.requireContext().startActivity(intent);
                        }
                    }
                    return;
                }
        }
    }
}
