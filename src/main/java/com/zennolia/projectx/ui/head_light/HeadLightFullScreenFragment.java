/*
 * Full-screen head light video page, driven by HeadLightViewModel. onStart sets the view model's
 * resumed flag and calls connect with the last serial and payload. When a connected camera is
 * present, it fixes the camera's capture mode and then runs ConditionalRecordingStarter, holding a
 * state taken from liveEvents. onStop clears resumed, runs and clears any pending action, and
 * re-arms auto-play. Camera add and remove callbacks load the video view or defer work on it.
 */
package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.ViewModelProvider;

import app.action.ActionIndexRunnable;
import app.action.DismissClickListener;
import app.action.FormatInitRunnable;
import app.action.ObserverDispatcher;
import app.auth.callback.TaskCallback;
import app.ui.click2.ClickDispatcher;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import connection.ConnectionManager;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import app.databinding.FragmentHeadLightFullScreenBinding;
import debug.Trace;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.DataBindingFragment;
import app.headlight.ConditionalRecordingStarter;
import app.headlight.HeadLightErrorLogger;
import app.headlight.HeadLightObserver;
import app.camera.task.CameraListener;
import app.camera.task.CaptureMode;
import app.ui.observers.ChangeObserver;
import app.ui.observers.MultiActionClickListener;
import app.ui.observers.UiObserver;
import io.reactivex.rxjava3.core.Completable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;

import java.util.Objects;

public class HeadLightFullScreenFragment extends DataBindingFragment<HeadLightViewModel, FragmentHeadLightFullScreenBinding> implements CameraListener {
    public static final int INITIAL_MODE;
    public AlertDialog alertDialog;
    public final ActivityResultLauncher permissionLauncher;
    public boolean shouldAutoPlay = true;
    public z0_2 pendingAction;

    static {
        INITIAL_MODE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle instance) {
        super.onCreate(instance);
        // The flag is overridden to false here, so the first onStart after creation passes false
        // to ConditionalRecordingStarter. onStop sets it back to true, so every start after a stop
        // passes true.
        shouldAutoPlay = false;
    }

    @Override
    public final void onStart() {
        super.onStart();

        HeadLightViewModel viewModel = getViewModel();
        // resumed must be true before connect is called. With it false, connect would only store
        // the serial and payload and make no connection attempt.
        viewModel.resumed = true;
        viewModel.connect(viewModel.lastSerial, viewModel.lastPayload);

        HeadLightViewModel model = getViewModel();
        boolean start = this.shouldAutoPlay;
        CameraDevice camera = model.currentCamera.getValue();
        // The chain below runs only when a camera is set and connectionState is STATE_CONNECTED.
        if (camera != null && model.connectionState.getValue() == DeviceState.STATE_CONNECTED) {
            ConnectionManager.ConnectionState currentEvent = model.liveEvents.acquire();
            // When acquire returns null, this start skips both the mode change and the
            // ConditionalRecordingStarter step.
            if (currentEvent != null) {
                CaptureMode mode = Objects.requireNonNull(camera.state.getValue());
                boolean connected = Objects.requireNonNull(model.isConnected.getValue());
                // A camera in VIDEO or PHOTO is left alone. Any other mode becomes VIDEO if
                // isConnected is true and PHOTO if it is false. isConnected must already hold a
                // value, or requireNonNull throws.
                Completable action =
                        mode == CaptureMode.VIDEO
                                ? Completable.complete()
                                : mode == CaptureMode.PHOTO
                                        ? Completable.complete()
                                        : camera.changeState(connected ? CaptureMode.VIDEO : CaptureMode.PHOTO);
                Completable task =
                        action.andThen(Completable.defer(new ConditionalRecordingStarter(model, start, camera)))
                                .doFinally(new ActionIndexRunnable(currentEvent, 4));
                FormatInitRunnable completeAction = new FormatInitRunnable(4);
                HeadLightErrorLogger errorAction = new HeadLightErrorLogger(model, 2);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(errorAction, completeAction);
                task.subscribe(observer);
                // The subscription is tracked by the view model, not by the fragment's view.
                model.addDisposable(observer);
            }
        }
    }

    @Override
    public final void onStop() {
        HeadLightViewModel viewModel = getViewModel();
        viewModel.resumed = false;
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
            getBinding().videoView.runWhenPrepared(null, true);
        }
        // Re-arms auto-play for every start after this stop.
        shouldAutoPlay = true;
        // Marks the lifecycle callback as handled without calling super.
        super.onStop();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstance) {
        super.onViewCreated(view, savedInstance);
        // The right light icon gets a ClickDispatcher. The observers below are tied to the view
        // lifecycle, so they are dropped with the view and added again for each new view.
        getBinding().lightIconRight.setOnClickListener(new ClickDispatcher(8, this));
        getViewModel().cameraEvents.observe(getViewLifecycleOwner(), new HeadLightObserver(this, 0));
        getViewModel().currentCamera.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 14));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 15));
        getViewModel().othersConnectedEvent.observe(getViewLifecycleOwner(), new UiObserver(this, 15));
        getViewModel().passwordErrorEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 12));
        getViewModel().wifiDisableEvent.observe(getViewLifecycleOwner(), new HeadLightObserver(this, 1));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final void onAdded(@NonNull CameraDevice device) {
        Trace.mark();
        getBinding().videoView.load(device);
    }

    @Override
    public final void onRemoved(@NonNull CameraDevice device) {
        Trace.mark();
        // Removal waits on the video view through runWhenPrepared, while onAdded loads the camera
        // immediately.
        getBinding().videoView.runWhenPrepared(new z0_2(5, this, device), false);
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new HeadLightViewModel.HeadLightViewModelFactory(this);
    }

    /**
     * This dialog cannot be canceled either, so only its buttons close it. The left button gets
     * MultiActionClickListener with this fragment and the dialog, and the right button gets
     * DismissClickListener.
     */
    public final void showWifiDialog() {
        View content = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        final ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(content);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();
        final TextView msg = content.findViewById(R.id.txt_content);
        msg.setText(R.string.msg_open_wifi);
        final Button cancel = content.findViewById(R.id.btn_left);
        cancel.setText(R.string.label_wifi_setting_upper);
        cancel.setOnClickListener(new MultiActionClickListener(1, this, dialog));
        final Button proceed = content.findViewById(R.id.btn_right);
        proceed.setText(R.string.label_cancel_upper);
        proceed.setOnClickListener(new DismissClickListener(dialog, 5));
    }

    public HeadLightFullScreenFragment() {
        StartActivityForResult contract = new StartActivityForResult();
        // The launcher is registered in the constructor because result launchers must be
        // registered before the fragment is created. Results go to TaskCallback.
        this.permissionLauncher = registerForActivityResult(contract, new TaskCallback(this, 23));
    }
}
