package com.zennolia.projectx.ui.head_light;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.n_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.ViewModelProvider;

import app.action.ActionIndexRunnable;
import app.action.DismissClickListener;
import app.action.FormatInitRunnable;
import action.ObserverDispatcher;
import app.auth.callback.TaskCallback;
import app.ui.click2.ClickDispatcher;
import completion.CallbackPair;
import connection.ConnectionManager;
import contract.StartForResultContract;
import app.databinding.FragmentHeadLightFullScreenBinding;
import debug.Trace;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.DataBindingFragment;
import app.headlight.ConditionalRecordingStarter;
import app.headlight.HeadLightErrorLogger;
import app.headlight.HeadLightObserver;
import app.camera.task.CameraListener;
import app.camera.task.CaptureMode;
import observer.ChangeObserver;
import observer.EventObserver;
import app.ui.observers.MultiActionClickListener;
import app.ui.observers.UiObserver;
import operators.CompletedTask;
import operators.DeferredTask;
import reactive.RequestTask;
import task.RemovalRunnable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;

import java.util.Objects;

/**
 * Full-screen variant driven by HeadLightViewModel. Unlike HeadLightFragment, it turns auto-play
 * off in J.
 */
public class HeadLightFullScreenFragment extends DataBindingFragment<HeadLightViewModel, FragmentHeadLightFullScreenBinding> implements CameraListener {
    public static final int INITIAL_MODE;
    public AlertDialog alertDialog;
    public final n_2 permissionLauncher;
    public boolean shouldAutoPlay = true;
    public z0_2 pendingAction;

    static {
        // Always 0; assigned once in the static initializer.
        INITIAL_MODE = 0;
    }

    @Override
    public final void J(@Nullable Bundle instance) {
        super.J(instance);
        // The first V after J does not auto-play; W re-enables it for later calls.
        shouldAutoPlay = false;
    }

    @Override
    public final void V() {
        super.V();

        HeadLightViewModel viewModel = getViewModel();
        // Must be set before connect, which only looks up and connects to the camera while resumed
        // is true.
        viewModel.resumed = true;
        // With no saved serial and payload this does nothing, because connect needs both non-null.
        viewModel.connect(viewModel.lastSerial, viewModel.lastPayload);

        HeadLightViewModel model = getViewModel();
        boolean start = this.shouldAutoPlay;
        CameraDevice camera = model.currentCamera.getValue();
        if (camera != null && model.connectionState.getValue() == DeviceState.STATE_CONNECTED) {
            ConnectionManager.ConnectionState currentEvent = model.liveEvents.getState();
            if (currentEvent != null) {
                CaptureMode mode = (CaptureMode) Objects.requireNonNull(camera.state.getValue());
                // isConnected must hold a value, or this throws before any task is built.
                boolean connected = (Boolean) Objects.requireNonNull(model.isConnected.getValue());
                // VIDEO and PHOTO are kept. Other modes switch to VIDEO when connected, else to
                // PHOTO.
                RequestTask action =
                        mode == CaptureMode.VIDEO
                                ? CompletedTask.INSTANCE
                                : mode == CaptureMode.PHOTO
                                        ? CompletedTask.INSTANCE
                                        : camera.changeState(connected ? CaptureMode.VIDEO : CaptureMode.PHOTO);
                // Recording is considered only after any mode change completes, using the
                // auto-play flag read above.
                RequestTask task =
                        action.andThen(new DeferredTask(new ConditionalRecordingStarter(model, start, camera), 0))
                                .doFinally(new ActionIndexRunnable(currentEvent, 4));
                FormatInitRunnable completeAction = new FormatInitRunnable(4);
                HeadLightErrorLogger errorAction = new HeadLightErrorLogger(model, 2);
                CallbackPair observer = new CallbackPair(completeAction, errorAction);
                task.subscribe(observer);
                model.addDisposable(observer);
            }
        }
    }

    @Override
    public final void W() {
        HeadLightViewModel viewModel = getViewModel();
        viewModel.resumed = false;
        // The pending action runs at most once and is cleared before the video view is detached.
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
            getBinding().videoView.detach(null, true);
        }
        // Reset so the next V auto-plays, unlike the first one after J.
        shouldAutoPlay = true;
        // Marks the lifecycle callback as handled without calling super.
        K = true;
    }

    @Override
    public final void X(@Nullable Bundle savedInstance, @NonNull View view) {
        super.X(savedInstance, view);
        getBinding().lightIconRight.setOnClickListener(new ClickDispatcher(8, this));
        getViewModel().cameraEvents.observe(A(), new HeadLightObserver(this, 0));
        getViewModel().currentCamera.observe(A(), new ObserverDispatcher(this, 14));
        getViewModel().messageEvent.observeEvent(A(), new ChangeObserver(this, 15));
        getViewModel().othersConnectedEvent.observeEvent(A(), new UiObserver(this, 15));
        getViewModel().passwordErrorEvent.observeEvent(A(), new EventObserver(this, 12));
        getViewModel().wifiDisableEvent.observeEvent(A(), new HeadLightObserver(this, 1));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    @Override
    public final void onAdded(@NonNull CameraDevice device) {
        Trace.mark();
        getBinding().videoView.attach(device);
    }

    @Override
    public final void onRemoved(@NonNull CameraDevice device) {
        Trace.mark();
        // Detach passes a removal action and false, whereas W passes null and true.
        getBinding().videoView.detach(new RemovalRunnable(5, this, device), false);
    }

    @NonNull
    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new HeadLightViewModel.HeadLightViewModelFactory(this);
    }

    public final void showWifiDialog() {
        View content = v().inflate(R.layout.dialog_custom_2_button, null);
        final ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(d0());
        builder.i(content);
        builder.a.m = false;
        final AlertDialog dialog = builder.h();
        final TextView msg = content.findViewById(R.id.txt_content);
        msg.setText(R.string.msg_open_wifi);
        final Button cancel = content.findViewById(R.id.btn_left);
        cancel.setText(R.string.label_wifi_setting_upper);
        // The left button, held as cancel, is labelled for Wi-Fi settings; the right one
        // dismisses.
        cancel.setOnClickListener(new MultiActionClickListener(1, this, dialog));
        final Button proceed = content.findViewById(R.id.btn_right);
        proceed.setText(R.string.label_cancel_upper);
        proceed.setOnClickListener(new DismissClickListener(dialog, 5));
    }

    public HeadLightFullScreenFragment() {
        StartForResultContract contract = new StartForResultContract();
        // Created once, in the constructor; results go to a TaskCallback bound to this fragment.
        this.permissionLauncher = (n_2) a0(new TaskCallback(this, 23), contract);
    }
}
