/*
 * Routes a click to one of several dialog or button actions chosen by actionId, casting target and
 * dialog to the types that action expects. Most branches take a fragment as target and an
 * AlertDialog as dialog, start work through the fragment's view model, then dismiss the dialog.
 * The asynchronous work is subscribed with RxJava observers that are registered with the view
 * model. The default branch instead treats target as a ZalveVioGroupButton and dialog as that
 * button's listener. Pairing an actionId with the wrong objects fails with a ClassCastException at
 * the first cast.
 */
package app.action;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Tasks;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.SelectWifiDeviceFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryViewModel;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

import app.ble.devices.ByteUtils;
import handlers.CompletableErrorLogger;
import connection.ConnectionManager;
import app.devicesetup.HomeActionsViewModel;
import app.functional.EmptyFunctions;
import app.gallery.ResultConsumer;
import app.gallery.SelectionProgressConsumer;
import app.model.DeviceInfo;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.core.Completable;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableMap;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import app.devicesetup.ViewModelCallback;
import app.auth.callback.TaskCallback;
import app.ui.FragmentTask;

import java.lang.ref.WeakReference;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class FragmentActionListener implements View.OnClickListener{
    /**
     * Must match the concrete types stored in target and dialog, since each case casts them
     * without any check.
     */
    public final int actionId;
    public final Object target;
    public final Object dialog;

    public FragmentActionListener(int id, Object instance, Object dialogFragment){
        actionId = id;
        target = instance;
        dialog = dialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId){
            case 0: { // Random pairing password
                GhostBoxFragment fragment = (GhostBoxFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                GhostBoxViewModel vm = fragment.getViewModel();
                // When acquire returns null, no password is made or sent, but the dialog is still
                // dismissed below.
                ConnectionManager.ConnectionState device = vm.connectionManager.acquire();
                if (device != null) {
                    DeviceInfo deviceInfo = vm.deviceInfo.getValue();
                    Objects.requireNonNull(deviceInfo);
                    // nextInt(999999) yields 0 to 999998 and %06d pads the result to six digits,
                    // so 42 becomes "000042"; the English locale keeps the digits ASCII. ByteUtils
                    // turns the text into bytes, which are kept on deviceInfo.
                    deviceInfo.data = ByteUtils.toPasswordBytes(String.format(Locale.ENGLISH, "%06d",
                            Integer.valueOf(new SecureRandom().nextInt(999999))));
                    // Setting the same object again makes the LiveData notify its observers of the
                    // new password.
                    vm.deviceInfo.setValue(vm.deviceInfo.getValue());
                    // This one-slot array is handed to bindDevice and later to
                    // DeviceSelectRunnable, so both work with the same slot.
                    DeviceManager.DeviceStateListener[] sessions = new DeviceManager.DeviceStateListener[1];
                    Application application = vm.getApplication();
                    DeviceManager deviceManager = vm.deviceManager;
                    String address = vm.deviceAddress;
                    io.reactivex.rxjava3.core.Observable timed = deviceManager.bindDevice(application, address, sessions, null)
                            .timeInterval(TimeUnit.SECONDS, AndroidSchedulers.mainThread());
                    io.reactivex.rxjava3.functions.Function mapper = Functions.identity();
                    // ignoreElements waits until the bind stream completes, and only then is the
                    // new password sent, with the address given as both arguments. doFinally runs
                    // DeviceSelectRunnable on completion, error or disposal.
                    Completable completable = new ObservableMap<>(timed, mapper).ignoreElements()
                            .andThen(deviceManager.sendNodeCommand(address, address, deviceInfo.data))
                            .doFinally(new DeviceSelectRunnable(vm, device, sessions, 0));
                    StateCallback stateCallback = new StateCallback(3, vm, deviceInfo);
                    CompletableErrorLogger indexedCallback = new CompletableErrorLogger(15);
                    // RxJava's CallbackCompletableObserver takes the error consumer first and the
                    // completion action second, so errors go to CompletableErrorLogger and success
                    // runs StateCallback.
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(indexedCallback, stateCallback);
                    completable.subscribe(observer);
                    // Registers the observer with the view model through addDisposable so the
                    // subscription is tracked along with the view model's other work.
                    vm.addDisposable(observer);
                }
                alertDialog.dismiss();
                return;
            }

            case 1: { // Wi-Fi settings
                HeadLightFullScreenFragment fragment = (HeadLightFullScreenFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                // Opens the system Wi-Fi settings screen from the fragment.
                fragment.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                alertDialog.dismiss();
                return;
            }

            case 2: {
                HomeSettingFragment fragment = (HomeSettingFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                HomeActionsViewModel vm = fragment.getViewModel();
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                androidx.activity.p_2 callback = new androidx.activity.p_2(fragment, 7);
                AccountManager accountManager = vm.deviceManager;
                Tasks.forException(new IllegalArgumentException(""));
                WeakReference reference = new WeakReference<>(activity);
                androidx.fragment.app.g_2 action = new androidx.fragment.app.g_2(6, accountManager, reference);
                // The created Completable is both subscribed and observed on the main thread.
                // Errors go to ViewModelCallback, and completion runs RunnableDelegate2.
                Completable completable = Completable.create(action).subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread());
                RunnableDelegate2 delegate = new RunnableDelegate2(2, callback);
                ViewModelCallback viewModelCallback = new ViewModelCallback(vm, 27);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(viewModelCallback, delegate);
                completable.subscribe(observer);
                vm.addDisposable(observer);
                alertDialog.dismiss();
                return;
            }

            case 3: { // Enable Bluetooth
                SelectKeypadFragment fragment = (SelectKeypadFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                // Going through the fragment's registered launcher makes the result of the
                // Bluetooth enable request return to that fragment.
                fragment.bluetoothEnableLauncher.launch(intent);
                alertDialog.dismiss();
                return;
            }

            case 4: {
                SelectWifiDeviceFragment fragment = (SelectWifiDeviceFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                fragment.navigateUp();
                alertDialog.dismiss();
                return;
            }

            case 5: { // Random pairing password
                ZalveVioFragment fragment = (ZalveVioFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                ZalveVioViewModel2 vm = fragment.getViewModel();
                ConnectionManager.ConnectionState device = vm.connectionManager.acquire();
                if (device != null) {
                    DeviceInfo deviceInfo = vm.deviceInfo.getValue();
                    Objects.requireNonNull(deviceInfo);
                    deviceInfo.data = ByteUtils.toPasswordBytes(String.format(Locale.ENGLISH, "%06d",
                            Integer.valueOf(new SecureRandom().nextInt(999999))));
                    // Follows the same flow as case 0, but for the ZalveVio view model.
                    // refreshState is called where case 0 re-posts the LiveData value, and the
                    // bind and send use zalveVioAddress.
                    vm.refreshState();
                    DeviceManager.DeviceStateListener[] sessions = new DeviceManager.DeviceStateListener[1];
                    Application application = vm.getApplication();
                    DeviceManager deviceManager = vm.deviceManager;
                    String address = vm.zalveVioAddress;
                    io.reactivex.rxjava3.core.Observable timed = deviceManager.bindDevice(application, address, sessions, null)
                            .timeInterval(TimeUnit.SECONDS, AndroidSchedulers.mainThread());
                    io.reactivex.rxjava3.functions.Function mapper = Functions.identity();
                    Completable completable = new ObservableMap<>(timed, mapper).ignoreElements()
                            .andThen(deviceManager.sendNodeCommand(address, address, deviceInfo.data))
                            .doFinally(new DeviceSelectRunnable(vm, device, sessions, 1));
                    StateCallback stateCallback = new StateCallback(8, vm, deviceInfo);
                    CompletableErrorLogger indexedCallback = new CompletableErrorLogger(19);
                    CallbackCompletableObserver observer = new CallbackCompletableObserver(indexedCallback, stateCallback);
                    completable.subscribe(observer);
                    vm.addDisposable(observer);
                }
                alertDialog.dismiss();
                return;
            }

            case 6: {
                VehicleProfileFragment fragment = (VehicleProfileFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                VehicleViewModel vm = fragment.getViewModel();
                androidx.fragment.app.FragmentActivity activity = fragment.requireActivity();
                FragmentTask task = new FragmentTask(1, fragment);
                // Reauthentication runs against the current activity. On success
                // ConditionalRunnable runs the FragmentTask; on error ViewModelCallback handles
                // it.
                Completable completable = vm.sessionManager.reauthenticate(activity);
                ConditionalRunnable runnable = new ConditionalRunnable(7, task);
                ViewModelCallback vehicleCallback = new ViewModelCallback(vm, 1);
                CallbackCompletableObserver observer = new CallbackCompletableObserver(vehicleCallback, runnable);
                completable.subscribe(observer);
                vm.addDisposable(observer);
                alertDialog.dismiss();
                return;
            }

            case 9: { // Wrong keypad password: delete this ghost box (GhostBoxDialogObserver)
                GhostBoxFragment fragment = (GhostBoxFragment) target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                fragment.getViewModel().deleteDevice();
                alertDialog.dismiss();
                return;
            }

            case 7: { // Delete from Gallery
                WCGalleryFragment fragment = (WCGalleryFragment)target;
                AlertDialog alertDialog = (AlertDialog) dialog;
                WCGalleryViewModel vm = fragment.getViewModel();
                // This flag picks the deletion path: true deletes from local storage, false
                // deletes on the current camera. Unboxing needs a non-null value, which
                // requireNonNull enforces.
                Boolean isLocalValue = vm.isSelectionMode.getValue();
                Objects.requireNonNull(isLocalValue);
                boolean isLocal = isLocalValue;
                // Secondary files go into one list first, then primary files. If either LiveData
                // holds null, requireNonNull throws before any deletion starts.
                ArrayList list = new ArrayList<>();
                List<WCFile> photos = vm.secondaryFiles.getValue();
                Objects.requireNonNull(photos);
                list.addAll((Collection) photos);
                List<WCFile> videos = vm.primaryFiles.getValue();
                Objects.requireNonNull(videos);
                list.addAll((Collection) videos);
                io.reactivex.rxjava3.core.Observable deletion;
                if (isLocal) {
                    WCFile[] files = (WCFile[]) list.toArray(new WCFile[0]);
                    LocalFileStore fileStore = vm.localStorage;
                    Objects.requireNonNull(files, "fileArr is null");
                    io.reactivex.rxjava3.core.ObservableOnSubscribe fileTask = emitter -> LocalFileStore.deleteFiles(fileStore, files, emitter);
                    // Local deletion runs on the computation scheduler and reports its results on
                    // the main thread.
                    deletion = io.reactivex.rxjava3.core.Observable.create(fileTask).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread());
                } else {
                    CameraDevice camera = vm.currentCamera.getValue();
                    // With no camera selected, the dialog closes and nothing is deleted.
                    if (camera == null) {
                        alertDialog.dismiss();
                        return;
                    }
                    deletion = camera.deleteFiles((WCFile[]) list.toArray(new WCFile[0]));
                }
                AtomicReference<Disposable> subscription = vm.pendingJob;
                SelectionProgressConsumer progressConsumer = new SelectionProgressConsumer(vm, 1);
                EmptyFunctions.EmptyAction emptyAction = EmptyFunctions.EMPTY_ACTION;
                // The progress consumer runs when the deletion is subscribed; the empty action
                // means nothing extra happens on dispose.
                io.reactivex.rxjava3.core.Observable observable = new ObservableDoOnLifecycle<>(deletion, progressConsumer, emptyAction);
                androidx.fragment.app.g_2 onDeleted = new androidx.fragment.app.g_2(13, vm, list);
                ResultConsumer resultConsumer = new ResultConsumer(vm, 1);
                TaskCallback taskCallback = new TaskCallback(vm, 11);
                // RxJava's LambdaObserver takes onNext, onError, onComplete and onSubscribe in
                // that order. So the g_2 object receives each emitted item, ResultConsumer
                // receives errors and TaskCallback runs on completion.
                LambdaObserver observer = new LambdaObserver<>(onDeleted, resultConsumer, taskCallback, Functions.emptyConsumer());
                observable.subscribe(observer);
                // The observer replaces whatever pendingJob held, so the view model can reach the
                // latest deletion subscription.
                subscription.getAndSet(observer);
                alertDialog.dismiss();
                return;
            }

            default: {
                // Any actionId above 7 lands here. Here dialog holds a
                // ZalveVioGroupButtonListener, not a dialog, and nothing is dismissed.
                ZalveVioGroupButton button = (ZalveVioGroupButton)target;
                // Only the values 0 to 7 and 9 have their own cases, so 8, values from 10 up, and
                // negative values all come here.
                ZalveVioGroupButton.ZalveVioGroupButtonListener listener =
                        (ZalveVioGroupButton.ZalveVioGroupButtonListener) dialog;
                listener.onButtonClick(button);
                return;
            }
        }
    }
}
