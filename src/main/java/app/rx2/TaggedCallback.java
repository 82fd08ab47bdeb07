/*
 * Gathers many small callbacks into one class. Each instance holds a target and a kind, and
 * whichever interface method is invoked casts target to the type it expects and runs the matching
 * code. apply, accept, onActivityResult, subscribe and then(Task) switch on kind, and any kind
 * they do not list falls to that method's default branch. The other methods ignore kind. A target
 * that does not match the method and kind fails with a ClassCastException at its cast. RoomRx uses
 * kind 0 as the flatMap mapper for its query stream.
 */
package app.rx2;

import android.content.Intent;
import android.database.Cursor;
import android.util.Log;


import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.camera.hisilicon.HisiliconDownloadTask;
import com.zennolia.projectx.camera.hisilicon.HisiliconFile;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.BannerItem;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconListAdapter;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.BroadcastListAdapter;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.home.HomeFragment;
import com.zennolia.projectx.ui.home.HomeViewModel;
import com.zennolia.projectx.ui.home.ScanResultAdapter;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.home.WifiAdapter;
import com.zennolia.projectx.ui.login.LoginFragment;
import com.zennolia.projectx.ui.login.LoginViewModel;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;

import app.camera.task.UiTask;
import app.intent.IntentHandler;
import app.model.DeviceInfo;
import app.model.LightState;
import app.model.VehicleProfile;
import relation.DeviceListResponse;
import app.model.SceneMarker;
import types.PairState;
import app.ui.ViewModelFragment;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.ConfirmDialogClickListener;
import app.ui.listeners.DialogActionClickListener;

import g3.i_2;

import app.horizon.async.MultiTaskHandler;
import app.horizon.async.q_2;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Response;

import o7.e0_2;
import o7.n0_2;

import ta.e_2;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

/**
 * Shared callback implementation; {@code kind} selects which behaviour runs against {@code target}.
 */
public final class TaggedCallback
        implements io.reactivex.rxjava3.functions.Function, OnSuccessListener, Continuation, h4.b_2.a_2, q_2.a_2, n7.b_2,
        SuccessContinuation, io.reactivex.rxjava3.functions.Consumer, SingleOnSubscribe, HisiliconDownloadTask.FileDownloader, androidx.activity.result.ActivityResultCallback,
        IconListAdapter.IconClickListener, e_2, ScanResultAdapter.ScanListener,
        BroadcastListAdapter.BroadcastListener, WifiAdapter.ItemListener {
    /**
     * Chooses the branch in each method that switches on it. The numbers are per method: a value
     * not listed in a method's switch runs that method's default branch, so kind 0 passed to
     * accept reaches the CameraViewModel branch.
     */
    public final int kind;
    /**
     * Cast on use to the type that the called method and kind require. The class itself does no
     * type check on it.
     */
    public final Object target;

    public TaggedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores kind. The target's monitor is held across the instanceof check, the add and the
     * forward, so no other code locking the same object runs between them.
     */
    @Override
    public final void a(n7.a_2 handler) {
        k7.a_2 proxy = (k7.a_2) target;
        synchronized (proxy) {
            if (proxy.b instanceof n7.c_2) {
                proxy.c.add(handler);
            }
            proxy.b.a(handler);
        }
    }

    /**
     * Kind 0 ignores the incoming item and returns the target Maybe. Kind 4 fills the target map
     * from a cursor and returns null. Every other kind writes the target string's bytes into the
     * item and returns that item.
     */
    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Object value = this.target;
        switch (kind) {
            case 0:
                return (Maybe) value;
            case 4: {
                Map map = (Map) value;
                Cursor cursor = (Cursor) obj;
                w3.b_2 ignored = q_2.l;
                // Each row adds a pair made of columns 1 and 2 to the set keyed by the long in
                // column 0, and the set is created the first time an id is seen. Rows (5,a,b),
                // (5,c,d) and (7,e,f) leave 5 → {(a,b),(c,d)} and 7 → {(e,f)}. The id is boxed to
                // a Long key. Reading starts from the cursor's current position.
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    Set set = (Set) map.get(id);
                    if (set == null) {
                        set = new HashSet();
                        map.put(id, set);
                    }
                    set.add(new q_2.b_2(cursor.getString(1), cursor.getString(2)));
                }
                return null;
            }
            default: {
                String str = (String) value;
                DeviceInfo device = (SceneMarker) obj;
                SimpleDateFormat dateFormat = HeadLightViewModel.DATE_FORMAT;
                // getBytes uses the platform default charset. The item is changed in place and
                // returned, so the caller gets back the same object it passed in.
                device.data = str.getBytes();
                return device;
            }
        }
    }

    /**
     * Branches 14, 17, 25 and the default take a Throwable, and the rest take a data item. Nothing
     * is returned, so every effect is a change made through target.
     */
    @Override
    public final void accept(Object obj) {
        PairState paired = PairState.STATE_PAIRED;
        int kind = this.kind;
        Object value = this.target;
        switch (kind) {
            case 10: {
                WCFile file = (WCFile) value;
                WCVideoView.Player player = (WCVideoView.Player) obj;
                player.setFile(file);
                return;
            }
            case 14: {
                WifiConnector.WifiConnection connection = (WifiConnector.WifiConnection) value;
                Throwable th = (Throwable) obj;
                connection.setState(DeviceState.STATE_DISCONNECTED, th);
                return;
            }
            case 16: {
                AddDeviceViewModel addDeviceViewModel = (AddDeviceViewModel) value;
                DeviceListResponse deviceListResponse = (DeviceListResponse) obj;
                // Both collections are cleared before refilling, so entries from an earlier
                // response do not survive. Only paired entries with a non-null ghostName are kept,
                // which keeps null out of knownAddresses. From [paired x, unpaired y, paired with
                // null name] only x is kept.
                addDeviceViewModel.selectedMac = deviceListResponse.data;
                ArrayList savedDevices = addDeviceViewModel.savedDevices;
                savedDevices.clear();
                HashSet knownAddresses = addDeviceViewModel.knownAddresses;
                knownAddresses.clear();
                for (LightState next : (ArrayList<LightState>) deviceListResponse.lightStates) {
                    if (next.pairState == paired && next.ghostName != null) {
                        savedDevices.add(next);
                        knownAddresses.add(next.ghostName);
                    }
                }
                addDeviceViewModel.allItems.setValue(addDeviceViewModel.buildDeviceList(new ArrayList<>()));
                addDeviceViewModel.partitionDevices();
                return;
            }
            case 17: {
                IconStepViewModel iconStepViewModel = (IconStepViewModel) value;
                Throwable th = (Throwable) obj;
                // getMessage can return null, and that value is posted as it is, with no fallback
                // text.
                iconStepViewModel.messageEvent.post(th.getMessage());
                return;
            }
            case 19: {
                PresetDetailViewModel presetDetailViewModel = (PresetDetailViewModel) value;
                DeviceListResponse deviceListResponse = (DeviceListResponse) obj;
                // Stores the whole response as the preset, then rebuilds items with the same
                // paired-and-named filter as kind 16. items is cleared first, so an empty
                // lightStates list leaves it empty.
                presetDetailViewModel.preset = deviceListResponse;
                DeviceType type = deviceListResponse.type;
                ArrayList items = presetDetailViewModel.items;
                items.clear();
                for (LightState lightState : (ArrayList<LightState>) deviceListResponse.lightStates) {
                    if (lightState.pairState == paired && lightState.ghostName != null) {
                        items.add(lightState);
                    }
                }
                return;
            }
            case 22: {
                HomeViewModel homeViewModel = (HomeViewModel) value;
                VehicleProfile profile = (VehicleProfile) obj;
                homeViewModel.status.setValue(profile.name);
                return;
            }
            case 25: {
                DeviceListViewModel2 deviceListViewModel2 = (DeviceListViewModel2) value;
                Throwable th = (Throwable) obj;
                // Same as kind 17: a message that may be null is posted to this view model's
                // event.
                deviceListViewModel2.messageEvent.post(th.getMessage());
                return;
            }
            case 28:
                ((IntentHandler) value).handle((Intent) obj);
                return;
            default: {
                CameraViewModel cameraViewModel = (CameraViewModel) value;
                Throwable th = (Throwable) obj;
                SimpleDateFormat dateFormat = CameraViewModel.DATE_FORMAT;
                // Every kind not listed above lands here, so target must be a CameraViewModel and
                // the item a Throwable.
                cameraViewModel.handleError(th);
                return;
            }
        }
    }

    /**
     * Kind 15 handles a permission result for StartupActivity. Any other kind treats target as a
     * LoginFragment and the item as a sign-in result.
     */
    @Override
    public final void onActivityResult(Object obj) {
        int kind = this.kind;
        Object value = this.target;
        switch (kind) {
            case 15: {
                StartupActivity startupActivity = (StartupActivity) value;
                Map map = (Map) obj;
                String[] permissions = StartupActivity.requestablePermissions;
                List listAsList = Arrays.asList(StartupActivity.requiredPermissions);
                // Each entry is a String key with a Boolean value. The first false entry whose key
                // is in requiredPermissions shows a non-cancelable dialog and returns, so at most
                // one dialog appears and the timer never starts. False entries for other keys are
                // ignored, so {A:true, B:false} with only A required goes on to the timer. A null
                // value throws on unboxing.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    String key = (String) entry.getKey();
                    if ((Boolean) entry.getValue() || !listAsList.contains(key)) {
                        continue;
                    }
                    ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(startupActivity);
                    immersiveDialogBuilder.setTitle(com.zennolia.projectx.R.string.label_require_permissions);
                    immersiveDialogBuilder.setMessage(com.zennolia.projectx.R.string.msg_require_permissions);
                    immersiveDialogBuilder.setCancelable(false);
                    immersiveDialogBuilder.setPositiveButton(com.zennolia.projectx.R.string.label_confirm_upper,
                            new ConfirmDialogClickListener(startupActivity, 0));
                    immersiveDialogBuilder.setNegativeButton(com.zennolia.projectx.R.string.label_setting_upper,
                            new DialogActionClickListener(startupActivity, 0));
                    immersiveDialogBuilder.show();
                    return;
                }
                // Startup continues only when every required permission was granted. It runs
                // UiTask after a 2000 ms delay, observed on the main thread.
                io.reactivex.rxjava3.core.Completable timer = io.reactivex.rxjava3.core.Completable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                UiTask uiTask = new UiTask(startupActivity, 1);
                f3.d_2 errorHandler = new f3.d_2(12);
                // errorHandler is the observer's error callback, and uiTask is the action it runs
                // on completion.
                io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver observer = new io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver(errorHandler, uiTask);
                timer.subscribe(observer);
                // Adding the observer to disposables ties it to the activity. Disposing it within
                // the 2000 ms keeps UiTask from running.
                startupActivity.disposables.add(observer);
                return;
            }
            default: {
                ViewModelFragment loginFragment = (LoginFragment) value;
                g3.b_2 resultWrapper = (g3.b_2) obj;
                LoginViewModel loginViewModel = (LoginViewModel) loginFragment.getViewModel();
                Objects.requireNonNull(resultWrapper, "result is null");
                AccountManager accountManager = loginViewModel.deviceManager;
                // -1 equals Activity.RESULT_OK, so this branch handles every other result code,
                // and an OK result does nothing here. A null result code throws on unboxing.
                if (resultWrapper.b.intValue() != -1) {
                    AtomicReference<io.reactivex.rxjava3.core.ObservableEmitter<Intent>> atomicReference = accountManager.pendingSignIn;
                    Exception error = null;
                    // getAndSet(null) takes the pending emitter and clears it in one step, so a
                    // later result cannot signal the same emitter again. With no emitter pending,
                    // nothing happens.
                    io.reactivex.rxjava3.core.ObservableEmitter<Intent> andSet = atomicReference.getAndSet(null);
                    if (andSet != null) {
                        f3.j_2 response = resultWrapper.a;
                        if (response != null) {
                            error = response.l;
                        }
                        IllegalStateException fallback = new IllegalStateException("login failed");
                        // The error comes from the response when it carries one. A null response,
                        // or a null error in it, falls back to IllegalStateException("login
                        // failed").
                        andSet.onError(error == null ? fallback : error);
                    }
                }
                return;
            }
        }
    }

    @Override
    public final Object d() {
        ((f4.j_2) target).i.m();
        return null;
    }

    /**
     * Ignores kind. The fragment's view model must be a DeviceListViewModel2 for the cast to
     * succeed.
     */
    @Override
    public final void onSelected(BroadcastListAdapter.BroadcastItem broadcastItem) {
        ViewModelFragment selectKeypadFragment = (SelectKeypadFragment) target;
        ((DeviceListViewModel2) selectKeypadFragment.getViewModel()).selectDevice(broadcastItem);
    }

    /**
     * Ignores kind and returns the static download call's Response unchanged, with target as the
     * camera.
     */
    @Override
    public final Response download(HisiliconFile hisiliconFile, String str) {
        return HisiliconCamera.downloadFile((HisiliconCamera) target, hisiliconFile, str);
    }

    /**
     * Kind 11 runs the callable synchronously on the subscribing thread. Any other kind runs the
     * banner lookup.
     */
    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        int kind = this.kind;
        Object value = this.target;
        switch (kind) {
            case 11: {
                Callable callable = (Callable) value;
                try {
                    // A thrown exception is reported by its cause when it has one, so a wrapper
                    // around an IOException delivers the IOException. Without a cause, the
                    // exception itself is sent.
                    emitter.onSuccess(callable.call());
                } catch (Exception e) {
                    Throwable cause = e.getCause();
                    emitter.onError(cause != null ? cause : e);
                }
                return;
            }
            default: {
                BannerManager bannerManager = (BannerManager) value;
                // Three sources are tried in turn: the string read for the key HOME_BANNER, the
                // cached homeBanner string, then built-in defaults. A parsed set is emitted only
                // when every item's local file exists. An empty array passes that check and is
                // emitted as it is.
                String remoteJson = m8.d_2.b().c("HOME_BANNER");
                BannerItem[] remoteItems = bannerManager.parseBanners(remoteJson);
                if (remoteItems != null) {
                    boolean allExist = true;
                    // The loop does not stop at the first missing file, but one missing file is
                    // enough to reject the whole set.
                    for (BannerItem bannerItem : remoteItems) {
                        if (!bannerItem.localFile.exists()) {
                            allExist = false;
                        }
                    }
                    if (allExist) {
                        emitter.onSuccess(remoteItems);
                        return;
                    }
                }
                String cachedJson = bannerManager.homeBanner;
                BannerItem[] cachedItems = bannerManager.parseBanners(cachedJson);
                if (cachedItems != null) {
                    boolean allExist = true;
                    for (BannerItem bannerItem : cachedItems) {
                        if (!bannerItem.localFile.exists()) {
                            allExist = false;
                        }
                    }
                    if (allExist) {
                        // Remote items that failed the file check are still passed to
                        // cacheBanners before the cached set is emitted.
                        if (remoteItems != null) {
                            bannerManager.cacheBanners(remoteItems, remoteJson);
                        }
                        emitter.onSuccess(cachedItems);
                        return;
                    }
                }
                BannerItem[] defaultItems;
                try {
                    // Any failure while building defaults, such as mkdirs failing or an asset copy
                    // throwing, is caught and yields an empty array, so the emitter still
                    // succeeds.
                    ArrayList arrayList = new ArrayList();
                    File dir = new File(bannerManager.bannerDir, "default");
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IllegalStateException(dir.getAbsolutePath() + " mkdirs fail");
                    }
                    String[][] defaults = BannerManager.DEFAULT_BANNERS;
                    // Reads exactly the first four rows of DEFAULT_BANNERS, each as id, type and
                    // link. An asset named by id is copied only when its file is absent, so
                    // existing copies are reused.
                    for (int i = 0; i < 4; i++) {
                        String[] strArr = defaults[i];
                        String id = strArr[0];
                        String type = strArr[1];
                        String link = strArr[2];
                        File file = new File(dir, id);
                        if (!file.exists()) {
                            bannerManager.copyAsset(file, id);
                        }
                        BannerItem bannerItem = new BannerItem();
                        bannerItem.id = id;
                        bannerItem.type = type;
                        bannerItem.url = null;
                        bannerItem.link = link;
                        bannerItem.localFile = file;
                        arrayList.add(bannerItem);
                    }
                    defaultItems = (BannerItem[]) arrayList.toArray(new BannerItem[0]);
                } catch (Exception unused) {
                    defaultItems = new BannerItem[0];
                }
                // Before the defaults are emitted, the remote set is cached if it parsed, and
                // otherwise the cached set is. Neither set is emitted. If both parsed but each had
                // a missing file, the remote set is the one cached.
                if (remoteItems != null) {
                    bannerManager.cacheBanners(remoteItems, remoteJson);
                } else if (cachedItems != null) {
                    bannerManager.cacheBanners(cachedItems, cachedJson);
                }
                emitter.onSuccess(defaultItems);
                return;
            }
        }
    }

    /**
     * getViewLifecycleOwner throws IllegalStateException when the fragment's view is not
     * available, so this works only while that view exists.
     */
    @Override
    public final androidx.lifecycle.LifecycleOwner h() {
        return ((HomeFragment) target).getViewLifecycleOwner();
    }

    /**
     * Ignores kind. The flag read from the success value is copied into builder.e before
     * builder.a() is called, so the built result carries it.
     */
    @Override
    public final void onSuccess(Object obj) {
        q3.b_2 handler = (h3.b_2) target;
        g7.e_2 authResult = (g7.e_2) obj;
        boolean newUser = authResult.A().c;
        f3.j_2.b_2 builder = new f3.j_2.b_2(new i_2("anonymous", null, null, null, null));
        builder.e = newUser;
        handler.k(g3.h_2.c(builder.a()));
    }

    /**
     * Ignores both kind and its argument. whenAllComplete finishes once both tasks finish, whether
     * they succeed or fail. MultiTaskHandler then runs on the executor config.c with both tasks,
     * so it sees each outcome separately.
     */
    @Override
    public final Task then(Object obj) {
        m8.d_2 config = (m8.d_2) target;
        Task<n8.e_2> firstTask = config.d.b();
        Task<n8.e_2> secondTask = config.e.b();
        Task allTask = Tasks.whenAllComplete(firstTask, secondTask);
        MultiTaskHandler continuation = new MultiTaskHandler(2, config, firstTask, secondTask);
        return allTask.continueWithTask(config.c, continuation);
    }

    /**
     * Kind 2 returns the task's result on success and the target otherwise. Kind 7 returns whether
     * the report was enqueued. Any other kind copies the outcome into a TaskCompletionSource.
     */
    @Override
    public final Object then(Task task) {
        int kind = this.kind;
        Object value = this.target;
        switch (kind) {
            case 2: {
                g7.e_2 authResult = (g7.e_2) value;
                return task.isSuccessful() ? (g7.e_2) task.getResult() : authResult;
            }
            case 7: {
                boolean enqueued;
                if (task.isSuccessful()) {
                    e0_2 reportResult = (e0_2) task.getResult();
                    app.util.Toasts logger = app.util.Toasts.instance;
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + reportResult.c());
                    File file = reportResult.b();
                    // A file that cannot be deleted only logs a warning. The result stays true,
                    // because enqueueing decides it, not deletion.
                    if (file.delete()) {
                        logger.debug("Deleted report file: " + file.getPath());
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + file.getPath(), null);
                    }
                    enqueued = true;
                } else {
                    Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                            task.getException());
                    enqueued = false;
                }
                return enqueued;
            }
            default: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) value;
                ExecutorService executorService = n0_2.a;
                if (task.isSuccessful()) {
                    taskCompletionSource.setResult(task.getResult());
                } else {
                    // A failed task with a null exception sets nothing, so the completion source
                    // stays incomplete.
                    Exception exception = task.getException();
                    if (exception != null) {
                        taskCompletionSource.setException(exception);
                    }
                }
                return null;
            }
        }
    }
}
