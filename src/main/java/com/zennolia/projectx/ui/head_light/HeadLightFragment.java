/*
 * Shows a live video view for a head light camera and drives it through HeadLightViewModel2.
 * onStart marks the view model active and passes the last stored SSID and password to
 * onDeviceInfo. If a connected camera is present, it fixes the camera's capture mode and then runs
 * the auto-play step, holding a state taken from the view model's event queue. onStop clears the
 * active flag, runs any pending action and re-arms auto-play. Camera add and remove callbacks load
 * or defer work on the video view, and a result with request code 1 turns off auto-play for the
 * next start.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import app.action.ActionIndexRunnable;
import app.action.ActionSlotRunnable;
import app.action.DateFormatInitRunnable;
import app.action.DismissDialogClickListener;
import app.action.ObserverDispatcher;
import app.auth.callback.TaskCallback;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import connection.ConnectionManager;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.databinding.HeadLightFragmentBinding;
import debug.Trace;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.DataBindingFragment;
import headlight.HeadLightAutoPlayFunction;
import headlight.HeadLightDataObserver;
import headlight.HeadLightDeviceObserver;
import headlight.HeadLightErrorAction;
import headlight.HeadLightResultAction;
import headlight.WifiSettingsClickListener;
import app.camera.task.CameraListener;
import app.camera.task.CaptureMode;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;
import io.reactivex.rxjava3.core.Completable;
import androidx.fragment.app.z0_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.hisilicon.CameraStatusTask;
import com.zennolia.projectx.model.DeviceState;

import java.util.Objects;

public class HeadLightFragment extends DataBindingFragment<HeadLightViewModel2, HeadLightFragmentBinding> implements CameraListener {
    /**
     * The key is the class name with the suffix appended. HeadLightViewModel posts connection
     * states on this same constant, so both sides must read it from here.
     */
    public static final String CONNECT_STATE_EVENT = HeadLightFragment.class.getName()
            .concat("LIVE_HEAD_LIGHT_CONNECT_STATE");
    public AlertDialog alertDialog;
    public final ActivityResultLauncher permissionLauncher;
    /**
     * The flag starts true and is reset to true on every stop. Only a result with request code 1
     * clears it.
     */
    public boolean shouldAutoPlay = true;
    public z0_2 pendingAction;

    @Override
    public final void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // The enabled flag reflects the device state at the time the menu is created, and it is
        // true only for STATE_CONNECTED.
        menu.add("Menu").setIcon(R.drawable.shape_menu)
                .setEnabled(Objects.equals(getViewModel().deviceState.getValue(), DeviceState.STATE_CONNECTED))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The item is matched by its title, because it was added with the title "Menu" and no id.
        // Any other item returns false so the framework keeps looking.
        if (Objects.equals(item.getTitle(), "Menu")) {
            HeadLightViewModel2 viewModel = getViewModel();
            CameraDevice device = viewModel.currentDevice.getValue();
            if (device != null && viewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED) {
                // When acquire returns null, the click is consumed without doing any work. A
                // non-null state is passed to the doFinally runnable below.
                ConnectionManager.ConnectionState connection = viewModel.eventQueue.acquire();
                if (connection != null) {
                    Boolean recordingValue = device.busy.getValue();
                    // busy must already hold a value; a null value throws NullPointerException
                    // here.
                    Objects.requireNonNull(recordingValue);
                    boolean recording = recordingValue;
                    // When busy is true the camera is first told to stop recording; otherwise the
                    // chain completes at once. The status task receives the same flag, so it knows
                    // which case ran. doFinally runs after completion, error or disposal.
                    Completable task = (recording ? device.stopRecording() : Completable.complete())
                            .doFinally(new ActionSlotRunnable(connection, 7));
                    CameraStatusTask statusTask = new CameraStatusTask(1, viewModel, recording);
                    HeadLightResultAction resultAction = new HeadLightResultAction(viewModel, 1);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(resultAction, statusTask);
                    task.subscribe(observer);
                    // The subscription is tracked by the view model, not by the fragment.
                    viewModel.addDisposable(observer);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();

        HeadLightViewModel2 viewModel = getViewModel();
        // isActive is set before onDeviceInfo runs, so that call already sees the fragment as
        // active.
        viewModel.isActive = true;
        viewModel.onDeviceInfo(viewModel.lastSsid, viewModel.lastPassword);

        HeadLightViewModel2 model = getViewModel();
        // The flag is read once, before the asynchronous chain starts, so the chain uses the value
        // in effect at this start even after onStop changes the field.
        boolean start = this.shouldAutoPlay;
        CameraDevice device = model.currentDevice.getValue();
        if (device != null && model.deviceState.getValue() == DeviceState.STATE_CONNECTED) {
            ConnectionManager.ConnectionState connection = model.eventQueue.acquire();
            if (connection != null) {
                CaptureMode mode = Objects.requireNonNull(device.state.getValue());
                boolean powered = Objects.requireNonNull(model.isPowered.getValue());
                // A camera in VIDEO or PHOTO is left alone. Any other mode is switched to VIDEO
                // when isPowered is true and to PHOTO when it is false; for example, isPowered
                // false gives changeState(PHOTO). isPowered must hold a value, or requireNonNull
                // throws.
                Completable actions =
                        mode == CaptureMode.VIDEO
                                ? Completable.complete()
                                : mode == CaptureMode.PHOTO
                                        ? Completable.complete()
                                        : device.changeState(powered ? CaptureMode.VIDEO : CaptureMode.PHOTO);
                Completable action =
                        actions.andThen(Completable.defer(new HeadLightAutoPlayFunction(model, start, device, 0)))
                                .doFinally(new ActionIndexRunnable(connection, 4));
                DateFormatInitRunnable completeAction = new DateFormatInitRunnable(5);
                HeadLightErrorAction errorAction = new HeadLightErrorAction(model, 0);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(errorAction, completeAction);
                action.subscribe(observer);
                model.addDisposable(observer);
            }
        }
    }

    @Override
    public final void onStop() {
        HeadLightViewModel2 viewModel = getViewModel();
        viewModel.isActive = false;
        // The pending action runs at most once per stop, because the field is cleared right after
        // it runs.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
            getBinding().videoView.runWhenPrepared(null, true);
        }
        // Re-arms auto-play, so the next start plays unless a result with request code 1 arrives
        // first.
        shouldAutoPlay = true;
        // Marks the lifecycle callback as handled without calling super.
        super.onStop();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // All observers are tied to the view lifecycle owner. They detach when the view is
        // destroyed and are registered again each time a new view is created.
        getViewModel().eventData.observe(getViewLifecycleOwner(), new HeadLightDataObserver(this, 0));
        getViewModel().currentDevice.observe(getViewLifecycleOwner(), new HeadLightDeviceObserver(this, 0));
        getViewModel().deviceState.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 13));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 14));
        getViewModel().othersConnectedEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 14));
        getViewModel().passwordErrorEvent.observe(getViewLifecycleOwner(), new HeadLightDataObserver(this, 1));
        getViewModel().wifiDisableEvent.observe(getViewLifecycleOwner(), new HeadLightDeviceObserver(this, 1));
    }

    @Override
    public final void onAdded(@NonNull CameraDevice device) {
        Trace.mark();
        // The added camera is loaded into the video view at once, while removal waits on the view
        // through runWhenPrepared.
        getBinding().videoView.load(device);
    }

    @Override
    public final void onRemoved(@NonNull CameraDevice device) {
        Trace.mark();
        getBinding().videoView.runWhenPrepared(new z0_2(4, this, device), false);
    }

    @Override
    public final void handleResult(int request, int result, @Nullable Bundle extras) {
        // Only request code 1 is acted on; every other request, result code and extras are
        // ignored.
        if (request == 1) {
            shouldAutoPlay = false;
        }
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new HeadLightViewModel2.HeadLightViewModelFactory(this);
    }

    /**
     * Builds a two-button dialog that cannot be canceled, so back or an outside touch does not
     * close it. The left button, labelled wifi settings, gets WifiSettingsClickListener together
     * with the dialog. The right button, labelled cancel, gets DismissDialogClickListener.
     */
    public final void showWifiDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(content);
        builder.setCancelable(false);
        // show is called before the buttons are wired, so the dialog instance already exists when
        // it is passed to their listeners.
        AlertDialog dialog = builder.show();
        TextView msg = content.findViewById(R.id.txt_content);
        msg.setText(R.string.msg_open_wifi);
        Button cancel = content.findViewById(R.id.btn_left);
        cancel.setText(R.string.label_wifi_setting_upper);
        cancel.setOnClickListener(new WifiSettingsClickListener(this, dialog, 0));
        Button proceed = content.findViewById(R.id.btn_right);
        proceed.setText(R.string.label_cancel_upper);
        proceed.setOnClickListener(new DismissDialogClickListener(dialog, 2));
    }

    public HeadLightFragment() {
        StartActivityForResult contract = new StartActivityForResult();
        // Result launchers must be registered before the fragment is created, which is why this
        // runs in the constructor. Results go to TaskCallback.
        this.permissionLauncher = registerForActivityResult(contract, new TaskCallback(this, 22));
    }
}
