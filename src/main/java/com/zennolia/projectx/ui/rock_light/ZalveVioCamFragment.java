/*
 * Shows a device camera view and ties the device connection to the fragment's foreground time.
 * onResume marks the view model active and reconnects with the stored name, id and password bytes.
 * If a connected camera is present and a connection state can be acquired, it switches the capture
 * mode, runs a refresh, and registers the fragment once as the camera's listener. onPause undoes
 * this: it clears isActive, runs and drops the pending action, and resets resumeFlag. onAdded and
 * onRemoved drive the camera view, and a non-cancelable Wi-Fi dialog offers a settings button and
 * a cancel button.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.DataBindingFragment;

import app.camera.task.CameraListener;
import app.camera.task.CaptureMode;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;

import app.databinding.ZalveVioCamBinding;

import java.util.Objects;

import app.action.ConnectionRunnable;
import app.action.DismissDialogClickListener;
import app.actionmenu.ConsumerAdapter;
import app.ui.click2.ActionClickListener;
import app.ui.common.ImmersiveDialogBuilder;
import app.zalvevio.NoOpRunnable;
import app.zalvevio.ZalveVioErrorConsumer2;
import app.zalvevio.ZalveVioObserver;
import app.zalvevio.ZalveVioObserver2;
import buttons.DialogButtonListener;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import media.CaptureResumeAction;

import connection.ConnectionManager;

public class ZalveVioCamFragment extends DataBindingFragment<CameraViewModel, ZalveVioCamBinding>
        implements CameraListener {

    public static final int requestCode;

    /**
     * Launcher for a plain StartActivityForResult contract whose results go to ConsumerAdapter.
     */
    public final ActivityResultLauncher wifiSettingsLauncher;

    /**
     * Non-null while the fragment is registered as the current camera's listener; onPause runs it
     * and sets it back to null.
     */
    public z0_2 pendingAction;
    public AlertDialog wifiDialog;

    /**
     * Passed to CaptureResumeAction on resume. handleResult sets it to false for request code 1
     * and onPause sets it back to true, so only a resume that follows such a result sees false.
     */
    public boolean resumeFlag = true;

    static {
        requestCode = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();

        CameraViewModel viewModel = getViewModel();
        // isActive is set before connect so the connection is made in the active state, with the
        // name, id and password the view model stored.
        viewModel.isActive = true;
        viewModel.connect(viewModel.deviceName, viewModel.deviceId, false, viewModel.passwordBytes);

        CameraViewModel cameraViewModel = getViewModel();
        boolean resumeFlag = this.resumeFlag;
        CameraDevice device = cameraViewModel.camera.getValue();
        // Only a present camera whose connection state is STATE_CONNECTED gets the mode switch;
        // otherwise nothing is subscribed in this block.
        if (device != null && cameraViewModel.connectionState.getValue() == DeviceState.STATE_CONNECTED) {
            ConnectionManager.ConnectionState connectionState = cameraViewModel.eventSource.acquire();
            // A null state from acquire skips the mode switch and refresh on this resume.
            if (connectionState != null) {
                CaptureMode mode = device.state.getValue();
                // The mode and readyState must already be set; a null value for either throws
                // NullPointerException here.
                Objects.requireNonNull(mode);
                Boolean videoMode = cameraViewModel.readyState.getValue();
                Objects.requireNonNull(videoMode);
                boolean isVideo = videoMode;

                // Switch the camera to photo or video unless it is already in one of them
                Completable switchMode;
                // Example: mode VIDEO or PHOTO gives an already-completed switch. Any other mode
                // switches to VIDEO when readyState is true and to PHOTO when it is false.
                if (mode != CaptureMode.VIDEO) {
                    if (mode != CaptureMode.PHOTO) {
                        switchMode = device.changeState(!isVideo ? CaptureMode.PHOTO : CaptureMode.VIDEO);
                    } else {
                        switchMode = Completable.complete();
                    }
                } else {
                    switchMode = Completable.complete();
                }

                CaptureResumeAction refresh = new CaptureResumeAction(cameraViewModel, resumeFlag, device, 1);
                // defer makes CaptureResumeAction build its work only after the mode switch
                // completes. doFinally then passes the connection state to ConnectionRunnable
                // whether the chain completes, fails or is disposed.
                Completable task = switchMode.andThen(Completable.defer(refresh)).doFinally(new ConnectionRunnable(connectionState, 8));
                // Errors go to ZalveVioErrorConsumer2 and completion to NoOpRunnable.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(new ZalveVioErrorConsumer2(cameraViewModel, 1), new NoOpRunnable());
                task.subscribe(observer);
                // The view model keeps the subscription so it can be disposed with the view model.
                cameraViewModel.addDisposable(observer);
            }
        }

        CameraDevice camera = getViewModel().camera.getValue();
        z0_2 pendingAction = this.pendingAction;
        // Registers only when no action is pending and a camera exists. pendingAction is cleared
        // only in onPause, so a second resume without a pause does not add the fragment as a
        // listener twice.
        if (pendingAction == null && camera != null) {
            if (pendingAction != null) {
                pendingAction.run();
            }

            // Built with this fragment and the camera, this is the action onPause runs.
            this.pendingAction = new z0_2(8, this, camera);
            camera.addListener(this);
        }
    }

    @Override
    public final void onPause() {
        // Clears the flag that onResume set before reconnecting.
        getViewModel().isActive = false;

        z0_2 pendingAction = this.pendingAction;
        if (pendingAction != null) {
            // Running and clearing the action lets the next onResume register the listener again.
            pendingAction.run();
            this.pendingAction = null;

            getBinding().cameraView.runWhenPrepared(null, true);
        }

        // Restores the default, so later resumes pass true until another result with request code
        // 1 arrives.
        resumeFlag = true;

        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getViewModel().sourceData.observe(getViewLifecycleOwner(), new ZalveVioObserver(this, 0));
        getViewModel().camera.observe(getViewLifecycleOwner(), new ZalveVioObserver2(this, 0));

        getBinding().layout1.setOnClickListener(new t9.d_2(0));
        getBinding().selectButton.setOnClickListener(new ActionClickListener(this, 12));
        getBinding().imageView1.setOnClickListener(new l3.b_2(this, 9));

        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new ZalveVioObserver(this, 1));
        getViewModel().wifiDisableEvent.observe(getViewLifecycleOwner(), new ZalveVioObserver2(this, 1));
    }

    @Override
    public final void onAdded(CameraDevice device) {
        e5.a_2.W();

        getBinding().cameraView.load(device);
    }

    @Override
    public final void onRemoved(CameraDevice device) {
        e5.a_2.W();

        getBinding().cameraView.runWhenPrepared(new s1.e_2(6, this, device), false);
    }

    @Override
    public final void handleResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 1 changes state; any other code is ignored.
        if (requestCode == 1) {
            resumeFlag = false;
        }
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new CameraViewModel.Factory(this);
    }

    public final void showWifiDialog() {
        // Inflated with a null parent because the dialog provides its own window; the layout
        // root's XML layout params are therefore not applied.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(dialogView);
        // Back presses and outside taps do not dismiss this dialog.
        builder.setCancelable(false);
        // show() returns the dialog instance that both button listeners receive.
        AlertDialog dialog = builder.show();

        TextView textView = (TextView) dialogView.findViewById(R.id.txt_content);
        textView.setText(R.string.msg_open_wifi);

        Button btnLeft = (Button) dialogView.findViewById(R.id.btn_left);
        btnLeft.setText(R.string.label_wifi_setting_upper);
        btnLeft.setOnClickListener(new DialogButtonListener(2, this, dialog));

        Button btnRight = (Button) dialogView.findViewById(R.id.btn_right);
        btnRight.setText(R.string.label_cancel_upper);
        btnRight.setOnClickListener(new DismissDialogClickListener(dialog, 7));
    }

    public ZalveVioCamFragment() {
        // Registered in the constructor, since registerForActivityResult must be called before the
        // fragment is created.
        ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
        wifiSettingsLauncher = registerForActivityResult(contract, new ConsumerAdapter(this, 1));
    }
}
