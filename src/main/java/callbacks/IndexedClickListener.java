/*
 * Each branch reads its values from the fragment's view model when the click happens, wraps the
 * work in an Action and passes it to save. save holds all the Rx wiring, so the three screens
 * differ only in their Action. The observer is handed to the view model through addDisposable.
 */
package callbacks;

import android.view.View;

import com.zennolia.projectx.manager.DeviceFlagsUpdater;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.KeyPadTask;
import app.ui.BaseFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;

import androidx.lifecycle.MutableLiveData;

import app.model.KeyPad;
import app.viewmodel.AppViewModel;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;

/**
 * The save buttons of the keypad settings screens (a lambda group of the app, by kind):
 * 5 the number of buttons (stored in the keypad row only), 6 the keypad dimmer (KeyPadTask, the
 * keypad's backlight brightness), 7 the engine-off timeout (DeviceFlagsUpdater). Each save is
 * ignored while one runs, holds isSaving while it runs, goes back when done and posts the error
 * message otherwise.
 */
public final class IndexedClickListener implements View.OnClickListener {

    /** Dimmer positions 0..2 as backlight brightness; the screen reads them back as <60, <180, else. */
    public static final int[] DIMMER_LEVELS = {30, 120, 255};
    /** Engine-off positions 0..3 as the timeout; the screen reads 1, 30, 60 and any other value (the keypad's 120) back. */
    public static final int[] ENGINE_OFF_TIMEOUTS = {1, 30, 60, 120};

    public final Object target;
    /**
     * Any value other than 5 or 6 takes the engine-off branch, so target must then be a
     * MenuEngineOffTimeoutFragment.
     */
    public final int kind;

    public IndexedClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                MenuButtonNumberFragment fragment = (MenuButtonNumberFragment) target;
                MenuButtonNumberViewModel viewModel = fragment.getViewModel();
                DeviceManager manager = viewModel.settingsManager;
                // These are copied into locals at click time, and the Action keeps these copies no
                // matter when it runs.
                int vehicleId = viewModel.deviceId;
                String address = viewModel.deviceName;
                com.zennolia.projectx.model.KeyPadLayoutType layout = viewModel.keyPadLayout.getValue();
                save(fragment, viewModel, viewModel.isSaving, viewModel.messageEvent, () -> {
                    // This is a read-modify-write: it loads the stored keypad row, changes only
                    // its layout and writes the row back, so the other columns keep their values.
                    KeyPad keyPad = manager.database.keyPadDao().getKeyPad(vehicleId, address).blockingGet();
                    keyPad.layout = layout;
                    manager.database.keyPadDao().updateKeyPad(keyPad).blockingAwait();
                });
                return;
            }
            case 6: {
                MenuDimmerForKeypadFragment fragment = (MenuDimmerForKeypadFragment) target;
                MenuDimmerForKeypadViewModel viewModel = fragment.getViewModel();
                // The current value of initialValue is used directly as the position index:
                // position 1 gives brightness 120. Any position outside 0..2 throws
                // ArrayIndexOutOfBoundsException during the click.
                int level = DIMMER_LEVELS[viewModel.initialValue.getValue()];
                save(fragment, viewModel, viewModel.isSaving, viewModel.messageEvent,
                        new KeyPadTask(level, viewModel.deviceId, viewModel.settingsManager, viewModel.deviceName, viewModel.deviceName));
                return;
            }
            default: {
                MenuEngineOffTimeoutFragment fragment = (MenuEngineOffTimeoutFragment) target;
                MenuEngineOffTimeoutViewModel viewModel = fragment.getViewModel();
                // The timeout uses the same mapping: position 2 gives 60 and position 3 gives 120.
                // Any position outside 0..3 throws.
                int timeout = ENGINE_OFF_TIMEOUTS[viewModel.initialValue.getValue()];
                save(fragment, viewModel, viewModel.isSaving, viewModel.messageEvent,
                        new DeviceFlagsUpdater(viewModel.settingsManager, viewModel.deviceName, viewModel.deviceName, true, timeout, viewModel.deviceId));
                return;
            }
        }
    }

    /**
     * This is called from the click, so subscribe, and with it the doOnSubscribe step, starts on
     * the click thread.
     */
    static void save(BaseFragment fragment, AppViewModel viewModel, MutableLiveData<Boolean> isSaving, Observable<String> messageEvent, Action task) {
        // Boolean.TRUE.equals treats a value that was never set (null) as not saving, so the first
        // save goes ahead.
        if (Boolean.TRUE.equals(isSaving.getValue())) {
            return;
        }
        // doOnSubscribe sets the flag only once subscription starts. doFinally clears it after
        // completion, after an error and after disposal, so the flag never stays true once the
        // work has ended.
        Completable request = DeviceManager.execute(task)
                .doOnSubscribe(disposable -> isSaving.setValue(true))
                .doFinally(() -> isSaving.setValue(false));
        // CallbackCompletableObserver takes the error consumer first and the completion action
        // second. On success the screen navigates up; on failure it stays open and the message is
        // posted.
        CallbackCompletableObserver observer = new CallbackCompletableObserver(
                error -> messageEvent.post(error.getMessage()), fragment::navigateUp);
        request.subscribe(observer);
        // The observer is itself a Disposable. If it is disposed while the save is still running,
        // doFinally still resets isSaving.
        viewModel.addDisposable(observer);
    }
}
