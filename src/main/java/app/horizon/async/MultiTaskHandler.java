/*
 * One class serves as many unrelated callbacks: the constructor's owner, payload and extra are
 * cast to whatever the invoked callback expects, and mode picks a variant only inside apply and
 * then. apply with mode 0 turns cursor rows into events appended to the payload list; any other
 * mode merges BLE-read device statuses into a DeviceListResponse and returns its first nine light
 * states. then with mode 2 compares two fetched containers and activates the first only if they
 * differ; other modes build an HTTP connection from two completed tasks. The remaining methods
 * schedule an event, move banner files into place, start a local file loader, and map a failure to
 * a handler result.
 */
package app.horizon.async;

import android.content.Context;
import android.database.Cursor;

import errors.CameraException;

import app.ble.cascade.CascadeBleDevice;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zennolia.projectx.camera.local.LocalFileLoader;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.manager.DeviceManager;

import app.horizon.async.q_2;

import app.model.LightState;

import lighting.Key;
import types.PairState;

import relation.DeviceListResponse;

import result.Result;

import app.device.DeviceStatus;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Function;

public final class MultiTaskHandler implements q_2.a_2, ObservableOnSubscribe, CompletableOnSubscribe, Function, OnFailureListener, h4.b_2.a_2, Continuation {
    public final Object extra;
    /**
     * Only apply and then read mode; d, both subscribe methods and onFailure ignore it, so for
     * them the fields mean what that callback casts them to.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public MultiTaskHandler(int mode, Object owner, Object payload, Object extra) {
        this.mode = mode;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override // q_2.a_2, io.reactivex.rxjava3.functions.Function
    public final Object apply(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    q_2 store = (q_2) this.owner;
                    List list = (List) this.payload;
                    z3.s_2 transportContext = (z3.s_2) this.extra;
                    Cursor cursor = (Cursor) obj;
                    // Each row becomes one event: column 0 is the id, 1 feeds builder.d, 2 and 3
                    // are two longs, 4 the encoding name, 5 inline bytes, 6 an optional int and 7
                    // the flag choosing where the bytes live.
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(0);
                        int i = cursor.getInt(7);
                        long j2 = cursor.getLong(2);
                        long j3 = cursor.getLong(3);
                        z3.h_2.a_2 builder = new z3.h_2.a_2();
                        builder.f = new HashMap();
                        builder.d(cursor.getString(1));
                        builder.d = j2;
                        builder.e = j3;
                        // A nonzero flag means the bytes sit in column 5 of this row; zero means
                        // they are read from event_payloads ordered by sequence_num and joined
                        // through q_2.G.
                        if (i != 0) {
                            String string = cursor.getString(4);
                            // A null encoding name in column 4 falls back to q_2.l.
                            builder.c(new z3.m_2(string == null ? q_2.l : new w3.b_2(string), cursor.getBlob(5)));
                        } else {
                            String string2 = cursor.getString(4);
                            // Payload bytes are stored in separate rows of event_payloads.
                            builder.c(new z3.m_2(string2 == null ? q_2.l : new w3.b_2(string2),
                                    (byte[]) q_2.G(store.s().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new g4.j_2(3))));
                        }
                        // Column 6 may be null; builder.b is set only when a value is present.
                        if (!cursor.isNull(6)) {
                            builder.b = cursor.getInt(6);
                        }
                        // Each event is paired with its row id and the one transportContext shared
                        // by the whole batch; results reach the caller through the list, and the
                        // return value is null.
                        list.add(new g4.b_2(j, transportContext, builder.b()));
                    }
                    return null;
                default:
                    CascadeBleDevice cascadeBleDevice = (CascadeBleDevice) this.owner;
                    String str2 = (String) this.payload;
                    DeviceStatus[] deviceStatusArr = (DeviceStatus[]) this.extra;
                    DeviceListResponse deviceListResponse = (DeviceListResponse) obj;
                    HashSet hashSet = new HashSet();
                    // Light states are indexed by the key's ordinal, so lightStates needs an entry
                    // at every ordinal used by the given keys.
                    for (DeviceStatus deviceStatus : deviceStatusArr) {
                        LightState lightState = deviceListResponse.lightStates.get(deviceStatus.key.ordinal());
                        // A key is repaired only when its status asks for a pair refresh, reports
                        // paired, the stored state is not paired, and it is not itself a
                        // default-mode refresh.
                        if (deviceStatus.pairStateRefresh && deviceStatus.pairState == PairState.STATE_PAIRED && lightState.pairState != PairState.STATE_PAIRED && !deviceStatus.defaultModeRefresh) {
                            hashSet.add(deviceStatus.key);
                            lightState.reset();
                            lightState.pairState = PairState.STATE_PAIRED;
                            lightState.brightness = deviceStatus.childId;
                            lightState.speed = deviceStatus.childSystemId;
                            // The all-zero address string is stored as null; any other address is
                            // stored as given.
                            lightState.ghostName = deviceStatus.pairedMac.equals("00:00:00:00:00:00") ? null : deviceStatus.pairedMac;
                        }
                    }
                    // The set drops repeated keys, so a key listed twice is re-read once; with no
                    // repaired keys no second BLE read is made.
                    if (hashSet.size() > 0) {
                        ArrayList arrayList = new ArrayList();
                        Iterator it = hashSet.iterator();
                        while (it.hasNext()) {
                            Key key = (Key) it.next();
                            Objects.requireNonNull(key, "key is null");
                            DeviceStatus deviceStatus2 = new DeviceStatus(key);
                            deviceStatus2.defaultModeRefresh = true;
                            arrayList.add(deviceStatus2);
                        }
                        // readKeyStates returns either an error or a value; the error is rethrown
                        // and ends apply before any status is applied.
                        Result readKeyStates = cascadeBleDevice.readKeyStates(str2, (DeviceStatus[]) arrayList.toArray(new DeviceStatus[0]));
                        Exception exc = (Exception) readKeyStates.error;
                        if (exc != null) {
                            throw exc;
                        }
                        // Results of the second read are applied first and the original statuses
                        // last, so for a key present in both, the original status wins.
                        DeviceManager.applyStatusUpdates(deviceListResponse, (DeviceStatus[]) readKeyStates.value, false);
                    }
                    DeviceManager.applyStatusUpdates(deviceListResponse, deviceStatusArr, false);
                    // subList(0, 9) needs at least nine entries; with twelve, entries 0 through 8
                    // are returned and the rest are dropped.
                    return deviceListResponse.lightStates.subList(0, 9).toArray(new LightState[0]);
            }
        } catch (Throwable th) {
            // sneakyThrow never returns, so checked exceptions such as the one from readKeyStates
            // leave apply unwrapped; the throw keyword only lets the method end with no return.
            throw sneakyThrow(th);
        }
    }

    @Override // h4.b_2.a_2
    public final Object d() {
        e4.a_2 scheduler = (e4.a_2) this.owner;
        z3.s_2 transportContext = (z3.s_2) this.payload;
        z3.n_2 event = (z3.n_2) this.extra;
        // The event is handed to scheduler.d before scheduler.a.b is called with the same
        // transportContext and 1; d always returns null.
        scheduler.d.c0(transportContext, event);
        scheduler.a.b(transportContext, 1);
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.mode) {
            case 2:
                m8.d_2 remoteConfig = (m8.d_2) this.owner;
                Task task2 = (Task) this.payload;
                Task task3 = (Task) this.extra;
                // A failed or empty first task yields FALSE without touching the second task or
                // the remote config.
                if (!task2.isSuccessful() || task2.getResult() == null) {
                    return Tasks.forResult(Boolean.FALSE);
                }
                n8.e_2 container = (n8.e_2) task2.getResult();
                boolean z = false;
                if (task3.isSuccessful()) {
                    n8.e_2 container2 = (n8.e_2) task3.getResult();
                    // Equal c fields mean the fetched container matches the current one, so
                    // nothing is activated; if the second task failed, the comparison is skipped
                    // and activation goes ahead.
                    if (container2 != null && container.c.equals(container2.c)) {
                        z = true;
                    }
                    if (z) {
                        return Tasks.forResult(Boolean.FALSE);
                    }
                }
                // The container is passed to remoteConfig.e.d and the follow-up step runs on
                // remoteConfig.c.
                return remoteConfig.e.d(container).continueWith(remoteConfig.c, new h3.f_2(remoteConfig, 8));
            default:
                com.google.firebase.remoteconfig.internal.d_2 client = (com.google.firebase.remoteconfig.internal.d_2) this.owner;
                Task task4 = (Task) this.payload;
                Task task5 = (Task) this.extra;
                // The payload task is checked before the extra task, so when both failed only the
                // payload task's exception is reported.
                if (!task4.isSuccessful()) {
                    return Tasks.forException(new m8.e_2("Firebase Installations failed to get installation auth token for config update listener connection.", task4.getException()));
                }
                if (task5.isSuccessful()) {
                    try {
                        // The connection is configured with the String from the extra task and the
                        // value of the payload task's result; an IOException becomes a failed task
                        // instead of being thrown.
                        HttpURLConnection httpURLConnection = (HttpURLConnection) client.c().openConnection();
                        client.j(httpURLConnection, (String) task5.getResult(), ((f8.i_2) task4.getResult()).a());
                        return Tasks.forResult(httpURLConnection);
                    } catch (IOException e) {
                        return Tasks.forException(new m8.e_2("Failed to open HTTP stream connection", e));
                    }
                }
                return Tasks.forException(new m8.e_2("Firebase Installations failed to get installation ID for config update listener connection.", task5.getException()));
        }
    }

    @Override // io.reactivex.rxjava3.core.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        // owner is not read here; payload holds BannerTarget entries and extra a directory removed
        // at the end.
        List list = (List) this.payload;
        File file = (File) this.extra;
        try {
            // The first pass prepares every target's parent directory before any rename, so
            // targets sharing a parent cannot have a renamed file deleted by a later preparation,
            // and a failure here moves nothing.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                BannerManager.BannerTarget bannerTarget = (BannerManager.BannerTarget) it.next();
                File parentFile = bannerTarget.localFile.getParentFile();
                Objects.requireNonNull(parentFile);
                if (parentFile.exists()) {
                    BannerManager.deleteRecursively(parentFile);
                } else if (!parentFile.mkdirs()) {
                    throw new IllegalStateException(parentFile.getAbsolutePath() + " mkdirs fail");
                }
            }
            // A failed rename stops with an error, and renames already done are not undone.
            Iterator it2 = list.iterator();
            while (it2.hasNext()) {
                BannerManager.BannerTarget bannerTarget2 = (BannerManager.BannerTarget) it2.next();
                File file2 = bannerTarget2.file;
                File file3 = bannerTarget2.localFile;
                if (!file2.renameTo(file3)) {
                    throw new IllegalStateException(file2.getAbsolutePath() + " renameTo " + file3.getAbsolutePath() + " fail");
                }
            }
            // extra is deleted only after every rename succeeded; after an error it stays in
            // place.
            BannerManager.deleteRecursively(file);
            emitter.onComplete();
        } catch (Exception e) {
            emitter.onError(e);
        }
    }

    @Override // io.reactivex.rxjava3.core.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) throws CameraException {
        LocalFileStore localFileStore = (LocalFileStore) this.owner;
        Context context = (Context) this.payload;
        String str = (String) this.extra;
        LocalFileLoader localFileLoader = new LocalFileLoader(localFileStore, context, str, emitter);
        // The loader is stored in the store before run, so the store holds it while it runs; run
        // executes on the subscribing thread.
        localFileStore.loader = localFileLoader;
        localFileLoader.run();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        s3.b_2 handler = (s3.b_2) this.owner;
        f3.j_2 response = (f3.j_2) this.payload;
        g7.d_2 credential = (g7.d_2) this.extra;
        // z is true for g7.l_2, or for g7.j_2 whose field a maps through androidx.activity.i_2.n
        // to 11; an IllegalArgumentException from that mapping counts as false.
        boolean z = true;
        if (!(exception instanceof g7.l_2)) {
            if (exception instanceof g7.j_2) {
                try {
                    if (androidx.activity.i_2.n(((g7.j_2) exception).a) != 11) {
                        z = false;
                    }
                } catch (IllegalArgumentException unused) {
                    z = false;
                }
            } else {
                z = false;
            }
        }
        if (z) {
            // Such errors are replaced by f3.h_2(12) before being reported.
            exception = new f3.h_2(12);
        } else if (exception instanceof g7.p_2) {
            // For g7.p_2 with a non-null response.d(), a follow-up call runs with its own
            // listeners and handler.k is not called here; a null value falls through to the normal
            // report.
            String d = response.d();
            if (d != null) {
                n3.e_2.a(handler.e, handler.b, d).addOnSuccessListener(new r3.c_2(1, handler, response, credential)).addOnFailureListener(new f3.c_2(handler, 4));
                return;
            }
        }
        // Every remaining case reports the possibly replaced exception through handler.k.
        handler.k(g3.h_2.a(exception));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is converted at run time and the original
        // Throwable is thrown unchanged.
        throw (T) thrown;
    }
}
