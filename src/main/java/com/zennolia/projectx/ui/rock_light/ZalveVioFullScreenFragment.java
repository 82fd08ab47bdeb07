/*
 * Full-screen camera view for the device. It takes no action bar and requests a fixed orientation.
 * onStart marks the view model active, reconnects with the stored id and password bytes, and, when
 * a camera exists and the connection is up, acquires a session. It then brings the camera into
 * photo or video mode, runs a resume action, and hands the session to ActionSlotRunnable once the
 * chain finishes. onStop marks the view model inactive and runs any pending action. The
 * CameraListener callbacks load a new device into cameraView or hand a removed one to
 * cameraView.runWhenPrepared. The isActive field tells onStart whether a stop has happened since
 * onCreate.
 */
package com.zennolia.projectx.ui.rock_light;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.action.ActionSlotRunnable;
import app.action.ObserverDispatcher;
import app.zalvevio.NoOpRunnable;
import app.zalvevio.ZalveVioWifiHandler;
import app.action.ViewClickDispatcher;
import app.ui.DataBindingFragment;
import buttons.DialogButtonListener;
import app.camera.task.CameraListener;
import app.camera.task.CaptureMode;
import camera.IgnoringObserver;
import app.ui.click2.ChangeObserver;
import app.ui.common.ImmersiveDialogBuilder;
import connection.ConnectionManager;
import app.databinding.FragmentZalveVioFullScreenBinding;
import app.ui.observers.FragmentDismissClickListener;
import app.ui.observers.UiObserver;
import media.CaptureResumeAction;
import app.zalvevio.ZalveVioFragmentObserver;
import app.zalvevio.SwitchingCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.single.SingleCreate;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;

import java.util.Objects;

public class ZalveVioFullScreenFragment extends DataBindingFragment<ZalveVioViewModel, FragmentZalveVioFullScreenBinding> implements CameraListener {

    public static final int initialTab = 0;

    /**
     * Registered during construction, as the Activity Result API requires. Results go to
     * SwitchingCallback with selector 3.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new SwitchingCallback(this, 3)
    );
    /**
     * Starts true, is set false in onCreate and set true in every onStop. onStart therefore reads
     * false on the first start after creation and true on each restart, and passes that value to
     * CaptureResumeAction.
     */
    public boolean isActive = true;
    public AlertDialog dialog;
    /**
     * If non-null at onStop, it is run once, cleared, and followed by
     * cameraView.runWhenPrepared(null, true).
     */
    public z0_2 pendingAction;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        ZalveVioViewModel vm = getViewModel();
        vm.isActive = true;
        // Reconnects on every start, not only the first, using the id and password bytes already
        // held by the view model.
        vm.connect(vm.deviceId, vm.passwordBytes);
        ZalveVioViewModel viewModel = getViewModel();
        boolean wasActive = this.isActive;
        CameraDevice camera = viewModel.cameraLiveData.getValue();
        // The session work runs only when both a camera and a connected state are present.
        // Otherwise onStart ends after connect.
        if (camera != null && viewModel.connectionState.getValue() == DeviceState.STATE_CONNECTED) {
            ConnectionManager.ConnectionState session = viewModel.eventSource.acquire();
            // acquire can return null. In that case nothing is switched or resumed on this start.
            if (session != null) {
                CaptureMode mode = camera.state.getValue();
                Objects.requireNonNull(mode);
                LiveData videoMode = viewModel.readyState;
                Object videoValue;
                // The value is read in one of three ways. If readyState already has active
                // observers, its value is current. On the main thread, a throwaway observer is
                // attached and removed around the read, because observeForever must be called on
                // the main thread. On any other thread, a Single is subscribed on the main thread
                // and blockingGet blocks the caller until it emits.
                if (videoMode.hasActiveObservers()) {
                    videoValue = videoMode.getValue();
                } else if (Looper.getMainLooper() == Looper.myLooper()) {
                    // briefly observe so the value is current before reading it
                    IgnoringObserver observer = new IgnoringObserver(2);
                    videoMode.observeForever(observer);
                    videoValue = videoMode.getValue();
                    videoMode.removeObserver(observer);
                } else {
                    SwitchingCallback source = new SwitchingCallback(videoMode, 17);
                    videoValue = new SingleCreate<>(source).subscribeOn(AndroidSchedulers.mainThread()).blockingGet();
                }
                // A null readyState value throws here, before the Boolean cast would fail.
                Objects.requireNonNull(videoValue);
                boolean video = (Boolean) videoValue;
                CaptureMode videoCapture = CaptureMode.VIDEO;
                Completable switchTask;
                // A camera already in VIDEO or PHOTO mode is left as it is. Any other mode is
                // changed to VIDEO when readyState is true and to PHOTO when it is false.
                if (mode != videoCapture) {
                    CaptureMode photoCapture = CaptureMode.PHOTO;
                    if (mode != photoCapture) {
                        switchTask = camera.changeState(!video ? photoCapture : videoCapture);
                    } else {
                        switchTask = Completable.complete();
                    }
                } else {
                    switchTask = Completable.complete();
                }
                CaptureResumeAction resumeAction = new CaptureResumeAction(viewModel, wasActive, camera, 2);
                // Completable.defer builds the resume work only at subscription time, after the
                // mode switch completes. doFinally then hands the session to ActionSlotRunnable
                // after completion, error or disposal alike.
                Completable task = switchTask.andThen(Completable.defer(resumeAction)).doFinally(new ActionSlotRunnable(session, 10));
                NoOpRunnable onComplete = new NoOpRunnable();
                ZalveVioWifiHandler onError = new ZalveVioWifiHandler(viewModel, 1);
                // Completion is ignored through NoOpRunnable, and errors go to
                // ZalveVioWifiHandler. The view model keeps the subscriber, not this fragment.
                CallbackCompletableObserver subscriber = new CallbackCompletableObserver(onError, onComplete);
                task.subscribe(subscriber);
                viewModel.addDisposable(subscriber);
            }
        }
    }

    @Override
    public final void onStop() {
        getViewModel().isActive = false;
        if (pendingAction != null) {
            pendingAction.run();
            pendingAction = null;
            // The flag here is true, whereas onRemoved passes false with its action.
            getBinding().cameraView.runWhenPrepared(null, true);
        }
        // Set after the pending work so that the next onStart sees a restart.
        isActive = true;
        super.onStop();
    }

    @Override
    public final boolean hasActionBar() {
        // Returning false removes the action bar for this screen.
        return false;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().closeButton.setOnClickListener(new ViewClickDispatcher(this, 8));
        getViewModel().eventAvailable.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver(this, 0));
        getViewModel().cameraLiveData.observe(getViewLifecycleOwner(), new UiObserver(this, 24));
        getViewModel().messageEvent.observe(getViewLifecycleOwner(), new app.ui.observers.ObserverDispatcher(this, 19));
        getViewModel().othersConnectedEvent.observe(getViewLifecycleOwner(), new ChangeObserver(this, 19));
        getViewModel().passwordErrorEvent.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 23));
        getViewModel().wifiDisableEvent.observe(getViewLifecycleOwner(), new ZalveVioFragmentObserver(this, 1));
    }

    @Override
    public final Integer getOrientationOverride() {
        return 6;
    }

    //================= initializations =========================================

    @Override
    public final ViewModelProvider.Factory getViewModelFactory() {
        return new ZalveVioViewModel.Factory(this);
    }

    //=============== state management ==========================================

    @Override
    public final void onAdded(CameraDevice device) {
        // Both camera callbacks touch the preview view.
        e5.a_2.W();
        getBinding().cameraView.load(device);
    }

    @Override
    public final void onRemoved(CameraDevice device) {
        e5.a_2.W();
        // Instead of touching the preview directly, the removed device is wrapped with this
        // fragment in a z0_2 and handed to runWhenPrepared.
        getBinding().cameraView.runWhenPrepared(new z0_2(9, this, device), false);
    }

    @Override
    public final boolean consumesBackPress() {
        // The press is consumed exactly when enabled is true. A null value throws
        // NullPointerException.
        Boolean value = getViewModel().enabled.getValue();
        Objects.requireNonNull(value);
        return value;
    }

    //============= dialog handlers =============================================

    public final void showWifiDisabledDialog() {
        // Not cancelable and shown by builder.show() before its content is set. The left button
        // goes to DialogButtonListener with selector 6, and the right button dismisses through
        // FragmentDismissClickListener.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
        ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(requireContext());
        builder.setView(dialogView);
        builder.setCancelable(false);
        AlertDialog dialog = builder.show();
        TextView txtContent = dialogView.findViewById(R.id.txt_content);
        txtContent.setText(R.string.msg_open_wifi);
        Button btnLeft = dialogView.findViewById(R.id.btn_left);
        btnLeft.setText(R.string.label_wifi_setting_upper);
        btnLeft.setOnClickListener(new DialogButtonListener(6, this, dialog));

        Button btnRight = dialogView.findViewById(R.id.btn_right);
        btnRight.setText(R.string.label_cancel_upper);
        btnRight.setOnClickListener(new FragmentDismissClickListener(dialog, 5));
    }

}
