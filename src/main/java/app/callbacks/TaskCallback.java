/*
 * A multipurpose callback whose behaviour depends on the interface it is called through and, for
 * d(), onSuccess() and then(), on kind. Each method casts the untyped owner and arg to the types
 * it expects, so a mismatched pairing fails with ClassCastException. The Play services Task
 * methods continue sign-in, delete a rejected credential, record a fetch outcome or handle a
 * streaming HTTP connection. The RxJava methods watch Room tables, download banners, sign out,
 * save a selected address and build the next navigation action. d() either records dropped events
 * or loads an event batch.
 */
package app.callbacks;

import android.app.Activity;
import android.util.Log;

import androidx.activity.b0_2;

import app.ui.observers.ActionAddDeviceSearchToTriggerDevice;

import app.rx2.RoomRx;
import app.rx2.TableObserver;
import app.rx2.TaggedRunnable;

import authapi.AuthApis;

import authentication.AuthCredential;
import authentication.AuthResult;
import authentication.InvalidCredentialsException;
import authentication.InvalidUserException;

import authui.AuthUiClient;
import authui.SignInResponse;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.b_2;
import com.google.firebase.remoteconfig.internal.c_2;
import com.google.firebase.remoteconfig.internal.d_2;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.add_device.AddDeviceViewModel;

import configerrors.BaseDevice;
import configerrors.ErrorRunnable;

import core.CoreApp;
import core.NullResultConverter;

import credentials.CredentialsClientFactory;


import handlers.LinkingHandler;
import handlers.ResultHandler;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import listeners.CompletionListener;

import logging.LogFailureListener;

import metrics.DroppedEvent;







import signin.SignInHandlerBase;

import smartlock.CredentialViewModel;
import smartlock.LinkContinuation;


import transport.EventContext;

import upload.CacheOwner;

public final class TaskCallback implements OnFailureListener, Continuation, OnSuccessListener, h4.b_2.a_2, io.reactivex.rxjava3.core.FlowableOnSubscribe, io.reactivex.rxjava3.core.SingleOnSubscribe, io.reactivex.rxjava3.core.CompletableOnSubscribe, io.reactivex.rxjava3.functions.Consumer, io.reactivex.rxjava3.functions.Function {
    /**
     * Read only by d(), onSuccess() and then(). The other methods ignore it.
     */
    public final int kind;
    public final Object owner;
    public final Object arg;

    public TaskCallback(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }


    /**
     * Consumes a task that yields an HttpURLConnection. A failed task or connection error is
     * logged, and a 200 response runs the service's follow-up calls. The finally block then
     * chooses between h() and reporting an error through g().
     */
    private Task connectAndFetch() {
        d_2 service = (d_2) owner;
        Task inputStreamTask = (Task) arg;
        int[] backoffInMinutes = d_2.p;


        HttpURLConnection connection = null;
        Integer responseCode = null;
        try {

            // Wrapping the task failure in an IOException sends it to the same catch-and-log path,
            // and leaves responseCode null for the finally block.
            if (!inputStreamTask.isSuccessful()) {
                throw new IOException(inputStreamTask.getException());
            }

            // The finally block calls i(false) on every path, even when this call was skipped
            // because the task failed.
            service.i(true);
            connection = (HttpURLConnection) inputStreamTask.getResult();
            responseCode = connection.getResponseCode();
            if (responseCode == 200) {
                synchronized (service) {
                    service.c = 8;
                }

                service.o.e(0, c_2.f);

                service.k(connection).c();
            }
        } catch (IOException exception) {
            Log.d("FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the connection...", exception);
        } finally {
            // Always close the stream, then either retry later or report the server error.
            d_2.b(connection);
            service.i(false);
            // A null code (no response read), or one for which d_2.d returns true, is timestamped
            // and then follows the same h() path as a 200.
            boolean failedRefresh = responseCode == null || d_2.d(responseCode);

            if (failedRefresh) {
                service.l(new Date(System.currentTimeMillis()));
            }

            if (failedRefresh || responseCode == 200) {
                service.h();
            } else {
                // Any other code is reported through g(). For 403 the message becomes what d_2.f
                // reads from the error stream. connection is non-null here because responseCode is
                // only assigned after getResult.
                String requestUrl = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d", responseCode);
                if (responseCode == 403) {
                    requestUrl = d_2.f(connection.getErrorStream());
                }
                service.g(new BaseDevice(responseCode, requestUrl, 0));
            }
        }

        // The returned task always succeeds with null. Outcomes reach the service through the
        // calls above, not through this result.
        return Tasks.forResult(null);
    }



    /**
     * Registers a TableObserver for the table names with the database's invalidation tracker, then
     * emits RoomRx.lock once. The TaggedRunnable (kind 0) built from the database and observer
     * runs when the subscription is disposed.
     */
    public final void subscribe(io.reactivex.rxjava3.core.FlowableEmitter emitter) {
        String[] tableNames = (String[]) owner;
        androidx.room.RoomDatabase roomDatabase = (androidx.room.RoomDatabase) arg;
        Object lock = RoomRx.lock;


        TableObserver observer = new TableObserver(tableNames, emitter);
        TableObserver tableObserver = observer;

        // Skips registration when the subscriber already cancelled, so no observer is added
        // without a disposable tied to it.
        if (!emitter.isCancelled()) {
            roomDatabase.getInvalidationTracker().addObserver(observer);
            TaggedRunnable disposeRunnable = new TaggedRunnable(0, roomDatabase, tableObserver);
            io.reactivex.rxjava3.disposables.Disposable actionDisposable = io.reactivex.rxjava3.disposables.Disposable.fromAction(disposeRunnable);
            // Install the disposable on the emitter; if the emitter was disposed concurrently, the
            // new action is disposed at once, so the registration does not outlive the subscription.
            emitter.setDisposable(actionDisposable);
        }

        // Checked again because cancellation can happen during registration. The first item goes
        // out without waiting for an invalidation.
        if (!emitter.isCancelled()) {
            emitter.onNext(RoomRx.lock);
        }


    }

    /**
     * Kind 4 (add-device search, save, on an io thread): the stored key takes the address the user
     * selected (arg) as its child, which the channel and icon steps after the trigger screen pair;
     * accept() then hands the address to the trigger screen.
     */
    @Override
    public final Object apply(Object value) {
        app.model.LightState key = (app.model.LightState) value;
        key.ghostName = (String) this.arg;
        ((AddDeviceViewModel) this.owner).database.deviceDao().updateKeys(key).blockingAwait();
        // The value passed downstream is the address in arg, not the updated key. An update error
        // is thrown from blockingAwait before this return.
        return this.arg;
    }

    @Override
    public final void accept(Object value) {
        AddDeviceViewModel addDeviceViewModel = (AddDeviceViewModel) this.owner;
        DeviceType deviceType = (DeviceType) this.arg;
        String sensorName = (String) value;

        // The action combines the view model's typeCode, groupName and sessionId with the received
        // name and the DeviceType held in arg.
        b0_2.a(addDeviceViewModel, new ActionAddDeviceSearchToTriggerDevice(
                addDeviceViewModel.typeCode,
                addDeviceViewModel.groupName,
                addDeviceViewModel.sessionId,
                sensorName,
                deviceType
        ));
    }

    /**
     * Kind 6 returns the batch the event store loads for the EventContext in arg. Every other kind
     * records each map entry in arg as a dropped event and returns null.
     */
    @Override
    public final Object d() {
        int kind = this.kind;
        Object arg = this.arg;
        Object owner = this.owner;
        switch (kind) {
            default:
                CacheOwner cacheOwner = (CacheOwner) owner;
                Map sensors = (Map) arg;

                Iterator iterator = sensors.entrySet().iterator();
                while(true){
                    if(iterator.hasNext()){
                        Map.Entry next = (Map.Entry) iterator.next();
                        // Each Integer value is widened to long. For example, entry ("a", 3) gives
                        // recordLogEventDropped(3, INVALID_PAYLOD, "a"). A null value throws
                        // NullPointerException while unboxing.
                        long expiresIn = ((Integer)next.getValue()).intValue();
                        DroppedEvent.Reason reason = DroppedEvent.Reason.INVALID_PAYLOD;
                        cacheOwner.healthMetricsStore.recordLogEventDropped(expiresIn, reason, (String) next.getKey());
                    }else{
                        break;
                    }
                }
                return null;
            case 6:
                CacheOwner cacheOwner2 = (CacheOwner) owner;
                EventContext transportContext = (EventContext) arg;
                Object result = cacheOwner2.eventStore.loadBatch(transportContext);
                return result;
        }
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.SingleEmitter emitter) {
        // The emitter is handed over whole, so BannerManager.download decides when the Single
        // succeeds or fails.
        BannerManager.download((BannerManager) owner,
                (BannerManager.BannerTarget) arg, emitter);

    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter emitter) {
        AccountManager manager = (AccountManager) this.owner;
        Reference reference = (WeakReference) this.arg;
        int flags = 1;


        try {
            // The activity is held weakly. If it has been collected, requireNonNull throws
            // "activity ref is null" and the catch below fails the Completable.
            Activity activity = (Activity) reference.get();
            Objects.requireNonNull(activity, "activity ref is null");


            Set<String> providers = AuthUiClient.PROVIDERS;
            AuthUiClient builderCaller = AuthUiClient.getInstance(CoreApp.getInstance());
            Task signOutTask = builderCaller.signOut(activity);
            // The CompletionListener gets the manager and emitter and completes the Completable.
            // Registering with the activity scopes the listener to that activity's lifecycle.
            signOutTask.addOnCompleteListener(activity, new CompletionListener(flags, manager, emitter));
        }catch(Exception e){
            // Any exception thrown while starting sign-out, including from getInstance or signOut,
            // goes to the subscriber rather than propagating.
            emitter.onError(e);
        }
    }

    @Override
    public final void onFailure(Exception exception) {
        CredentialViewModel viewModel = (CredentialViewModel) this.owner;
        Credential credential = (Credential) this.arg;


        // Remove the stored credential when sign-in rejected it.
        if (exception instanceof InvalidUserException || exception instanceof InvalidCredentialsException) {
            // The delete uses a client built from the application. Its pending result, a
            // TaskCompletionSource and a NullResultConverter go to the status listener, and
            // nothing here blocks on them.
            com.google.android.gms.common.api.d_2 client = CredentialsClientFactory.create(viewModel.getApplication());
            com.google.android.gms.common.api.f_2<Status> saveFutureApiWrapper = AuthApis.credentialsApi.delete(client.asGoogleApiClient(), credential);

            NullResultConverter converter = new NullResultConverter();
            TaskCompletionSource source = new TaskCompletionSource<>();
            saveFutureApiWrapper.addStatusListener(new e0_2(saveFutureApiWrapper, source, converter));

            source.getTask();
        }

        // Runs for every failure. The delete above has only been started.
        viewModel.finish();
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 4 hands the credential in arg to the LinkingHandler. Any other kind passes the
        // SignInResponse from arg and the delivered AuthResult to the ResultHandler.
        int kind = this.kind;
        Object arg = this.arg;
        Object owner = this.owner;
        switch (kind) {
            default:
                ResultHandler resultHandler = (ResultHandler) owner;
                SignInResponse flowResult = (SignInResponse) arg;
                AuthResult authResult = (AuthResult) result;

                resultHandler.handleSuccess(flowResult, authResult);

                return;
            case 4:
                SignInHandlerBase handler = (LinkingHandler) owner;
                AuthCredential authCredential = (AuthCredential) arg;

                handler.handleCredential(authCredential);


                return;
        }


    }


    @Override
    public final Object then(Task request) throws Exception {
        // Kind 3 continues a sign-in, kind 8 records a fetch outcome, and every other kind
        // delegates the connection task to connectAndFetch.
        switch (this.kind) {
            case 3: {
                AuthCredential authCredential = (AuthCredential) this.owner;
                SignInResponse flowResult = (SignInResponse) this.arg;
                // getResult(Exception.class) rethrows the task's failure, so a failed sign-in
                // fails this continuation before the credential check.
                AuthResult authResult = (AuthResult) ((Task<?>) request).getResult(Exception.class);

                // Without a pending credential the AuthResult is wrapped in a finished task.
                // Otherwise the credential is linked to the signed-in user, continued with
                // LinkContinuation for the flow result, and failures are logged under the
                // WBPasswordHandler tag.
                return authCredential == null ? Tasks.forResult(authResult) :
                authResult.getUser().linkWithCredential(authCredential)
                        .continueWithTask(new LinkContinuation(flowResult)).addOnFailureListener(new LogFailureListener(1, "WBPasswordHandler", "linkWithCredential+merge failed."));
            }
            case 8: {
                b_2 fetchHandler = (b_2) owner;


                Date fetchTime = (Date) arg;


                int[] intArray = b_2.j;


                // On success, last_fetch_status is written as -1 and last_fetch_time_in_millis as
                // fetchTime's millis under metadata.b's lock. For example, a fetchTime of 5000 ms
                // stores 5000.
                if (request.isSuccessful()) {
                    c_2 metadata = fetchHandler.g;
                    synchronized (metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1).putLong("last_fetch_time_in_millis", fetchTime.getTime()).apply();
                    }
                } else {
                    Exception exception = request.getException();
                    // A failed task with no exception, such as a cancelled one, changes no
                    // metadata. An ErrorRunnable failure calls g(), and any other failure calls
                    // f().
                    if (exception != null) {
                        boolean throttled = exception instanceof ErrorRunnable;

                        c_2 metadata = fetchHandler.g;

                        if (throttled) {
                            metadata.g();
                        } else {
                            metadata.f();
                        }
                    }
                }

                // The input task is returned unchanged, so downstream continuations see the fetch
                // result itself.
                return request;
            }
            default:
                return connectAndFetch();
        }
    }

}
