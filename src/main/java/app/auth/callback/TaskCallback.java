/*
 * Implements a dozen callback interfaces so that a single target and mode pair can be handed to
 * Play services tasks, RxJava sources and operators, camera callbacks and activity result APIs.
 * Each interface method casts target to the type it expects. Where one interface serves several
 * screens, mode picks the cast and the branch, so a mismatched pair fails with ClassCastException
 * only when called. apply, d, run, both emitter subscribes and then(Object) ignore mode, so an
 * object's meaning depends on which interface its caller invokes.
 */
package app.auth.callback;

import android.content.res.ColorStateList;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.dao.DeviceDao;
import app.model.DeviceInfo;
import app.model.KeyPad;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuEngineOffTimeoutViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuSelectPresetFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.AddSwitchBoxesFragment;
import com.zennolia.projectx.ui.home.DeviceListViewModel;
import com.zennolia.projectx.ui.home.HomeDeviceAdapter;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;

import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class TaskCallback implements OnFailureListener, Continuation, h4.b_2.a_2, SuccessContinuation, io.reactivex.rxjava3.core.ObservableOnSubscribe, SingleOnSubscribe,
        io.reactivex.rxjava3.functions.Function, CameraDevice.Callback, ta.e_2, androidx.activity.result.ActivityResultCallback, io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Action {
    /**
     * Read by accept, onActivityResult, h, onFailure and then(Task). Any value without a case
     * falls to the default branch, so in accept, mode 27 is handled as DeviceListViewModel.
     */
    public final int mode;
    public final Object target;

    public TaskCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Wraps another source: an Exception it throws becomes onError on the same emitter, while
     * Errors are not caught and propagate.
     */
    @Override
    public final void subscribe(ObservableEmitter emitter) throws Throwable {
        io.reactivex.rxjava3.core.ObservableOnSubscribe source = (io.reactivex.rxjava3.core.ObservableOnSubscribe) this.target;
        try {
            source.subscribe(emitter);
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    /**
     * Maps each KeyPad to whatever the DAO's updateKeypads returns.
     */
    @Override
    public final Object apply(Object o) {
        return ((DeviceDao) target).updateKeypads((KeyPad) o);
    }

    @Override
    public final void accept(Object o) {
        // Modes 16, 17, 20, 28 and the default expect a Throwable and post its message, which may
        // be null, to an event. Modes 18 and 19 ignore the argument and only set loading to true.
        // Mode 26 expects the device list.
        switch (this.mode) {
            case 16: {
                GhostBoxViewModel viewModel = (GhostBoxViewModel) this.target;
                Throwable e = (Throwable) o;
                viewModel.errorMessage.post(e.getMessage());
                return;
            }
            case 17: {
                ChannelStepViewModel viewModel = (ChannelStepViewModel) this.target;
                Throwable e = (Throwable) o;
                viewModel.errorMessage.post(e.getMessage());
                return;
            }
            case 18: {
                IconPickerViewModel viewModel = (IconPickerViewModel) this.target;
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            }
            case 19: {
                MenuDimmerForKeypadViewModel viewModel = (MenuDimmerForKeypadViewModel) this.target;
                viewModel.loading.setValue(Boolean.TRUE);
                return;
            }
            case 20: {
                MenuEngineOffTimeoutViewModel viewModel = (MenuEngineOffTimeoutViewModel) this.target;
                Throwable e = (Throwable) o;
                viewModel.errorMessage.post(e.getMessage());
                return;
            }
            case 26: {
                HomeViewModel viewModel = (HomeViewModel) this.target;
                List list = (List) o;
                ArrayList<HomeDeviceAdapter.DeviceItem> items = new ArrayList<>();
                for (DeviceInfo device : (List<DeviceInfo>) list) {
                    // Each device gets its own lookup of R.color.light, resolved against the
                    // application context.
                    ColorStateList colorStateList = androidx.core.content.ContextCompat.getColorStateList(viewModel.getApplication(), R.color.light);
                    items.add(new HomeDeviceAdapter.DeviceItem(device, colorStateList));
                }
                // Measured before the extra entry is appended, because afterwards the list always
                // holds at least one item.
                boolean empty = items.isEmpty();
                // The trailing "add device" entry is always appended after the devices
                Integer icon = R.drawable.ic_adddevice;
                String label = viewModel.getString(R.string.label_add_device_upper);
                ColorStateList colorStateList = androidx.core.content.ContextCompat.getColorStateList(viewModel.getApplication(),
                        R.color.selector_dark4_p_black);
                items.add(new HomeDeviceAdapter.DeviceItem(icon, label, colorStateList));
                // Uses setValue rather than postValue, so this branch must run on the main thread.
                viewModel.items.setValue(items);
                // With no devices there is nothing left to edit, so editing mode is turned off; it
                // is written only when currently TRUE, which avoids a redundant emission. Example:
                // an empty list yields one item and TRUE becomes FALSE; two devices yield three
                // items and editing is left alone.
                if (empty) {
                    MutableLiveData<Boolean> editing = viewModel.editing;
                    if (Objects.equals(editing.getValue(), Boolean.TRUE)) {
                        editing.setValue(Boolean.FALSE);
                    }
                }
                return;
            }
            case 28: {
                DeviceListViewModel2 viewModel = (DeviceListViewModel2) this.target;
                Throwable e = (Throwable) o;
                viewModel.messageEvent.post(e.getMessage());
                return;
            }
            default: {
                DeviceListViewModel viewModel = (DeviceListViewModel) this.target;
                Throwable e = (Throwable) o;
                viewModel.errorMessage.post(e.getMessage());
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        // The result value is ignored; each branch re-reads the current Bluetooth or Wi-Fi state
        // from the view model and either retries or shows the matching dialog.
        switch (this.mode) {
            case 15: {
                GhostBoxFragment fragment = (GhostBoxFragment) this.target;
                if (!fragment.getViewModel().connectivity.isEnabled()) {
                    fragment.showBluetoothDialog();
                }
                return;
            }
            case 22: {
                HeadLightFragment fragment = (HeadLightFragment) this.target;
                Boolean value = fragment.getViewModel().deviceManager.wifiEnabled.getValue();
                // Throws NullPointerException if wifiEnabled has no value yet, before the Boolean
                // would be unboxed in the if.
                Objects.requireNonNull(value);
                if (value) {
                    com.zennolia.projectx.ui.head_light.HeadLightViewModel2 viewModel = fragment.getViewModel();
                    // The flag is set before retrying with the values stored from the earlier
                    // attempt.
                    viewModel.isActive = true;
                    viewModel.onDeviceInfo(viewModel.lastSsid, viewModel.lastPassword);
                } else {
                    fragment.showWifiDialog();
                }
                return;
            }
            case 23: {
                HeadLightFullScreenFragment fragment = (HeadLightFullScreenFragment) this.target;
                Boolean value = fragment.getViewModel().deviceManager.wifiEnabled.getValue();
                Objects.requireNonNull(value);
                if (value) {
                    HeadLightViewModel viewModel = fragment.getViewModel();
                    viewModel.resumed = true;
                    viewModel.connect(viewModel.lastSerial, viewModel.lastPayload);
                } else {
                    fragment.showWifiDialog();
                }
                return;
            }
            default: {
                SelectKeypadFragment fragment = (SelectKeypadFragment) this.target;
                if (fragment.getViewModel().bluetooth.isEnabled()) {
                    fragment.getViewModel().connect();
                } else {
                    fragment.onBluetoothDisabled();
                }
                return;
            }
        }
    }

    /** Kind 11: the gallery's file deletion finished: the delete progress reaches 100. */
    @Override
    public final void run() {
        ((com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel) this.target).deleteProgressEvent.post(100);
    }

    @Override
    public final Object d() {
        return ((g4.c_2) target).f();
    }

    /**
     * Calls the Callable synchronously on the subscribing thread. Unlike the Observable subscribe,
     * it catches Throwable, so Errors also go to onError.
     */
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        Callable callable = (Callable) this.target;
        try {
            emitter.onSuccess(callable.call());
        } catch (Throwable e) {
            emitter.onError(e);
        }
    }

    /**
     * Each mode picks the fragment whose view lifecycle owner is returned. getViewLifecycleOwner
     * throws IllegalStateException when the fragment has no view, so this works only while the
     * view exists.
     */
    @Override
    public final androidx.lifecycle.LifecycleOwner h() {
        androidx.fragment.app.Fragment fragment;
        switch (this.mode) {
            case 14:
                fragment = (AddDeviceSearchFragment) this.target;
                break;
            case 21:
                fragment = (MenuSelectPresetFragment) this.target;
                break;
            case 24:
                fragment = (AddSwitchBoxesFragment) this.target;
                break;
            default:
                fragment = (HomeFragment) this.target;
                break;
        }
        return fragment.getViewLifecycleOwner();
    }

    /**
     * Modes 0, 1 and 3 wrap the exception with g3.h_2.a and pass it to their target's k. Every
     * other mode, including 2, casts target to t3.a_2, which gets a g7.p_2's b through l and
     * anything else through k.
     */
    @Override
    public final void onFailure(Exception e) {
        switch (this.mode) {
            case 0:
                ((g_2) this.target).k(g3.h_2.a(e));
                return;
            case 1:
                ((s_2) this.target).k(g3.h_2.a(e));
                return;
            case 3:
                ((r3.l_2) this.target).k(g3.h_2.a(e));
                return;
            default: {
                t3.a_2 viewModel = (t3.a_2) this.target;
                if (e instanceof g7.p_2) {
                    viewModel.l(((g7.p_2) e).b);
                } else {
                    viewModel.k(g3.h_2.a(e));
                }
                return;
            }
        }
    }

    /**
     * Ignores the incoming value and mode and returns an already completed task holding the stored
     * response, so the chain continues with the target instead of the previous result.
     */
    @Override
    public final Task then(Object o) {
        com.google.firebase.remoteconfig.internal.b_2.a_2 response =
                (com.google.firebase.remoteconfig.internal.b_2.a_2) this.target;
        return Tasks.forResult(response);
    }

    @Override
    public final Object then(Task task) {
        switch (this.mode) {
            case 2: {
                g7.d_2 credential = (g7.d_2) this.target;
                // A failed task is returned as is so its exception reaches later steps; only a
                // successful one calls K with the stored credential.
                return task.isSuccessful() ? ((g7.e_2) task.getResult()).p().K(credential) : task;
            }
            case 4: {
                s3.a_2 viewModel = (s3.a_2) this.target;
                g7.e_2 result = (g7.e_2) task.getResult();
                // Without a stored l the result passes through unchanged; otherwise the K task is
                // mapped by a u1.a_2 built around the original result.
                return viewModel.l == null
                        ? Tasks.forResult(result)
                        : result.p().K(viewModel.l).continueWith(new u1.a_2(result, 2));
            }
            case 7: {
                TaskCompletionSource source = (TaskCompletionSource) this.target;
                // Copies the task's outcome into the completion source. trySetResult and
                // trySetException return false rather than throw if the source has already
                // completed. A cancelled task has no exception, so neither branch sets anything,
                // and null is returned either way.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    source.trySetException(task.getException());
                }
                return null;
            }
            default: {
                m8.d_2 config = (m8.d_2) this.target;
                if (task.isSuccessful()) {
                    n8.d_2 store = config.d;
                    // c is replaced with an already completed null task under the store's own
                    // monitor, and b.a() runs after the lock is released.
                    synchronized (store) {
                        store.c = Tasks.forResult(null);
                    }
                    store.b.a();
                    if (task.getResult() != null) {
                        JSONArray experiments = ((n8.e_2) task.getResult()).d;
                        y6.c_2 abt = config.b;
                        // Skipped when b is null. Parse and update failures are only logged and do
                        // not change the returned value.
                        if (abt != null) {
                            try {
                                abt.c(m8.d_2.e(experiments));
                            } catch (JSONException e) {
                                Log.e("FirebaseRemoteConfig",
                                        "Could not parse ABT experiments from the JSON response.", e);
                            } catch (y6.a_2 e) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
                    }
                    // true means the activation task succeeded, even if its result was null or
                    // experiments were not applied; a failed task gives false.
                    return true;
                }
                return false;
            }
        }
    }
}
