/*
 * Reacts to two LiveData streams of the headlight screen. The connection status keeps a single
 * loading dialog in step with STATE_IDLE and STATE_LOADING. A Wi-Fi error string opens one of two
 * non-cancelable dialogs. The password dialog feeds savePassword, which takes a state from the
 * view model's eventQueue, reads the device row once, maps in the new password and writes it back.
 * doFinally hands the state to an ActionIndexRunnable whether the write succeeds or fails.
 */
package headlight;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.action.ActionIndexRunnable;
import app.action.DismissDialogClickListener;
import app.dao.DeviceDao;
import app.functional.EmptyFunctions;
import app.headlight.BytesMapper;
import app.headlight.ButtonEnablingTextWatcher;
import app.headlight.ResultMapper;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.common.LoadingDialogFactory;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;

import connection.ConnectionManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

import java.util.Objects;

/**
 * HeadLightFragment's observers. Kind 0 follows the busy state: idle closes the loading dialog,
 * loading opens it. Kind 1 answers a Wi-Fi password error: ERROR_AUTHENTICATING asks for a new
 * password (exactly 8 characters), which is saved to the device row (the row's update reconnects);
 * ERROR_CONTROL_BY_SYSTEM offers the system Wi-Fi settings.
 */
public final class HeadLightDataObserver implements Observer {
    public final HeadLightFragment fragment;
    public final int kind;

    public HeadLightDataObserver(HeadLightFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 receives a ConnectionStatus; every other kind is treated as the error-string
        // observer.
        if (kind == 0) {
            ConnectionManager.ConnectionStatus status = (ConnectionManager.ConnectionStatus) value;
            Dialog dialog = fragment.alertDialog;
            if (status == ConnectionManager.ConnectionStatus.STATE_IDLE) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else if (status == ConnectionManager.ConnectionStatus.STATE_LOADING && (dialog == null || !dialog.isShowing())) {
                fragment.alertDialog = LoadingDialogFactory.createLoadingDialog(fragment.requireContext());
            }
            return;
        }
        String error = (String) value;
        // Objects.equals tolerates a null value, which matches neither branch and opens no dialog.
        if (Objects.equals(error, "ERROR_AUTHENTICATING")) {
            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_change_wifi_password, null, false);
            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
            builder.setView(view);
            builder.setCancelable(false);
            // show returns the dialog, which the buttons below need so they can dismiss it.
            AlertDialog dialog = builder.show();
            EditText password = view.findViewById(R.id.et_value);
            Button confirm = view.findViewById(R.id.btn_ok);
            // OK starts enabled only if the field already holds exactly 8 characters; with 7 it
            // stays disabled, and later edits go to the watcher given the button.
            confirm.setEnabled(password.length() == 8);
            password.addTextChangedListener(new ButtonEnablingTextWatcher(confirm));
            confirm.setOnClickListener(v -> {
                // The text is read when OK is tapped, and the dialog closes as soon as the save
                // starts, without waiting for the write.
                savePassword(fragment.getViewModel(), password.getText().toString());
                dialog.dismiss();
            });
            view.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(dialog, 2));
        } else if (Objects.equals(error, "ERROR_CONTROL_BY_SYSTEM")) {
            View view = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
            builder.setView(view);
            builder.setCancelable(false);
            AlertDialog dialog = builder.show();
            ((TextView) view.findViewById(R.id.txt_content)).setText(R.string.msg_wifi_password_controlled_by_system);
            Button settings = view.findViewById(R.id.btn_left);
            settings.setText(R.string.label_wifi_setting_upper);
            // This button opens the system Wi-Fi settings, and the listener closes the dialog too.
            settings.setOnClickListener(new WifiSettingsClickListener(fragment, dialog, 0));
            Button cancel = view.findViewById(R.id.btn_right);
            cancel.setText(R.string.label_cancel_upper);
            cancel.setOnClickListener(new DismissDialogClickListener(dialog, 2));
        }
    }

    /** Writes the new password into the headlight's device row while holding the busy state. */
    public static void savePassword(HeadLightViewModel2 viewModel, String password) {
        // A null state means nothing may start now, so the save is dropped without any message.
        ConnectionManager.ConnectionState state = viewModel.eventQueue.acquire();
        if (state == null) {
            return;
        }
        DeviceDao dao = viewModel.database.deviceDao();
        // firstElement takes only the first emitted row, so a query that keeps emitting does not
        // repeat the write; if no row arrives, the chain completes without saving.
        Completable task = dao.getDevice(viewModel.deviceIndex, viewModel.deviceUid).firstElement()
                .map(new BytesMapper(password, 0))
                .flatMapCompletable(new ResultMapper(dao, 0))
                .doFinally(new ActionIndexRunnable(state, 5));
        // Errors reach handleError through HeadLightCallback kind 1; success needs no callback.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(new HeadLightCallback(viewModel, 1), EmptyFunctions.EMPTY_ACTION);
        task.subscribe(observer);
        // The observer is itself a Disposable and is handed to addDisposable, so the view model
        // can cancel a write still in progress.
        viewModel.addDisposable(observer);
    }
}
