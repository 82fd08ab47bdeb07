/*
 * Routes many unrelated callbacks through one class: the tag picks which branch an interface
 * method runs, and first and second hold the two values that branch casts to its own types. It
 * implements Google Play services task listeners, the RxJava create, function and consumer
 * interfaces, and two app step interfaces, so one instance can stand in wherever one of those
 * callbacks is expected. In the methods that switch, any tag not listed falls to the default
 * branch, while perform, onFailure and then ignore the tag. Branches cover file deletion, batched
 * event loading with metadata, device command sequences, sign-in task results and Wi-Fi scan
 * receiver registration.
 */
package app.auth.callback;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.hisilicon.CallbackAdapter;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.camera.icatch.ForwardingListener;
import com.zennolia.projectx.camera.local.LocalFileStore;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;

import app.ble.cascade.CascadeBleDevice;
import app.ble.devices.ByteUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableCreate;
import app.events.LoggedEvent;
import app.events.QuerySpec;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Consumer;
import app.horizon.async.EventDatabase;
import app.horizon.async.EventRecord;
import app.horizon.async.MultiTaskHandler;
import app.horizon.async.QueryOptions;
import app.horizon.async.StoredEvent;
import app.identity.AccountConflictException;
import app.identity.AuthException;
import app.identity.AuthUser;
import app.identity.SignInOutcome;
import app.lambdas.CapturingHandler;
import app.lambdas.TaggedHandler;
import app.levels.DeliveryPriority;
import app.link.EmailLinkHandler;
import app.link.LinkSignInHandler;
import result.Result;
import app.persistence.LinkDataStore;
import app.provider.ProviderSignInHandler;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.core.CompletableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import app.scheduling.UploadWorker;
import io.reactivex.rxjava3.core.ObservableEmitter;
import app.signin.AuthSink;
import app.sink.TaskSink;
import app.state.LinkConflict;
import app.state.SignInRequest;
import app.state.StateMapper;
import app.status.SessionExpired;
import app.status.StatusPayload;
import app.result.StatusResult;
import app.camera.task.RecordingJob;
import errors.CameraException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import app.sync.TransactionGuard;
import app.user.ProviderInfo;
import app.user.UserData;
import app.viewmodel.ResultSink;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Shared callback whose behaviour is chosen by {@code tag}, working on the two captured values.
 */
public final class TaskCallbackDispatcher implements OnFailureListener,
        OnSuccessListener,
        TransactionGuard.Work,
        EventDatabase.Step,
        Continuation,
        ObservableOnSubscribe,
        CompletableOnSubscribe,
        Function,
        Consumer,
        OnCompleteListener {

    /**
     * Selects the branch, and the same number can mean different work in different methods: for
     * example, 1 is a sign-in handoff in onComplete and an email-link success in onSuccess.
     */
    public final int tag;
    /**
     * The runtime types of these captured values must match what the branch for the tag casts them
     * to, or a ClassCastException follows.
     */
    public final Object first;
    public final Object second;

    public TaskCallbackDispatcher(int tag, Object first, Object second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) throws CameraException {
        switch (tag) {
            case 8:
                HisiliconCamera.removeFiles((HisiliconCamera) first, (WCFile[]) second, emitter);
                return;
            default:
                LocalFileStore.deleteFiles((LocalFileStore) first, (WCFile[]) second, emitter);
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        // Each branch returns a different kind of value: an event list for tag 5, a deferred
        // Completable for tag 12, and a device-command Completable otherwise.
        switch (tag) {
            case 5: {
                EventDatabase database = (EventDatabase) first;
                QuerySpec spec = (QuerySpec) second;
                SQLiteDatabase db = (SQLiteDatabase) o;
                QueryOptions options = database.config;
                // Loads up to the batch size of events at the spec's own priority first.
                ArrayList events = database.loadEvents(db, spec, options.getBatchSize());
                DeliveryPriority[] priorities = DeliveryPriority.values();
                int i = 0;
                // Fill the batch with events of the other priorities.
                for (DeliveryPriority priority : priorities) {
                    if (priority != spec.getPriority()) {
                        // This is recomputed on each pass because events grows. With a batch size
                        // of 10 and 7 events already loaded, the next other priority is asked for
                        // 3. If it returns all 3, remaining becomes 0 on the following pass and
                        // the loop stops.
                        int remaining = options.getBatchSize() - events.size();
                        if (remaining <= 0) {
                            break;
                        }
                        events.addAll(database.loadEvents(db, spec.withPriority(priority), remaining));
                    }
                }
                HashMap metadata = new HashMap<>();
                // Builds a comma-separated id list, so events with ids 4, 9 and 12 give event_id
                // IN (4,9,12); no comma is added after the last id.
                StringBuilder selection = new StringBuilder("event_id IN (");
                for (; i < events.size(); i++) {
                    selection.append(((StoredEvent) events.get(i)).getId());
                    if (i < events.size() - 1) {
                        selection.append(',');
                    }
                }
                StringBuilder closedSelection = selection.append(')');
                // Reads the metadata rows of just those events; the loop below treats the filled
                // map as event id to a set of MetadataEntry.
                EventDatabase.withCursor(db.query("event_metadata", new String[]{"event_id", "name", "value"},
                        closedSelection.toString(), null, null, null, null), new CapturingHandler(metadata, 4));
                // Attach the loaded metadata to each event that has some.
                ListIterator iterator = events.listIterator();
                while (iterator.hasNext()) {
                    StoredEvent stored = (StoredEvent) iterator.next();
                    // Events with no metadata rows keep their loaded object unchanged.
                    if (!metadata.containsKey(stored.getId())) {
                        continue;
                    }
                    LoggedEvent.Builder builder = stored.getEvent().toBuilder();
                    for (EventDatabase.MetadataEntry entry : (Set<EventDatabase.MetadataEntry>) metadata.get(stored.getId())) {
                        builder.putMetadata(entry.key, entry.value);
                    }
                    long id = stored.getId();
                    QuerySpec context = stored.getContext();
                    LoggedEvent event = builder.build();
                    // Replaced through the iterator so the list keeps its order and size while the
                    // event gains its metadata; id and context are carried over.
                    iterator.set(new EventRecord(id, context, event));
                }
                return events;
            }
            case 12: {
                BannerManager manager = (BannerManager) first;
                File file = (File) second;
                List files = (List) o;
                // Wraps a MultiTaskHandler for the listed files and the target file in a
                // Completable; as with RxJava's create, the handler runs only when that
                // Completable is subscribed.
                MultiTaskHandler handler = new MultiTaskHandler(2, manager, files, file);
                return new CompletableCreate(handler);
            }
            default: {
                PresetDetailViewModel viewModel = (PresetDetailViewModel) first;
                byte[] data = (byte[]) second;
                String address = (String) o;
                // A one-element holder handed both to bindDevice and to the finally handler, so
                // whatever is placed in it is visible to both.
                DeviceManager.DeviceStateListener[] connection = new DeviceManager.DeviceStateListener[1];
                Application application = viewModel.getApplication();
                byte[] payload = viewModel.preset.data;
                DeviceManager controller = viewModel.presetStore;
                Observable stream = controller.bindDevice(application, address, connection, payload)
                        .timeout(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
                StateMapper mapper = new StateMapper(16);
                // Takes items until the mapper ends the stream and drops them, then sends the node
                // command with the given data. doFinally runs the cleanup handler on completion,
                // error or disposal.
                return stream.takeUntil(mapper).ignoreElements().andThen(controller.sendNodeCommand(address, address, data))
                        .doFinally(new TaggedHandler(6, viewModel, connection));
            }
        }
    }

    @Override
    public void accept(Object o) {
        switch (tag) {
            case 14: {
                GhostBoxViewModel.GhostBoxConnectionListener callback = (GhostBoxViewModel.GhostBoxConnectionListener) first;
                String name = (String) second;
                Boolean saved = (Boolean) o;
                // Unboxing throws NullPointerException if a null Boolean arrives.
                boolean booleanValue = saved;
                GhostBoxViewModel viewModel = callback.this$0;
                if (booleanValue) {
                    // The stored keys match the keypad: it is reported connected. Otherwise a
                    // sync dialog is offered.
                    viewModel.connectStateEvent.post(com.zennolia.projectx.model.DeviceState.STATE_CONNECTED);
                    LiveEventBus.get(com.zennolia.projectx.ui.ghost_box.GhostBoxFragment.LIVE_KEYPAD_CONNECT_STATE).post(com.zennolia.projectx.model.DeviceState.STATE_CONNECTED);

                } else {
                    viewModel.showSyncDialogEvent.post(Boolean.TRUE);
                }
                return;
            }
            default: {
                Context context = (Context) first;
                BroadcastReceiver receiver = (BroadcastReceiver) second;
                IntentFilter filter = new IntentFilter();
                // The filter holds only this action, so this registration delivers Wi-Fi scan
                // result broadcasts and nothing else.
                filter.addAction("android.net.wifi.SCAN_RESULTS");
                context.registerReceiver(receiver, filter);
                return;
            }
        }
    }

    @Override
    public Object perform() {
        // Runs regardless of tag and returns the store's pending-events answer for the spec, boxed
        // as the work result.
        UploadWorker worker = (UploadWorker) first;
        QuerySpec spec = (QuerySpec) second;
        return worker.store.hasPendingEvents(spec);
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        switch (tag) {
            case 9: {
                // Tags 9 and 10 read only second and start the job the same way; they differ only
                // in the adapter that wraps the emitter.
                RecordingJob channel = (RecordingJob) second;
                channel.start(false, 0, new CallbackAdapter(emitter));
                return;
            }
            case 10: {
                RecordingJob channel = (RecordingJob) second;
                channel.start(false, 0, new ForwardingListener(emitter));
                return;
            }
            default: {
                CascadeBleDevice device = (CascadeBleDevice) first;
                String targetAddress = (String) second;

                // Broadcast first, then two commands to the target; the first failure stops the sequence.
                Result broadcastResult;
                // Each step's exception becomes a failed Result, so a null error means the step
                // succeeded and the next one may run.
                try {
                    device.sendMcuCommand("FF:FF:FF:FF:FF:FF", (byte) 25, new byte[1], false);
                    broadcastResult = Result.success(Boolean.TRUE);
                } catch (Exception e) {
                    broadcastResult = Result.failure(e);
                }
                Exception error = (Exception) broadcastResult.error;
                if (error == null) {
                    // Checked only after the broadcast succeeded; a null target throws out of
                    // subscribe instead of going through the emitter.
                    Objects.requireNonNull(targetAddress, "targetAddress is null");
                    Result resetResult;
                    try {
                        device.sendMcuCommand(targetAddress, (byte) -93, new byte[1], false);
                        resetResult = Result.success(Boolean.TRUE);
                    } catch (Exception e) {
                        resetResult = Result.failure(e);
                    }
                    error = (Exception) resetResult.error;
                    if (error == null) {
                        Result configResult;
                        try {
                            // Index 0 holds 2, index 1 holds 3, the timeout bytes start at index
                            // 2, and index 6 is set to 0 last. The layout therefore fits only
                            // while toBytes returns at most four bytes.
                            byte[] config = new byte[7];
                            // The range checks run on constants; an exception from them or from
                            // the send is caught and reported like any failed send.
                            ByteUtils.checkRange(0, 3, "treeSignal", 2);
                            config[0] = (byte) 2;
                            ByteUtils.checkRange(0, 4, "childNodeCount", 3);
                            config[1] = (byte) 3;
                            byte[] timeout = ByteUtils.toBytes(4, 5, "nodeTimeout");
                            System.arraycopy(timeout, 0, config, 2, timeout.length);
                            ByteUtils.checkRange(0, 1, "topType", 0);
                            config[6] = (byte) 0;
                            device.sendMcuCommand(targetAddress, (byte) -96, config, false);
                            configResult = Result.success(Boolean.TRUE);
                        } catch (Exception e) {
                            configResult = Result.failure(e);
                        }
                        error = (Exception) configResult.error;
                        if (error == null) {
                            // Completes only when all three commands returned without throwing.
                            emitter.onComplete();
                            return;
                        }
                    }
                }
                // Carries the error of whichever step failed first; the later steps were skipped.
                emitter.onError(error);
                return;
            }
        }
    }

    @Override
    public void onComplete(Task task) {
        switch (tag) {
            case 0: {
                // On success the task result is read as the provider id and paired with the
                // captured email in the payload.
                ResultSink sink = (TaskSink) first;
                String email = (String) second;
                StatusResult result;
                if (task.isSuccessful()) {
                    String providerId = (String) task.getResult();
                    result = StatusResult.forSuccess(new StatusPayload(providerId, email, null, null, null));
                } else {
                    result = StatusResult.forFailure(task.getException());
                }
                sink.publish(result);
                return;
            }
            case 1: {
                AuthSink sink = (AuthSink) first;
                SignInRequest request = (SignInRequest) second;
                if (task.isSuccessful()) {
                    // The sink decides how the outcome and original request are handled, and
                    // failures are published as a failed result.
                    sink.handleSuccess(request, (SignInOutcome) task.getResult());
                } else {
                    sink.publish(StatusResult.forFailure(task.getException()));
                }
                return;
            }
            default: {
                AccountManager manager = (AccountManager) first;
                CompletableEmitter sink = (CompletableEmitter) second;
                if (task.isSuccessful()) {
                    // The stored login type is reset before completion is signalled, so
                    // subscribers run after it is saved.
                    manager.persistLoginType(AccountManager.LoginType.NONE);
                    sink.onComplete();
                } else {
                    Exception exception = task.getException();
                    // A cancelled task is neither successful nor carries an exception, so in that
                    // case this throws NullPointerException instead of signalling the emitter.
                    Objects.requireNonNull(exception, "exception is null");
                    sink.onError(exception);
                }
                return;
            }
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Ignores the tag: first must be the link handler, and second is the user whose provider
        // goes into a conflict result.
        ResultSink sink = (ProviderLinkHandler) first;
        AuthUser user = (AuthUser) second;
        StatusResult result;
        if (exception instanceof AuthException) {
            AuthException authException = (AuthException) exception;
            // Defaults to 37 and is only consulted to detect 36, which swaps the exception for
            // SessionExpired.
            int code = 37;
            try {
                code = androidx.activity.i_2.n(authException.errorCode);
            } catch (IllegalArgumentException ignored) {
                // Unknown error codes keep the default.
            }
            // Account conflicts are tested before the code, so a conflict always becomes a
            // LinkConflict with its email and credential, whatever its code.
            if (exception instanceof AccountConflictException) {
                AccountConflictException conflict = (AccountConflictException) exception;
                result = StatusResult.forFailure(new LinkConflict(user.getProvider(), conflict.email, conflict.credential));
            } else {
                if (code == 36) {
                    exception = new SessionExpired();
                }
                result = StatusResult.forFailure(exception);
            }
        } else {
            // Exceptions outside AuthException are published unchanged.
            result = StatusResult.forFailure(exception);
        }
        sink.publish(result);
    }

    @Override
    public void onSuccess(Object o) {
        switch (tag) {
            case 1: {
                EmailLinkHandler handler = (EmailLinkHandler) first;
                SignInOutcome outcome = (SignInOutcome) o;
                Application application = handler.getApplication();
                // Stored link data is cleared before the success is handed on, so it is gone even
                // if handleSuccess throws.
                LinkDataStore.clear(application);
                UserData user = outcome.getUser();
                ProviderInfo info = user.info;
                String email = info.email;
                String displayName = info.displayName;
                Uri photoUri = user.getPhotoUri();
                // The payload names the emailLink provider and takes the email and display name
                // from the user's provider info and the photo from the user.
                StatusPayload payload = new StatusPayload("emailLink", email, null, displayName, photoUri);
                handler.handleSuccess(new SignInRequest.Builder(payload).build(), outcome);
                return;
            }
            case 2:
                ((LinkSignInHandler) first).handleSuccess((SignInRequest) second, (SignInOutcome) o);
                return;
            default:
                ((ProviderSignInHandler) first).handleSuccess((SignInRequest) second, (SignInOutcome) o);
                return;
        }
    }

    @Override
    public Object then(Task task) {
        // Ignores the tag and delegates to the captured handler with 0, the task and the captured
        // header map, returning its value.
        com.google.firebase.remoteconfig.internal.b_2 handler = (com.google.firebase.remoteconfig.internal.b_2) first;
        Map headers = (Map) second;
        int[] table = com.google.firebase.remoteconfig.internal.b_2.j;
        return handler.b(0L, task, headers);
    }
}
