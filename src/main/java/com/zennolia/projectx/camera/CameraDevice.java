/*
 * Holds the shared state and helpers for one camera, while subclasses supply the device protocol
 * through the abstract Rx methods. Connection, capture mode, busy flag, battery level, record and
 * stream flags, messages and settings are kept in LiveData for the UI. setConnected, setState,
 * setBusy and setRecordEnabled post a value only when it differs from the current one. The static
 * helpers subscribe work on the io scheduler and deliver results on the main thread. sendCommand
 * runs requestSettingValue before its task, and connectAndSync passes the result of connect() into
 * a follow-up step bound to this device.
 */
package com.zennolia.projectx.camera;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.camera.task.BatteryLevelTask;
import app.camera.task.CameraListener;
import app.camera.task.CameraStateHandler;
import app.camera.task.CaptureMode;
import app.camera.task.DeviceCallback;
import app.camera.task.FileBatch;
import app.camera.task.RecordEventType;
import app.camera.task.RecordingJob;
import app.camera.task.SettingKey;
import app.camera.task.ValueObserver;

import com.jeremyliao.liveeventbus.LiveEventBus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.ime.ImeCallbackAdapter;

import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import x3.b_2;

public abstract class CameraDevice {

    public interface Callback {
    }

    public static final b_2 RETRY_POLICY = new b_2(8);
    /**
     * Never null once the constructor returns; HisiliconFile copies it into every listed file.
     */
    public final String address;
    /**
     * Never null once the constructor returns; the file list uses it as each file's host.
     */
    public final String ip;
    /**
     * Starts as UNKNOWN until setState posts a mode.
     */
    public final MutableLiveData<CaptureMode> state = new MutableLiveData<>(CaptureMode.UNKNOWN);
    public final MutableLiveData<String> message = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> recordEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> streamEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> busy = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
    /**
     * -1 marks an unknown level, and setBatteryLevel turns any negative input into -1.
     */
    public final MutableLiveData<Integer> batteryLevel = new MutableLiveData<>(-1);
    /**
     * Keyed by each setting's settingType; setSettings rebuilds it in full and getSetting reads
     * it.
     */
    public final LinkedHashMap<Object, SettingKey> settingsByType = new LinkedHashMap<>();
    /**
     * Holds the categories that had at least one setting in the last setSettings call.
     */
    public final MutableLiveData<List<WCSettingCategory>> categories = new MutableLiveData<>(new ArrayList<>());
    /**
     * Has one LiveData for every WCSettingCategory value, created in the constructor, so a lookup
     * for any category finds an entry. setSettings posts into these objects and never replaces
     * them.
     */
    public final HashMap<WCSettingCategory, MutableLiveData<List<SettingKey>>> categoryLists;
    public Callback listener;
    /**
     * The pending delayed battery update, or null. setBatteryLevel disposes it before replacing
     * it.
     */
    public Disposable pollTask;
    /**
     * The channel name is built from the runtime class. All instances of one subclass share a
     * channel, and different subclasses get separate channels.
     */
    public final com.jeremyliao.liveeventbus.core.Observable<RecordEventType> notifier = LiveEventBus.get(getClass() + "mCameraNotify");
    /**
     * Keeps listeners in insertion order; adding the same listener twice leaves one entry.
     */
    public final LinkedHashSet<CameraListener> listeners = new LinkedHashSet<>();
    /**
     * When non-null, addListener also runs its main-thread step for each new listener.
     */
    public String sessionId;
    /**
     * Holds the open emitter for each listener; unsubscribe completes the emitter and removes the
     * entry.
     */
    public final HashMap<CameraListener, CompletableEmitter> subscriptions = new HashMap<>();

    /**
     * Both arguments are checked before any field is set, so a null throws NullPointerException
     * with the given message.
     */
    public CameraDevice(String address, String ip) {
        Objects.requireNonNull(address, "address is null");
        Objects.requireNonNull(ip, "ip is null");
        this.address = address;
        this.ip = ip;

        HashMap<WCSettingCategory, MutableLiveData<List<SettingKey>>> categoryLists = new HashMap<>();
        for (WCSettingCategory category : WCSettingCategory.values()) {
            categoryLists.put(category, new MutableLiveData<>(new ArrayList<>()));
        }
        this.categoryLists = categoryLists;
    }

    // startEventRecording: iCatch setting 55234; HiSilicon: not supported. closeSession drops the
    // camera's session (iCatch: CameraConnectTask kind 0, "disconncet" and destroySession;
    // HiSilicon: ReleaseAction kind 1), as release() does.
    public abstract Completable setRecordingMode(boolean enabled);

    public abstract Completable closeSession();

    public abstract Completable startRecording();

    public abstract Completable setSetting(SettingKey setting, Object value);

    public abstract Completable startEventRecording();

    public abstract RecordingJob createDownloader(Application app, WCFile file);

    public abstract Observable deleteFiles(WCFile... files);

    public abstract Completable createThumbnail(Context context, WCFile file);

    public abstract Completable stopRecording();

    public abstract Completable takePhoto();

    public abstract Completable changeState(CaptureMode mode);

    public abstract Single connect();

    public abstract Completable release();

    public abstract Observable<FileBatch> observeDeviceStatus();

    /**
     * Wraps the source, subscribes it on the io scheduler and delivers completion or error on the
     * main thread. Nothing runs until the returned Completable is subscribed.
     */
    public static Completable completeAsync(CompletableOnSubscribe source) {
        f3.c_2 task = new f3.c_2(source, 8);
        return Completable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adapts a plain Action into a completable source, then uses the same io-to-main threading as
     * completeAsync.
     */
    public static Completable runAsync(io.reactivex.rxjava3.functions.Action action) {
        return completeAsync(new ImeCallbackAdapter(action, 12));
    }

    /**
     * Uses the same threading as completeAsync, for sources that emit several items.
     */
    public static Observable observeAsync(ObservableOnSubscribe source) {
        h3.a_2 task = new h3.a_2(source, 11);
        return Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Single counterpart of completeAsync: the callable runs on the io scheduler once
     * subscribed, and its value arrives on the main thread.
     */
    public static Single callAsync(Callable callable) {
        u1.a_2 task = new u1.a_2(callable, 11);
        Single single = Single.create(task).subscribeOn(Schedulers.io());
        io.reactivex.rxjava3.core.Scheduler scheduler = AndroidSchedulers.mainThread();
        return single.observeOn(scheduler);
    }

    /**
     * Reads a LiveData value from any thread and throws NullPointerException if the value is null.
     * With active observers the cached value is read directly. Otherwise the path depends on
     * whether the caller is on the main looper.
     */
    public static Object getValueBlocking(MutableLiveData data) {
        Object value;
        if (data.hasActiveObservers()) {
            value = data.getValue();
        } else if (Looper.getMainLooper() == Looper.myLooper()) {
            // Observe for a moment so the value can be read on the main thread
            ValueObserver observer = new ValueObserver(0);
            data.observeForever(observer);
            value = data.getValue();
            data.removeObserver(observer);
        } else {
            // Read the value on the main thread and block until it arrives
            ImeCallbackAdapter reader = new ImeCallbackAdapter(data, 11);
            // blockingGet parks the calling background thread until the main thread has run the
            // reader. The looper check above keeps the main thread out of this branch, where it
            // would wait on itself.
            value = Single.create(reader).subscribeOn(AndroidSchedulers.mainThread()).blockingGet();
        }
        Objects.requireNonNull(value);
        return value;
    }

    /**
     * Creates an Observable from CameraStateHandler on the main thread and maps each emitted item
     * to a Completable bound to this device, desc and allAddresses. The result completes once the
     * source and every inner Completable have completed.
     */
    public final Completable requestSettingValue(String desc, boolean allAddresses) {
        CameraStateHandler source = new CameraStateHandler(this);
        Observable observable = Observable.create(source).subscribeOn(AndroidSchedulers.mainThread());
        h3.j_2 mapper = new h3.j_2(this, allAddresses, desc);
        return observable.flatMapCompletable(mapper);
    }

    /**
     * Returns null when the last setSettings list had no setting of that type.
     */
    public final SettingKey getSetting(WCSettingType type) {
        Objects.requireNonNull(type, "type is null");
        return this.settingsByType.get(type);
    }

    /**
     * A listener with no open emitter is ignored. Otherwise the emitter is removed from the map
     * first and then completed, so the map no longer holds it when completion is observed.
     */
    public final void unsubscribe(CameraListener listener) {
        CompletableEmitter oldSubscription = this.subscriptions.remove(listener);
        if (oldSubscription != null) oldSubscription.onComplete();
    }

    /**
     * The order of steps matters: task is not subscribed until requestSettingValue completes, and
     * if that request fails, task never runs and the error passes through. Errors from task itself
     * go to DeviceCallback to resume the Single. The value is then mapped to a Completable, and
     * the outcome is delivered on the main thread.
     */
    public final Completable sendCommand(String desc, boolean allAddresses, Single task) {
        Completable request = this.requestSettingValue(desc, allAddresses);
        DeviceCallback callback = new DeviceCallback(this, 0);
        Single withCallback = task.onErrorResumeNext(callback);
        Single combined = withCallback.delaySubscription(request);
        f3.c_2 onFinish = new f3.c_2(this, 9);
        return combined.flatMapCompletable(onFinish).observeOn(AndroidSchedulers.mainThread());
    }

    public final void setConnected(boolean connected) {
        // The check reads the value that is currently applied, so a value posted but not yet
        // delivered by postValue is not seen; the post reaches the main thread later. setState,
        // setBusy and setRecordEnabled follow the same rule.
        if (!Objects.equals(this.connected.getValue(), connected))
            this.connected.postValue(connected);
    }

    public final void setState(CaptureMode mode) {
        if (!Objects.equals(this.state.getValue(), mode))
            this.state.postValue(mode);
    }

    public final void setBusy(boolean busy) {
        if (!Objects.equals(this.busy.getValue(), busy))
            this.busy.postValue(busy);
    }

    /**
     * Examples with a stored level of 50: an input of 51 or 49 changes nothing and leaves any
     * pending timer running. An input of 47 disposes the pending timer and starts a new one-second
     * timer on the computation scheduler that carries 47. Any negative input cancels the timer and
     * posts -1, unless the stored level is already -1.
     */
    public final void setBatteryLevel(int level) {
        Integer value = this.batteryLevel.getValue();
        Objects.requireNonNull(value);
        int oldLevel = value;
        if (level >= 0) {
            // A known level that moved by at most one step is kept; otherwise the new one is posted after a delay
            if (oldLevel < 0 || Math.abs(level - oldLevel) > 1) {
                Disposable pollTask = this.pollTask;
                // Disposing first means only the latest large change keeps a live timer, even
                // during a burst of updates.
                if (pollTask != null) pollTask.dispose();
                Observable<Long> timer = Observable.timer(1L, TimeUnit.SECONDS, Schedulers.computation());
                pollTask = timer.subscribe(new BatteryLevelTask(this, level), new b_2(7));
                this.pollTask = pollTask;
            }
        } else {
            Disposable pollTask = this.pollTask;
            if (pollTask != null) {
                pollTask.dispose();
                this.pollTask = null;
            }
            if (oldLevel >= 0) this.batteryLevel.postValue(-1);
        }
    }

    public final void setRecordEnabled(boolean enabled) {
        if (!Objects.equals(this.recordEnabled.getValue(), enabled))
            this.recordEnabled.postValue(enabled);
    }

    /**
     * Rebuilds every settings index from the given list. A later entry with the same settingType
     * replaces the earlier one in settingsByType, but both stay in their category list. categories
     * is posted from a HashSet, so its order is not defined. Every categoryLists entry gets a
     * post, with an empty list for categories absent from the input, so lists from an earlier call
     * are cleared.
     */
    public final void setSettings(ArrayList<? extends SettingKey> settings) {
        HashMap<Object, SettingKey> byType = new HashMap<>();
        HashSet<WCSettingCategory> categorySet = new HashSet<>();
        HashMap<WCSettingCategory, List<SettingKey>> byCategory = new HashMap<>();
        for (SettingKey setting : settings) {
            byType.put(setting.settingType, setting);
            WCSettingCategory category = setting.category;
            categorySet.add(category);
            List<SettingKey> list = byCategory.get(category);
            if (list == null) {
                list = new ArrayList<>();
                byCategory.put(category, list);
            }
            list.add(setting);
        }
        // settingsByType changes at once on the calling thread, while the LiveData updates arrive
        // later through postValue.
        this.settingsByType.clear();
        this.settingsByType.putAll(byType);
        this.categories.postValue(new ArrayList<>(categorySet));
        for (Map.Entry<WCSettingCategory, MutableLiveData<List<SettingKey>>> entry : this.categoryLists.entrySet()) {
            List<SettingKey> list = byCategory.get(entry.getKey());
            if (list == null) list = new ArrayList<>();
            entry.getValue().postValue(list);
        }
    }

    /**
     * A null listener is rejected with NullPointerException. The main-thread step runs only while
     * a session is open, and the caller does not observe its outcome.
     */
    public final void addListener(CameraListener listener) {
        Objects.requireNonNull(listener, "listener is null");
        this.listeners.add(listener);
        if (this.sessionId != null) Completable.fromAction(
                new s1.e_2(2, this, listener))
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * connect() is subscribed again for each subscription of the returned Completable. Its value
     * goes to DeviceCallback, which produces the follow-up Completable.
     */
    public final Completable connectAndSync() {
        Single connection = this.connect();
        DeviceCallback callback = new DeviceCallback(this, 1);
        return connection.flatMapCompletable(callback);
    }

}
