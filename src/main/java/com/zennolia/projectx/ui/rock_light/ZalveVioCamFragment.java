package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.n_2;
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

import app.action.u_2;

import app.headlight.d0_2;

import connection.ConnectionManager;

/**
 * Shows the camera view and drives the light. On each resume it resends the stored light state,
 * switches the camera to photo or video, and registers itself as a camera listener until S.
 */
public class ZalveVioCamFragment extends DataBindingFragment<CameraViewModel, ZalveVioCamBinding>
        implements CameraListener {

    public static final int requestCode;

    public final n_2 wifiSettingsLauncher;

    public z0_2 pendingAction;
    public b_2 wifiDialog;

    public boolean resumeFlag = true;

    static {
        requestCode = 0;
    }

    @Override
    public final void onResume() {
        super.onResume();

        CameraViewModel viewModel = (CameraViewModel) getViewModel();
        // resumed is set before sendLightState so the resend happens in the resumed state. Colour,
        // brightness and mode are the last values the view model stored.
        viewModel.resumed = true;
        viewModel.sendLightState(viewModel.lightColor, viewModel.lightBrightness, false, viewModel.lightMode);

        CameraViewModel cameraViewModel = (CameraViewModel) getViewModel();
        boolean resumeFlag = this.resumeFlag;
        CameraDevice device = cameraViewModel.camera.getValue();
        // The mode switch runs only for a connected camera, and only when holder.start() hands out
        // a state.
        if (device != null && cameraViewModel.deviceState.getValue() == DeviceState.STATE_CONNECTED) {
            ConnectionManager.ConnectionState connectionState = cameraViewModel.holder.start();
            if (connectionState != null) {
                CaptureMode mode = device.mode.getValue();
                // Both LiveData values must already be set, or these checks throw and stop the
                // resume.
                Objects.requireNonNull(mode);
                Boolean videoMode = cameraViewModel.videoMode.getValue();
                Objects.requireNonNull(videoMode);
                boolean isVideo = videoMode;

                // Switch the camera to photo or video unless it is already in one of them
                va.a_2 switchMode;
                if (mode != CaptureMode.VIDEO) {
                    if (mode != CaptureMode.PHOTO) {
                        // Any mode other than PHOTO or VIDEO becomes VIDEO when videoMode is true
                        // and PHOTO otherwise.
                        switchMode = device.setMode(!isVideo ? CaptureMode.PHOTO : CaptureMode.VIDEO);
                    } else {
                        switchMode = db.g_2.a;
                    }
                } else {
                    switchMode = db.g_2.a;
                }

                // resumeFlag is copied at resume time. It is false only when a result with request
                // code 1 arrived since the last S.
                d0_2 refresh = new d0_2(cameraViewModel, resumeFlag, device, 1);
                va.a_2 task = switchMode.e(new db.d_2(refresh, 0)).l(new m9.n_2(connectionState, 8));
                cb.d_2 observer = new cb.d_2(new u_2(6), new t9.j_2(cameraViewModel, 1));
                task.b(observer);
                // Kept by the view model so the task is disposed together with its other work.
                cameraViewModel.addDisposable(observer);
            }
        }

        CameraDevice camera = ((CameraViewModel) getViewModel()).camera.getValue();
        z0_2 pendingAction = this.pendingAction;
        if (pendingAction == null && camera != null) {
            if (pendingAction != null) {
                pendingAction.run();
            }

            // The listener is added only while no pendingAction exists. S runs and clears
            // pendingAction, so each resume after a pause registers again.
            this.pendingAction = new z0_2(8, this, camera);
            camera.addListener(this);
        }
    }

    @Override
    public final void onPause() {
        ((CameraViewModel) getViewModel()).resumed = false;

        z0_2 pendingAction = this.pendingAction;
        // Detaching only when pendingAction is set matches the attach path, which always sets
        // pendingAction.
        if (pendingAction != null) {
            pendingAction.run();
            this.pendingAction = null;

            ((ZalveVioCamBinding) getBinding()).cameraView.detach(null, true);
        }

        // Reset so the next resume counts as ordinary unless handleResult clears it again.
        resumeFlag = true;

        super.onPause();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((CameraViewModel) getViewModel()).sourceData.observe(getViewLifecycleOwner(), new t9.b_2(this, 0));
        ((CameraViewModel) getViewModel()).camera.observe(getViewLifecycleOwner(), new t9.c_2(this, 0));

        ((ZalveVioCamBinding) getBinding()).modeButton.setOnClickListener(new t9.d_2(0));
        ((ZalveVioCamBinding) getBinding()).settingsButton.setOnClickListener(new l3.j_2(this, 12));
        ((ZalveVioCamBinding) getBinding()).wifiButton.setOnClickListener(new l3.b_2(this, 9));

        ((CameraViewModel) getViewModel()).messageEvent.observe(getViewLifecycleOwner(), new t9.b_2(this, 1));
        ((CameraViewModel) getViewModel()).wifiDisableEvent.observe(getViewLifecycleOwner(), new t9.c_2(this, 1));
    }

    @Override
    public final void onAdded(CameraDevice device) {
        e5.a_2.W();

        ((ZalveVioCamBinding) getBinding()).cameraView.attach(device);
    }

    @Override
    public final void onRemoved(CameraDevice device) {
        e5.a_2.W();

        ((ZalveVioCamBinding) getBinding()).cameraView.detach(new s1.e_2(6, this, device), false);
    }

    @Override
    public final void handleResult(int requestCode, int resultCode, Bundle data) {
        // Only request code 1 clears the flag. Any other code leaves resumeFlag as it was.
        if (requestCode == 1) {
            resumeFlag = false;
        }
    }

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new CameraViewModel.Factory(this);
    }

    public final void showWifiDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        aa.c_2 builder = new aa.c_2(requireContext());
        builder.i(dialogView);
        builder.a.m = false;
        b_2 dialog = builder.h();

        TextView textView = (TextView) dialogView.findViewById(R.id.txt_content);
        textView.setText(R.string.msg_open_wifi);

        Button btnLeft = (Button) dialogView.findViewById(R.id.btn_left);
        btnLeft.setText(R.string.label_wifi_setting_upper);
        btnLeft.setOnClickListener(new l9.j_2(2, this, dialog));

        Button btnRight = (Button) dialogView.findViewById(R.id.btn_right);
        btnRight.setText(R.string.label_cancel_upper);
        btnRight.setOnClickListener(new m9.e_2(dialog, 7));
    }

    public ZalveVioCamFragment() {
        d.e_2 contract = new d.e_2();
        // The Wi-Fi settings launcher is registered during construction.
        wifiSettingsLauncher = (n_2) a0(new s9.a_2(this, 1), contract);
    }
}
